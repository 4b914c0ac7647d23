/*
 * Receives the storage key of a file once its upload has succeeded.
 */
package com.altenia.student.manager;

public interface UploadCallback {
    void onUploaded(String key);
}
