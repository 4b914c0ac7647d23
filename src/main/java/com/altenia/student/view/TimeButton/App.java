/*
 * Application subclass holding one static map from string keys to long values.
 */
package com.altenia.student.view.TimeButton;

import android.app.Application;

import java.util.Map;

public class App extends Application{

	public static Map<String, Long> map;
	
}
