/*
 * Checks what SLog writes to its current log file: refused levels never reach it, and a header is
 * written once per instance and again after release. Each test starts from a released SLog and a
 * deleted file, so no test sees another's lines. flushUntil polls because the written text may
 * show up only after the flush returns.
 */
package com.tencent.open.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.open.utils.Global;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileLogTest {
    /**
     * The marker counted in the file; it must match what follows the package name in the written
     * header.
     */
    private static final String HEADER = " SDK_VERSION:2.9.4.lite";

    @Before
    public void freshLog(){
        Global.setContext(RuntimeEnvironment.getApplication());
        // The test relies on release dropping the instance, so the next log call builds a fresh
        // one that writes its own header.
        SLog.release();
        SLog.fileTracerConfig.getCurrentFile().delete();
    }

    /** Asks the instance's writer to flush and waits until the file holds line. */
    private static String flushUntil(String line) throws Exception {
        SLog.getInstance().fileTracer.flush();
        String text = "";
        // Up to 100 reads 50 ms apart, about 5 seconds; the assertion then fails with the file's
        // text as its message.
        for(int n = 0; n < 100 && !text.contains(line); n++){
            Thread.sleep(50);
            File file = SLog.fileTracerConfig.getCurrentFile();
            text = file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        }
        assertTrue(text, text.contains(line));
        return text;
    }

    @Test
    public void acceptedLevelsReachTheFileRefusedOnesDoNot() throws Exception {
        SLog.d("T", "debug line");
        SLog.w("T", "warn line");
        String text = flushUntil("warn line");
        assertTrue(text.contains("W/T ["));
        // The debug line was written before the warn line, so once the warn line is present its
        // absence shows debug was refused.
        assertFalse(text.contains("debug line"));
    }

    @Test
    public void headerOncePerInstance() throws Exception {
        SLog.i("T", "one");
        SLog.e("T", "two");
        String text = flushUntil("two");
        // A limit of -1 keeps trailing empty strings, so the piece count minus one is the number
        // of headers even when the text ends with one.
        assertEquals(1, text.split(HEADER, -1).length - 1);
        assertTrue(text.contains(RuntimeEnvironment.getApplication().getPackageName() + HEADER));

        SLog.release();
        SLog.i("T", "three");
        // The file is not deleted between the instances, so it now holds the first header and the
        // new instance's second.
        assertEquals(2, flushUntil("three").split(HEADER, -1).length - 1);
    }
}
