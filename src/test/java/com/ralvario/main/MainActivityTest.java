/*
 * Drives MainActivity and the screens it leads to through Robolectric, with the current subject
 * set beforehand by Screens. Each test builds its activity, taps shown texts as a user would, and
 * waits for asynchronous loads with AppTestSupport.waitFor. It then checks the pager position, the
 * m_name title, the popup's contents, the started intents and the subject saved in Constant,
 * ExamCodeUtils and PreferenceUtils.
 */
package com.ralvario.main;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.ExamSubjectBean;
import com.ralvario.constant.Constant;
import com.ralvario.curriculum.fragment.CurriculumFragment;
import com.ralvario.home.HomeFragment;
import com.ralvario.home.activity.ExaminationJoinActivity;
import com.ralvario.home.activity.MoreSubjectActivity;
import com.ralvario.personal.PersonalFragment;
import com.ralvario.qesbank.QesBankFragment;
import com.ralvario.utils.ExamCodeUtils;
import com.ralvario.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static com.ralvario.main.Screens.tap;
import static com.ralvario.main.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity (launched in the host): its tabs, the subject popup, more subjects (MoreSubjectActivity) and the
 * choice of exam (ExaminationJoinActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The port value is unused, so the call only touches the shared SERVER once before any test of
     * the class runs.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.SERVER.port();
    }

    private MainActivity main;

    /**
     * FragmentPagerAdapter tags each page it adds as android:switcher:<pager id>:<position>, so
     * page(1) finds the fragment of the second tab.
     */
    private Fragment page(int position) {
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.m_pager + ":" + position);
    }

    private int current() {
        return ((ViewPager) main.findViewById(R.id.m_pager)).getCurrentItem();
    }

    @Test
    public void theTabsShowTheirPagesWithTheSubjectsData() {
        Screens.chooseSubject("10031006");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // texts ends each shown text with a newline, so the four tab titles give four lines in tab
        // order.
        assertEquals("首页\n题库\n课程\n我的\n", texts(main.findViewById(R.id.tablayout)));
        assertEquals("建设工程造价管理", ((TextView) main.findViewById(R.id.m_name)).getText().toString());
        assertTrue(page(0) instanceof HomeFragment);
        assertTrue(page(1) instanceof QesBankFragment);
        assertTrue(page(2) instanceof CurriculumFragment);
        assertTrue(page(3) instanceof PersonalFragment);
        // The home page loads asynchronously; once the entry for subject 10031006 shows, the name
        // of another subject must not appear on it.
        AppTestSupport.waitFor(() -> texts(page(0).getView()).contains("造价管理直播精品班"));
        assertFalse(texts(page(0).getView()).contains("建设工程经济"));

        tap(main.findViewById(R.id.tablayout), "课程");
        assertEquals(2, current());
        tap(main.findViewById(R.id.tablayout), "我的");
        // On the last tab the top bar with the subject name is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.m_top).getVisibility());
        // Here the event's data is not the page number: data 2 selects page 1 and data 0 selects
        // page 2.
        EventBus.getDefault().post(new EvenBusBean("home_tag_change", 2));
        assertEquals(1, current());
        EventBus.getDefault().post(new EvenBusBean("home_tag_change", 0));
        assertEquals(2, current());
    }

    @Test
    public void moreSubjectsSavesThePicksAndTheyFillTheSubjectPopup() {
        Screens.chooseSubject("10031006");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.m_top), "建设工程造价管理");
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // With only the subject from chooseSubject, the popup offers just the entry for more
        // subjects.
        assertEquals("更多科目\n", texts(pop.getContentView()));
        tap(pop.getContentView(), "更多科目");

        // The popup starts MoreSubjectActivity; building it from the captured intent gives it the
        // same extras.
        Intent more = Screens.started(MoreSubjectActivity.class);
        MoreSubjectActivity subjects = Robolectric.buildActivity(MoreSubjectActivity.class, more).setup().get();
        AppTestSupport.waitFor(() -> texts(subjects.findViewById(R.id.recycler)).contains("建设工程经济"));
        assertEquals("一级造价工程师\n建设工程造价管理\n建设工程计价\n一级建造师\n建设工程经济\n建设工程法规及相关知识\n",
                texts(subjects.findViewById(R.id.recycler)));
        tap(subjects.findViewById(R.id.recycler), "建设工程计价");
        tap(subjects.findViewById(R.id.recycler), "建设工程经济");
        // Two subjects are picked in order, then the toolbar's confirm button saves them.
        tap(subjects.findViewById(R.id.basetool), "确定");

        assertTrue(subjects.isFinishing());
        // Confirming closes the screen without starting another one, makes the last pick
        // (10211006) the current subject, and saves only the two picks.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("10211006", Constant.SUBJECT_CODE);
        ArrayList<ExamSubjectBean> saved = ExamCodeUtils.getExamList();
        assertEquals(2, saved.size());
        assertEquals("建设工程经济", ((TextView) main.findViewById(R.id.m_name)).getText().toString());

        tap(main.findViewById(R.id.m_top), "建设工程经济");
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup now lists the saved picks in pick order before the entry for more subjects;
        // choosing one switches both the current code and the title.
        assertEquals("建设工程计价\n建设工程经济\n更多科目\n", texts(pop.getContentView()));
        tap(pop.getContentView(), "建设工程计价");
        assertEquals("10031007", Constant.SUBJECT_CODE);
        assertEquals("建设工程计价", ((TextView) main.findViewById(R.id.m_name)).getText().toString());
    }

    @Test
    public void theExamChoiceListsTheExamsAndGoesOnToTheirSubjects() {
        Screens.noSubject();
        // With no subject chosen, the exam choice is opened with the main flag, which it passes on
        // to MoreSubjectActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationJoinActivity.class).putExtra("main", true);
        ExaminationJoinActivity join = Robolectric.buildActivity(ExaminationJoinActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> texts(join.findViewById(R.id.recycler)).contains("建设工程"));
        assertEquals("建设工程\n", texts(join.findViewById(R.id.recycler)));
        tap(join.findViewById(R.id.recycler), "建设工程");
        Intent more = Screens.started(MoreSubjectActivity.class);
        assertTrue(more.getBooleanExtra("main", false));
        // Choosing the exam stores its parent id 304 and closes the choice screen.
        assertEquals(304, PreferenceUtils.get("subject_parent_id", 0));
        assertTrue(join.isFinishing());
    }
}
