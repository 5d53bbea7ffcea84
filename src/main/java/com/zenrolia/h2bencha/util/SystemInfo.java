/*
 * Empty type that the tests pass to Prefs.getNumThreads, which then yields 2 threads.
 */
package com.zenrolia.h2bencha.util;

public class SystemInfo {
}
