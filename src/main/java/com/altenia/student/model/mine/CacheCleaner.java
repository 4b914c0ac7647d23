/*
 * Recursively empties a cache directory, deleting depth first so every folder is already empty
 * when its own delete runs.
 */
package com.altenia.student.model.mine;

import java.io.File;

final class CacheCleaner {

	/**
	 * Deletes everything under the folder, keeping the folder. A missing folder is left alone.
	 */
	static void deleteFiles(String dirPath) {
		deleteChildren(new File(dirPath));
	}

	private static void deleteChildren(File dir) {
		File[] files = dir.listFiles();
		// listFiles gives null for a missing path, a plain file or an unreadable folder.
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				deleteChildren(file);
			}
			file.delete();
		}
	}
}
