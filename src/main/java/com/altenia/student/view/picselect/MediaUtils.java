/*
 * Maps a file extension, given without the dot and in any case, to a content type; fileExt must
 * not be null.
 */
package com.altenia.student.view.picselect;

import java.util.Arrays;
import java.util.List;

final class MediaUtils {
	private static final List<String> PHOTO_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif",
			"bmp", "webp");

	/**
	 * "photo" for an image extension such as "JPG", otherwise "file".
	 */
	static String getContentType(String fileExt) {
		return PHOTO_EXTENSIONS.contains(fileExt.toLowerCase()) ? "photo" : "file";
	}
}
