/*
 * Hosts three note pages behind a tab layout linked to a ViewPager. init adds the labels before it
 * sets the adapter, because getCount reads the tab count. Tab order must match getItem: position 0
 * is MyNoteQsBankFragment, 1 is MyNoteCurriculumFragment and 2 is MyNoteBookFragment.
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
import com.ralvario.personal.fragment.MyNoteBookFragment;
import com.ralvario.personal.fragment.MyNoteCurriculumFragment;
import com.ralvario.personal.fragment.MyNoteQsBankFragment;

public class MyNoteActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    public void init() {

        tablayout.addCustomTab("题库");
        tablayout.addCustomTab("课程");
        tablayout.addCustomTab("图书");
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // The limit equals the tab count, so with three tabs every page stays alive while the user
        // swipes between them.
        pager.setOffscreenPageLimit(tablayout.getTabCount());
        tablayout.setSimpleViewPager(pager);

    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_note;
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

            switch (position) {
                case 0:
                    return new MyNoteQsBankFragment();
                case 1:
                    return new MyNoteCurriculumFragment();
                case 2:
                    return new MyNoteBookFragment();
            }
            // Returned only for a position outside 0 to 2, which happens when a tab label is added
            // without a matching case; the page is then blank.
            return new Fragment();
        }

        @Override
        public int getCount() {
            // The page count comes from the tab layout, so tabs and pages stay equal in number.
            return tablayout.getTabCount();
        }
    }
}
