/*
 * Runnable for the settings screen that, in order, deletes the cache directory's files, logs the
 * user out, resets the screen to its logged-out state and confirms by toast.
 */
package com.altenia.student.model.mine;

import com.altenia.student.storage.StoragePaths;
import com.altenia.student.manager.UserManager;

final class ClearCacheTask implements Runnable {
  final MineSettingActivity activity;

  ClearCacheTask(MineSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    CacheCleaner.deleteFiles(StoragePaths.cachePath);
    UserManager.getInstance().logout();
    activity.handleBeforeToLogin();
    activity.showToast("缓存已清理");
  }
}
