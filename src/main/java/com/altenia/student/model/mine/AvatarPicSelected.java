package com.altenia.student.model.mine;

import android.view.View;

import com.altenia.student.util2.ImageLoader;
import com.altenia.student.view.picselect.OnSinglePicSelectedListener;

/**
 * Fills the front image of host.activity, not an avatar. It shows the view and stores the path.
 */
final class AvatarPicSelected implements OnSinglePicSelectedListener {

    final AvatarClickListener2 host;

    AvatarPicSelected(
            AvatarClickListener2 avatarClickListener) {
        super();
        this.host = avatarClickListener;
    }

    @Override
    public final void chooseSelect(String picName) {
        this.host.activity.frontImageView.setVisibility(View.VISIBLE);
        this.host.activity.frontImagePath = picName;
        
        ImageLoader.display("file://"+picName, this.host.activity.frontImageView);
    }
    
}
