/*
 * Shows one advert as a pager page built in code rather than from a layout. It is a stretched
 * image with the advert's picture loaded into it and a click listener that opens its link.
 * newInstance stores the host and the advert on fields, not in arguments. So the advert is also
 * written to the saved-state bundle under "Advert", and onCreateView reads it back when the field
 * is empty after recreation.
 */
package com.altenia.student.model.home.ad;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.altenia.student.R;
import com.altenia.student.bean.home.ad.Advert;
import com.altenia.student.util2.ImageLoader;
import com.altenia.student.model.BaseApplication;
import com.altenia.student.model.BaseFragment;
import com.altenia.student.model.BaseFragmentActivity;

public class AdFragment extends BaseFragment {

    public BaseFragmentActivity hostActivity;
    Advert advert;

    /**
     * Both fields are assigned directly, so they are null after the system recreates the fragment;
     * only advert is restored, from saved state, and hostActivity stays null.
     */
    public static AdFragment newInstance(BaseFragmentActivity activity,
                                         Advert advert) {
        AdFragment af = new AdFragment();
        af.hostActivity = activity;
        af.advert = advert;
        return af;
    }

    @Override
    public final void handleDefMessage(Message msg) {

        switch (msg.what) {
            default:
                break;
        }

    }

    @Override
    public final void initUi(View v) {

    }

    @Override
    public final int getLayoutId() {
        return 0;

    }

    @Override
    public final void initListener(View v) {

    }

    @Override
    public final void initData() {

    }



    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Saved state is consulted only when newInstance supplied no advert.
        if (advert == null) {
            if (savedInstanceState != null
                    && savedInstanceState.containsKey("Advert")) {
                advert = (Advert) savedInstanceState.get("Advert");
            }
        }

        ImageView iv = new ImageView(BaseApplication.getInstance());
        // The width fills the parent and the height wraps content; FIT_XY then stretches the
        // picture to the view's bounds without keeping its aspect ratio.
        iv.setLayoutParams(new Gallery.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setImageResource(R.drawable.bg_main);

        // Dereferences advert, so by this point an advert is required, either from newInstance or
        // from the "Advert" entry of the saved state.
        ImageLoader.displayWithPlaceholder(advert.imageUrl, iv,
                R.drawable.bg_banner_icon);

        iv.setOnClickListener(new AdClickListener(this));

        return iv;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // Same key that onCreateView reads; putSerializable requires Advert to be Serializable.
        if (advert != null && outState != null) {
            outState.putSerializable("Advert", advert);
        }
    }

}
