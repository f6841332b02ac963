/*
 * Shows the user's saved courses in two swipeable tabs, videos then live sessions, and opens
 * search from the toolbar's right action. init adds the tabs, attaches a pager adapter whose page
 * count follows the tab count, and links the tab layout to the pager.
 */
package com.ralvario.curriculum.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseTabLayout;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.home.activity.SearchActivity;
import com.ralvario.personal.fragment.MyEnshrineLiveFragment;
import com.ralvario.personal.fragment.MyEnshrineVideoFragment;

/**
 * 说明：课程收藏
 */
public class CurriculumEnshrineActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    public int getContentView() {
        return R.layout.activity_curriculum_enshrine;
    }


    @Override
    public void onEventBusMain(EvenBusBean evenBusBean) {

    }

    @Override
    public void init() {
        // The tabs are added before the adapter is set because getCount reads the tab count; with
        // both tabs added it returns 2.
        tablayout.addCustomTab("视频");
        tablayout.addCustomTab("直播");
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // Keeping as many offscreen pages as there are tabs keeps both fragments alive while the
        // user switches between them.
        pager.setOffscreenPageLimit(tablayout.getTabCount());
        tablayout.setSimpleViewPager(pager);

    }

    @Override
    public void toolRight() {
        super.toolRight();
        startActivity(new Intent(this, SearchActivity.class));
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = new MyEnshrineVideoFragment();
                    break;
                case 1:
                    fragment = new MyEnshrineLiveFragment();
                    break;
                // A position without its own case, which would appear if another tab were added,
                // gets an empty Fragment.
                default:
                    fragment = new Fragment();
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return tablayout.getTabCount();
        }
    }
}
