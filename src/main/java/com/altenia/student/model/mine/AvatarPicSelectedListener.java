/*
 * After a single picture is chosen, starts uploading its file and shows the local file in the
 * avatar view; the preview does not depend on the upload's result.
 */
package com.altenia.student.model.mine;

import com.altenia.student.util2.ImageLoader;
import com.altenia.student.manager.UploadManager;
import com.altenia.student.view.picselect.OnSinglePicSelectedListener;

final class AvatarPicSelectedListener implements OnSinglePicSelectedListener {
  final MineMyDataActivity activity;

  AvatarPicSelectedListener(MineMyDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void chooseSelect(String path) {
    new UploadManager(activity).upload(path, new AvatarUploadCallback(this));
    ImageLoader.display("file://" + path, activity.headLogoView);
  }
}
