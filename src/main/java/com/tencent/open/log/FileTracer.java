/*
 * Formats each traced line on the caller's thread and appends it to the current append buffer
 * under the tracer's lock. When the buffer reaches the configured size, or flush() is called, a
 * message with what 1024 asks the handler thread to swap the buffers and write the full one. The
 * writer follows config.getCurrentFile(), so writing moves to a new file when that path changes.
 * quit() ends the thread and then closes the writer, so it must be the last call.
 */
package com.tencent.open.log;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Buffers log lines in memory and writes them to a file on its own handler thread. Two buffers
 * alternate: appendBuffer receives new lines while flushBuffer is written out.
 */
public class FileTracer extends Tracer implements Handler.Callback{
    /**
     * The two fixed buffers; appendBuffer and flushBuffer each point at one of them and never at
     * the same one.
     */
    private volatile LineBuffer bufferA;
    private volatile LineBuffer bufferB;
    private volatile LineBuffer appendBuffer;
    private volatile LineBuffer flushBuffer;
    private FileWriter fileWriter;
    /**
     * Used only by flushToFile() on the handler thread, so it is never shared between writes.
     */
    private char[] scratch;
    private Handler handler;
    private FileTracerConfig config;
    private volatile boolean isFlushing = false;
    /**
     * The file the writer is open on, compared with the config's current file before every write.
     */
    private File currentFile;
    private HandlerThread handlerThread;

    public FileTracer(final FileTracerConfig config){
        this(LogConstants.FILE_LEVELS, true, TraceFormat.INSTANCE, config);
    }

    public FileTracer(int levels, boolean enabled, TraceFormat format, FileTracerConfig config){
        super(levels, enabled, format);
        // Set first because the constructor reads the buffer size and thread settings from it.
        setConfig(config);
        bufferA = new LineBuffer();
        bufferB = new LineBuffer();
        appendBuffer = bufferA;
        flushBuffer = bufferB;

        // Scratch array for the write, sized by config.getBufferSize(), the same count that triggers a flush.
        scratch = new char[config.getBufferSize()];
        // Opens the writer on the constructing thread; later reopenings happen on the handler
        // thread.
        obtainFileWriter();

        handlerThread = new HandlerThread(config.getThreadName(), config.getThreadPriority());
        if (null != handlerThread) {
            handlerThread.start();
        }
        // getLooper() blocks until the started thread has prepared its looper; if there is none,
        // handler stays null.
        if (handlerThread.isAlive() && handlerThread.getLooper() != null) {
            handler = new Handler(handlerThread.getLooper(), this);
        }
    }

    @Override
    protected void doTrace(int level, Thread thread, long time, String tag, String message, Throwable exception){
        // Formatting is done here, on the caller's thread; only the file write moves to the
        // handler thread.
        final String line = getTraceFormat().format(level, thread, time, tag, message, exception);
        appendLine(line);
    }

    /**
     * Runs only on the handler thread, and isFlushing drops nested calls. Swapping first lets callers keep
     * appending to the other buffer while this one is written.
     */
    private void flushToFile( ){
        // HandlerThread is itself a Thread, so this is an identity check against the writer
        // thread.
        if (Thread.currentThread() != handlerThread) {
            return;
        }
        if(isFlushing){
            return;
        }
        isFlushing = true;
        swapBuffers();

        try{
            final Writer w = obtainFileWriter();
            flushBuffer.writeTo(w, scratch);
        }catch(IOException e){
            // write failures are ignored
        }finally {
            // Runs even when opening or writing the file throws.
            flushBuffer.clear();
        }
        isFlushing = false;
    }

    private Writer obtainFileWriter(){
        // May be null when the log folder cannot be made; then the current writer, possibly null,
        // is returned unchanged.
        final File f = getConfig().getCurrentFile();
        // Reopens in append mode when the configured file changes or no writer exists yet. The
        // previous writer is flushed and closed first.
        if((f != null && !f.equals(currentFile)) || (fileWriter == null && f != null)){
            currentFile = f;
            closeFileWriter();
            FileWriter newWriter = null;
            try{
                newWriter = new FileWriter(currentFile, true);
            }catch (IOException e){
                // On failure fileWriter is already null while currentFile is updated, so the next
                // call retries through the fileWriter == null branch.
                return newWriter;
            }
            fileWriter = newWriter;
        }
        return fileWriter;
    }

    private void closeFileWriter(){
        try {
            if (fileWriter != null) {
                fileWriter.flush();
                fileWriter.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A closed writer is never reused: the next obtainFileWriter() opens the file again.
        fileWriter = null;
    }

    /**
     * Locked so a swap never interleaves with another swap.
     */
    private void swapBuffers() {
        // Same lock as appendLine(), which is what keeps appends and swaps apart.
        synchronized (this) {
            if (appendBuffer == bufferA) {
                appendBuffer = bufferB;
                flushBuffer = bufferA;
            } else {
                appendBuffer = bufferA;
                flushBuffer = bufferB;
            }
        }
    }

    public void setConfig(FileTracerConfig config){
        this.config = config;
    }

    public FileTracerConfig getConfig(){
        return config;
    }

    public void flush() {
        // Drops any pending flush request, so at most one is queued at a time.
        if (handler.hasMessages(1024)) {
            handler.removeMessages(1024);
        }
        handler.sendEmptyMessage(1024);
    }

    protected void appendLine(String line) {
        // Locked with the swap, so a line never lands in the buffer being written out.
        synchronized (this) {
            appendBuffer.append(line);
        }

        // Read outside the lock; with a buffer size of 8192, the append that brings the buffer to
        // 8192 chars or more queues a flush, and lines keep arriving until the handler runs.
        if (appendBuffer.length() >= getConfig().getBufferSize()) {
            flush();
        }
    }

    public void quit(){
        // quitSafely() still runs a pending flush; the writer is closed once the thread has ended.
        handlerThread.quitSafely();
        try {
            handlerThread.join();
        } catch (InterruptedException e) {
        }
        // The thread has ended here, so closing on the caller's thread cannot overlap a write.
        closeFileWriter();
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1024:
                flushToFile();
                break;
            default:
                break;
        }

        // True marks every message as handled, including unknown ones.
        return true;
    }
}
