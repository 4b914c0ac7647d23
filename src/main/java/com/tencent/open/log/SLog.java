/*
 * The static initializer builds one FileTracerConfig at class load, so the log folder is chosen
 * once per process. getInstance() lazily builds the singleton, which owns one FileTracer. Each
 * level method goes through log(): the header first if pending, then logcat, then the file for
 * levels in the file mask. release() flushes, stops the writer and drops the instance.
 */
package com.tencent.open.log;

import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;

import com.tencent.open.utils.Global;

import java.io.File;

/**
 * Process-wide logger. Every message goes to LogcatTracer.INSTANCE, and levels in
 * LogConstants.FILE_LEVELS also go to the buffered file writer.
 */
public class SLog {
    /**
     * Volatile so the double-checked read in getInstance() sees a fully built instance.
     */
    public static volatile SLog instance = null;
    /**
     * Static, though it is set each time an instance is built.
     */
    private static boolean needsHeader = false;
    protected FileTracer fileTracer;
    /**
     * Built once, so storage changes after class load do not move the log.
     */
    protected static final FileTracerConfig fileTracerConfig;

    static {
        fileTracerConfig = new FileTracerConfig(getLogDir(),
                LogConstants.BLOCK_COUNT,
                LogConstants.BLOCK_SIZE,
                LogConstants.BUFFER_SIZE,
                LogConstants.FILE_TRACER_THREAD,
                LogConstants.FLUSH_INTERVAL,
                Process.THREAD_PRIORITY_BACKGROUND,
                LogConstants.LOG_FILE_EXTENSION,
                LogConstants.KEEP_TIME);

    }

    private SLog(){
        fileTracer = new FileTracer(fileTracerConfig);
    }

    public static SLog getInstance(){
        if(instance == null){
            synchronized (SLog.class){
                if(instance == null){
                    instance = new SLog();
                    // Set inside the lock, right after the instance exists.
                    needsHeader = true;
                }
            }
        }
        return instance;
    }

    /**
     * Levels are single bits: 1, 2, 4, 8 and 16. The header line uses 32.
     */
    public static final void v(final String tag, final String message){
        // Verbose and debug levels 1 and 2 are outside FILE_LEVELS, so they reach logcat only.
        getInstance().log(1, tag, message, null);
    }

    public static final void d(final String tag, final String message){
        getInstance().log(2, tag, message, null);
    }

    public static final void i(final String tag, final String message){
        getInstance().log(4, tag, message, null);
    }

    public static final void d(final String tag, final String message, final Throwable tr){
        getInstance().log(2, tag, message, tr);
    }

    public static final void w(final String tag, final String message){
        getInstance().log(8, tag, message, null);
    }

    public static final void e(final String tag, final String message){
        getInstance().log(16, tag, message, null);
    }

    public static final void e(final String tag, final String message, final Throwable tr){
        getInstance().log(16, tag, message, tr);
    }

    /**
     * Uses external storage only when its available bytes exceed LogConstants.MIN_EXTERNAL_SPACE.
     * Otherwise, including when that info is null, it uses the app files directory.
     */
    protected static File getLogDir(){
        File f;
        String filePath = LogConstants.LOG_FOLDER;
        LogUtils.StorageInfo info = LogUtils.Storage.getExternalInfo();
        boolean useSdcard = false;
        if(info != null){
            // Strictly greater: exactly 8388608 free bytes still falls back to the files
            // directory.
            if(info.getAvailableBytes() > LogConstants.MIN_EXTERNAL_SPACE){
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

    protected void log(int level, String tag, String message, Throwable t){
        // needsHeader is set when an instance is built, so the package and SDK version header is written
        // once per instance. It stays set while the package name is empty, so later calls retry.
        if(needsHeader){
            String packageName = Global.getPackageName();
            if(!TextUtils.isEmpty(packageName)){
                // The header text is the package name followed by the SDK version suffix.
                packageName += " SDK_VERSION:2.9.4" + ".lite";
                if(fileTracer == null){
                    // When a header is pending and fileTracer is null, the current message is
                    // dropped from logcat as well.
                    return;
                }
                // Level 32 is in both the logcat mask and FILE_LEVELS, so the header goes to both.
                LogcatTracer.INSTANCE.trace(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", packageName, null);
                fileTracer.trace(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", packageName, null);
                needsHeader = false;
            }
        }

        LogcatTracer.INSTANCE.trace(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, t);
        // fileTracer is null after closeFile(), and file output then stops for this instance.
        if(LogUtils.Levels.contains(LogConstants.FILE_LEVELS, level)){
            if(fileTracer == null){
                return;
            }
            fileTracer.trace(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, t);
        }
    }

    protected void closeFile(){
        if(fileTracer != null){
            // The queued write still runs because quit() uses quitSafely() and waits for the
            // thread.
            fileTracer.flush();
            fileTracer.quit();
            fileTracer = null;
        }
    }

    /**
     * Shuts down the writer and drops the instance, creating one first if none exists. The next
     * getInstance() builds a fresh one, which writes the header again.
     */
    public static void release(){
        synchronized (SLog.class){
            // Runs closeFile() on the existing instance, or on one created just for this call.
            getInstance().closeFile();
            if(instance != null){
               instance = null;
            }
        }
    }
}
