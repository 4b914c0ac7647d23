package com.tencent.open.a;

import android.util.Log;

/**
 * Logcat tracer: every level goes to android.util.Log.
 */
public class e extends i {
    public static final e a = new e();

    private e(){
        super(c.a, true, h.a);
    }

    @Override
    protected void a(int level, Thread thread, long time, String tag, String message, Throwable tr){
        Log.println(h.b(level), tag, tr == null ? message : message + "\n" + Log.getStackTraceString(tr));
    }
}
