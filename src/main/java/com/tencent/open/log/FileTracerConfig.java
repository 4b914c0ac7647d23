/*
 * Keeps the values given to its constructor and hands them to the file tracer. getCurrentFile()
 * recomputes the path on every call, so the tracer sees a new file whenever the day changes.
 */
package com.tencent.open.log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Configuration of the file tracer: the log folder, the writer thread and the buffer size that
 * triggers a write. The block count and size, the interval and the keep time are taken but not
 * read: the log is one file a day, written when the buffer fills or on the tracer's flush(), and never pruned.
 */
public class FileTracerConfig {
    private final File root;
    private final int bufferSize;
    private final String threadName;
    private final int priority;
    private final String extension;

    public FileTracerConfig(File root, int blockCount, int blockSize, int bufferSize, String threadName, long interval,
            int priority, String extension, long keepTime){
        this.root = root;
        this.bufferSize = bufferSize;
        this.threadName = threadName;
        this.priority = priority;
        this.extension = extension;
    }

    /**
     * Today's log file, its folder made if missing; null when the folder cannot be made.
     */
    public File getCurrentFile(){
        // mkdirs runs only when the folder is missing; if root exists as a plain file, mkdirs
        // fails and null is returned.
        if(!root.isDirectory() && !root.mkdirs()){
            return null;
        }
        // A new formatter per call, since SimpleDateFormat is not thread-safe; the name is the day
        // in yyyy-MM-dd form in the default time zone plus the extension, such as a ".log" suffix.
        return new File(root, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + extension);
    }

    public String getThreadName(){
        return threadName;
    }

    public int getBufferSize(){
        return bufferSize;
    }

    public int getThreadPriority(){
        return priority;
    }
}
