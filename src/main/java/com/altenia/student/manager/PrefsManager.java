/*
 * Lazily created singleton over one private SharedPreferences file, offering string reads with
 * defaults and string writes.
 */
package com.altenia.student.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.altenia.student.model.BaseApplication;

public final class PrefsManager {
    /**
     * This is resolved when the singleton is first created, so the application instance must
     * already exist by then.
     */
    private SharedPreferences prefs = BaseApplication.getInstance().getSharedPreferences("learn_pref",
            Context.MODE_PRIVATE);

    private static PrefsManager instance;

    private PrefsManager() {

    }

    public static PrefsManager getInstance() {
        if (instance == null) {
            instance = new PrefsManager();
        }
        return instance;
    }

    public final String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public final void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }

}
