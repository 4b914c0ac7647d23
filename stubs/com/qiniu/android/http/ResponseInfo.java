// Stand-in for the Qiniu SDK's ResponseInfo: the outcome of an upload, read through isOK().
package com.qiniu.android.http;

public final class ResponseInfo {
	/**
	 * Only the outcome is kept here, while the SDK's ResponseInfo also carries the status code and
	 * error.
	 */
	private final boolean ok;

	public ResponseInfo(boolean ok) {
		this.ok = ok;
	}

	/** Whether the file was stored. */
	public boolean isOK() {
		return ok;
	}
}
