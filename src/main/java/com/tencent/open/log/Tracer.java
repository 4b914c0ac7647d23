/*
 * Each tracer fixes its mask and enabled flag at construction; trace() filters, and subclasses
 * only implement doTrace().
 */
package com.tencent.open.log;

/**
 * Base of the log tracers: a line goes on to doTrace(...) when the tracer is enabled and its level is in
 * the mask.
 */
public abstract class Tracer {
    private final int levels;
    private final boolean enabled;
    private final TraceFormat format;

    public Tracer(int levels, boolean enabled, TraceFormat format){
        this.levels = levels;
        this.enabled = enabled;
        this.format = format;
    }

    protected abstract void doTrace(int level, Thread thread, long time, String tag, String message, Throwable tr);

    public TraceFormat getTraceFormat(){
        return format;
    }

    public void trace(int level, Thread thread, long time, String tag, String message, Throwable tr){
        // The level must be fully contained in the mask, so a combined value passes only if every
        // bit is allowed.
        if(enabled && LogUtils.Levels.contains(levels, level)){
            doTrace(level, thread, time, tag, message, tr);
        }
    }
}
