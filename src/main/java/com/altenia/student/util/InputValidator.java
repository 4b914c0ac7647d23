package com.altenia.student.util;

import java.util.regex.Pattern;

/**
 * Form checks. isValidPhone and isPhoneNumber are the same check, so are isValidPassword and
 * isPassword.
 */
public final class InputValidator {
	/** Mainland mobile: 1 and ten more digits. */
	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
	/** 6 to 20 digits and letters. */
	private static final Pattern PASSWORD = Pattern.compile("^[0-9A-Za-z]{6,20}$");

	public static boolean isValidPhone(String phone) {
		return phone != null && PHONE.matcher(phone).matches();
	}

	public static boolean isPhoneNumber(String phone) {
		return isValidPhone(phone);
	}

	public static boolean isValidPassword(String password) {
		return password != null && PASSWORD.matcher(password).matches();
	}

	public static boolean isPassword(String password) {
		return isValidPassword(password);
	}
}
