/*
 * Checks LruCache at 256 entries. A 257th put removes the entry used least recently, and a get
 * counts as a use. clear empties the cache, a miss adds nothing, and putting a key twice keeps a
 * single entry.
 */
package com.qiniu.android.dns.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CacheTest {

    @Test
    public void returnsEvictsAndClears(){
        LruCache<Integer, String> cache = new LruCache<>();
        for(int k = 0; k < 256; k++){
            cache.put(k, "v" + k);
        }
        // Reading key 0 makes it the most recently used, so the next put evicts key 1 instead.
        assertEquals("v0", cache.get(0));
        cache.put(256, "v256");
        assertNull(cache.get(1));
        assertEquals("v0", cache.get(0));
        assertEquals("v2", cache.get(2));
        assertEquals("v256", cache.get(256));

        cache.clear();
        assertNull(cache.get(0));
        assertNull(cache.get(256));

        for(int k = 0; k < 255; k++){
            cache.put(k, "v" + k);
        }
        cache.put(0, "w0"); // a key put twice keeps one place, at the front
        // Keys 0 to 254 plus 255 make 256 entries, full again.
        cache.put(255, "v255");
        assertEquals("w0", cache.get(0));
        for(int k = 1000; k < 1300; k++){
            assertNull(cache.get(k)); // a miss adds no key
        }
        // Key 0 moved to the front, so key 1 is now the oldest and is evicted while key 2 stays;
        // had the 300 misses added keys, key 2 would be gone too.
        cache.put(256, "v256");
        assertNull(cache.get(1));
        assertEquals("v2", cache.get(2));
    }
}
