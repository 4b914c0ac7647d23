/*
 * Toggles one row's position in the adapter's selected list, then redraws the list so that the
 * row's highlight follows the new state.
 */
package com.altenia.student.model.part_time;

import android.view.View;
import android.view.View.OnClickListener;

final class SignTimeClickListener implements OnClickListener {

    final SignTimeAdapter adapter;
    private final int position;

    SignTimeClickListener(SignTimeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {  // 点击某项，改变选中状态并刷新界面
        if (adapter.selectedPositions.contains(position)) {
            // Boxing to Integer makes remove drop the matching value, not the element at that
            // index.
            adapter.selectedPositions.remove(Integer.valueOf(position));
        } else {
            adapter.selectedPositions.add(position);
        }

        adapter.notifyDataSetChanged();
    }
}
