/*
 * Application subclass that records the screen size, exposes itself through a static getInstance,
 * and configures the Universal Image Loader once at startup. exitApp clears the user session and
 * broadcasts the exit action that BaseFragmentActivity listens for, so each registered screen
 * finishes.
 */
package com.altenia.student.model;

import android.app.Application;
import android.content.Intent;
import android.util.DisplayMetrics;

import com.ab.util.AbLogUtil;
import com.altenia.student.R;
import com.altenia.student.storage.StoragePaths;
import com.altenia.student.manager.UserManager;
import com.altenia.student.util2.ImageLoader;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;

/**
 * 
 * 应用 Application
 *
 */
public class BaseApplication extends Application {

	public DisplayImageOptions imageOptions;
	/**
	 * Set in onCreate, so getInstance returns null before the application has been created.
	 */
	private static BaseApplication instance;
	public static BaseApplication getInstance() {
		return instance;
	}
	public int screenWidth;
	public int screenHeight; 
	
	/**
	 * 初始化图片加载
	 */
	public final synchronized void initImageLoader() {
		File cacheDir= new File(StoragePaths.cachePath);
		// The memory cache holds weak references and keeps one size per image URI. The disk cache
		// in StoragePaths.cachePath has no size limit, and the newest requests are loaded first
		// (LIFO).
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this)
				.denyCacheImageMultipleSizesInMemory()
				.writeDebugLogs()
				.memoryCache(new WeakMemoryCache())
				.diskCache(
						new UnlimitedDiskCache(cacheDir))
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		// The library singleton must be initialised before any image is displayed; imageOptions is
		// built with the icon180 drawable.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
		imageOptions = ImageLoader.buildOptions( R.drawable.icon180);

	}



    public final void exitApp(){
        UserManager.getInstance().clearSession();
        sendBroadcast(new Intent("android.intent.action.kuai.learn.exit"));
    }

	
	@Override
	public void onCreate() {
		super.onCreate();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenHeight=dm.heightPixels;
		screenWidth =dm.widthPixels;
		// instance is assigned before initImageLoader runs.
		instance=this;
		AbLogUtil.openAll();
		initImageLoader();
	}
}
