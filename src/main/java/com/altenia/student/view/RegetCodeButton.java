/*
 * A CountDownTimer ticks every second and rewrites the text. The counting flag makes the
 * overridden setEnabled keep the button disabled until onFinish clears it.
 */
package com.altenia.student.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button for resending an SMS code: startCount disables it for 60 seconds and shows the seconds
 * left, then restores its text and enables it.
 */
public class RegetCodeButton extends Button {
	private static final long COUNT_MILLIS = 60 * 1000;
	private CharSequence normalText;
	private boolean counting;

	public RegetCodeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startCount() {
		// The text from before counting is saved here and put back by onFinish.
		normalText = getText();
		counting = true;
		super.setEnabled(false);
		showSeconds(COUNT_MILLIS);
		new CountTimer().start();
	}

	/**
	 * While counting the button stays disabled, whatever a text watcher asks.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled && !counting);
	}

	private void showSeconds(long millisLeft) {
		// Rounds to the nearest second: 59600 ms left shows 60, and 59400 ms shows 59.
		setText((millisLeft + 500) / 1000 + "秒后重新获取");
	}

	private final class CountTimer extends CountDownTimer {
		CountTimer() {
			super(COUNT_MILLIS, 1000);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			showSeconds(millisUntilFinished);
		}

		@Override
		public void onFinish() {
			counting = false;
			setText(normalText);
			// Enables the button even if a caller asked for disabled during the count.
			RegetCodeButton.super.setEnabled(true);
		}
	}
}
