/*
 * Click handler that opens the authentication activity's picture popup in crop mode. The chosen
 * picture comes back through a new CropPicSelected bound to this listener.
 */
package com.altenia.student.model.mine;

import android.view.View;

final class CropSelectClick implements View.OnClickListener {

    final MineAuthenticationActivity activity;

    CropSelectClick(MineAuthenticationActivity mineAuthenticationActivity) {
        super();
        this.activity = mineAuthenticationActivity;
    }

    @Override
    public final void onClick(View v) {
        // The popup anchors on contraryAlbumLayout and asks for a 200 by 200 crop.
        activity.picSelectPopup.showCropSelect(
                activity.contraryAlbumLayout, 200, 200, new CropPicSelected(this));
    }

}
