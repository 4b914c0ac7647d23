/*
 * Tests of the settings screen reached from the tab: the version text and static pages, a password
 * change that ends the session, feedback, and cache clearing that logs out and starts login. The
 * password test registers its own phone because it changes that account's password and then logs
 * in with the new one. Each flow checks its outcome through toasts, finishing activities and
 * UserManager's login state.
 */
package com.altenia.student.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.altenia.student.AppStart;
import com.altenia.student.AppTest;
import com.altenia.student.R;
import com.altenia.student.manager.UserManager;
import com.altenia.student.model.login.LoginActivity;
import com.altenia.student.model.mine.MineSettingActivity;
import com.altenia.student.storage.StoragePaths;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

public class SettingsTest extends AppTest {

	static MineSettingActivity settings() throws Exception {
		return Mine.open(Mine.tab(), R.id.mine_rl_setting);
	}

	@Test
	public void settingsShowTheVersionAndTheirPages() throws Exception {
		Mine.logIn(Mine.PHONE, "123456");
		MineSettingActivity settings = settings();
		assertEquals("v1.0", Mine.text(settings, R.id.tv_version));
		assertEquals("注销", Mine.text(settings, R.id.setting_go_back));
		assertEquals("新手指南", Mine.text(Mine.open(settings, R.id.setting_new), R.id.title));
		assertEquals("常见问题", Mine.text(Mine.open(settings, R.id.setting_question), R.id.title));
		settings.findViewById(R.id.layout_update).performClick();
		// The update row answers with a toast only; no screen is started.
		waitFor(() -> Mine.toast("当前已是最新版本"));
	}

	@Test
	public void passwordChangeLogsOut() throws Exception {
		Mine.newUser(server, "13900000401");
		MineSettingActivity settings = settings();
		settings.findViewById(R.id.zhanghao_setting).performClick();
		Intent opened = shadowOf(settings).getNextStartedActivity();
		Activity change = AppStart.launch(opened);
		((TextView) change.findViewById(R.id.update_old_pwd)).setText("abc123");
		((TextView) change.findViewById(R.id.update_new_pwd)).setText("xyz789");
		((TextView) change.findViewById(R.id.update_new_pwd_again)).setText("xyz788");
		// The confirmation differs from the new password in its last digit, so this submit must be
		// refused with the mismatch toast.
		change.findViewById(R.id.update_pwd_yes).performClick();
		waitFor(() -> Mine.toast("两次输入的密码不一致"));
		((TextView) change.findViewById(R.id.update_new_pwd_again)).setText("xyz789");
		change.findViewById(R.id.update_pwd_yes).performClick();
		waitFor(() -> change.isFinishing() && Mine.toast("密码修改成功，请使用新密码登录"));
		// The change screen's own result code is forwarded; on that result, settings finishes and
		// the session is gone.
		shadowOf(settings).receiveResult(opened, shadowOf(change).getResultCode(), null);
		waitFor(settings::isFinishing);
		assertFalse(UserManager.getInstance().isLoggedIn());
		// Logging in with the new password proves the server stored it.
		Mine.logIn("13900000401", "xyz789");
	}

	@Test
	public void feedbackIsSent() throws Exception {
		Mine.logIn(Mine.PHONE, "123456");
		Activity idea = Mine.open(settings(), R.id.setting_idea);
		// Sending an empty message is refused first, and the screen stays open for input.
		idea.findViewById(R.id.yijian_send).performClick();
		waitFor(() -> Mine.toast("请输入反馈的内容"));
		((TextView) idea.findViewById(R.id.et_content)).setText("希望多些周末兼职");
		idea.findViewById(R.id.yijian_send).performClick();
		waitFor(() -> idea.isFinishing() && Mine.toast("恭喜您已成功提交反馈意见！"));
	}

	@Test
	public void clearingTheCacheLogsOutAndOpensLogin() throws Exception {
		Mine.logIn(Mine.PHONE, "123456");
		// A one-byte file in a subfolder of the cache shows that clearing removes nested files
		// while the cache folder itself remains.
		File cached = new File(StoragePaths.cachePath, "img/a.png");
		cached.getParentFile().mkdirs();
		Files.write(cached.toPath(), new byte[] { 1 });
		MineSettingActivity settings = settings();
		settings.findViewById(R.id.setting_clean).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("确认清除缓存?", ((TextView) dialog.findViewById(R.id.dialog_tv_content)).getText().toString());
		dialog.findViewById(R.id.dialog_btn_confirm).performClick();
		// The confirm dialog must close when clicked, before the clearing's toast arrives.
		assertFalse(dialog.isShowing());
		waitFor(() -> Mine.toast("缓存已清理"));
		assertFalse(cached.exists());
		assertTrue(new File(StoragePaths.cachePath).isDirectory());
		assertFalse(UserManager.getInstance().isLoggedIn());
		// After clearing, settings must start the login activity, compared by its full class name.
		assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}
}
