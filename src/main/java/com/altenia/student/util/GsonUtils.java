/*
 * Builds a Gson that routes String values through StringTypeAdapter, and uses it to read a JSON
 * packet into BaseBean.
 */
package com.altenia.student.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.altenia.student.bean.BaseBean;

public final class GsonUtils {
	public static Gson createGson() {
		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(String.class, new StringTypeAdapter());
		return builder.create();
	}

	public static BaseBean parseBaseBean(String packet) {
		BaseBean result = null;
		try {
			// Any parse error is swallowed and yields null.
			result = createGson().fromJson(packet, BaseBean.class);
		} catch (Exception e) {
		}
		return result;
	}
}
