/*
 * Inflates an image, a tip and a retry button into itself. setErrorData supplies the image ids,
 * the empty message and the retry listener, and setStatus picks which of them to show. Any status
 * other than 1 is treated as a failed load.
 */
package com.altenia.student.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altenia.student.R;

/**
 * Shown in place of a list: status 1 is an empty result, status 2 a failed load with a retry
 * button.
 */
public class ErrorLayout extends LinearLayout {

	public static class ErrorData {
		/** Called by the retry button of status 2. */
		public View.OnClickListener netErrGoLisenter;
		public String emptyTipMsg;
		/** 0 shows no image. */
		public int emptyImgResId;
		public int netErrImgResId;
	}

	private ImageView image;
	private TextView tipText;
	private Button retryButton;
	/**
	 * Defaults: no images, the built-in empty message and no retry listener, so setStatus works
	 * before setErrorData.
	 */
	private ErrorData data = new ErrorData();

	public ErrorLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.view_error_layout, this, true);
		image = (ImageView) findViewById(R.id.error_iv_img);
		tipText = (TextView) findViewById(R.id.error_tv_tip);
		retryButton = (Button) findViewById(R.id.error_btn_retry);
	}

	public void setErrorData(ErrorData data) {
		this.data = data;
		// The listener is bound here, so changing netErrGoLisenter on the data afterwards has no
		// effect until setErrorData is called again.
		retryButton.setOnClickListener(data.netErrGoLisenter);
	}

	/**
	 * Also makes the layout visible.
	 */
	public void setStatus(int status) {
		int imgResId;
		if (status == 1) {
			imgResId = data.emptyImgResId;
			// A null message falls back to the built-in empty text.
			tipText.setText(data.emptyTipMsg != null ? data.emptyTipMsg : "暂无数据");
			retryButton.setVisibility(GONE);
		} else {
			imgResId = data.netErrImgResId;
			tipText.setText("网络不给力，请稍后重试");
			retryButton.setVisibility(VISIBLE);
		}
		if (imgResId != 0) {
			image.setImageResource(imgResId);
			image.setVisibility(VISIBLE);
		} else {
			image.setVisibility(GONE);
		}
		setVisibility(VISIBLE);
	}
}
