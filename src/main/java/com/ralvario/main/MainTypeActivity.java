/*
 * Hosts the app's main screen, which has a title bar showing the current exam subject, a ViewPager
 * of four pages driven by a bottom tab layout, and a subject-picking dialog. init ties these
 * together: typeMatching fills the tab list and the page keys, MainAdapter turns each key into a
 * fragment, and selecting the last tab hides the title bar. The chosen subject flows from the
 * dialog into ExamCodeUtils and the title text. Event-bus messages switch pages, refresh the title
 * or reopen the dialog. The UpdateEngine is started at the end of init and released in onDestroy.
 */
package com.ralvario.main;

import android.content.Intent;
import android.text.TextUtils;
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
import com.ralvario.home.H5CurriculumFragment;
import com.ralvario.home.H5QesBankFragment;
import com.ralvario.home.HomeFragment;
import com.ralvario.home.ShiPinHomeFragment;
import com.ralvario.home.TikuHomeFragment;
import com.ralvario.home.ZongHeHomeFragment;
import com.ralvario.home.activity.SearchActivity;
import com.ralvario.personal.PersonalFragment;
import com.ralvario.personal.fragment.MyLibraryFragment;
import com.ralvario.qesbank.QesBankFragment;
import com.ralvario.utils.DoubleClickExit;
import com.ralvario.utils.ExamCodeUtils;
import com.ralvario.utils.UpdateEngine;
import com.ralvario.widget.MainTypeChooseDialog;

import java.util.Arrays;
import java.util.List;

public class MainTypeActivity extends BaseActivity {

    @BindView(R.id.m_name)
    TextView name;
    @BindView(R.id.m_pager)
    ViewPager pager;
    @BindView(R.id.m_top)
    FrameLayout mTop;
    @BindView(R.id.view_main_title_line)
    View mViewMainTitleLine;
    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    /**
     * Subject chooser built in init and made non-cancelable there.
     */
    private MainTypeChooseDialog pop;
    /**
     * Page keys in pager order: index i is page i and tab i, so this list must stay aligned with
     * tabStrs and tabIcon.
     */
    private List<String> tabPager;
    private DoubleClickExit doubleClickExit;

    private UpdateEngine updateEngine;

    private int[] tabIcon;
    private String[] tabStrs;

    /**
     * Keys matched by MainAdapter.getItem and by the event handler; only the four that
     * typeMatching puts in tabPager produce pages.
     */
    private final String HOME_TYPE = "首页";//首页
    private final String QESBANK_TYPE = "题库";//题库
    private final String CURRICULUM_TYPE = "课程";//课程
    private final String PERSONAL_TYPE = "我的";//我的
    private final String LIBRARY_TYPE = "云阅读";//云阅读
    private final String H5CYRRICULUM_TYPE = "课程H5";//课程H5
    private final String H5QESBANK_TYPE = "题库H5";//题库H5
    private final String TIKUHOME_TYPE = "题库首页";//题库首页
    private final String SHIPINHOME_TYPE = "视频首页";//视频首页
    private final String ZONGHEHOME_TYPE = "综合首页";//综合首页

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        updateEngine = new UpdateEngine(this);
        ExamCodeUtils.initExamCode();

        name.setText(Constant.SUBJECT_NAME);

        typeMatching();
        pager.setAdapter(new MainAdapter(getSupportFragmentManager()));
        // An offscreen limit equal to the tab count (four) keeps every page's fragment alive while
        // switching tabs.
        pager.setOffscreenPageLimit(tablayout.getTabCount());
        tablayout.setSimpleViewPager(pager, new BaseTabLayout.OnSimpleListener() {
            @Override
            public void onTabSelected(Object tabObj, int pos) {
                // The last tab (我的) hides the title bar and its divider line; every other tab
                // shows them.
                if (pos == tablayout.getTabCount() - 1) {
                    showTitle(false);
                } else {
                    showTitle(true);
                }
            }
        });

        pop = new MainTypeChooseDialog(activity);
        pop.setOnItemClickListener(new MainTypeChooseDialog.OnItemClickListener() {

            @Override
            public void dismiss() {
                // Closing the dialog while Constant.SUBJECT_CODE is still empty finishes the
                // activity; otherwise the title text just leaves its selected state.
                if (TextUtils.isEmpty(Constant.SUBJECT_CODE)) {
                    finish();
                } else {
                    name.setSelected(false);
                }
            }

            @Override
            public void show() {
                name.setSelected(true);
            }

            @Override
            public void onItemClick(int pos, ExamSubjectBean bean) {
                // Saves the pick and updates the title at once, then posts switch_subject, which
                // onEventBusMain also handles by reloading the title from Constant.SUBJECT_NAME.
                ExamCodeUtils.saveExamCode(bean);
                name.setText(bean.getName());
                busPost("switch_subject");
            }

        });
        pop.setCancelable(false);
        // The dialog opens by itself only when ExamCodeUtils.initExamCode returns false.
        if (!ExamCodeUtils.initExamCode()) {
            pop.show();
        }

        updateEngine.start();
    }

    /**
     * Fills tabIcon, tabPager and tabStrs index for index. Tab labels differ from the page keys:
     * the 首页 tab shows the 视频首页 page and the 视频 tab shows the 课程H5 page. tabIcon needs at least as
     * many entries as tabStrs, or the loop throws ArrayIndexOutOfBoundsException.
     */
    private void typeMatching() {
        //初始化Drawable资源
        tabIcon = new int[]{R.drawable.m_home_selector, R.drawable.m_curriculum_selector, R.drawable.m_qes_bank_selector, R.drawable.m_personal_selector};

        //初始化tab对应Fragment
        tabPager = Arrays.asList(SHIPINHOME_TYPE, H5CYRRICULUM_TYPE, H5QESBANK_TYPE, PERSONAL_TYPE);
        tabStrs = new String[]{"首页","视频","题库","我的"};
        //添加tab
        for (int i = 0; i < tabStrs.length; i++) {
            tablayout.addCustomTab(tabStrs[i], tabIcon[i]);
        }
    }

    public void showTitle(boolean show) {
        mTop.setVisibility(show ? View.VISIBLE : View.GONE);
        mViewMainTitleLine.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEventBusMain(EvenBusBean bean) {
        if (bean.isTag("home_tag_change")) {
            // The payload must be an Integer; a null or non-Integer payload throws here.
            int state = (Integer) bean.getData();
            switch (state) {
                case 0:
                case 1:
                    // States 0 and 1 switch to the course (视频) page, and state 2 to the
                    // question-bank (题库) page. Each switch happens only if that key is in
                    // tabPager; otherwise the event is ignored.
                    if (tabPager.contains(H5CYRRICULUM_TYPE)) {
                        // lastIndexOf gives the page index. In the current list 课程H5 sits at index
                        // 1, so the pager moves to page 1.
                        pager.setCurrentItem(tabPager.lastIndexOf(H5CYRRICULUM_TYPE));
                    }
                    break;
                case 2:
                    if (tabPager.contains(H5QESBANK_TYPE)) {
                        pager.setCurrentItem(tabPager.lastIndexOf(H5QESBANK_TYPE));
                    }
                    break;
            }
        } else if (bean.isTag("switch_subject")) {
            name.setText(Constant.SUBJECT_NAME);
        } else if (bean.isTag("open_switch_subject")) {
            if (pop != null) {
                pop.show();
            }
        }
    }

    @OnClick({R.id.m_name, R.id.m_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_name:
                pop.show();
                break;
            case R.id.m_search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
        }
    }

    @Override
    public void toolBack() {
        // Created on the first back press and reused afterwards, so the same instance sees every
        // later back press.
        if (doubleClickExit == null) {
            doubleClickExit = new DoubleClickExit(this);
        }
        doubleClickExit.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy. Nulling it drops the activity's reference to the engine,
        // which was built with this activity.
        updateEngine.onDestroy();
        updateEngine = null;
    }

    class MainAdapter extends FragmentPagerAdapter {

        public MainAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new fragment for the key at this position. FragmentPagerAdapter calls
            // getItem only when the manager does not already hold a fragment for that position. An
            // unknown key yields an empty Fragment instead of failing.
            String string = tabPager.get(position);
            if (string.equals(HOME_TYPE)) {
                return new HomeFragment();
            } else if (string.equals(QESBANK_TYPE)) {
                return new QesBankFragment();
            } else if (string.equals(CURRICULUM_TYPE)) {
                return new CurriculumFragment();
            } else if (string.equals(PERSONAL_TYPE)) {
                return new PersonalFragment();
            } else if (string.equals(LIBRARY_TYPE)) {
                return new MyLibraryFragment();
            } else if (string.equals(H5CYRRICULUM_TYPE)) {
                return new H5CurriculumFragment();
            } else if (string.equals(H5QESBANK_TYPE)) {
                return new H5QesBankFragment();
            } else if (string.equals(TIKUHOME_TYPE)) {
                return new TikuHomeFragment();
            } else if (string.equals(SHIPINHOME_TYPE)) {
                return new ShiPinHomeFragment();
            } else if (string.equals(ZONGHEHOME_TYPE)) {
                return new ZongHeHomeFragment();
            } else {
                return new Fragment();
            }
        }

        @Override
        public int getCount() {
            // Four pages with the list set by typeMatching, which must run before this adapter is
            // attached.
            return tabPager.size();
        }

    }

    @Override
    public boolean loginFinish() {
        return false;
    }

    @Override
    public boolean popupLogin() {
        return false;
    }
}
