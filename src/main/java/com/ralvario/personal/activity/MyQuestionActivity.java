/*
 * Hosts four question pages behind a tab layout linked to a ViewPager. init adds the labels first,
 * because the adapter's getCount reads the tab count when the adapter is set. getItem maps
 * positions 0 to 3, in tab order, to MyQuestionQsBankFragment, MyQuestionCurriculumFragment,
 * MyQuestionBookFragment and MyProfessionQtFragment.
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
import com.ralvario.personal.fragment.MyProfessionQtFragment;
import com.ralvario.personal.fragment.MyQuestionBookFragment;
import com.ralvario.personal.fragment.MyQuestionCurriculumFragment;
import com.ralvario.personal.fragment.MyQuestionQsBankFragment;

public class MyQuestionActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    public void init() {

        tablayout.addCustomTab("题库");
        tablayout.addCustomTab("课程");
        tablayout.addCustomTab("图书");
        tablayout.addCustomTab("专问");
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // With four tabs the limit is 4, which is more than the three neighbours any page has, so
        // no page is ever destroyed while swiping.
        pager.setOffscreenPageLimit(tablayout.getTabCount());
        tablayout.setSimpleViewPager(pager);

    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_question;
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

            // Each case must line up with the label added at the same index in init; reordering
            // one without the other shows a page under the wrong tab.
            switch (position) {
                case 0:
                    return new MyQuestionQsBankFragment();
                case 1:
                    return new MyQuestionCurriculumFragment();
                case 2:
                    return new MyQuestionBookFragment();
                case 3:
                    return new MyProfessionQtFragment();
            }
            // Reached only for a position beyond 3, giving a blank page.
            return new Fragment();
        }

        @Override
        public int getCount() {
            return tablayout.getTabCount();
        }
    }
}
