/*
 * The surface callback registered in initUi() drives the camera: surfaceCreated() opens it and
 * starts the preview, and surfaceDestroyed() releases it. The camera field is shared only by those
 * two callbacks. Every preview frame goes to onPreviewFrame(), which reads the luminance plane and
 * tries a QR decode. A failed decode just waits for the next frame, and the first success hands
 * its text back to the caller and finishes.
 */
package com.altenia.student.view.zing;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.altenia.student.R;
import com.altenia.student.model.BaseFragmentActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * 扫一扫: the camera previews while the surface exists; the first frame holding a QR code ends the
 * screen with RESULT_OK and the code's text as "result".
 */
public class QcodeActivity extends BaseFragmentActivity implements SurfaceHolder.Callback,
		Camera.PreviewCallback {

	/**
	 * Set in surfaceCreated() and cleared in surfaceDestroyed(); onPreviewFrame() uses its own
	 * parameter of the same name, not this field.
	 */
	private Camera camera;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_qcode);
	}

	/**
	 * Only registers the surface callback; the camera is not opened until the surface exists.
	 */
	@Override
	public void initUi() {
		((SurfaceView) findViewById(R.id.qcode_sv_preview)).getHolder().addCallback(this);
	}

	@Override
	public void initListener() {
	}

	@Override
	public void initData() {
		setPageTitle("扫一扫");
	}

	@Override
	public void handleDefMessage(Message msg) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// Camera.open() with no argument opens the first back-facing camera and returns null
			// when there is none, so the next line then throws into the catch.
			camera = Camera.open();
			camera.setPreviewDisplay(holder);
			camera.setPreviewCallback(this);
			// The preview callback is set before the preview starts, so the first frame already
			// reaches onPreviewFrame().
			camera.startPreview();
		} catch (Exception e) {
			// Any failure, including a camera held elsewhere, shows a toast and closes the screen.
			showToast("无法打开相机");
			finish();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (camera != null) {
			// The callback is cleared before release so no frame is delivered for a released
			// camera.
			camera.setPreviewCallback(null);
			camera.release();
			camera = null;
		}
	}

	/**
	 * Preview frames are NV21: the first width*height bytes are the luminance the reader needs.
	 */
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// The frame size comes from the preview settings, not from the view; a 640x480 preview
		// means the reader reads the first 307200 bytes.
		Camera.Size size = camera.getParameters().getPreviewSize();
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width,
				size.height, 0, 0, size.width, size.height, false);
		try {
			String text = new QRCodeReader().decode(
					new BinaryBitmap(new HybridBinarizer(source))).getText();
			// Cleared first so frames already queued do not decode again and finish a second time.
			camera.setPreviewCallback(null);
			setResult(RESULT_OK, new Intent().putExtra("result", text));
			finish();
		} catch (ReaderException e) {
			// No code in this frame: wait for the next one.
		}
	}
}
