/*
 * Drives the notes and questions screens under Robolectric, logging in before each test. The tab
 * helper clicks a tab title. It then waits until a fragment of the wanted class has a recycler
 * showing a given text, and returns that recycler. clickRow and delete act on rows inside the
 * recycler tab returned. clickRow reads one entry from the application's queue of started
 * activities, so every row click that starts a screen is checked by the Intent it produced.
 * Deletions are confirmed by building a fresh activity, whose list loads again rather than reusing
 * the old adapter.
 */
package com.ralvario.personal.notes;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.personal.PersonalTestSupport;
import com.ralvario.personal.activity.LibraryDetailsActivity;
import com.ralvario.personal.activity.MyNoteActivity;
import com.ralvario.personal.activity.MyQuestionActivity;
import com.ralvario.personal.activity.TopicAnalysisActivitiy;
import com.ralvario.personal.fragment.MyNoteBookFragment;
import com.ralvario.personal.fragment.MyNoteCurriculumFragment;
import com.ralvario.personal.fragment.MyNoteQsBankFragment;
import com.ralvario.personal.fragment.MyProfessionQtFragment;
import com.ralvario.personal.fragment.MyQuestionBookFragment;
import com.ralvario.personal.fragment.MyQuestionCurriculumFragment;
import com.ralvario.personal.fragment.MyQuestionQsBankFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My notes (MyNoteActivity: question bank, course and book tabs) and my questions (MyQuestionActivity: question
 * bank, course, book and 专问 tabs): what each tab shows, where a row leads, deleting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1500dp")
public class NotesAndQuestionsTest {

    /**
     * Asks the shared server for its port once per class, before any test builds an activity that
     * loads from it.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.SERVER.port();
    }

    /**
     * Runs before every test, so each test starts from the login PersonalTestSupport performs.
     */
    @Before
    public void login() {
        PersonalTestSupport.login();
    }

    /**
     * Several fragments can be attached at once, so the wait matches on both the fragment class
     * and a row text, and ends only once that tab's data is shown; the one-element array carries
     * the found recycler out of the lambda.
     */
    private static View tab(FragmentActivity activity, String title, Class<? extends Fragment> page, String shows) {
        PersonalTestSupport.clickTab(activity.findViewById(R.id.tablayout), title);
        View[] view = new View[1];
        AppTestSupport.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // getView() is checked first because a fragment can be attached before its view
                // exists.
                if (page.isInstance(f) && f.getView() != null && PersonalTestSupport.find(f.getView().findViewById(R.id.recycler), shows) != null) {
                    view[0] = f.getView().findViewById(R.id.recycler);
                    return true;
                }
            }
            return false;
        });
        return view[0];
    }

    /**
     * Reads the next started activity right after the click without waiting, so it suits only rows
     * whose click starts a screen at once; otherwise the result is null.
     */
    private static Intent clickRow(View list, String text) {
        PersonalTestSupport.click(PersonalTestSupport.row(list, text));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void delete(View list, String text) {
        PersonalTestSupport.click(PersonalTestSupport.row(list, text).findViewById(R.id.delete));
        // The latest dialog is the one the row's delete button opened; its message is checked so
        // the positive click lands on the confirmation and not on some other dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认删除？", ((TextView) dialog.findViewById(R.id.msg)).getText().toString());
        PersonalTestSupport.click(dialog.findViewById(R.id.btn_positive));
        // Waiting until the text is gone from the same list shows the adapter dropped the row;
        // whether the deletion was stored is left to the callers, which open a new activity.
        AppTestSupport.waitFor(() -> PersonalTestSupport.find(list, text) == null);
    }

    @Test
    public void notesOfEachTabLeadToTheirQuestionCourseAndBook() {
        FragmentActivity notes = Robolectric.buildActivity(MyNoteActivity.class).setup().get();
        View qsbank = tab(notes, "题库", MyNoteQsBankFragment.class, "投标文件编制时间");
        // The note shows the stem of its question, and opens that question's analysis.
        assertNotNull(PersonalTestSupport.find(PersonalTestSupport.row(qsbank, "投标文件编制时间"), "自招标文件开始发出之日起"));
        Intent analysis = clickRow(qsbank, "投标文件编制时间");
        assertEquals(TopicAnalysisActivitiy.class.getName(), analysis.getComponent().getClassName());
        // The "ids" extra holds the question ids as an Integer list; a single note yields exactly
        // one id, 8002.
        assertEquals(Collections.singletonList(8002), analysis.getIntegerArrayListExtra("ids"));

        // Course notes are checked only by their row text, which must hold both the course name
        // and the teacher.
        View course = tab(notes, "课程", MyNoteCurriculumFragment.class, "施工许可证");
        String row = PersonalTestSupport.texts(PersonalTestSupport.row(course, "施工许可证"));
        assertTrue(row, row.contains("建设工程造价管理精讲班") && row.contains("王建国"));

        View book = tab(notes, "图书", MyNoteBookFragment.class, "工程造价的两种含义");
        row = PersonalTestSupport.texts(PersonalTestSupport.row(book, "工程造价的两种含义"));
        assertTrue(row, row.contains("建设工程造价管理（电子教材）") && row.contains("中国计划出版社"));
        // A book note opens the library details with two int extras, tcId 6001 and id 6602;
        // getIntExtra's default of 0 makes a missing extra fail the assertEquals.
        Intent details = clickRow(book, "工程造价的两种含义");
        assertEquals(LibraryDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(6001, details.getIntExtra("tcId", 0));
        assertEquals(6602, details.getIntExtra("id", 0));
    }

    @Test
    public void deletesANote() {
        FragmentActivity notes = Robolectric.buildActivity(MyNoteActivity.class).setup().get();
        // The deleted note differs from the note the later tab call waits for, so that wait can
        // end on a note that remains before the deleted one is checked as absent.
        delete(tab(notes, "题库", MyNoteQsBankFragment.class, "投标人少于三个的"), "投标人少于三个的");
        // A new activity loads the list again, so absence here means the deletion was kept, not
        // just removed from the old adapter.
        FragmentActivity again = Robolectric.buildActivity(MyNoteActivity.class).setup().get();
        assertNull(PersonalTestSupport.find(tab(again, "题库", MyNoteQsBankFragment.class, "投标文件编制时间"), "投标人少于三个的"));
    }

    @Test
    public void questionsOfEachTabWithTheirAnswers() {
        FragmentActivity questions = Robolectric.buildActivity(MyQuestionActivity.class).setup().get();
        View qsbank = tab(questions, "题库", MyQuestionQsBankFragment.class, "基本预备费的计算基数");
        String row = PersonalTestSupport.texts(PersonalTestSupport.row(qsbank, "基本预备费的计算基数"));
        assertTrue(row, row.contains("预备费包括") && row.contains("王建国") && row.contains("计算基数为工程费用与工程建设其他费之和"));
        // Like a note, a question row opens the analysis with one id, here 8004.
        Intent analysis = clickRow(qsbank, "基本预备费的计算基数");
        assertEquals(Collections.singletonList(8004), analysis.getIntegerArrayListExtra("ids"));

        // Only checks that the course tab loaded with the expected row.
        assertNotNull(tab(questions, "课程", MyQuestionCurriculumFragment.class, "设备原价和设备运杂费"));

        View book = tab(questions, "图书", MyQuestionBookFragment.class, "工程造价两种含义如何理解");
        assertNotNull(PersonalTestSupport.find(PersonalTestSupport.row(book, "工程造价两种含义如何理解"), "中国计划出版社"));
        Intent details = clickRow(book, "工程造价两种含义如何理解");
        assertEquals(LibraryDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(6602, details.getIntExtra("id", 0));

        // The 专问 tab uses its own fragment class, MyProfessionQtFragment; its row shows the
        // answerer's name and the answer text.
        View experts = tab(questions, "专问", MyProfessionQtFragment.class, "报考条件咨询");
        row = PersonalTestSupport.texts(PersonalTestSupport.row(experts, "报考条件咨询"));
        assertTrue(row, row.contains("李晓燕") && row.contains("从事工程造价业务工作满4年"));
    }

    @Test
    public void deletesAQuestion() {
        FragmentActivity questions = Robolectric.buildActivity(MyQuestionActivity.class).setup().get();
        delete(tab(questions, "题库", MyQuestionQsBankFragment.class, "安全文明施工费"), "安全文明施工费");
        // Rebuilding the screen shows the question was removed from the stored list, not only from
        // the adapter.
        FragmentActivity again = Robolectric.buildActivity(MyQuestionActivity.class).setup().get();
        assertNull(PersonalTestSupport.find(tab(again, "题库", MyQuestionQsBankFragment.class, "基本预备费的计算基数"), "安全文明施工费"));
    }
}
