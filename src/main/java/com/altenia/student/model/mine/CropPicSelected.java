/*
 * Receives the picture chosen in the crop picker and stores its path in the authentication
 * activity's contraryImagePath. It then makes contraryImageView visible and loads the file into
 * it, reaching the activity through the CropSelectClick that created this callback.
 */
package com.altenia.student.model.mine;

import android.view.View;

import com.altenia.student.util2.ImageLoader;
import com.altenia.student.view.picselect.OnSinglePicSelectedListener;

final class CropPicSelected implements OnSinglePicSelectedListener {

    final CropSelectClick parent;

    CropPicSelected(CropSelectClick cropSelectClick) {
        super();
        this.parent = cropSelectClick;
    }

    @Override
    public final void chooseSelect(String picName) {
        parent.activity.contraryImageView.setVisibility(View.VISIBLE);
        parent.activity.contraryImagePath = picName;
        
        ImageLoader.display("file://"+picName, parent.activity.contraryImageView);
    }
    
}
