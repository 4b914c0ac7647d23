package com.tencent.open.a;

import android.os.Environment;

/**
 * Helpers of the open SDK log: the level mask test and the room on external storage.
 */
public class d {

    public static class a {
        public static boolean a(int levels, int level){
            return (levels & level) == level;
        }
    }

    public static class b {
        /**
         * Room on external storage, or null when none is mounted.
         */
        public static c b(){
            if(!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
                return null;
            }
            return new c(Environment.getExternalStorageDirectory().getUsableSpace());
        }
    }

    public static class c {
        private final long available;

        c(long available){
            this.available = available;
        }

        /**
         * Bytes available.
         */
        public long c(){
            return available;
        }
    }
}
