package com.ralvario.personal.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseTabLayout;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.personal.fragment.MyCurriculumFragment;

/**
 * 我的课程: two tabs over one pager. Both pages are MyCurriculumFragment and differ only in the
 * live argument (bought live courses, bought recorded courses).
 */
public class MyCurriculumActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    public void init() {
        // The order of the tabs fixes the page positions used in getItem.
        tablayout.addCustomTab("直播课");
        tablayout.addCustomTab("录播课");
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        pager.setOffscreenPageLimit(tablayout.getTabCount());
        tablayout.setSimpleViewPager(pager);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_curriculum;
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Position 0 lists live courses, position 1 recorded ones.
            bundle.putBoolean("live", position == 0);
            MyCurriculumFragment fragment = new MyCurriculumFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return tablayout.getTabCount();
        }
    }
}
