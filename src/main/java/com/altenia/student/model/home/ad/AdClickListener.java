/*
 * When an advert image is tapped, opens the advert's link URL through the fragment's activity;
 * does nothing if there is no advert.
 */
package com.altenia.student.model.home.ad;

import android.view.View;

final class AdClickListener implements View.OnClickListener {
    final AdFragment fragment;

    AdClickListener(AdFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {

        if (fragment.advert != null) {
            fragment.activity.startWebActivity(
                    fragment.advert.linkUrl, "");
        }
    }


}
