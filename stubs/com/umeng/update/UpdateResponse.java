// Stand-in for Umeng's UpdateResponse: whether a newer version exists (never, here).
package com.umeng.update;

public class UpdateResponse {
	public boolean hasUpdate;
}
