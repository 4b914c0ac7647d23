package com.tencent.open.a;

/**
 * Constants of the open SDK log. Levels are single bits: 1 verbose, 2 debug, 4 info, 8 warn,
 * 16 error and 32 for the header line.
 */
public class c {
    /** Every level: the logcat tracer's mask. */
    public static final int a = 63;
    /** Levels written to the file: info, warn, error and the header. */
    public static final int b = 4 | 8 | 16 | 32;
    public static final String c = "openSDK_LOG.FileTracer";
    /** Log folder, under external storage or the files dir. */
    public static final String d = "tencent/openlogs";
    public static final String e = ".log";
    /** Free bytes external storage must report before the log goes there. */
    public static final long f = 8L * 1024 * 1024;
    public static final int g = 1024 * 1024;
    /** Buffered chars that trigger a write, and the size of the write's scratch array. */
    public static final int h = 8 * 1024;
    public static final long i = 10 * 1000L;
    public static final int m = 10;
    public static final long n = 7L * 24 * 3600 * 1000;
}
