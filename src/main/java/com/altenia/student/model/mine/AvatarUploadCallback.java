/*
 * When the upload hands back the stored image URL, records it on the activity's user info and
 * sends a save-head-image request whose reply goes to the activity's handler.
 */
package com.altenia.student.model.mine;

import com.altenia.student.manager.UploadCallback;
import com.altenia.student.net.upload.SaveHeadImageRequest;

final class AvatarUploadCallback implements UploadCallback {
  final AvatarPicSelectedListener outer;

  AvatarUploadCallback(AvatarPicSelectedListener outer) {
    this.outer = outer;
  }

  @Override
  public final void onUploaded(final String imageurl) {
    outer.activity.userInfo.imageurl = imageurl;
    new SaveHeadImageRequest(outer.activity.mHandler).start(new String[]{imageurl});
  }
}
