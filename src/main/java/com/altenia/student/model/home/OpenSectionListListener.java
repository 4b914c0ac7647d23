/*
 * Opens SectionListActivity from the title-bar address label, the same screen the header address
 * opens through MainFragment.onClick.
 */
package com.altenia.student.model.home;

import android.content.Intent;
import android.view.View;

import com.altenia.student.model.home.city.SectionListActivity;

final class OpenSectionListListener implements View.OnClickListener {

	OpenSectionListListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	final MainFragment fragment;

	@Override
	public final void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(),
				SectionListActivity.class));
	}
}
