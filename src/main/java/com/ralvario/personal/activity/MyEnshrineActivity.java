/*
 * Shows three tabbed pages, question bank, video and live, each a fragment chosen by position in
 * the pager adapter. The tabs are added before the adapter is set, so getCount, which returns the
 * tab count, reports 3 when the pager first asks. setSimpleViewPager links the tab layout to the
 * pager after the adapter is in place. No arguments are passed to any page, and the event handler
 * ignores all events.
 */
package com.ralvario.personal.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseTabLayout;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.personal.fragment.MyEnshrineLiveFragment;
import com.ralvario.personal.fragment.MyEnshrineQsBankFragment;
import com.ralvario.personal.fragment.MyEnshrineVideoFragment;

public class MyEnshrineActivity extends BaseActivity {


    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    public int getContentView() {
        return R.layout.activity_my_enshrine;
    }

    @Override
    public void init() {

        tablayout.addCustomTab("题库");
        tablayout.addCustomTab("视频");
        tablayout.addCustomTab("直播");
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // The limit equals the tab count of three, so every page is kept once it has been created.
        pager.setOffscreenPageLimit(tablayout.getTabCount());
        tablayout.setSimpleViewPager(pager);


    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment mFragment;
            switch (position) {
                case 0:
                    mFragment = new MyEnshrineQsBankFragment();
                    break;
                case 1:
                    mFragment = new MyEnshrineVideoFragment();
                    break;
                case 2:
                    mFragment = new MyEnshrineLiveFragment();
                    break;
                // Positions outside 0 to 2 get a bare Fragment.
                default:
                    mFragment = new Fragment();
                    break;
            }
            return mFragment;
        }

        @Override
        public int getCount() {
            return tablayout.getTabCount();
        }
    }

    @Override
    public void onEventBusMain(EvenBusBean bean) {

    }
}
