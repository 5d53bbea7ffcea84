/*
 * Reads benchmark settings from the default shared preferences, where numbers are stored as
 * strings and parsed by one helper that returns a default for anything missing, unparsable or not
 * positive.
 */
package com.zenrolia.h2bencha.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Prefs {
	
	public final static String SEQUENTIALFILESIZE="sequentialfilesize",
			RANDOMFILESIZE="randomfilesize",
			NUMTHREADS="numthreads",
			NATIVEBENCHMARK="nativeBenchmark",
			BLOCKSIZE="blocksize";
	
	public static int getBlockSize(Context c)
	{
		return getIntWithDefault(c,BLOCKSIZE,8192);
	}
	
	public static int getRandomFileSize(Context c)
	{
		return getIntWithDefault(c,RANDOMFILESIZE,8192);
	}
	
	public static int getSequentialFileSize(Context c)
	{
		// The default is 209715200 bytes, which is 200 MiB.
		return getIntWithDefault(c,SEQUENTIALFILESIZE,200*1024*1024);
	}
	
	public static int getNumThreads(Context c,SystemInfo systemInfo)
	{
		return getIntWithDefault(c, NUMTHREADS, 2);
	}
	
	public static boolean isNativeBenchmark(Context c)
	{	
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(c);
		// Defaults to true when the key was never set.
		return prefs.getBoolean(NATIVEBENCHMARK, true);
	}
	
    private static int getIntWithDefault(Context c,String prefsname,int defaultvalue)
    {
        final SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        
        int res=0;
        try {
        	// A missing key yields the empty string, which fails to parse and leaves res at 0.
        	res=Integer.parseInt(prefs.getString(prefsname, ""));
        } catch (NumberFormatException nfe)
        {
        	// invalid or missing value, fall back to the default below
        }
        // Zero and negative values also fall back, so a stored "0" block size gives 8192.
        if (res<=0) res=defaultvalue;
        return res;
    }

}
