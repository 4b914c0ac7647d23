/*
 * Static helpers that show images through Universal Image Loader, using either the application's
 * shared options or options built around one placeholder drawable.
 */
package com.altenia.student.util2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.altenia.student.model.BaseApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public final class ImageLoader {

    /**
     * The placeholder appears while loading, for an empty URI and on failure; images are cached in
     * memory and on disk, decoded as RGB_565 at two bytes per pixel, and downsampled by an integer
     * factor.
     */
    public static DisplayImageOptions buildOptions(int placeholderImage) {
        return new DisplayImageOptions.Builder().showImageOnLoading(placeholderImage).showImageForEmptyUri(placeholderImage).showImageOnFail(placeholderImage).cacheInMemory(true).cacheOnDisk(true).displayer(new SimpleBitmapDisplayer()).bitmapConfig( Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
    }

    public static void display(String url, ImageView view) {
        displayWithOptions(url, view, BaseApplication.getInstance().imageOptions);
    }

    public static void displayWithPlaceholder(String url, ImageView view, int placeholderImage) {
        // A new options object is built on every call.
        displayWithOptions(url, view, buildOptions(placeholderImage));
    }
    /**
     * 显示图片；ImageLoader 未经初始化时会抛出 IllegalStateException，此时重新初始化后再显示
     */

    private static void displayWithOptions(String url, ImageView view, DisplayImageOptions options) {
        // Only one retry is made; an exception from the second call reaches the caller.
        try {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, view, options);
        }catch (IllegalStateException e){
            BaseApplication.getInstance().initImageLoader();
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, view, options);
        }

    }

}
