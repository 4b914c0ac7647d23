/*
 * Opens the image viewer for the detail screen's company head image, passing whatever
 * companyHeadUrl holds at click time under the imgurl extra.
 */
package com.altenia.student.model.part_time;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.altenia.student.model.mine.imageshow.ImageShower;

final class DetailImageClickListener implements OnClickListener {

    final PartTimeDetailActivity activity;

    DetailImageClickListener(PartTimeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, ImageShower.class);
        i.putExtra("imgurl", activity.companyHeadUrl);//传递图片的URL
        activity.startActivity(i);
    }
}
