/*
 * Drives the mock-contest screen under Robolectric after a login with the subject code set to
 * 10031006, which @After restores. The screen holds two MockCompetitionFragment tabs, told apart
 * by their competition argument: contests and lecture replays. The tests check the sign-up notice
 * dialog and where its button leads. They check that finished contests open results or a record
 * and that an open contest starts a timed exam. They also check that a lecture opens the live
 * player with its replay data. Each started screen is checked through the intent Robolectric
 * recorded, taken by a polling helper.
 */
package com.ralvario.personal.mock;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gensee.GenseeLiveActivity;
import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.base.activity.WebUrlActivity;
import com.ralvario.bean.GenseeBean;
import com.ralvario.constant.Constant;
import com.ralvario.personal.PersonalTestSupport;
import com.ralvario.personal.activity.MyMockActivity;
import com.ralvario.personal.fragment.MockCompetitionFragment;
import com.ralvario.qesbank.activity.PaperPracticeActivity;
import com.ralvario.qesbank.activity.TopicAssessmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My mock contests (MyMockActivity, a MockCompetitionFragment for the contests and one for the lectures, rows by
 * MockExpandableAdapter): the sign-up notice, starting a contest, its results and record, a lecture's replay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1500dp")
public class MockContestsTest {

    /**
     * Holds the subject code that was set before the test so restore can put it back, because the
     * static field is shared across the run.
     */
    private String subject;

    @BeforeClass
    public static void backend() {
        AppTestSupport.SERVER.port();
    }

    @Before
    public void login() {
        PersonalTestSupport.login();
        // The subject the user picked on the home screen.
        subject = Constant.SUBJECT_CODE;
        // The contests, notice and page address below all belong to subject 10031006, so it must
        // be set before the activity is built.
        Constant.SUBJECT_CODE = "10031006";
    }

    @After
    public void restore() {
        Constant.SUBJECT_CODE = subject;
    }

    /**
     * Clicks the named tab, then polls until the matching fragment's list shows the given text,
     * and returns that list.
     */
    private static View tab(FragmentActivity activity, String title, boolean competition, String shows) {
        PersonalTestSupport.clickTab(activity.findViewById(R.id.tablayout), title);
        View[] list = new View[1];
        AppTestSupport.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Both tabs use the same fragment class, so the competition flag in its arguments
                // tells contests, true, from lectures, false.
                if (f instanceof MockCompetitionFragment && f.getArguments().getBoolean("competition") == competition
                        && f.getView() != null && PersonalTestSupport.find(f.getView().findViewById(R.id.recycler), shows) != null) {
                    list[0] = f.getView().findViewById(R.id.recycler);
                    return true;
                }
            }
            return false;
        });
        return list[0];
    }

    private static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps polling until a start is recorded;
        // getNextStartedActivity removes the intent it hands back.
        AppTestSupport.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void signUpNoticeOpensTheContestPage() {
        FragmentActivity activity = Robolectric.buildActivity(MyMockActivity.class).setup().get();
        // The untitled coaching-agreement prompt may come first: wait for the notice itself.
        Dialog[] shown = new Dialog[1];
        // Dialogs may appear in either order after setup, so the test polls until one with a title
        // is showing.
        AppTestSupport.waitFor(() -> (shown[0] = notice()) != null);
        Dialog notice = shown[0];
        assertEquals("2024年一级造价工程师全国模考", ((TextView) notice.findViewById(R.id.title)).getText().toString());
        assertEquals("考试时间：2024-09-14 09:00-11:30", ((TextView) notice.findViewById(R.id.msg)).getText().toString());
        PersonalTestSupport.click(notice.findViewById(R.id.btn_positive));
        Intent page = nextStarted();
        assertEquals(WebUrlActivity.class.getName(), page.getComponent().getClassName());
        // The page address ends with the subject code set in login, 10031006, so it changes with
        // the subject.
        assertEquals("https://m.learning-site.example/mock/10031006.html", page.getStringExtra("url"));
    }

    private static Dialog notice() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A dialog that is not showing is skipped, and one without a title view or with an
            // empty title does not count as the notice.
            TextView title = d.isShowing() ? d.findViewById(R.id.title) : null;
            if (title != null && title.getText().length() > 0) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void contestsStartAndShowTheirResults() {
        FragmentActivity activity = Robolectric.buildActivity(MyMockActivity.class).setup().get();
        View list = tab(activity, "模考大赛", true, "第二次全国模考（造价管理）");
        // Each entry is on its own line, so this checks the order too: group title, contest, start
        // time, then the record and results buttons of a finished contest.
        assertTrue(PersonalTestSupport.texts(list).contains("2024年造价工程师全国模考\n第一次全国模考（造价管理）\n2024-06-08 09:00\n考试记录\n查看成绩\n"));

        // A finished contest: its results, and its record (the paper's analysis).
        PersonalTestSupport.click(PersonalTestSupport.row(list, "第一次全国模考（造价管理）").findViewById(R.id.doQ));
        Intent results = nextStarted();
        assertEquals(TopicAssessmentActivity.class.getName(), results.getComponent().getClassName());
        // Both the results and the record screens get the same contest id, 3, in csId.
        assertEquals(3, results.getIntExtra("csId", 0));
        PersonalTestSupport.click(PersonalTestSupport.row(list, "第一次全国模考（造价管理）").findViewById(R.id.testLog));
        Intent record = nextStarted();
        assertEquals(PaperPracticeActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(3, record.getIntExtra("csId", 0));
        // The toAnalysis flag is what turns the paper screen into the record of a finished
        // contest, not a new attempt.
        assertTrue(record.getBooleanExtra("toAnalysis", false));

        // An open contest starts an exam on its paper, with the time the server leaves.
        PersonalTestSupport.click(PersonalTestSupport.row(list, "第二次全国模考（造价管理）").findViewById(R.id.doQ));
        Intent exam = nextStarted();
        assertEquals(PaperPracticeActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(7401, exam.getIntExtra("tcId", 0));
        // The exam gets the paper 7401 and the remaining time the server reports, 5400 here,
        // rather than a fixed length.
        assertEquals(5400, exam.getIntExtra("restTime", 0));
        assertEquals("MockExam", exam.getStringExtra("paperType"));
        // Both flags are checked together: the intent must mark an exam and carry a non-zero
        // contest id.
        assertTrue(exam.getBooleanExtra("isExam", false) && exam.getIntExtra("csId", 0) != 0);
    }

    @Test
    public void lectureReplayPlays() {
        FragmentActivity activity = Robolectric.buildActivity(MyMockActivity.class).setup().get();
        // The lecture tab uses the same fragment class with the flag false.
        View list = tab(activity, "模考讲解公开课", false, "第一次模考解析直播");
        PersonalTestSupport.click(PersonalTestSupport.row(list, "第一次模考解析直播").findViewById(R.id.doQ));
        Intent player = nextStarted();
        assertEquals(GenseeLiveActivity.class.getName(), player.getComponent().getClassName());
        // The replay details travel as one serialized object under the data extra.
        GenseeBean replay = (GenseeBean) player.getSerializableExtra("data");
        assertEquals("71029101", replay.getNumber());
        assertEquals(6, replay.getSource());
    }
}
