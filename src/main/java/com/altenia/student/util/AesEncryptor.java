/*
 * Encrypts a string with AES under a fixed 16-byte key and returns the ciphertext as Base64 text.
 * encryptAes is the public entry point and calls encrypt, which returns null for null or empty
 * input. Any failure also yields null.
 */
package com.altenia.student.util;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 用AES算法对字符串进行加密
 */
public final class AesEncryptor {
	// 密钥占位
	public static final byte[] aesKey = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	// 密钥占位
	private static final byte[] extraKey = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	private static AesEncryptor instance = new AesEncryptor();

	private AesEncryptor() {
	}

	public static AesEncryptor getInstance() {
		return instance;
	}

	/**
	 * 加密信息:aes算法加密
	 * 
	 * @param info
	 *            要加密的信息
	 */
	public static String encryptAes(String info) {
		String result = null;
		try {
			result = encrypt("AES", aesKey, info);
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 加密的方法
	 * 
	 * @param algorithm
	 *            加密算法DES/AES
	 * @param key
	 *            安全密钥
	 * @param info
	 *            要加密的信息
	 */
	private static String encrypt(String algorithm, byte[] key, String info) {
		String result = null;
		// TextUtils.isEmpty treats both null and "" as empty, so neither reaches the cipher.
		if (!TextUtils.isEmpty(info)) {
			try {
				SecretKeySpec keySpec = new SecretKeySpec(key, algorithm);
				Cipher cipher = Cipher.getInstance(algorithm);
				cipher.init(Cipher.ENCRYPT_MODE, keySpec);
				// getBytes uses the platform default charset, so the ciphertext depends on it.
				byte[] resultByte = cipher.doFinal(info.getBytes());
				// Base64.DEFAULT inserts line breaks into the output text.
				result = Base64.encodeToString(resultByte, Base64.DEFAULT);
			} catch (Exception e) {
			}
		}
		return result;
	}

}
