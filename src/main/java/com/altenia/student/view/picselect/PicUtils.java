/*
 * Static helpers for picture files: copying a file, summing and formatting a folder's size,
 * mapping image Uris to file paths, checking for empty files, and saving bitmaps.
 * formatCacheMeasure works with getCacheMeasure through the static total mCacheMeasure. The scan
 * adds into it, the formatter reads it and then resets it, so one scan must finish before another
 * starts.
 */
package com.altenia.student.view.picselect;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * 照片选取工具类
 */
public class PicUtils {

	private static final String SDCARD_MNT = "/mnt/sdcard";
	private static final String SDCARD = "/sdcard";
	/**
	 * Running byte total shared by getCacheMeasure and formatCacheMeasure; it is zero between
	 * calls.
	 */
	private static double mCacheMeasure = 0;
	private static final String CACHE_MEASURE_FORMATE = "0.0";
	/**
	 * KB, MB and GB in bytes: 1024, 1048576 and 1073741824, which all fit in an int.
	 */
	private static final int CACHESIZE0 = 1024;
	private static final int CACHESIZE1 = CACHESIZE0 * 1024;
	private static final int CACHESIZE2 = CACHESIZE1 * 1024;

	/***
	 * 文件复制
	 * 
	 * @param sourcePath
	 * @param targetPath
	 * @return 是否复制成功
	 */
	public static boolean copyFile(String sourcePath, String targetPath) {
		BufferedInputStream in = null;
		BufferedOutputStream out = null;
		File sourceFile = new File(sourcePath);
		File targetFile = new File(targetPath);
		try {
			// FileOutputStream truncates an existing target, so old contents are replaced and not
			// appended.
			if (!targetFile.exists()) {
				targetFile.createNewFile();
			}
			in = new BufferedInputStream(new FileInputStream(sourceFile));
			out = new BufferedOutputStream(new FileOutputStream(targetFile));
			int temp;
			byte[] bytes = new byte[1024];
			// Copies in 1024-byte chunks; read returns -1 at end of file.
			while (-1 != (temp = in.read(bytes))) {
				out.write(bytes, 0, temp);
			}
		} catch (Exception e) {
			// Any failure, including a missing source, gives false; the finally block still closes
			// both streams.
			return false;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
		return true;
	}

	/**
	 * 缓存计算并格式化大小
	 * 
	 * @param dir
	 */
	public static String formatCacheMeasure(String dir) {
		DecimalFormat df = new DecimalFormat(CACHE_MEASURE_FORMATE);
		String cacheMeasure = null; // 缓存大小
		PicUtils.getCacheMeasure(dir);

		// An empty or missing folder gives null rather than "0K".
		if (mCacheMeasure == 0) {
			cacheMeasure = null;
			mCacheMeasure = 0.0;
			return cacheMeasure;
		}

		// 512 bytes gives "0.5K"; 1572864 bytes is at least 1048576, so it gives 1572864 / 1048576
		// = "1.5M".
		if (mCacheMeasure < CACHESIZE1) {
			cacheMeasure = df.format(mCacheMeasure / CACHESIZE0) + "K";
		} else if (mCacheMeasure < CACHESIZE2) {
			cacheMeasure = df.format(mCacheMeasure / CACHESIZE1) + "M";
		} else {
			cacheMeasure = df.format(mCacheMeasure / CACHESIZE2) + "G";
		}
		// Reset so the next call starts counting from zero.
		mCacheMeasure = 0.0;

		return cacheMeasure;
	}

	/**
	 * 通过相册选择图片，获取路径,并返回文件路径
	 * 
	 * @param uri
	 * @param context
	 * @return
	 */
	public static String getAbsoluteImagePathAPIabove19(Uri uri, Context context) {
		// Takes the media ID from the Uri path: the text after the last ':' for ids like
		// "image:42", otherwise after the last '/', so ".../media/42" gives "42".
		String path = uri.getPath().toString();
		int index = 0;
		if (path.contains(":")) {
			index = path.lastIndexOf(":");
		} else {
			index = path.lastIndexOf("/");
		}
		path = path.substring(index + 1); // 取得图片ID

		Uri mediaUri = Uri.parse("content://media/external/images/media");
		ContentResolver cr = context.getContentResolver();
		// Looks the ID up among external images and returns its DATA column, or null if there is
		// no row.
		Cursor cursor = cr.query(mediaUri, null, MediaStore.Images.Media._ID
				+ " = ?", new String[] { path }, null);

		String imagePath = null;
		if (cursor.getCount() > 0 && cursor.moveToFirst()) {
			imagePath = cursor.getString(cursor
					.getColumnIndex(MediaStore.Images.Media.DATA));
		}
		cursor.close();
		return imagePath;
	}

	/**
	 * 通过图片的uri，获取文件路径，并返回路径
	 * 
	 * @param uri
	 *            某（图片）文件的uri
	 * @return 如果uri格式复合条件： 返回文件绝对路径，否则返回null 该uri的示例：
	 *         file:///storage/extsd/123/456/789.png
	 *         file:///mnt/sdcard/123/456/789.png file:///sdcard/123/456/789.png
	 */
	public static String getAbsolutePathFromNoStandardUri(Uri uri) {
		String filePath = null;

		// Decodes percent escapes first so the prefix checks and returned paths use plain
		// characters.
		String uriString = Uri.decode(uri.toString());
		String pre1 = "file://" + SDCARD + File.separator;
		String pre2 = "file://" + SDCARD_MNT + File.separator;

		if (uriString.startsWith(pre1)) {
			filePath = Environment.getExternalStorageDirectory().getPath()
					+ File.separator + uriString.substring(pre1.length());
		} else if (uriString.startsWith(pre2)) {
			filePath = Environment.getExternalStorageDirectory().getPath()
					+ File.separator + uriString.substring(pre2.length());
		} else if (uriString.startsWith("file://")) {
			filePath = uriString.substring("file://".length()); // Start with
																// file:// but
																// not 'SDCARD'
		}
		return filePath;
	}

	/**
	 * 缓存计算
	 * 
	 * @param dir
	 */
	private static void getCacheMeasure(String dir) {
		File[] files = new File(dir).listFiles();
		// listFiles gives null for a missing path or a plain file, so nothing is added.
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				// Recurses into subfolders so nested files count toward the total.
				getCacheMeasure(files[i].getAbsolutePath());
			} else {
				mCacheMeasure = mCacheMeasure + files[i].length();
			}
		}
	}

	public static boolean isExistSdCard() {

		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * 判断图片是否存在且是否完整
	 * 
	 * @param path
	 * @return boolean true:图片可以使用 false:图片未下载完成或不存在
	 */
	public static boolean isExsitPic(String path) {
		File file = new File(path);
		if (file.exists()) {
			// A zero-length file is treated as incomplete, deleted and reported as missing.
			if (file.length() == 0) {
				file.delete();
				return false;
			}
			return true;
		}
		return false;
	}

	public static void saveMyBitmap(String filePath, Bitmap bitmap,
			boolean sdCard, Bitmap.CompressFormat format) throws IOException {
		// A null bitmap, or a required SD card that is not mounted, returns silently without
		// writing.
		if (bitmap == null || (sdCard && !isExistSdCard())) {
			return;
		}
		FileOutputStream os = null;
		File file = new File(filePath.trim());
		// Any existing file is deleted first; failing to delete it, to create the parent folders
		// or to create the new file throws an IOException.
		if (file.exists() && !file.delete()) {
			throw new IOException("delete dir fail.");
		}
		if (!file.getParentFile().exists() && !file.getParentFile().mkdirs()) {
			throw new IOException("make parent dir fail.");
		}

		if (!file.createNewFile()) {
			throw new IOException("make new dir fail.");
		}
		try {
			os = new FileOutputStream(file);
		} catch (FileNotFoundException e1) {
			Log.e("FileNotFoundException", e1.getMessage());
		}
		// Quality 75 applies to lossy formats such as JPEG; PNG ignores it.
		bitmap.compress(format, 75, os);
		try {
			if (os != null) {
				os.flush();
				os.close();
			}
		} catch (IOException e) {
			Log.e("IOException", e.getMessage());
			throw e;
		}

	}
}
