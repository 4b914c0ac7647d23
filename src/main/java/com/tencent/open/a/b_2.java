package com.tencent.open.a;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Configuration of the file tracer: the log folder, the writer thread and the buffer size that
 * triggers a write. The block count and size, the interval and the keep time are taken but not
 * read: the log is one file a day, written when the buffer fills or on a(), and never pruned.
 */
public class b_2 {
    private final File root;
    private final int bufferSize;
    private final String threadName;
    private final int priority;
    private final String extension;

    public b_2(File root, int blockCount, int blockSize, int bufferSize, String threadName, long interval,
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
    public File a(){
        if(!root.isDirectory() && !root.mkdirs()){
            return null;
        }
        return new File(root, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + extension);
    }

    public String c(){
        return threadName;
    }

    public int d(){
        return bufferSize;
    }

    public int f(){
        return priority;
    }
}
