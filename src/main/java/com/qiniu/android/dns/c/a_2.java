package com.qiniu.android.dns.c;

/**
 * Holds an int flag set; starts at 0.
 */
public final class a_2 {
    private int a;

    public a_2(){
        a = 0;
    }

    public final a_2 a(){
        // Sets bit 8 (value 256); repeated calls leave it set.
        a |= (1 << 8);
        return this;
    }

    public final int b(){
        return a;
    }
}
