/*
 * Builds the text of one file line; the same level-to-priority map also serves LogcatTracer.
 */
package com.tencent.open.log;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Line format of the log file: time, level letter, tag, thread and message, then the stack of the
 * throwable if any.
 */
public class TraceFormat {
    public static final TraceFormat INSTANCE = new TraceFormat();

    public String format(int level, Thread thread, long time, String tag, String message, Throwable tr){
        // The level letter is picked by priority: VERBOSE 2 gives V and ERROR 6 gives E, and level
        // 8 maps to WARN 5, giving W; indexes 0 and 1 are spaces. A new formatter is built per
        // line.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(time) + " "
                + "  VDIWE".charAt(logcatPriority(level)) + "/" + tag + " [" + thread.getName() + "] " + message + "\n"
                + (tr == null ? "" : Log.getStackTraceString(tr) + "\n");
    }

    /**
     * Logcat priority of a level: 1 verbose, 2 debug, 4 info, 8 warn, 16 error; the header's 32 is info.
     */
    static int logcatPriority(int level){
        switch(level){
            case 1: return Log.VERBOSE;
            case 2: return Log.DEBUG;
            case 8: return Log.WARN;
            case 16: return Log.ERROR;
            // Any other value, including 32 and combined bits, maps to info.
            default: return Log.INFO;
        }
    }
}
