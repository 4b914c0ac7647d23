/*
 * Shows the home advert banner: a ViewPager of AdFragment pages with a row of dots, or a
 * placeholder view while nothing is loaded. onViewCreated starts an AdvertRequest on the handler.
 * handleDefMessage then builds the pager and dots on 121, shows the placeholder on 122 and
 * advances one page on 201. currentIndex is shared with AdPageChangeListener, which updates it and
 * the dots on swipes. The handler cases and initData use the views looked up in initUi.
 */
package com.altenia.student.model.home.ad;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.altenia.student.R;
import com.altenia.student.bean.home.ad.Advert;
import com.altenia.student.http.home.ad.AdvertRequest;
import com.altenia.student.model.BaseApplication;
import com.altenia.student.model.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AdMainFragment extends BaseFragment {

    private RelativeLayout galleryLayout;
    private View noAdView;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;

    /**
     * 图片集合
     */
    List<Advert> adverts;

    /***
     * 点的图片
     */
    ImageView[] indicators;


    /***
     * ViewPager当前位置
     */
    int currentIndex = 0;


    /**
     * Optional view that AdPageChangeListener disables while the pager scrolls; when null it is
     * left alone.
     */
    ViewGroup container;

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /* 指引图片总数 */
    private int totalNum = 1;

    @Override
    public final void handleDefMessage(Message msg) {
        switch (msg.what) {
            case 121://加载图片成功
                // Each success replaces the list; a null payload gives an empty list, so the
                // adapter reports 0 pages and no dots are made. When activity is null, only the
                // list is stored.
                adverts = new ArrayList<Advert>();
                if (msg.obj != null) {
                    adverts.addAll((ArrayList<Advert>) msg.obj);
                }
                if (activity != null) {
                    noAdView.setVisibility(View.GONE);
                    galleryLayout.setVisibility(View.VISIBLE);
                    viewPager.setAdapter(new AdsFragmentAdapter(
                            getChildFragmentManager()));
                    createIndicators();
                    viewPager.setOnPageChangeListener(new AdPageChangeListener(this));
                    // Restarts at page 0, and totalNum becomes the advert count that message 201
                    // wraps around.
                    currentIndex = 0;
                    totalNum = adverts.size();
                    // 设置切换
                    scheduleAutoScroll();
                }
                break;
            case 122://加载图片失败
                galleryLayout.setVisibility(View.GONE);
                noAdView.setVisibility(View.VISIBLE);
                break;
            case 201:
                // The index grows without bound and wraps by modulus, e.g. 3 adverts and
                // currentIndex 5 show page 5 % 3 = 2. When totalNum is 0 the move is skipped, but
                // the timer is still rescheduled.
                currentIndex++;
                if (totalNum > 0) {
                    viewPager.setCurrentItem(currentIndex % totalNum);
                }
                scheduleAutoScroll();
                break;
            default:
                break;
        }
    }

    @Override
    public final void initUi(View v) {
        galleryLayout = (RelativeLayout) v.findViewById(R.id.layout_gallery);
        noAdView = v.findViewById(R.id.view_no_ad);
        viewPager = (ViewPager) galleryLayout.findViewById(R.id.view_pager);
        indicatorLayout = (LinearLayout) v.findViewById(R.id.layout_indicator);

    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_home_ad_frag;
    }

    @Override
    public final void initListener(View v) {

    }

    @Override
    public final void initData() {
        // Height is 41/75 of the screen width, e.g. 750 px wide gives (int)(750 * 41 / 75) = 410
        // px. Banner and placeholder share it, so swapping them keeps the area's size.
        galleryLayout.getLayoutParams().height = (int) (BaseApplication.getInstance().screenWidth * 41.0f / 75.0f);
        noAdView.getLayoutParams().height = (int) (BaseApplication.getInstance().screenWidth * 41.0f / 75.0f);
        noAdView.setVisibility(View.VISIBLE);
        galleryLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putInt("index", currentIndex);
            outState.putInt("totalNum", totalNum);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only when activity is set; the handler's 121 and 122 cases handle the
        // outcome.
        if (activity != null) {

            // 加载图片信息
            new AdvertRequest(handler).loadAdvert();

        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A later message 121 overwrites both restored values with 0 and the new list size.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("index");
            totalNum = savedInstanceState.getInt("totalNum");
        }
    }

    /**
     * @Description: 广告页面的Adapter
     */
    public class AdsFragmentAdapter extends FragmentPagerAdapter {

        public AdsFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages, so the pager accepts the adapter before any data.
            return adverts != null ? adverts.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            return AdFragment.newInstance(activity, adverts.get(position));
        }
    }

    private void scheduleAutoScroll() {
        // Removing a pending 201 first keeps a single auto-scroll loop even though both 121 and
        // 201 call this; the next step fires after 5000 ms.
        handler.removeMessages(201);
        handler.sendEmptyMessageDelayed(201, 5 * 1000);
    }

    /**
     * 创建及初始化点
     */
    private void createIndicators() {
        // One dot per advert, and the first starts selected to match page 0. The dots must exist
        // before AdPageChangeListener indexes into them.
        indicators = new ImageView[adverts.size()];
        for (int i = 0; i < indicators.length; i++) {
            ImageView imageView = new ImageView(activity);
            imageView.setImageResource(R.drawable.bg_banner_icon);
            // 设置第1张图片为选中状态
            if (i == 0) {
                imageView.setSelected(true);
            }

            indicatorLayout.addView(imageView);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            param.setMargins(10, 10, 10, 10);
            imageView.setLayoutParams(param);
            indicators[i] = imageView;
        }
    }


}
