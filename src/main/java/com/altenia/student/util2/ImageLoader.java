package com.altenia.student.util2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.a.a.b.a.e;
import com.a.a.b.c.b_2;
import com.a.a.b.d_2;
import com.a.a.b.e_2;
import com.a.a.b.f_2;
import com.altenia.student.model.BaseApplication;

public final class ImageLoader {

    /**
     * placeholderImage goes to three setters; RGB_565 uses 2 bytes per pixel against 4 for
     * ARGB_8888.
     */
    public static d_2 buildOptions(int placeholderImage) {
        return new e_2().a(placeholderImage).b(placeholderImage).c(placeholderImage).a().b().a(new b_2()).a( Bitmap.Config.RGB_565).a(e.IN_SAMPLE_INT).c();
    }

    /**
     * Uses the options held by the application instance.
     */
    public static void display(String url, ImageView view) {
        displayWithOptions(url, view, BaseApplication.getInstance().imageLoader);
    }

    public static void displayWithPlaceholder(String url, ImageView view, int placeholderImage) {
        d_2 options = buildOptions(placeholderImage);
        displayWithOptions(url, view, options);
    }
    /**
     * 显示图片；ImageLoader 未经初始化时会抛出 IllegalStateException，此时重新初始化
     */

    private static void displayWithOptions(String url, ImageView view, d_2 options) {
        try {
            f_2.a().a(url, view, options);
        }catch (IllegalStateException e){
            BaseApplication.getInstance().initImageLoader();
        }

    }

}
