/*
 * Holds two small static helpers: a bitmask test used by the tracers and SLog, and a check of
 * external storage used to pick the log folder.
 */
package com.tencent.open.log;

import android.os.Environment;

/**
 * Helpers of the open SDK log: the level mask test and the room on external storage.
 */
public class LogUtils {

    public static class Levels {
        public static boolean contains(int levels, int level){
            // Every bit of level must be set in levels: contains(60, 4) gives 60 & 4 = 4, true;
            // contains(60, 2) gives 0, false. A level of 0 always matches.
            return (levels & level) == level;
        }
    }

    public static class Storage {
        /**
         * Room on external storage, or null when none is mounted.
         */
        public static StorageInfo getExternalInfo(){
            if(!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
                return null;
            }
            // getUsableSpace() counts the bytes this app may use on that volume.
            return new StorageInfo(Environment.getExternalStorageDirectory().getUsableSpace());
        }
    }

    public static class StorageInfo {
        private final long available;

        StorageInfo(long available){
            this.available = available;
        }

        /**
         * Bytes available.
         */
        public long getAvailableBytes(){
            return available;
        }
    }
}
