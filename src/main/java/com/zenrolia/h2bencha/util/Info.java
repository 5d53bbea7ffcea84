/*
 * Pair of display lines; the tests expect text1 as "Type: rate" and text2 as the result's
 * description.
 */
package com.zenrolia.h2bencha.util;

public class Info {
	public final String text1, text2;
	
	public Info(String text1,String text2)
	{
		this.text1=text1;
		this.text2=text2;
	}
}
