/*
 * Gathers the fixed values SLog passes to FileTracerConfig and the level masks of the two tracers.
 */
package com.tencent.open.log;

/**
 * Constants of the open SDK log. Levels are single bits: 1 verbose, 2 debug, 4 info, 8 warn,
 * 16 error and 32 for the header line.
 */
public class LogConstants {
    /** Every level: the logcat tracer's mask. */
    public static final int LOGCAT_LEVELS = 63;
    /** Levels written to the file: info, warn, error and the header. */
    public static final int FILE_LEVELS = 4 | 8 | 16 | 32;
    /**
     * Name of the handler thread that writes the file.
     */
    public static final String FILE_TRACER_THREAD = "openSDK_LOG.FileTracer";
    /** Log folder, under external storage or the files dir. */
    public static final String LOG_FOLDER = "tencent/openlogs";
    /**
     * Appended to the date to form each day's file name.
     */
    public static final String LOG_FILE_EXTENSION = ".log";
    /** Free bytes external storage must report before the log goes there. */
    public static final long MIN_EXTERNAL_SPACE = 8L * 1024 * 1024;
    /**
     * One MiB, passed to the config but not read there.
     */
    public static final int BLOCK_SIZE = 1024 * 1024;
    /** Buffered chars that trigger a write, and the size of the write's scratch array. */
    public static final int BUFFER_SIZE = 8 * 1024;
    /**
     * Ten seconds in milliseconds, passed but not read.
     */
    public static final long FLUSH_INTERVAL = 10 * 1000L;
    public static final int BLOCK_COUNT = 10;
    /**
     * Seven days in milliseconds, 604800000, passed but not read.
     */
    public static final long KEEP_TIME = 7L * 24 * 3600 * 1000;
}
