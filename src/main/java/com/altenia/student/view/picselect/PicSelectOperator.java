/*
 * Starts the camera, the gallery picker or the system crop screen, and turns the returned result
 * into one local file path for the listener. Each public select method stores the listener (and
 * the crop size, if any), then starts a request tagged with one of the REQ codes. Requests go
 * through the fragment when one was given, otherwise through the activity. The result comes back
 * through onActivityResult, which either calls the listener or, for crop requests, starts the crop
 * screen and waits for REQUEST_CODE_CUT. Camera shots and crop output are written under dirPath
 * with timestamp names kept in fields, so they can be found after the external screen returns.
 */
package com.altenia.student.view.picselect;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/***
 * 图片选择操作类
 */
public class PicSelectOperator implements PicSelectInterface {
	private Activity mContext;
	private OnSinglePicSelectedListener mListener;
	/**
	 * Always ends in a slash, so dirPath + mPicName forms a valid file path; the constructors
	 * create it.
	 */
	private String dirPath = Environment.getExternalStorageDirectory().getPath()
			+ "/download/cache/";

	/**
	 * Name of the last camera shot, set when the camera starts and read back when its result
	 * arrives.
	 */
	public String mPicName = "";
	private String mPicPath = "";

	/** 新增图片选择 **/
	// 相机和相册的requestCode
	public static final int REQ_TO_CAMERA = 2010;
	// 相机待裁剪图片和相册代裁剪图片的requestCode
	public static final int REQ_TO_CAMERA_CUT = 2011;
	public static final int REQ_TO_PHOTOS = 2012;
	public static final int REQ_TO_PHOTOS_CUT = 2013;
	/** 系统截图的requestcode */
	public static final int REQUEST_CODE_CUT = 2014;
	// 裁剪图片宽高
	private int mCutPicWidth = 1;
	/**
	 * Used both as the crop aspect ratio and as the output size in pixels; the default of 1 gives
	 * a square.
	 */
	private int mCutPicHeight = 1;
	/** 相机拍照，系统裁剪图片名 */
	private String cutFileName = "";

	/**
	 * When set, requests start from the fragment, so results reach the fragment's onActivityResult
	 * rather than the activity's.
	 */
	private Fragment mfrag;

	/***
	 * 选择图片操作类
	 * 
	 * @param context
	 */
	public PicSelectOperator(Activity context) {
		mContext = context;
		// mkdirs also creates the missing parent folders of the whole path.
		if (!new File(dirPath).exists()) {
			new File(dirPath).mkdirs();
		}
	}

	public PicSelectOperator(Activity context, Fragment frag) {
		mContext = context;
		mfrag = frag;
		if (!new File(dirPath).exists()) {
			new File(dirPath).mkdirs();
		}
	}

	/**
	 * 从相机获得图片
	 * 
	 * @param requestType
	 */
	private void chooseFromCamera(int requestType) {
		try {
			// Names the shot by the current time to the second, as a yyyyMMddHHmmss stamp plus
			// ".jpg".
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"yyyyMMddHHmmss");
			// 首先判断是否存在存储卡，没有存储卡无法保存拍照图片。
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				// 不使用相机保存的图片路径，改用自定义的路径。
				File files = new File(dirPath);
				creatSDDir(files.getPath());

				// 以系统时间来命名图片文件名。并且使用jpg格式压缩图片。
				mPicName = dateFormat.format(new Date()) + ".jpg";

				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// 下面一句是指定文件名和路径。
				Uri uri = Uri.fromFile(new File(dirPath, mPicName));
				// With EXTRA_OUTPUT set, the camera writes the full image to this file, so the
				// result handler looks for the file by mPicName instead of reading the returned
				// intent.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				if (mfrag == null) {
					mContext.startActivityForResult(intent, requestType);
				} else {
					mfrag.startActivityForResult(intent, requestType);
				}
			} else {
				Toast.makeText(mContext, "请插入SD卡!", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// Any failure while starting the camera, such as no app handling the capture intent,
			// ends here with a toast and no request.
			Toast.makeText(mContext, "相机不可用!", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 从相册获得图片
	 * 
	 * @param requestCode
	 */
	private void chooseFromPhotos(int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		if (mfrag == null) {
			mContext.startActivityForResult(intent, requestCode);
		} else {
			mfrag.startActivityForResult(intent, requestCode);
		}
	}

	/**
	 * 在SD卡上创建文件夹
	 */
	private File creatSDDir(String destDirFile) {
		File dir = new File(destDirFile);
		if (!dir.exists()) {
			// mkdir creates only the last folder level; the constructor has already created the
			// full path.
			dir.mkdir();
		}
		return dir;
	}

	/**
	 * Resolves a gallery Uri to a file path by trying three things in order: a media ID lookup for
	 * content Uris, a prefix mapping for file Uris, and a MediaStore DATA query if both give
	 * nothing.
	 */
	private String filtPath(Uri uri) {
		String imagePath = null;
		if (uri.toString().startsWith("content://")) {
			// 判断及获取用户选择的照片路径
			imagePath = PicUtils.getAbsoluteImagePathAPIabove19(uri, mContext);
		} else {
			imagePath = PicUtils.getAbsolutePathFromNoStandardUri(uri);
		}
		if (TextUtils.isEmpty(imagePath))
			imagePath = getAbsoluteImagePath(uri, mContext);
		String contentType = MediaUtils.getContentType(getFileFormat(imagePath));
		// Anything not classed as a photo by its extension is rejected with a toast, and "" is
		// returned so the caller's exists check fails.
		if (!"photo".equals(contentType)) {
			Toast.makeText(mContext, "请选择图片文件！", Toast.LENGTH_SHORT).show();
			imagePath = "";
		}
		return imagePath;
	}

	/**
	 * 通过相册选择图片，获取路径,并返回文件路径
	 */
	private String getAbsoluteImagePath(Uri uri, Activity activity) {
		String path = "";
		String[] projection = { MediaStore.Images.Media.DATA };
		// Returns "" when there is no cursor or no row, so callers get an empty path and not null.
		Cursor cursor = activity.managedQuery(uri, projection, null, null, null);
		if (cursor != null) {
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				path = cursor.getString(column_index);
			}
		}
		return path;
	}

	/** 截取文件的扩展名 */
	public static String getFileFormat(String filename) {
		if (TextUtils.isEmpty(filename)) {
			return "";
		}
		// With no dot, lastIndexOf gives -1 and the whole name is returned; "a/b.jpg" gives "jpg".
		int point = filename.lastIndexOf('.');
		return filename.substring(point + 1);
	}

	/** 开启系统图片剪切 **/
	private void gotoPictureCutting(Uri uri) {
		Log.d("crop_url", uri.toString());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		// Each crop gets a fresh timestamp name, which REQUEST_CODE_CUT reads back from
		// cutFileName.
		cutFileName = dateFormat.format(new Date()) + ".jpg";
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// crop为true是设置在开启的intent中设置显示的view可以剪裁
		intent.putExtra("crop", "true");
		// aspectX,aspectY是宽高的比例
		intent.putExtra("aspectX", mCutPicWidth);
		// For a size of 200 by 100, the screen keeps a 2:1 ratio and outputs 200 by 100 pixels.
		intent.putExtra("aspectY", mCutPicHeight);

		// outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", mCutPicWidth);
		intent.putExtra("outputY", mCutPicHeight);
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);

		// The crop result is written to this file in dirPath rather than returned in the intent.
		Uri cutUri = Uri.fromFile(new File(new File(dirPath), cutFileName));
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cutUri);
		if (mfrag == null) {
			mContext.startActivityForResult(intent, REQUEST_CODE_CUT);
		} else {
			mfrag.startActivityForResult(intent, REQUEST_CODE_CUT);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or failed result is ignored, and the listener is not called.
		if (resultCode == Activity.RESULT_OK) {
			File targetedFile;
			switch (requestCode) {
			case REQ_TO_CAMERA:
				try {
					// An empty mPicName means no camera shot was started by this instance, so
					// there is nothing to look for.
					if (mPicName == null || "".equals(mPicName))
						break;
					targetedFile = new File(dirPath + mPicName);

					if (targetedFile.exists() && mListener != null)
						mListener.chooseSelect(dirPath + mPicName);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(mContext, "设备原因未获取到图片!", Toast.LENGTH_SHORT).show();
				}
				break;
			case REQ_TO_CAMERA_CUT:
				try {
					// The camera-and-crop path passes the file just shot to the crop screen; the
					// listener is called only after the crop returns.
					gotoPictureCutting(Uri.fromFile(new File(new File(dirPath),
							mPicName)));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(mContext, "设备原因未获取到图片!", Toast.LENGTH_SHORT).show();
				}
				break;
			case REQ_TO_PHOTOS:
				try {
					if (data == null)
						break;
					// filtPath may return "", and new File("") does not exist, so the listener is
					// skipped.
					mPicPath = filtPath(data.getData());
					if (new File(mPicPath).exists() && mListener != null) {
						mListener.chooseSelect(mPicPath);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(mContext, "设备原因未获取到图片!", Toast.LENGTH_SHORT).show();
				}
				break;
			case REQ_TO_PHOTOS_CUT:
				// A gallery Uri is passed to the crop screen as it is, without resolving it to a
				// file path first.
				if (data != null)
					gotoPictureCutting(data.getData());
				break;
			/** 处理系统截图结果 **/
			case REQUEST_CODE_CUT:
				File file = new File(new File(dirPath), cutFileName);
				// Passes the crop output path without checking that the file exists.
				if (mListener != null)
					mListener.chooseSelect(file.getPath());
				break;
			}
		}
	}

	/***
	 * 拍照裁剪图片
	 */
	public void selectCropPicFromCamera(OnSinglePicSelectedListener listener,
			int outputX, int outputY) {
		// Each call replaces any listener stored earlier; all later results go to the newest one.
		this.mListener = listener;
		mCutPicWidth = outputX;
		mCutPicHeight = outputY;
		chooseFromCamera(REQ_TO_CAMERA_CUT);
	}

	public void selectCropPicFromPhotos(OnSinglePicSelectedListener listener,
			int outputX, int outputY) {
		this.mListener = listener;
		mCutPicWidth = outputX;
		mCutPicHeight = outputY;
		chooseFromPhotos(REQ_TO_PHOTOS_CUT);
	}

	/**
	 * 拍照选择图片
	 */
	public void selectPicFromCamera(OnSinglePicSelectedListener listener) {
		this.mListener = listener;
		chooseFromCamera(REQ_TO_CAMERA);
	}

	/**
	 * 相册选择图片
	 */
	public void selectPicFromPhotots(OnSinglePicSelectedListener listener) {
		this.mListener = listener;
		chooseFromPhotos(REQ_TO_PHOTOS);
	}

}
