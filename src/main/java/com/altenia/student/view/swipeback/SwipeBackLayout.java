/*
 * attachToActivity moves the window content into this layout, and a ViewDragHelper then drives it:
 * an edge drag captures the content, a release settles it out or back, and once the helper goes
 * idle with the content displaced the activity finishes. The tracked edge also fixes the exit
 * direction through outLeft and outTop.
 */
package com.altenia.student.view.swipeback;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps an activity's content so a drag from the tracked edge slides it out and finishes the
 * activity.
 */
public class SwipeBackLayout extends FrameLayout {
	private final ViewDragHelper dragHelper;
	private final Handler handler = new Handler();
	private final Activity activity;
	private View content;
	/**
	 * Also picks the exit direction; 0 makes both exit offsets 0.
	 */
	private int edgeFlags;

	/**
	 * context is the activity to finish.
	 */
	public SwipeBackLayout(Context context) {
		super(context);
		// Requires an Activity context; anything else throws here.
		activity = (Activity) context;
		dragHelper = ViewDragHelper.create(this, new DragCallback());
	}

	/**
	 * ViewDragHelper.EDGE_* flags.
	 */
	public void setEdgeTrackingEnabled(int edgeFlags) {
		this.edgeFlags = edgeFlags;
		dragHelper.setEdgeTrackingEnabled(edgeFlags);
	}

	/**
	 * Moves the decor's content into this layout.
	 */
	public void attachToActivity(Activity activity) {
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		// content stays null until this runs; drags and scrollToFinishActivity both use it.
		content = decor.getChildAt(0);
		decor.removeView(content);
		addView(content);
		decor.addView(this);
	}

	/**
	 * Slides the content out, then finishes the activity.
	 */
	public void scrollToFinishActivity() {
		if (content != null && dragHelper.smoothSlideViewTo(content, outLeft(), outTop())) {
			ViewCompat.postOnAnimation(this, new SettleTask());
		} else {
			// Nothing to slide. The caller's finish() must return before finish() is called again.
			handler.post(new FinishTask());
		}
	}

	private int outLeft() {
		if ((edgeFlags & ViewDragHelper.EDGE_LEFT) != 0) {
			// Dragged from the left edge, content exits to the right by one full width; left wins
			// if both side edges are set.
			return getWidth();
		}
		return (edgeFlags & ViewDragHelper.EDGE_RIGHT) != 0 ? -getWidth() : 0;
	}

	private int outTop() {
		if ((edgeFlags & ViewDragHelper.EDGE_BOTTOM) != 0) {
			return -getHeight();
		}
		return (edgeFlags & ViewDragHelper.EDGE_TOP) != 0 ? getHeight() : 0;
	}

	private static int clamp(int value, int out) {
		// Keeps value between 0 and out whatever out's sign: with out -300, 50 becomes 0 and -400
		// becomes -300; with out 300, 120 stays.
		return Math.max(Math.min(0, out), Math.min(Math.max(0, out), value));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return dragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		dragHelper.processTouchEvent(event);
		// Returning true keeps the rest of the gesture coming here.
		return true;
	}

	/**
	 * Moves a settling slide on, frame by frame, until it ends.
	 */
	private final class SettleTask implements Runnable {
		@Override
		public void run() {
			// continueSettling(false) moves one step; the task is reposted each frame while it
			// reports more to do.
			if (dragHelper.continueSettling(false)) {
				ViewCompat.postOnAnimation(SwipeBackLayout.this, this);
			}
		}
	}

	private final class FinishTask implements Runnable {
		@Override
		public void run() {
			activity.finish();
		}
	}

	private final class DragCallback extends ViewDragHelper.Callback {

		@Override
		public boolean tryCaptureView(View child, int pointerId) {
			// Touches away from a tracked edge never capture; only onEdgeDragStarted does.
			return false;
		}

		@Override
		public void onEdgeDragStarted(int edges, int pointerId) {
			dragHelper.captureChildView(content, pointerId);
		}

		@Override
		public int getViewHorizontalDragRange(View child) {
			return Math.abs(outLeft());
		}

		@Override
		public int getViewVerticalDragRange(View child) {
			return Math.abs(outTop());
		}

		@Override
		public int clampViewPositionHorizontal(View child, int left, int dx) {
			return clamp(left, outLeft());
		}

		@Override
		public int clampViewPositionVertical(View child, int top, int dy) {
			return clamp(top, outTop());
		}

		@Override
		public void onViewReleased(View child, float xvel, float yvel) {
			// Past half way it slides out, otherwise back.
			boolean out = Math.abs(child.getLeft()) * 2 > Math.abs(outLeft()) && outLeft() != 0
					|| Math.abs(child.getTop()) * 2 > Math.abs(outTop()) && outTop() != 0;
			// Example: width 400, left edge, released at left 250: 500 > 400, so it settles at
			// 400; released at 150 it settles back at 0. Velocity is not used.
			if (dragHelper.settleCapturedViewAt(out ? outLeft() : 0, out ? outTop() : 0)) {
				ViewCompat.postOnAnimation(SwipeBackLayout.this, new SettleTask());
			}
		}

		@Override
		public void onViewDragStateChanged(int state) {
			// Going idle after settling back at 0 does nothing; idle anywhere else finishes,
			// including after scrollToFinishActivity's slide.
			if (state == ViewDragHelper.STATE_IDLE && (content.getLeft() != 0 || content.getTop() != 0)) {
				activity.finish();
			}
		}
	}
}
