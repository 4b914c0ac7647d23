package com.tencent.open.a;

import android.os.Environment;
import android.text.TextUtils;

import com.tencent.open.utils.Global;

import java.io.File;

/**
 * Process-wide logger. Every message goes to e.a, and levels that d.a.a accepts also go to the
 * buffered file writer.
 */
public class f {
    public static volatile f a_3 = null;
    private static boolean d_3 = false;
    protected a_2 b_3;
    protected static final b_2 c_3;

    static {
        int lines = c.m;
        long time = c.n;
        c_3 = new b_2(c(),
                lines,
                c.g,
                c.h,
                c.c,
                c.i,
                10,
                c.e,
                time);

    }

    private f(){
        b_3 = new a_2(c_3);
    }

    public static f a(){
        if(a_3 == null){
            synchronized (f.class){
                if(a_3 == null){
                    a_3 = new f();
                    d_3 = true;
                }
            }
        }
        return a_3;
    }

    /**
     * Levels are single bits: 1, 2, 4, 8 and 16. The header line uses 32.
     */
    public static final void a(final String tag, final String message){
        a().a(1, tag, message, null);
    }

    public static final void b(final String tag, final String message){
        a().a(2, tag, message, null);
    }

    public static final void c(final String tag, final String message){
        a().a(4, tag, message, null);
    }

    public static final void a(final String tag, final String message, final Throwable tr){
        a().a(2, tag, message, tr);
    }

    public static final void d(final String tag, final String message){
        a().a(8, tag, message, null);
    }

    public static final void e(final String tag, final String message){
        a().a(16, tag, message, null);
    }

    public static final void b(final String tag, final String message, final Throwable tr){
        a().a(16, tag, message, tr);
    }

    /**
     * Uses external storage only when the value from d.b.b() exceeds c.f. Otherwise, including
     * when that info is null, it uses the app files directory.
     */
    protected static File c(){
        File f;
        String filePath = c.d;
        d.c info = d.b.b();
        boolean useSdcard = false;
        if(info != null){
            if(info.c() > c.f){
                useSdcard = true;
            }
        }
        if(useSdcard){
            f = new File(Environment.getExternalStorageDirectory(), filePath);
        } else {
            f = new File(Global.getFilesDir(), filePath);
        }
        return f;
    }

    protected void a(int level, String tag, String message, Throwable t){
        // d_3 is set when an instance is built, so the package and SDK version header is written
        // once per instance. It stays set while the package name is empty, so later calls retry.
        if(d_3){
            String packageName = Global.getPackageName();
            if(!TextUtils.isEmpty(packageName)){
                packageName += " SDK_VERSION:2.9.4" + ".lite";
                if(b_3 == null){
                    return;
                }
                e.a.b(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", packageName, null);
                b_3.b(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", packageName, null);
                d_3 = false;
            }
        }

        e.a.b(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, t);
        // b_3 is null after d(), and file output then stops for this instance.
        if(d.a.a(c.b, level)){
            if(b_3 == null){
                return;
            }
            b_3.b(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, t);
        }
    }

    protected void d(){
        if(b_3 != null){
            b_3.a();
            b_3.b();
            b_3 = null;
        }
    }

    /**
     * Shuts down the writer and drops the instance, creating one first if none exists. The next
     * a() builds a fresh one, which writes the header again.
     */
    public static void b(){
        synchronized (f.class){
            a().d();
            if(a_3 != null){
               a_3 = null;
            }
        }
    }
}
