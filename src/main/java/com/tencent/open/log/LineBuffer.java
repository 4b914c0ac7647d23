/*
 * Wraps one StringBuilder behind the object's monitor, so append, length, writeTo and clear never
 * interleave.
 */
package com.tencent.open.log;

import java.io.IOException;
import java.io.Writer;

/**
 * Line buffer of the file tracer. Callers append from any thread; the handler thread writes it out
 * and clears it.
 */
public class LineBuffer {
    private final StringBuilder text = new StringBuilder();

    public synchronized void append(String line){
        text.append(line);
    }

    public synchronized int length(){
        return text.length();
    }

    /**
     * Writes the text through scratch, one array at a time, and flushes. A null writer (the log file
     * could not be opened) writes nothing.
     */
    public synchronized void writeTo(Writer writer, char[] scratch) throws IOException {
        if(writer == null){
            return;
        }
        // With 20000 chars and an 8192-char scratch, the chunks are 0 to 8192, 8192 to 16384 and
        // 16384 to 20000, the last writing 3616 chars; empty text writes nothing but still
        // flushes.
        for(int start = 0; start < text.length(); start += scratch.length){
            int end = Math.min(text.length(), start + scratch.length);
            text.getChars(start, end, scratch, 0);
            writer.write(scratch, 0, end - start);
        }
        writer.flush();
    }

    public synchronized void clear(){
        text.setLength(0);
    }
}
