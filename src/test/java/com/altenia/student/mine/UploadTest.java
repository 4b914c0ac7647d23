/*
 * Tests of picture uploads from the profile avatar and the identity screen, run against an image
 * host that stores files in a temporary folder. Before each test, system properties point the host
 * at that folder and route HTTP through the local backend's port; after each test they are cleared
 * so later tests connect directly. pick() plays the device's part: it answers the popup's camera
 * or album request and then the crop request, writes the picture wherever an output file is
 * requested, and returns RESULT_OK. storageFails turns the folder path into a plain file so
 * storing fails and the error paths can be checked.
 */
package com.altenia.student.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.altenia.student.AppTest;
import com.altenia.student.R;
import com.altenia.student.model.mine.MineAuthenticationActivity;
import com.altenia.student.model.mine.MineMyDataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

public class UploadTest extends AppTest {

	File dir;

	@Before
	public void imageHost() throws Exception {
		dir = Files.createTempDirectory("qiniu").toFile();
		System.setProperty("qiniu.dir", dir.getPath());
		// Marks external storage as mounted, so the app sees it as available for the picture flow.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Routes the app's HTTP through the backend's port on this machine, so uploads reach the
		// test server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@After
	public void noImageHost() {
		System.clearProperty("qiniu.dir");
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** A w×h PNG. */
	static byte[] png(int w, int h) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Writes an all-black RGB image of the given size; its width identifies it on screen
		// later, for example 37 for the avatar.
		ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", out);
		return out.toByteArray();
	}

	/** The picture popup's camera (its shot) or album (its pick), then the crop writing its output. */
	static void pick(Activity activity, byte[] picture, boolean camera) throws Exception {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(camera ? R.id.tv_camera : R.id.tv_photo).performClick();
		Intent device = shadowOf(activity).getNextStartedActivity();
		assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK, device.getAction());
		// The camera writes its shot to the EXTRA_OUTPUT file and returns no data, while the album
		// returns a content URI; either way, a crop request follows.
		if (camera)
			write(device, picture);
		shadowOf(activity).receiveResult(device, Activity.RESULT_OK,
				camera ? null : new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// The crop's output gets the same bytes, so the picture that is uploaded equals the one
		// passed in.
		write(crop, picture);
		shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
	}

	static void write(Intent intent, byte[] picture) throws Exception {
		Uri out = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The URI's path is written to as a local file.
		Files.write(new File(out.getPath()).toPath(), picture);
	}

	static boolean showsWidth(ImageView view, int width) {
		Drawable d = view.getDrawable();
		// Only the width is compared, because it is what distinguishes the uploaded picture from
		// any other drawable.
		return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == width;
	}

	@Test
	public void avatarUploadsAndShowsFromTheImageHost() throws Exception {
		Mine.newUser(server, "13900000201");
		MineMyDataActivity data = Mine.open(Mine.tab(), R.id.layout_head);
		waitFor(() -> Mine.text(data, R.id.user_phone_num).equals("13900000201"));
		data.findViewById(R.id.layout_head_img).performClick();
		pick(data, png(37, 21), true);
		waitFor(() -> Mine.toast("保存成功"));
		File[] stored = dir.listFiles();
		// Exactly one file in the folder proves that a single upload reached the host.
		assertEquals(1, stored.length);

		ImageView tabAvatar = (ImageView) Mine.tab().findViewById(R.id.mine_im_title);
		// A freshly built tab must load the avatar back from the host; a width of 37 shows it is
		// the uploaded picture.
		waitFor(() -> showsWidth(tabAvatar, 37));
		MineMyDataActivity again = Mine.open(Mine.tab(), R.id.layout_head);
		waitFor(() -> showsWidth((ImageView) again.findViewById(R.id.mydata_user_logo), 37));
	}

	/** A file where the storage folder should be: uploads cannot store. */
	void storageFails() throws Exception {
		// Creates an empty file named "full" in the folder, and the property is then pointed at
		// that file.
		File notAFolder = new File(dir, "full");
		notAFolder.createNewFile();
		System.setProperty("qiniu.dir", notAFolder.getPath());
	}

	@Test
	public void failedAvatarUploadIsNotSaved() throws Exception {
		Mine.newUser(server, "13900000203");
		storageFails();
		MineMyDataActivity data = Mine.open(Mine.tab(), R.id.layout_head);
		waitFor(() -> Mine.text(data, R.id.user_phone_num).equals("13900000203"));
		data.findViewById(R.id.layout_head_img).performClick();
		pick(data, png(37, 21), true);
		waitFor(() -> Mine.toast("上传失败"));
		// The latest dialog must be closed after the failure, not left open.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void idPhotosFillTheirSlotsAndTheFrontUploads() throws Exception {
		Mine.newUser(server, "13900000202");
		MineAuthenticationActivity auth = Mine.open(Mine.tab(), R.id.mine_rl_sfrenzheng);
		byte[] front = png(30, 19), back = png(31, 19);
		auth.findViewById(R.id.chioce_front_album).performClick();
		pick(auth, front, false);
		assertTrue(auth.findViewById(R.id.iv_image_front).isShown());
		assertTrue(!auth.findViewById(R.id.iv_image_contrary).isShown());
		auth.findViewById(R.id.btn_confirm).performClick();
		// Confirming with only the front chosen is refused with a toast.
		waitFor(() -> Mine.toast("请选择上传的身份证图片"));

		// crop outputs are named by the second
		Thread.sleep(1010 - System.currentTimeMillis() % 1000);
		auth.findViewById(R.id.chioce_contrary_album).performClick();
		pick(auth, back, false);
		assertTrue(auth.findViewById(R.id.iv_image_contrary).isShown());
		auth.findViewById(R.id.btn_confirm).performClick();
		waitFor(() -> Mine.toast("保存图片成功"));
		File[] stored = dir.listFiles();
		// Only one file reaches the host although both slots are filled, and its bytes equal the
		// front picture (width 30, not the back's 31), so only the front is uploaded.
		assertEquals(1, stored.length);
		assertArrayEquals(front, Files.readAllBytes(stored[0].toPath()));
	}

	@Test
	public void aFailedIdPhotoUploadSavesNothing() throws Exception {
		Mine.newUser(server, "13900000204");
		MineAuthenticationActivity auth = Mine.open(Mine.tab(), R.id.mine_rl_sfrenzheng);
		for (int slot : new int[] { R.id.chioce_front_album, R.id.chioce_contrary_album }) {
			auth.findViewById(slot).performClick();
			pick(auth, png(30, 19), false);
		}
		// Storage is broken only after both slots are filled, so the failure hits the upload and
		// not the picking.
		storageFails();
		auth.findViewById(R.id.btn_confirm).performClick();
		waitFor(() -> Mine.toast("上传失败"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// The failed upload leaves the stored profile's imageurl null.
		assertEquals(null, MyDataTest.stored().imageurl);
	}
}
