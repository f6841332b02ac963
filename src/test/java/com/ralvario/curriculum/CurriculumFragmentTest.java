/*
 * Tests the 课程 tab of MainActivity. Each test sets the global subject code, opens MainActivity,
 * selects the tab and works on the CurriculumFragment's view. Which subject code is set decides
 * whether the tab shows lives, admissions guides or just the entrances. Tests start logged out,
 * and some log in partway through to check the entrances and bookings that require it.
 */
package com.ralvario.curriculum;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.base.activity.WebUrlActivity;
import com.ralvario.home.SubscribeDialog;
import com.ralvario.personal.activity.LoginActivity;
import com.ralvario.personal.activity.MyCurriculumActivity;
import com.ralvario.constant.Constant;
import com.ralvario.curriculum.activity.LearningPackageActivity;
import com.ralvario.curriculum.fragment.CurriculumFragment;
import com.ralvario.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ralvario.curriculum.CurriculumTestSupport.click;
import static com.ralvario.curriculum.CurriculumTestSupport.dialog;
import static com.ralvario.curriculum.CurriculumTestSupport.started;
import static com.ralvario.curriculum.CurriculumTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * MainActivity's 课程 tab (CurriculumFragment): the entrance grid, the live tab or the admissions list, the
 * video tab and its paging at the bottom.
 */
@RunWith(RobolectricTestRunner.class)
public class CurriculumFragmentTest {

    /**
     * The global subject code is copied when the test instance is created and restored in close,
     * because the static outlives each test.
     */
    private final String subject = Constant.SUBJECT_CODE;

    @BeforeClass
    public static void backend() {
        AppTestSupport.SERVER.port();
    }

    @Before
    public void loggedOut() {
        CurriculumTestSupport.logout();
    }

    @After
    public void close() {
        CurriculumTestSupport.closeAll();
        Constant.SUBJECT_CODE = subject;
    }

    /** Opens MainActivity for the subject and selects its 课程 tab. */
    private View courseTab(String subjectCode) {
        // Set before MainActivity opens, so the fragment reads the chosen subject.
        Constant.SUBJECT_CODE = subjectCode;
        MainActivity main = CurriculumTestSupport.open(MainActivity.class, null);
        click(main.findViewById(R.id.tablayout), "课程");
        // The first CurriculumFragment among the manager's fragments supplies the view. If there
        // is none, the test fails.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof CurriculumFragment) {
                return page.getView();
            }
        }
        throw new AssertionError("no course tab");
    }

    @Test
    public void courseTabShowsEntrancesLivesAndPagesTheVideos() {
        View tab = courseTab("10031007");
        // Waiting for a live row's title ensures the live list has arrived before it is read.
        AppTestSupport.waitFor(() -> texts(tab).contains("公开课：清单计价常见错误解析"));
        String lives = texts(tab);
        assertTrue(lives, lives.contains("学习包\n我的课程\n线下课程\n课程收藏\n"));
        assertTrue(lives, lives.contains("公开课：清单计价常见错误解析\n讲师:  赵明\n2030-07-10开课\n立即预约\n"));
        assertFalse("the finished course is not a recent one", lives.contains("工程计价直播班"));

        click(tab, "视频课程");
        // The 加载更多 footer marks a page with more to come.
        AppTestSupport.waitFor(() -> texts(tab).contains("加载更多"));
        String page1 = texts(tab);
        assertTrue(page1, page1.contains("建设工程计价基础班"));
        assertFalse(page1, page1.contains("工程计价专题：工程量清单编制"));
        // Each course row shows exactly one 讲师: line, so counting them counts rows. Hidden views
        // are skipped by texts, so only the shown tab counts. The first page holds 15 rows, and
        // the 16th appears only after loading more.
        assertEquals(15, count(page1, "讲师:"));

        click(tab, "加载更多");
        AppTestSupport.waitFor(() -> texts(tab).contains("工程计价专题：工程量清单编制"));
        String all = texts(tab);
        assertEquals(16, count(all, "讲师:"));
        // With all 16 rows loaded, the footer switches to the no-more-data text.
        assertTrue(all, all.contains("没有更多数据"));
    }

    @Test
    public void admissionsSubjectListsItsGuidesAndOpensOne() {
        View tab = courseTab("10211006");
        AppTestSupport.waitFor(() -> texts(tab).contains("2024年一级建造师（建设工程经济）招生简章"));
        click(tab, "2024年一级建造师（建设工程经济）招生简章");
        // Clicking a guide opens WebUrlActivity, and its url extra is checked.
        Intent web = started(WebUrlActivity.class);
        assertEquals("https://m.learning-site.example/zhaosheng/2024-jzs-jj.html", web.getStringExtra("url"));
    }

    @Test
    public void entranceOpensTheLearningPackages() {
        View tab = courseTab("10031006");
        click(tab, "学习包");
        // The learning-package screen receives the tab's subject as its subjectCode extra.
        assertEquals("10031006", started(LearningPackageActivity.class).getStringExtra("subjectCode"));
    }

    @Test
    public void entrancesToTheUsersCoursesNeedLogin() {
        View tab = courseTab("10031006");
        // While logged out, both entrances start LoginActivity. started consumes each start, so
        // the second check sees only the second click.
        click(tab, "我的课程");
        started(LoginActivity.class);
        click(tab, "线下课程");
        started(LoginActivity.class);
        CurriculumTestSupport.login();
        click(tab, "我的课程");
        started(MyCurriculumActivity.class);
    }

    @Test
    public void publicLessonIsBookedAfterLogin() {
        View tab = courseTab("10031007");
        // A logged-out click on the public lesson leads to login instead of booking.
        click(tab, "公开课：清单计价常见错误解析");
        started(LoginActivity.class);

        CurriculumTestSupport.login();
        click(tab, "公开课：清单计价常见错误解析");
        // The confirmation dialog is found by its 是否预约 text, and its 立即预约 button is clicked.
        click(dialog("是否预约"), "立即预约");
        View group = dialog(SubscribeDialog.class);
        assertEquals("加QQ群领取建设工程计价历年真题及解析：712345007\n", texts(group.findViewById(R.id.content)));
        String booked = "公开课：清单计价常见错误解析\n讲师:  赵明\n2030-07-10开课\n已预约\n";
        // The row switches from 立即预约 to 已预约 in place after booking.
        assertTrue(texts(tab), texts(tab).contains(booked));
        // The stand-in keeps the booking: a reload still shows it.
        click(tab, "视频课程");
        click(tab, "直播课程");
        AppTestSupport.waitFor(() -> texts(tab).contains(booked));
    }

    /**
     * Searching again from i + 1 also counts overlapping matches. For example, count("a讲师:b讲师:",
     * "讲师:") gives 2, and the result is 0 when part is absent.
     */
    private static int count(String text, String part) {
        int n = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }
}
