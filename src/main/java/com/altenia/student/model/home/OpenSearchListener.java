/*
 * Opens SearchActivity from the title-bar search text, the same screen the header search box
 * opens.
 */
package com.altenia.student.model.home;

import android.content.Intent;
import android.view.View;

final class OpenSearchListener implements View.OnClickListener {

	OpenSearchListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	final MainFragment fragment;

	@Override
	public final void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(),
				SearchActivity.class));
	}
}
