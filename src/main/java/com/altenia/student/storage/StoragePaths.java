/*
 * Builds two path strings under the external storage root when this interface is first
 * initialized.
 */
package com.altenia.student.storage;

import android.os.Environment;

public interface StoragePaths {
    public static final String cachePath = Environment.getExternalStorageDirectory().getPath() + "/learn//cache/";
    /**
     * Unlike cachePath, this path has no trailing slash, so a separator must be added before
     * appending a file name.
     */
    public static final String downloadPicPath = Environment.getExternalStorageDirectory().getPath() + "/learn//download/pic";
}
