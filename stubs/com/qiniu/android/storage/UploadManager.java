// Stand-in for the Qiniu SDK's UploadManager: stores the file under its key in the folder of system property qiniu.dir.
package com.qiniu.android.storage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.json.JSONException;
import org.json.JSONObject;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

public final class UploadManager {

	public UploadManager(Configuration config) {
	}

	/** Upload: complete(key, info, {"key": key}) once stored, complete(key, info, null) when the file cannot be stored. */
	public void put(String filePath, final String key, String token, final UpCompletionHandler handler) {
		// This copies the file to a local folder instead of uploading it over the network, and it
		// ignores the token, which the SDK uses to authorize the upload.
		String dir = System.getProperty("qiniu.dir");
		File target = new File(dir != null ? dir : System.getProperty("java.io.tmpdir") + "/qiniu", key);
		JSONObject response;
		try {
			Files.createDirectories(target.getParentFile().toPath());
			Files.copy(new File(filePath).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			response = new JSONObject().put("key", key);
		} catch (IOException | JSONException e) {
			response = null;
		}
		final JSONObject result = response;
		new Handler(Looper.getMainLooper()).post(() -> handler.complete(key, new ResponseInfo(result != null), result));
	}
}
