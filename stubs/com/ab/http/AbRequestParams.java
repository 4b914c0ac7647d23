// Stand-in for AndBase's AbRequestParams: request parameters in insertion order; null values are dropped.
package com.ab.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class AbRequestParams {
	final Map<String, String> params = new LinkedHashMap<String, String>();

	public void put(String key, String value) {
		if (value != null) {
			params.put(key, value);
		}
	}
}
