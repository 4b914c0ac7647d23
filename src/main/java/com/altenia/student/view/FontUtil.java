/*
 * Builds HTML font tags from a colour and a text, inserted as given.
 */
package com.altenia.student.view;

public class FontUtil {

	/**
	 * Coloured text for Html.fromHtml, e.g. ("#e60012", "补贴").
	 */
	public static String getHtmlFontTxt(String color, String text) {
		return "<font color=\"" + color + "\">" + text + "</font>";
	}
}
