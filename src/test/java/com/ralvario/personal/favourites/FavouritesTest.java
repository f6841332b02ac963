/*
 * Drives the favourites screen under Robolectric after a login. It checks collected questions for
 * each subject tab, each opening its analysis, and collected video and live courses, each opening
 * its details page. It also covers removing each kind of item. Two helpers poll the fragment
 * manager until the wanted tab's fragment has a view showing a given text, then hand back that
 * view. Removal tests build a second activity, which loads its lists afresh, and first wait for an
 * item that should remain before asserting the removed one is gone. This stops an empty,
 * still-loading list from passing the check.
 */
package com.ralvario.personal.favourites;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daimajia.swipe.SwipeLayout;
import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.curriculum.activity.LiveDetailsActivity;
import com.ralvario.curriculum.activity.VideoDetailsActivity;
import com.ralvario.personal.PersonalTestSupport;
import com.ralvario.personal.activity.MyEnshrineActivity;
import com.ralvario.personal.activity.TopicAnalysisActivitiy;
import com.ralvario.personal.fragment.MyEnshrineLiveFragment;
import com.ralvario.personal.fragment.MyEnshrineQsBankFragment;
import com.ralvario.personal.fragment.MyEnshrineVideoFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * My favourites (MyEnshrineActivity): collected questions by subject, opening their analysis; collected video and live
 * courses opening their details; removing them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1500dp")
public class FavouritesTest {

    @BeforeClass
    public static void backend() {
        // Asks the shared test server for its port once for the class, before any activity sends a
        // request.
        AppTestSupport.SERVER.port();
    }

    @Before
    public void login() {
        PersonalTestSupport.login();
    }

    /** The question list of the question bank tab once it shows the text and has settled, so a subject may switch. */
    private static View questions(FragmentActivity activity, String shows) {
        // A lambda cannot assign a captured local, so the found view is passed out through this
        // one-slot array.
        View[] list = new View[1];
        AppTestSupport.waitFor(() -> {
            // Fragments are searched on every poll because the question tab's fragment may be
            // created or replaced while its data loads.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyEnshrineQsBankFragment && f.getView() != null
                        && PersonalTestSupport.find(f.getView().findViewById(R.id.recycler), shows) != null) {
                    // Returns the fragment's whole view rather than its list, because the subject
                    // tab layout the callers click is inside it.
                    list[0] = f.getView();
                    return true;
                }
            }
            return false;
        });
        PersonalTestSupport.settled(list[0].findViewById(R.id.recycler));
        return list[0];
    }

    @Test
    public void collectedQuestionsBySubjectOpenTheirAnalysis() {
        FragmentActivity activity = Robolectric.buildActivity(MyEnshrineActivity.class).setup().get();
        View page = questions(activity, "自招标文件开始发出之日起");
        // Tapping the row's do-question control starts the analysis activity; the intent is taken
        // straight from Robolectric's record of started activities.
        PersonalTestSupport.click(PersonalTestSupport.row(page.findViewById(R.id.recycler), "自招标文件开始发出之日起").findViewById(R.id.shiti_doQ));
        Intent analysis = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TopicAnalysisActivitiy.class.getName(), analysis.getComponent().getClassName());
        // List.equals compares elements, so the one-element singleton list equals the intent's
        // ArrayList holding only question 8002.
        assertEquals(Collections.singletonList(8002), analysis.getIntegerArrayListExtra("ids"));
        assertEquals(8002, analysis.getIntExtra("currentId", 0));

        // The other subject's tab lists its own.
        PersonalTestSupport.clickTab(page.findViewById(R.id.tablayout), "建设工程经济");
        // The helper is reused only to wait until the other subject's question shows; the same
        // page view is kept for the absence check.
        questions(activity, "年有效利率");
        // The first subject's question must have left the list, which shows the list was replaced
        // and not added to.
        assertNull(PersonalTestSupport.find(page.findViewById(R.id.recycler), "自招标文件开始发出之日起"));
    }

    @Test
    public void removesACollectedQuestion() {
        FragmentActivity activity = Robolectric.buildActivity(MyEnshrineActivity.class).setup().get();
        View page = questions(activity, "自招标文件开始发出之日起");
        PersonalTestSupport.clickTab(page.findViewById(R.id.tablayout), "建设工程经济");
        questions(activity, "现金流量图");
        PersonalTestSupport.click(PersonalTestSupport.row(page.findViewById(R.id.recycler), "现金流量图").findViewById(R.id.delete));
        // Removal changes the list asynchronously, so the test polls until the row disappears.
        AppTestSupport.waitFor(() -> PersonalTestSupport.find(page.findViewById(R.id.recycler), "现金流量图") == null);

        // A fresh activity reloads the favourites, so the check below shows the removal lasts
        // beyond the first screen.
        FragmentActivity again = Robolectric.buildActivity(MyEnshrineActivity.class).setup().get();
        View later = questions(again, "自招标文件开始发出之日起");
        PersonalTestSupport.clickTab(later.findViewById(R.id.tablayout), "建设工程经济");
        // Waiting for a question that should remain makes sure the list has loaded before the
        // removed one is looked for.
        questions(again, "年有效利率");
        assertNull(PersonalTestSupport.find(later.findViewById(R.id.recycler), "现金流量图"));
    }

    /** The list of the video or live tab once it shows the text. */
    private static View courses(FragmentActivity activity, String tab, Class<? extends Fragment> page, String shows) {
        // The tab is clicked first so that its fragment is created and gets a view.
        PersonalTestSupport.clickTab(activity.findViewById(R.id.tablayout), tab);
        View[] list = new View[1];
        AppTestSupport.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null && PersonalTestSupport.find(f.getView().findViewById(R.id.recycler), shows) != null) {
                    // Unlike the question helper, this one returns the list itself, because
                    // callers look up course rows directly in it.
                    list[0] = f.getView().findViewById(R.id.recycler);
                    return true;
                }
            }
            return false;
        });
        return list[0];
    }

    private static Intent open(View list, String course) {
        // The course row sits in a SwipeLayout, and the click goes to its surface view, the part
        // that opens the course; the delete control is looked up separately in the removal test.
        PersonalTestSupport.click(((SwipeLayout) PersonalTestSupport.row(list, course).findViewById(R.id.swipeLayout)).getSurfaceView());
        // Each call takes the next recorded start, so one call is made per click.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void collectedVideoAndLiveCoursesOpenTheirDetails() {
        FragmentActivity activity = Robolectric.buildActivity(MyEnshrineActivity.class).setup().get();
        View videos = courses(activity, "视频", MyEnshrineVideoFragment.class, "造价管理历年真题解析");
        // Both collected videos are listed before either is opened.
        assertNotNull(PersonalTestSupport.find(videos, "建设工程经济精讲班"));
        Intent video = open(videos, "造价管理历年真题解析");
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(2002, video.getIntExtra("id", 0));

        View lives = courses(activity, "直播", MyEnshrineLiveFragment.class, "造价管理考前冲刺直播班");
        String row = PersonalTestSupport.texts(PersonalTestSupport.row(lives, "造价管理考前冲刺直播班"));
        // The row text is passed as the message so a failed check prints what the row showed.
        assertTrue(row, row.contains("讲师:  "));
        Intent live = open(lives, "造价管理考前冲刺直播班");
        assertEquals(LiveDetailsActivity.class.getName(), live.getComponent().getClassName());
        // The live course's details get course id 4006 through the id extra, the same key the
        // video details use.
        assertEquals(4006, live.getIntExtra("id", 0));
    }

    @Test
    public void removesCollectedCourses() {
        FragmentActivity activity = Robolectric.buildActivity(MyEnshrineActivity.class).setup().get();
        View videos = courses(activity, "视频", MyEnshrineVideoFragment.class, "建设工程经济精讲班");
        PersonalTestSupport.click(PersonalTestSupport.row(videos, "建设工程经济精讲班").findViewById(R.id.delete));
        AppTestSupport.waitFor(() -> PersonalTestSupport.find(videos, "建设工程经济精讲班") == null);
        View lives = courses(activity, "直播", MyEnshrineLiveFragment.class, "法规及相关知识直播班");
        PersonalTestSupport.click(PersonalTestSupport.row(lives, "法规及相关知识直播班").findViewById(R.id.delete));
        AppTestSupport.waitFor(() -> PersonalTestSupport.find(lives, "法规及相关知识直播班") == null);

        FragmentActivity again = Robolectric.buildActivity(MyEnshrineActivity.class).setup().get();
        // Each lookup first waits for a course that should still be there, so a missing removed
        // course is not just a list that has not loaded yet.
        assertNull(PersonalTestSupport.find(courses(again, "视频", MyEnshrineVideoFragment.class, "造价管理历年真题解析"), "建设工程经济精讲班"));
        assertNull(PersonalTestSupport.find(courses(again, "直播", MyEnshrineLiveFragment.class, "造价管理考前冲刺直播班"), "法规及相关知识直播班"));
    }
}
