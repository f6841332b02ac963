/*
 * Tests the favourites screen for the logged-in demo account. Each list is first loaded from the
 * backend, then its row texts are checked in order, and a row is clicked to confirm which details
 * screen opens with which id. The video page comes first. The live page loads after its tab is
 * selected.
 */
package com.ralvario.curriculum;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.curriculum.activity.CurriculumEnshrineActivity;
import com.ralvario.curriculum.activity.LiveDetailsActivity;
import com.ralvario.curriculum.activity.VideoDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.ralvario.curriculum.CurriculumTestSupport.click;
import static com.ralvario.curriculum.CurriculumTestSupport.started;
import static com.ralvario.curriculum.CurriculumTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * CurriculumEnshrineActivity: the demo user's favourite videos and live courses, each row opening its details.
 */
@RunWith(RobolectricTestRunner.class)
public class CurriculumEnshrineTest {

    @BeforeClass
    public static void backend() {
        // Touching SERVER forces AppTestSupport to initialise, starting the server and setting the
        // backend property before any screen is built.
        AppTestSupport.SERVER.port();
    }

    @Before
    public void loggedIn() {
        CurriculumTestSupport.login();
    }

    @After
    public void close() {
        // Destroying the screens and logging out keeps EventBus registrations and the stored user
        // from leaking into the next test.
        CurriculumTestSupport.closeAll();
    }

    @Test
    public void favouriteVideosAndLivesOpenTheirDetails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurriculumEnshrineActivity.class);
        View root = CurriculumTestSupport.open(CurriculumEnshrineActivity.class, intent).getWindow().getDecorView();
        ViewPager pager = root.findViewById(R.id.pager);
        // Child 0 of the pager is taken as the video page and child 1 as the live page.
        View videos = pager.getChildAt(0);
        // Newest favourite first: video 2005 (paid), then 2002 (free).
        AppTestSupport.waitFor(() -> texts(videos).contains("没有更多数据了"));
        // texts gives one line per shown TextView in tree order. The expected block therefore pins
        // both the row order and each row's subject, title, subject and price or 免费.
        assertTrue(texts(videos), texts(videos).contains("建设工程经济\n建设工程经济精讲班\n建设工程经济\n298.00\n"
                + "建设工程造价管理\n造价管理历年真题解析\n建设工程造价管理\n免费\n"));
        click(videos, "造价管理历年真题解析");
        // started consumes the next started activity, so each click is checked against exactly one
        // navigation.
        assertEquals(2002, started(VideoDetailsActivity.class).getIntExtra("id", 0));

        click(root.findViewById(R.id.tablayout), "直播");
        assertEquals(1, pager.getCurrentItem());
        View lives = pager.getChildAt(1);
        // The live page gets its own wait because its data arrives only after the tab switch.
        AppTestSupport.waitFor(() -> texts(lives).contains("造价管理考前冲刺直播班"));
        assertTrue(texts(lives), texts(lives).contains("建设工程法规及相关知识\n法规及相关知识直播班\n2024-06-06开课\n讲师:  刘芳\n立即购买\n"
                + "建设工程造价管理\n造价管理考前冲刺直播班\n2024-08-01开课\n讲师:  李晓燕\n立即购买\n"));
        click(lives, "造价管理考前冲刺直播班");
        assertEquals(4006, started(LiveDetailsActivity.class).getIntExtra("id", 0));
    }
}
