/*
 * Screen for picking a city from a sectioned list. initData starts a HotCityRequest on mHandler
 * and shows the loading view. Case 121 turns the received cities into CitySection entries, wraps
 * them in CityArrayAdapter and SectionListAdapter, and wires the pinned-header list, its scroll
 * listener and CityPickListener. The cities list is shared with CityPickListener, which looks up
 * the tapped city by index. The district label and the title come from CityManager.
 */
package com.altenia.student.model.home.city;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ab.view.ioc.AbIocView;
import com.altenia.student.R;
import com.altenia.student.bean.home.city.HotCity;
import com.altenia.student.manager.CityManager;
import com.altenia.student.http.home.city.HotCityRequest;
import com.altenia.student.model.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class SectionListActivity extends BaseFragmentActivity {
    @AbIocView(id = R.id.city_tv_name)
    private TextView cityNameView;

    /**
     * 搜索框
     */
    TextView searchView;


    List<HotCity> cities = new ArrayList<HotCity>();

    private CityArrayAdapter cityAdapter;
    private SectionListAdapter adapter;
    private PinnedHeaderListView listView;
    CitySection[] sections;

    @Override
    public void handleDefMessage(Message msg) {

        switch (msg.what) {
            case 121:
                // Replaces the initial empty list; a null result leaves cities null and builds no
                // list.
                cities = (List<HotCity>) msg.obj;
                if (cities != null) {
                    sections = new CitySection[cities.size()];
                    for (int i = 0; i < cities.size(); i++) {
                        String prefix = cities.get(i).getPrefix();
                        // The section letter is the prefix's first character in upper case, e.g.
                        // "sh" gives "S"; a null or empty prefix falls back to "A".
                        if (prefix != null && prefix.length() > 0) {
                            prefix = prefix.substring(0, 1).toUpperCase();
                        }else{
                            prefix = "A";
                        }
                        // Entry i is built from cities.get(i), the same index CityPickListener
                        // uses for its lookup.
                        sections[i] = new CitySection(cities.get(i)
                                .getCityName(), prefix);
                    }
                    cityAdapter = new CityArrayAdapter(this,this, sections);
                    adapter = new SectionListAdapter(getLayoutInflater(),
                            cityAdapter);
                    listView = (PinnedHeaderListView) findViewById(R.id.section_list_view);
                    listView.setAdapter(adapter);
                    listView.setOnScrollListener(adapter);
                    // Inflated with listView as parent only for layout params and not attached,
                    // because PinnedHeaderListView measures, lays out and draws the header itself.
                    listView.setPinnedHeaderView(getLayoutInflater().inflate(R.layout.item_city_section, listView, false));
                    adapter.setSelectionListener(new CityPickListener(this));
                }
                break;
        }

    }

    @Override
    public void initData() {
                new HotCityRequest(mHandler).loadHotCities();
                displayInnerLoadView();
        // An empty district hides the label; otherwise the label shows it, and tapping it runs
        // LocateClickListener.
        if (TextUtils.isEmpty(CityManager.getInstance().getDistrict())){
            cityNameView.setVisibility(View.GONE);
        }else {
            cityNameView.setVisibility(View.VISIBLE);
            cityNameView.setText(CityManager.getInstance()
                    .getDistrict());
        }
            setPageTitle("已选择" + CityManager.getInstance().getCityName());

    }

    @Override
    public void initListener() {
        // searchView is looked up in initUi, so initUi must have run before this.
        searchView.setOnClickListener(new SearchClickListener(this));
        cityNameView.setOnClickListener(new LocateClickListener(this));
    }

    @Override
    public void initUi() {
        searchView = (TextView) findViewById(R.id.city_tv_search);
        setPageTitle("选择城市");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_home_city);
    }


}
