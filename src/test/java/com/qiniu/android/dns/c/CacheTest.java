package com.qiniu.android.dns.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CacheTest {

    @Test
    public void returnsEvictsAndClears(){
        b_2<Integer, String> cache = new b_2<>();
        for(int k = 0; k < 256; k++){
            cache.a(k, "v" + k);
        }
        assertEquals("v0", cache.a(0));
        cache.a(256, "v256");
        assertNull(cache.a(1));
        assertEquals("v0", cache.a(0));
        assertEquals("v2", cache.a(2));
        assertEquals("v256", cache.a(256));

        cache.a();
        assertNull(cache.a(0));
        assertNull(cache.a(256));

        for(int k = 0; k < 255; k++){
            cache.a(k, "v" + k);
        }
        cache.a(0, "w0"); // a key put twice keeps one place, at the front
        cache.a(255, "v255");
        assertEquals("w0", cache.a(0));
        for(int k = 1000; k < 1300; k++){
            assertNull(cache.a(k)); // a miss adds no key
        }
        cache.a(256, "v256");
        assertNull(cache.a(1));
        assertEquals("v2", cache.a(2));
    }
}
