/*
 * Completes the shared user-info request: any message clears the in-flight flag, then each queued
 * callback receives the manager's user info and the queue is emptied.
 */
package com.altenia.student.manager;

import android.os.Handler;
import android.os.Message;

final class UserHandler extends Handler {
    final UserManager owner;

    UserHandler(UserManager owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 清除正在请求的标志位
        owner.requesting = false;
        for (UserCallback callback : owner.pendingCallbacks) {
            // This handler never sets userInfo; if it is still null, the queued callbacks are
            // dropped without being called.
            if (owner.userInfo != null) {
                callback.onUserInfo(owner.userInfo);
            }
        }
        owner.pendingCallbacks.clear();
    }
}
