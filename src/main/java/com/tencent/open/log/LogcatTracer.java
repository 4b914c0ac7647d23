/*
 * Sends every line straight to logcat with no buffering; the mask admits all six levels.
 */
package com.tencent.open.log;

import android.util.Log;

/**
 * Logcat tracer: every level goes to android.util.Log.
 */
public class LogcatTracer extends Tracer {
    public static final LogcatTracer INSTANCE = new LogcatTracer();

    private LogcatTracer(){
        super(LogConstants.LOGCAT_LEVELS, true, TraceFormat.INSTANCE);
    }

    @Override
    protected void doTrace(int level, Thread thread, long time, String tag, String message, Throwable tr){
        // The level bit becomes a logcat priority, so the header's 32 prints as info; a
        // throwable's stack follows the message after a newline.
        Log.println(TraceFormat.logcatPriority(level), tag, tr == null ? message : message + "\n" + Log.getStackTraceString(tr));
    }
}
