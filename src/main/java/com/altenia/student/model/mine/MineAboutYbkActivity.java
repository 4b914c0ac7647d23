/*
 * Shows the about page: a ViewPager of banner pages backed by AboutYbkPagerAdapter, with a row of
 * dot indicators built in onCreate, one dot for each entry in bannerImageIds. The dots are kept in
 * bannerDots, and AboutYbkPageChangeListener is given this activity so it can reach them as pages
 * change. All of the setup happens in onCreate, and the base-class hooks are left empty.
 */
package com.altenia.student.model.mine;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.altenia.student.R;
import com.altenia.student.model.BaseFragmentActivity;

/**
 * 关于页面
 */
public class MineAboutYbkActivity extends BaseFragmentActivity {

    private ViewPager bannerPager;
    //指示器
    private LinearLayout bannerDotContainer;

    /**
     * Filled in onCreate in the same order as bannerImageIds, so its length always equals that
     * array's length.
     */
    ImageView[] bannerDots;

    /**
     * Its length sets how many indicator dots are created; four entries give four dots.
     */
    Integer[] bannerImageIds = new Integer[]{
            R.drawable.one,
            R.drawable.two,
            R.drawable.three,
            R.drawable.four
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.about_altenia);

        setPageTitle("关于Jobtime");


        bannerPager = (ViewPager) findViewById(R.id.main_gallery);
        bannerDotContainer = (LinearLayout) findViewById(R.id.main_lin);
        bannerPager.setAdapter(new AboutYbkPagerAdapter(this, getSupportFragmentManager()));
        //实例化指示器
        bannerDots = new ImageView[bannerImageIds.length];
        for (int i = 0; i < bannerImageIds.length; i++) {
            ImageView imageView = new ImageView(MineAboutYbkActivity.this);
            imageView.setImageResource(R.drawable.bg_banner_icon);
            // Only the first dot starts selected, which matches the pager's initial page 0.
            if (i == 0) {
                imageView.setSelected(true);
            }
            bannerDotContainer.addView(imageView);
            // Weight 1 gives each dot an equal share of any spare space in the container, and the
            // 10-pixel margins keep the dots apart.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            layoutParams.setMargins(10, 10, 10, 10);
            imageView.setLayoutParams(layoutParams);
            bannerDots[i] = imageView;
        }
        bannerPager.setOnPageChangeListener(new AboutYbkPageChangeListener(this));
    }

    @Override
    public void initUi() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void handleDefMessage(Message msg) {

    }

}
