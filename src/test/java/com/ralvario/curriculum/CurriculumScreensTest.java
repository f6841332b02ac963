/*
 * Opens three screens under a 1000dp-high configuration: the teacher page, the user's bought
 * courses, and the offline courses. Each test waits for the screen's data to load, checks its
 * texts, then clicks a row and checks the activity started and its id extra. The first two screens
 * load their data from the backend. The offline screen reads rows that the test inserts into the
 * local database and removes afterwards.
 */
package com.ralvario.curriculum;

import android.content.Intent;
import android.view.View;

import com.ralvario.AppTestSupport;
import com.ralvario.base.greendao.helper.OfflineCurriculumInfoHelper;
import com.ralvario.base.greendao.helper.TorlevoDownInfoHelper;
import com.ralvario.bean.OfflineCurriculumBean;
import com.ralvario.bean.TorlevoDownloadInfo;
import com.ralvario.curriculum.activity.LiveDetailsActivity;
import com.ralvario.curriculum.activity.OfflineCurriculumActivity;
import com.ralvario.curriculum.activity.TeacherDetailsActivity;
import com.ralvario.curriculum.activity.VideoDetailsActivity;
import com.ralvario.personal.activity.MyCurriculumActivity;
import com.ralvario.personal.activity.MyDownloadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.ralvario.curriculum.CurriculumTestSupport.click;
import static com.ralvario.curriculum.CurriculumTestSupport.started;
import static com.ralvario.curriculum.CurriculumTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The teacher's page, the user's courses and the offline courses: each opens with its data (stand-in or local
 * database) and a row opens its course.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CurriculumScreensTest {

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
    }

    /**
     * Gives the decor view so that texts and clicks cover the whole window.
     */
    private static View open(Class<? extends android.app.Activity> type, Intent intent) {
        return CurriculumTestSupport.open(type, intent).getWindow().getDecorView();
    }

    @Test
    public void teacherShowsHimselfAndHisOtherCourses() {
        // teacherId is a string and excludeId an int. The excluded id 2001 is the course titled
        // 建设工程造价管理精讲班 (it opens as 2001 in the next test), which must be absent from the page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherDetailsActivity.class)
                .putExtra("teacherId", "101").putExtra("excludeId", 2001);
        View root = open(TeacherDetailsActivity.class, intent);
        // Waits for both texts so that neither list is still loading when the page is read.
        AppTestSupport.waitFor(() -> texts(root).contains("造价管理考前冲刺串讲") && texts(root).contains("造价管理直播加更卡"));
        String shown = texts(root);
        assertTrue(shown, shown.contains("王建国\n高级工程师，一级造价工程师"));
        assertFalse("the course the user came from is left out", shown.contains("建设工程造价管理精讲班"));
        click(root, "造价管理考前冲刺串讲");
        assertEquals(2003, started(VideoDetailsActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void myCoursesListTheBoughtLivesAndVideos() {
        // The course lists belong to the logged-in user, so login comes before the screen opens.
        CurriculumTestSupport.login();
        View root = open(MyCurriculumActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCurriculumActivity.class));
        AppTestSupport.waitFor(() -> texts(root).contains("造价管理直播精品班"));
        // Each bought live row shows its title, expiry date and progress percentage on consecutive
        // lines.
        assertTrue(texts(root).contains("造价管理直播精品班\n有效期至：2024-10-31\n学习进度：  35%"));
        click(root, "造价管理直播精品班");
        assertEquals(4001, started(LiveDetailsActivity.class).getIntExtra("id", 0));
        click(root, "录播课");
        // The recorded-course list is read only after the 录播课 tab has loaded it.
        AppTestSupport.waitFor(() -> texts(root).contains("建设工程造价管理精讲班"));
        click(root, "建设工程造价管理精讲班");
        assertEquals(2001, started(VideoDetailsActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void offlineCoursesComeFromTheLocalDatabase() {
        OfflineCurriculumBean course = new OfflineCurriculumBean(null, 2001, "建设工程造价管理精讲班", "[]");
        // The download's course id 2001 ties it to the offline course row above, which is why the
        // screen shows 共1个视频 for that course.
        TorlevoDownloadInfo video = new TorlevoDownloadInfo(null, "v3001", 620, 1, "1.1 建筑法", 100, 100, "",
                "王建国", "", 2001, "建设工程造价管理精讲班", 3001, "ZJ0101", "10031006");
        OfflineCurriculumInfoHelper.getInstance().insert(course);
        TorlevoDownInfoHelper.getInstance().insert(video);
        // The finally block removes both rows even when an assertion fails, so the database is not
        // left with them.
        try {
            CurriculumTestSupport.login();
            View root = open(OfflineCurriculumActivity.class, new Intent(RuntimeEnvironment.getApplication(), OfflineCurriculumActivity.class));
            AppTestSupport.waitFor(() -> texts(root).contains("建设工程造价管理精讲班\n共1个视频"));
            click(root, "建设工程造价管理精讲班");
            // The download screen receives the course id as its parentCode extra.
            assertEquals(2001, started(MyDownloadActivity.class).getIntExtra("parentCode", 0));
        } finally {
            TorlevoDownInfoHelper.getInstance().delete(video);
            OfflineCurriculumInfoHelper.getInstance().deleteAll(2001);
        }
    }
}
