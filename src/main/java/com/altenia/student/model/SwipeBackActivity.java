/*
 * Activity base that puts its content in a SwipeBackLayout, which tracks drags from the bottom
 * edge. The window is transparent so the screen beneath can show during a drag. finish first asks
 * the layout to scroll the page away. The real finish runs only on the next call, once
 * scrollingToFinish is already set.
 */
package com.altenia.student.model;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;

import com.altenia.student.view.swipeback.SwipeBackLayout;

public abstract class SwipeBackActivity extends BaseFragmentActivity {

  private SwipeBackLayout swipeBackLayout;

  private boolean swipeEnabled = true;

  private boolean scrollingToFinish;

  /**
   * Called from both onCreate and onPostCreate, but the layout is built only once.
   */
  private void initSwipeBackLayout() {
    if (swipeBackLayout == null) {
      swipeBackLayout = new SwipeBackLayout(this);
      swipeBackLayout.setEdgeTrackingEnabled(ViewDragHelper.EDGE_BOTTOM);
    }
  }

  @Override
  public View findViewById(int id) {
    View v = super.findViewById(id);
    if (v == null) {
      // Falls back to the swipe layout for views the window itself did not find.
      v = swipeBackLayout.findViewById(id);
    }
    return v;
  }

  @Override
  public void finish() {
    if (swipeEnabled && !scrollingToFinish) {
      swipeBackLayout.scrollToFinishActivity();
      scrollingToFinish = true;
    } else {
      scrollingToFinish = false;
      super.finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The window background is fully transparent. The decor background is cleared as well.
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getWindow().getDecorView().setBackgroundDrawable(null);
    initSwipeBackLayout();

  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    initSwipeBackLayout();
    // Attached in onPostCreate, after the subclass has set its content view.
    swipeBackLayout.attachToActivity(this);

  }
}
