package com.tencent.open.a;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Buffers log lines in memory and writes them to a file on its own handler thread. Two buffers
 * alternate: g receives new lines while h_3 is written out.
 */
public class a_2 extends i implements Handler.Callback{
    private volatile g e;
    private volatile g f;
    private volatile g g;
    private volatile g h_3;
    private FileWriter b;
    private char[] d;
    private Handler k;
    private b_2 a;
    private volatile boolean i = false;
    private File c_4;
    private HandlerThread j;

    public a_2(final b_2 config){
        this(c.b, true, h.a, config);
    }

    public a_2(int level, boolean isDebug, h sink, b_2 config){
        super(level, isDebug, sink);
        a(config);
        e = new g();
        f = new g();
        g = e;
        h_3 = f;

        // Scratch array for the write, sized by config.d(), the same count that triggers a flush.
        d = new char[config.d()];
        g();

        j = new HandlerThread(config.c(), config.f());
        if (null != j) {
            j.start();
        }
        if (j.isAlive() && j.getLooper() != null) {
            k = new Handler(j.getLooper(), this);
        }
    }

    @Override
    protected void a(int level, Thread thread, long time, String tag, String message, Throwable exception){
        final String line = e().a(level, thread, time, tag, message, exception);
        a(line);
    }

    /**
     * Runs only on the handler thread, and i drops nested calls. Swapping first lets callers keep
     * appending to the other buffer while this one is written.
     */
    private void f( ){
        if (Thread.currentThread() != j) {
            return;
        }
        if(i){
            return;
        }
        i = true;
        i();

        try{
            final Writer w = g();
            h_3.a(w, d);
        }catch(IOException e){
            // write failures are ignored
        }finally {
            // Runs even when opening or writing the file throws.
            h_3.b();
        }
        i = false;
    }

    private Writer g(){
        final File f = c().a();
        // Reopens in append mode when the configured file changes or no writer exists yet. The
        // previous writer is flushed and closed first.
        if((f != null && !f.equals(c_4)) || (b == null && f != null)){
            c_4 = f;
            h();
            FileWriter fileWriter = null;
            try{
                fileWriter = new FileWriter(c_4, true);
            }catch (IOException e){
                return fileWriter;
            }
            b = fileWriter;
        }
        return b;
    }

    private void h(){
        try {
            if (b != null) {
                b.flush();
                b.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A closed writer is never reused: the next g() opens the file again.
        b = null;
    }

    /**
     * Locked so a swap never interleaves with another swap.
     */
    private void i() {
        synchronized (this) {
            if (g == e) {
                g = f;
                h_3 = e;
            } else {
                g = e;
                h_3 = f;
            }
        }
    }

    public void a(b_2 config){
        this.a = config;
    }

    public b_2 c(){
        return a;
    }

    public void a() {
        // Drops any pending flush request, so at most one is queued at a time.
        if (k.hasMessages(1024)) {
            k.removeMessages(1024);
        }
        k.sendEmptyMessage(1024);
    }

    protected void a(String line) {
        // Locked with the swap, so a line never lands in the buffer being written out.
        synchronized (this) {
            g.a(line);
        }

        if (g.a() >= c().d()) {
            a();
        }
    }

    public void b(){
        // quitSafely() still runs a pending flush; the writer is closed once the thread has ended.
        j.quitSafely();
        try {
            j.join();
        } catch (InterruptedException e) {
        }
        h();
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1024:
                f();
                break;
            default:
                break;
        }

        return true;
    }
}
