package com.altenia.student.model;

import android.app.Application;
import android.content.Intent;
import android.util.DisplayMetrics;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.a.a.b.i;
import com.ab.util.AbLogUtil;
import com.altenia.student.R;
import com.altenia.student.image.ImageOptionsUtil;
import com.altenia.student.storage.StoragePaths;
import com.altenia.student.manager.UserManager;

import java.io.File;

/**
 * 
 * 应用 Application
 *
 */
public class BaseApplication extends Application {

	/**
	 * Image loading options; stays null until initImageLoader has run.
	 */
	public d_2 imageLoader;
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
		// The disk cache directory comes from StoragePaths.cachePath.
		File cacheDir= new File(StoragePaths.cachePath);
		g_2 config = new i(
				this)
				.c()
				.a()
				.b()
				.d()
				.a(new com.a.a.a.b.a.c())
				.a(
						new com.a.a.a.a.a.b_2(cacheDir))
				.a(com.a.a.b.a.h.LIFO)
				.e();
		// The configuration is passed on before the options are built below.
		f_2.a().a(config);
		imageLoader = ImageOptionsUtil.buildOptions( R.drawable.icon180);

	}



    /**
     * Clears the session, then sends the exit action that every BaseFragmentActivity registers for
     * and finishes on.
     */
    public final void exitApp(){
        UserManager.getInstance().clearSession();
        Intent intent=new  Intent("android.intent.action.kuai.learn.exit");
        sendBroadcast(intent);
    }

	
	@Override
	public void onCreate() {
		super.onCreate();
		// Screen size is read once, at startup.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenHeight=dm.heightPixels;
		screenWidth =dm.widthPixels;
		// getInstance returns null until this line has run.
		instance=this;
		AbLogUtil.openAll();
	}
}
