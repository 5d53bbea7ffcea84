/*
 * Names the two benchmark kinds, sequential and random; each keeps a string resource id that
 * toString(Context) resolves to its label.
 */
package com.zenrolia.h2bencha;

import android.content.Context;

public class Benchmark {
	
	public enum Type {
		SEQUENTIAL(R.string.sequential),
		RANDOM(R.string.random);
		
		private final int label;
		
		Type(int label)
		{
			this.label=label;
		}
		
		public String toString(Context c)
		{
			return c.getString(label);
		}
	}
}
