/*
 * Supplies one full-size image page for the about screen's pager. The pager adapter builds one
 * page for each banner image id. The view reads that id back from the arguments bundle rather than
 * from the field, so a page the framework recreates through the no-argument constructor still
 * shows its image.
 */
package com.altenia.student.model.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.altenia.student.model.BaseApplication;

public final class AboutYbkImageFragment extends Fragment {
  public int imageResId;
  final MineAboutYbkActivity activity;

  /** The framework recreates the page with this one; the image comes back from the arguments. */
  public AboutYbkImageFragment() {
    this.activity = null;
  }

  public AboutYbkImageFragment(MineAboutYbkActivity activity, int imageResId) {
    this.activity = activity;
    this.imageResId = imageResId;
    // Putting the id into the arguments is what lets onCreateView find it after the fragment is
    // restored.
    setArguments(new Bundle());
    getArguments().putInt("imageResId", imageResId);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    ImageView image = new ImageView(BaseApplication.getInstance());
    image.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    image.setScaleType(ImageView.ScaleType.FIT_XY);
    image.setImageResource(getArguments().getInt("imageResId"));
    return image;
  }
}
