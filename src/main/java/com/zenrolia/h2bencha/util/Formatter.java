/*
 * Turns byte counts, hertz and nanosecond durations into short display strings, passing sizes and
 * rates to Android's file-size formatter.
 */
package com.zenrolia.h2bencha.util;

import android.content.Context;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

public class Formatter {
	
	/**
	 * Binary multiples: MEGA is 1048576, which BenchmarkResult uses to express its rate.
	 */
	public final static long KILO=1024,
			MEGA=1024*KILO,
			GIGA=1024*MEGA;
	
	public static String formatSize(Context c,long size)
	{
		return android.text.format.Formatter.formatShortFileSize(c, size);
	}
	
	public static String formatGHz(long freq)
	{
		final double freqGhz=freq/1e9;
		// A frequency of 1800000000 prints as 1.8 GHz.
		return new DecimalFormat("#,##0.##").format(freqGhz) +" GHz";
	}
	
	public static String formatRate(Context c,long bytesCount,long timeNano)
	{
		if (timeNano==0) return "-";
		// Bytes per second; a zero time returns early above, so this never divides by zero.
		final double rate=(double)bytesCount*TimeUnit.SECONDS.toNanos(1)/timeNano;
		
		return android.text.format.Formatter.formatShortFileSize(c, (long)rate)
				+"/s";
	}
	
	public static String formatSeconds(long timeNano)
	{
		if (timeNano  == 0) return "-";
		double div=(double) timeNano / TimeUnit.SECONDS.toNanos(1);
		// Picks the largest unit whose value exceeds 0.2; for example, 150000000 ns is 0.15 s, so
		// it prints 150 ms.
		if (div>0.2) return new DecimalFormat("#,##0.#").format(div)+" s";
		
		div=(double) timeNano / TimeUnit.MILLISECONDS.toNanos(1);
		if (div>0.2) return new DecimalFormat("#,##0.#").format(div)+" ms"; 
		
		div=(double) timeNano / TimeUnit.MICROSECONDS.toNanos(1);
		if (div>0.2) return new DecimalFormat("#,##0.#").format(div)+" µs"; 
		
		return timeNano+"ns";
	}
}
