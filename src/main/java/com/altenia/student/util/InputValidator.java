/*
 * Static form checks: each returns false for null and true only when the whole string matches its
 * anchored pattern, so "13812345678" passes and "+8613812345678" fails.
 */
package com.altenia.student.util;

import java.util.regex.Pattern;

/**
 * Form checks.
 */
public final class InputValidator {
	/** Mainland mobile: 1 and ten more digits. */
	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
	/** 6 to 20 digits and letters. */
	private static final Pattern PASSWORD = Pattern.compile("^[0-9A-Za-z]{6,20}$");

	public static boolean isValidPhone(String phone) {
		return phone != null && PHONE.matcher(phone).matches();
	}

	public static boolean isValidPassword(String password) {
		return password != null && PASSWORD.matcher(password).matches();
	}
}
