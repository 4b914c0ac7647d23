/*
 * Singleton holding the session. The token and profile id are loaded from preferences and written
 * back by their setters, while the user info stays in memory. requestUserInfo answers at once from
 * memory, or it queues the callback and keeps at most one request in flight, which UserHandler
 * completes by calling and clearing the queue. clearSession forgets only the in-memory session,
 * whereas logout also empties the stored values.
 */
package com.altenia.student.manager;

import android.text.TextUtils;

import com.altenia.student.bean.login.UserInfo;
import com.altenia.student.account.PersonInfoRequest;

import java.util.ArrayList;

public final class UserManager {
    private static UserManager instance;
    private String token = "";
    private String profileId = "";
    /**
     * Both the flag and the queue are static, so every instance shares them.
     */
    static boolean requesting = false;
    static ArrayList<UserCallback> pendingCallbacks = new ArrayList<>();
    UserInfo userInfo;

    private UserManager() {
        token = PrefsManager.getInstance().getString("logon_token", "");
        profileId = PrefsManager.getInstance().getString("logon_profileid", "");
    }

    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        PrefsManager.getInstance().putString("logon_token", token);
        this.token = token;
    }

    public void setProfileId(String profileId) {
        PrefsManager.getInstance().putString("logon_profileid", profileId);
        this.profileId = profileId;
    }

    /**
     * With no user info and no login, the callback is dropped and never called.
     */
    public void requestUserInfo(UserCallback callback) {
        if (userInfo != null) {
            callback.onUserInfo(userInfo);
        } else if (isLoggedIn()) {
            // Callbacks queued while a request is in flight wait for that same request.
            pendingCallbacks.add(callback);
            // 如果当前没有正在请求用户信息，则发起请求，以确保只会发起一个此请求
            if (!requesting) {
                // 设置为"正在请求"
                requesting = true;
                new PersonInfoRequest(new UserHandler(this)).start();
            }
        }
    }

    /**
     * Counts as logged in when user info exists or the token field is non-empty; otherwise a
     * non-empty stored token is reloaded along with the profile id. After clearSession the stored
     * token remains, so this returns true again, while after logout it returns false.
     */
    public boolean isLoggedIn() {
        if (userInfo == null && TextUtils.isEmpty(token)) {
            if (!TextUtils.isEmpty(PrefsManager.getInstance().getString("logon_token", ""))) {
                // 尝试从本地缓存中读取用户Token和ID，如果存在则已登录，否则未登录
                token = PrefsManager.getInstance().getString("logon_token", "");
                profileId = PrefsManager.getInstance().getString("logon_profileid", "");
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * 清空会话信息（退出当前用户资料）
     */
    public void clearSession() {
        userInfo = null;
        token = null;
    }

    /**
     * 退出登录
     */
    public void logout() {
        PrefsManager.getInstance().putString("logon_token", "");
        PrefsManager.getInstance().putString("logon_profileid", "");
        token = null;
        userInfo = null;
    }

}
