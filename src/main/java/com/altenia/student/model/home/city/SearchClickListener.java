/*
 * When the search field is tapped, sets its padding to 1 px on the left and 0 elsewhere; nothing
 * else happens.
 */
package com.altenia.student.model.home.city;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    final SectionListActivity activity;

    SearchClickListener(SectionListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.searchView.setPadding(1, 0, 0, 0);
    }

}
