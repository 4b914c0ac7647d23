package com.tencent.open.a;

/**
 * Base of the log tracers: a line goes on to a(...) when the tracer is enabled and its level is in
 * the mask.
 */
public abstract class i {
    private final int levels;
    private final boolean enabled;
    private final h format;

    public i(int levels, boolean enabled, h format){
        this.levels = levels;
        this.enabled = enabled;
        this.format = format;
    }

    protected abstract void a(int level, Thread thread, long time, String tag, String message, Throwable tr);

    public h e(){
        return format;
    }

    public void b(int level, Thread thread, long time, String tag, String message, Throwable tr){
        if(enabled && d.a.a(levels, level)){
            a(level, thread, time, tag, message, tr);
        }
    }
}
