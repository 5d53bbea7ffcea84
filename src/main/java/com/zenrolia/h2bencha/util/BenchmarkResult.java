/*
 * Holds one benchmark's byte count, elapsed nanoseconds, description and data points, merges
 * another result's bytes and points into it, and wraps itself as an Info for display.
 */
package com.zenrolia.h2bencha.util;

import android.content.Context;

import com.zenrolia.h2bencha.Benchmark;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class BenchmarkResult {
	public final Benchmark.Type type;
	
	public String description;
	public long byteCount;
	public long timeNano;
	
	public final ArrayList<BenchmarkDataPoint>history = new ArrayList<BenchmarkDataPoint>();
	
	public BenchmarkResult(Benchmark.Type type) 
	{
		this.type=type;
	}
	
	public double rateInMBs()
	{	
		// Bytes per second divided by MEGA; for example, 209715200 bytes in 2000000000 ns gives
		// 100.
		return byteCount / (double)timeNano * TimeUnit.SECONDS.toNanos(1) / Formatter.MEGA;
	}
	
	public void addBenchmarkResult(BenchmarkResult other) {
		byteCount += other.byteCount;
		history.addAll(other.history);
	}
	
	public Info info(Context context)
	{
		return new BenchmarkInfo(this,context);
	}
	
	public class BenchmarkInfo extends Info {
		public final BenchmarkResult benchmarkResult;
		
		public BenchmarkInfo(BenchmarkResult br,Context c) {
			super(br.type.toString(c)+": "+Formatter.formatRate(c,byteCount, timeNano), description);
			this.benchmarkResult=br;
		}
	} 
	
	public void cleanupHistory()
	{
		// thin out the history until at most 1000 data points remain
		while (true)
		{
			if (history.size()<=1000) break;
			// Each pass removes the element at i after i earlier removals, so five points a to e
			// leave b, d and e.
			for (int i=0;i<history.size()-1;i++)
			{
				history.remove(i);
			}
		}
	}
	
}
