/*
 * Shows a calling screen's flow: store a setting, read every setting back through Prefs, build two
 * results and merge them, then print the merged rate, its Info lines and sample Formatter output.
 * Settings must be written before they are read, and the merge must happen before rateInMBs and
 * info so that both see the combined byte count.
 */
package com.zenrolia.h2bencha;

import android.content.Context;
import android.preference.PreferenceManager;

import com.zenrolia.h2bencha.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What a calling screen does: run with mvn -q test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void run() {
		Context c=RuntimeEnvironment.getApplication();
		// Settings are stored as strings; commit() writes synchronously, so the reads below
		// already see a block size of 4096.
		PreferenceManager.getDefaultSharedPreferences(c).edit().putString(Prefs.BLOCKSIZE,"4096").commit();
		System.out.println("block size "+Prefs.getBlockSize(c)+", random file "+Prefs.getRandomFileSize(c)
				+", sequential file "+Prefs.getSequentialFileSize(c)+", threads "+Prefs.getNumThreads(c,new SystemInfo())
				+", native "+Prefs.isNativeBenchmark(c));
		BenchmarkResult seq=new BenchmarkResult(Benchmark.Type.SEQUENTIAL), rnd=new BenchmarkResult(Benchmark.Type.RANDOM);
		// 20971520 bytes in 4 s: 20 MiB at 5 MiB/s before the merge.
		seq.byteCount=20971520;
		seq.timeNano=4000000000L;
		seq.description="sequential write";
		rnd.byteCount=8192;
		// Merging adds the byte counts but keeps seq's time, so 20979712 bytes over 4 s prints
		// about 5.002 MiB/s.
		seq.addBenchmarkResult(rnd);
		Info info=seq.info(c);
		System.out.println("merged rate "+seq.rateInMBs()+" MiB/s; info: "+info.text1+" | "+info.text2);
		// The tests assert these exact outputs: "1.5 MB, 2.4 GHz, 5.2 MB/s, 150 ms".
		System.out.println(Formatter.formatSize(c,1500000)+", "+Formatter.formatGHz(2400000000L)+", "
				+Formatter.formatRate(c,10485760,2000000000)+", "+Formatter.formatSeconds(150000000));
	}
}
