/*
 * Builds an int mask through chained setters; only bit 8 can be set, and value() reads the result.
 */
package com.qiniu.android.dns.util;

/**
 * Holds an int flag set; starts at 0.
 */
public final class BitSet {
    private int set;

    public BitSet(){
        set = 0;
    }

    public final BitSet setBit8(){
        // Sets bit 8 (value 256); repeated calls leave it set.
        set |= (1 << 8);
        return this;
    }

    public final int value(){
        return set;
    }
}
