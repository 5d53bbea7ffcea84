/*
 * Checks, under Robolectric, that Prefs falls back to defaults for missing or unusable values,
 * that BenchmarkResult computes its rate, merges other results and trims its history, and that
 * Formatter chooses units and prints "-" for zero time. Each test gets a fresh application, so the
 * preferences start empty.
 */
package com.zenrolia.h2bencha.util;

import static org.junit.Assert.*;

import android.content.Context;
import android.preference.PreferenceManager;

import com.zenrolia.h2bencha.Benchmark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
	private final Context c=RuntimeEnvironment.getApplication();
	
	@Test
	public void settingsDefaultWhenMissing() {
		// Defaults: 8 KiB blocks, an 8 KiB random file, a 200 MiB sequential file, 2 threads and
		// the native benchmark on.
		assertEquals(8192,Prefs.getBlockSize(c));
		assertEquals(8192,Prefs.getRandomFileSize(c));
		assertEquals(209715200,Prefs.getSequentialFileSize(c));
		assertEquals(2,Prefs.getNumThreads(c,new SystemInfo()));
		assertTrue(Prefs.isNativeBenchmark(c));
	}
	
	@Test
	public void settingsReadStoredOrDefaultWhenInvalid() {
		// "abc" cannot be parsed, and "0" and "-3" are not positive, so those three keys fall back
		// to their defaults, while 4096 and false are read back as stored.
		PreferenceManager.getDefaultSharedPreferences(c).edit().putString(Prefs.BLOCKSIZE,"4096")
				.putString(Prefs.RANDOMFILESIZE,"abc").putString(Prefs.SEQUENTIALFILESIZE,"0")
				.putString(Prefs.NUMTHREADS,"-3").putBoolean(Prefs.NATIVEBENCHMARK,false).commit();
		assertEquals(4096,Prefs.getBlockSize(c));
		assertEquals(8192,Prefs.getRandomFileSize(c));
		assertEquals(209715200,Prefs.getSequentialFileSize(c));
		assertEquals(2,Prefs.getNumThreads(c,new SystemInfo()));
		assertFalse(Prefs.isNativeBenchmark(c));
	}
	
	/**
	 * Builds a result whose history holds the given number of empty points, so merge and cleanup
	 * can be checked by size alone.
	 */
	private static BenchmarkResult result(Benchmark.Type type,long bytes,long nanos,int points) {
		BenchmarkResult r=new BenchmarkResult(type);
		r.byteCount=bytes;
		r.timeNano=nanos;
		r.description=type.name();
		for (int i=0;i<points;i++) r.history.add(new BenchmarkDataPoint());
		return r;
	}
	
	@Test
	public void resultRateMergeAndInfo() {
		BenchmarkResult r=result(Benchmark.Type.SEQUENTIAL,1048576,1000000000,1);
		// 1048576 bytes in 1e9 ns is exactly 1.0 MiB/s.
		assertEquals(1.0,r.rateInMBs(),1e-9);
		// The merge sums bytes (1048576+9437184=10485760) and history sizes (1+2=3) but ignores
		// the other result's 7 ns and its description.
		r.addBenchmarkResult(result(Benchmark.Type.RANDOM,9437184,7,2));
		assertEquals(10485760,r.byteCount);
		assertEquals(3,r.history.size());
		assertEquals(1000000000,r.timeNano);
		assertEquals("SEQUENTIAL",r.description);
		r.timeNano=2000000000;
		Info info=r.info(c);
		// 10485760 bytes over 2 s is 5242880 B/s, which is shown as 5.2 MB/s.
		assertEquals("Sequential: 5.2 MB/s",info.text1);
		assertEquals("SEQUENTIAL",info.text2);
		assertEquals("Random",Benchmark.Type.RANDOM.toString(c));
	}
	
	@Test
	public void cleanupHistoryKeepsAtMost1000() {
		BenchmarkResult r=result(Benchmark.Type.RANDOM,0,0,1000);
		// A history of exactly 1000 points is left at full size.
		r.cleanupHistory();
		assertEquals(1000,r.history.size());
		r=result(Benchmark.Type.RANDOM,0,0,2500);
		BenchmarkDataPoint last=r.history.get(2499);
		r.cleanupHistory();
		// 2500 points shrink to between 500 and 1000, and the newest point stays last.
		assertTrue(r.history.size()<=1000 && r.history.size()>=500);
		assertSame(last,r.history.get(r.history.size()-1));
	}
	
	@Test
	public void formatting() {
		assertEquals("1.5 MB",Formatter.formatSize(c,1500000));
		assertEquals("2.4 GHz",Formatter.formatGHz(2400000000L));
		assertEquals("5.2 MB/s",Formatter.formatRate(c,10485760,2000000000));
		// A zero duration gives "-" rather than a rate or time.
		assertEquals("-",Formatter.formatRate(c,10485760,0));
		assertEquals("-",Formatter.formatSeconds(0));
		// The unit follows the magnitude in ns: seconds, ms, µs, then plain ns, which has no space
		// before its unit.
		assertEquals("2.5 s",Formatter.formatSeconds(2500000000L));
		assertEquals("150 ms",Formatter.formatSeconds(150000000));
		assertEquals("1.5 µs",Formatter.formatSeconds(1500));
		assertEquals("150ns",Formatter.formatSeconds(150));
	}
}
