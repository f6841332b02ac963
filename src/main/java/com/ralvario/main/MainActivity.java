/*
 * Main screen that hosts four tab fragments (home, question bank, courses, personal) in a
 * ViewPager driven by BaseTabLayout, below a title bar showing the current subject name. The
 * subject popup saves a chosen subject through ExamCodeUtils and announces it with a
 * "switch_subject" bus event. Other bus events switch pages or reopen the popup. An UpdateEngine
 * is started at the end of init and released in onDestroy, and back presses go through
 * DoubleClickExit.
 */
package com.ralvario.main;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseTabLayout;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.ExamSubjectBean;
import com.ralvario.constant.Constant;
import com.ralvario.curriculum.fragment.CurriculumFragment;
import com.ralvario.home.HomeFragment;
import com.ralvario.home.activity.ExaminationJoinActivity;
import com.ralvario.home.activity.MoreSubjectActivity;
import com.ralvario.home.activity.SearchActivity;
import com.ralvario.personal.PersonalFragment;
import com.ralvario.qesbank.QesBankFragment;
import com.ralvario.utils.DoubleClickExit;
import com.ralvario.utils.ExamCodeUtils;
import com.ralvario.utils.UpdateEngine;
import com.ralvario.widget.popupwindow.PopMainTypeChoose;

/*
主界面
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.m_name)
    TextView name;
    @BindView(R.id.m_pager)
    ViewPager pager;
    @BindView(R.id.m_top)
    FrameLayout mTop;
    @BindView(R.id.view_main_title_line)
    View mViewMainTitleLine;
    private DoubleClickExit e;
    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    private PopMainTypeChoose pop;
    private UpdateEngine updateEngine;

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        updateEngine = new UpdateEngine(this);

        ExamCodeUtils.initExamCode();
        name.setText(Constant.SUBJECT_NAME);

        // Tabs are added before the adapter is set because MainAdapter.getCount reads the tab
        // count, and their order must match getItem's positions 0 to 3.
        tablayout.addCustomTab("首页", R.drawable.m_home_selector);
        tablayout.addCustomTab("题库", R.drawable.m_qes_bank_selector);
        tablayout.addCustomTab("课程", R.drawable.m_curriculum_selector);
        tablayout.addCustomTab("我的", R.drawable.m_personal_selector);

        pager.setAdapter(new MainAdapter(getSupportFragmentManager()));
        // The offscreen limit equals the tab count (4), so all pages stay loaded next to the
        // current one.
        pager.setOffscreenPageLimit(tablayout.getTabCount());

        tablayout.setSimpleViewPager(pager, new BaseTabLayout.OnSimpleListener() {
            @Override
            public void onTabSelected(Object tab, int p) {
                // Only the last tab (index 3, personal) hides the title bar and its divider; the
                // other tabs show them.
                if (p == tablayout.getTabCount() - 1) {
                    showTitle(false);
                } else {
                    showTitle(true);
                }
            }
        });

        pop = new PopMainTypeChoose(this, name, new PopMainTypeChoose.OnItemClickListener() {
            @Override
            public void show() {
                // The name view's selected state tracks whether the popup is open: it is set on
                // show and cleared on dismiss.
                name.setSelected(true);
            }

            @Override
            public void onItemClick(int position, ExamSubjectBean bean) {
                //选择试题类型
                ExamCodeUtils.saveExamCode(bean);
                name.setText(bean.getName());

                //切换科目
                busPost("switch_subject");
            }

            @Override
            public void dismiss() {
                name.setSelected(false);
            }

            @Override
            public void onChangeExamClik() {
                Intent intent = new Intent(MainActivity.this, ExaminationJoinActivity.class);
                intent.putExtra("main", true);
                startActivity(intent);
            }

            @Override
            public void onMoreExamClik() {
                Intent intent = new Intent(MainActivity.this, MoreSubjectActivity.class);
                intent.putExtra("main", true);
                startActivity(intent);
            }
        });

        updateEngine.start();
    }

    public void showTitle(boolean show) {
        mTop.setVisibility(show ? View.VISIBLE : View.GONE);
        mViewMainTitleLine.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean popupLogin() {
        return false;
    }

    @Override
    public boolean loginFinish() {
        return false;
    }


    @Override
    public void onEventBusMain(EvenBusBean evenBusBean) {
        if (evenBusBean.isTag("home_tag_change")) {
            // The data must be an Integer for this cast. Values 0 and 1 open the courses page (2),
            // value 2 opens the question bank (1), and any other value is ignored.
            int p = (int) evenBusBean.getData();
            switch (p) {
                case 0:
                case 1:
                    pager.setCurrentItem(2);
                    break;
                case 2:
                    pager.setCurrentItem(1);
                    break;
            }
        } else if (evenBusBean.isTag("switch_subject")) {
            // Reloads the title from Constant.SUBJECT_NAME rather than from the event data.
            name.setText(Constant.SUBJECT_NAME);
        } else if (evenBusBean.isTag("open_switch_subject")) {
            // Shows the popup only if init has already created it.
            if (pop != null) {
                pop.show();
            }
        }
    }

    @OnClick({R.id.m_name, R.id.m_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_name:
                // Tapping the subject name opens the same popup as the open_switch_subject event.
                pop.show();
                break;
            case R.id.m_search:
                Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void toolBack() {
        // One DoubleClickExit instance is kept and reused, so it sees every back press.
        if (e == null) {
            e = new DoubleClickExit(this);
        }
        e.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the engine started in init; updateEngine is assigned only there.
        updateEngine.onDestroy();
        updateEngine = null;
    }

    /**
     * Builds a new fragment for each position, in the same order as the tabs added in init.
     * getCount comes from the tab layout, so the number of pages always equals the number of tabs.
     */
    class MainAdapter extends FragmentPagerAdapter {
        public MainAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new HomeFragment();
                case 1:
                    return new QesBankFragment();
                case 2:
                    //课程
                    return new CurriculumFragment();
                case 3:
                    //我的
                    return new PersonalFragment();
            }
            // Positions outside 0 to 3 get an empty Fragment instead of null.
            return new Fragment();
        }

        @Override
        public int getCount() {
            return tablayout.getTabCount();
        }
    }
}
