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
    }
}
