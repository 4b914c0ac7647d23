package com.altenia.student.model.part_time;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.altenia.student.model.home.city.SectionListActivity;

final class CitySelectClickListener implements OnClickListener {

    final PartTimeFragment fragment;

    CitySelectClickListener(PartTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // 进入选择城市页面
        // Opens the city picker without asking for a result; this listener changes no state
        // itself.
        fragment.startActivity(new Intent(fragment.getActivity(), SectionListActivity.class));
    }
}
