/*
 * Shows two swipeable tabs that each hold a MockCompetitionFragment; the pages differ only in the
 * boolean "competition" argument. init adds the two tab labels before it sets the pager adapter,
 * because the adapter's page count is read from the tab layout. The tab layout is then linked to
 * the pager so that tabs and pages follow each other.
 */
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
import com.ralvario.personal.fragment.MockCompetitionFragment;

public class MyMockActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    public void init() {

        tablayout.addCustomTab("模考大赛");
        tablayout.addCustomTab("模考讲解公开课");
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // The offscreen limit equals the tab count, so both pages stay alive instead of being
        // rebuilt when the user swipes.
        pager.setOffscreenPageLimit(tablayout.getTabCount());
        tablayout.setSimpleViewPager(pager);

    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_mock;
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
            // Position 0 gets competition=true and position 1 gets false. Any other position would
            // get an empty bundle, but getCount allows only 0 and 1 while there are two tabs.
            switch (position) {
                case 0:
                    bundle.putBoolean("competition", true);
                    break;
                case 1:
                    bundle.putBoolean("competition", false);
                    break;
            }
            MockCompetitionFragment fragtment = new MockCompetitionFragment();
            fragtment.setArguments(bundle);
            return fragtment;
        }

        @Override
        public int getCount() {
            // The page count follows the tab layout, so a new tab label also adds a page, and that
            // page needs a case in getItem.
            return tablayout.getTabCount();
        }
    }
}
