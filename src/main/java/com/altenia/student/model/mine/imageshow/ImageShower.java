/*
 * Full-screen image viewer: it loads the picture named by the "imgurl" intent extra into one
 * ImageView, and any touch closes it.
 */
package com.altenia.student.model.mine.imageshow;

import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.altenia.student.R;
import com.altenia.student.util2.ImageLoader;
import com.altenia.student.model.BaseFragmentActivity;

/**
 * @包名 com.altenia.student.model.mine.imageshow
 * @类名 ImageShower
 */
public class ImageShower extends BaseFragmentActivity {
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initUi() {

    }

    @Override
    public void handleDefMessage(Message msg) {

    }

    ImageView imageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.imageshower);
        imageView=(ImageView)findViewById(R.id.imgeshow_iv);
        // A missing or empty extra skips loading, so the view keeps whatever image the layout
        // gives it.
        String imageUrl=getIntent().getStringExtra("imgurl");
        if(!"".equals(imageUrl)&&imageUrl!=null){
            ImageLoader.displayWithPlaceholder(imageUrl, imageView,
                    R.drawable.head_img);
        }

    }

    /**
     * Touches that no view consumes reach this method; the first one, normally the press, finishes
     * the activity, so a single tap closes the viewer.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }
}
