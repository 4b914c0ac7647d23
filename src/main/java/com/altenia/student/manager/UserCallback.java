/*
 * Receives the user info once it is available.
 */
package com.altenia.student.manager;

import com.altenia.student.bean.login.UserInfo;

public interface UserCallback {
    void onUserInfo(UserInfo info);
}
