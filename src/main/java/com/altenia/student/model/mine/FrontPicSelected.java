/*
 * Callback of the crop picker opened by FrontCropSelectClick; it reaches
 * MineAuthenticationActivity through that listener's activity field and writes the chosen file
 * into the activity's front image.
 */
package com.altenia.student.model.mine;

import android.view.View;

import com.altenia.student.util2.ImageLoader;
import com.altenia.student.view.picselect.OnSinglePicSelectedListener;

/**
 * Fills the front image of host.activity: it shows the view and stores the path.
 */
final class FrontPicSelected implements OnSinglePicSelectedListener {

    final FrontCropSelectClick host;

    FrontPicSelected(
            FrontCropSelectClick frontCropSelectClick) {
        super();
        this.host = frontCropSelectClick;
    }

    @Override
    public final void chooseSelect(String picName) {
        this.host.activity.frontImageView.setVisibility(View.VISIBLE);
        this.host.activity.frontImagePath = picName;
        
        ImageLoader.display("file://"+picName, this.host.activity.frontImageView);
    }
    
}
