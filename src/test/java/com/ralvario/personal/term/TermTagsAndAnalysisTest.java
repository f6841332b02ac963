/*
 * Reads an e-book in LibraryContentActivity and taps the first term span in its text. The test
 * then follows TermTagActivity into a linked process through TermTagDialog and its details button.
 * The other test opens a noted question's analysis from my notes and adds a note through the
 * analysis popup. Fragment lookups wait for a fragment of the expected class whose view already
 * shows a known text, as an activity can hold several fragments that load apart. nextStarted takes
 * one Intent off the started-activity queue, and the note test rebuilds MyNoteActivity so the new
 * note is read from a fresh load.
 */
package com.ralvario.personal.term;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.personal.PersonalTestSupport;
import com.ralvario.personal.TermTagDialog;
import com.ralvario.personal.activity.LibraryContentActivity;
import com.ralvario.personal.activity.MyNoteActivity;
import com.ralvario.personal.activity.TermTagActivity;
import com.ralvario.personal.activity.TopicAnalysisActivitiy;
import com.ralvario.personal.fragment.LibraryContentFragment;
import com.ralvario.personal.fragment.MyNoteQsBankFragment;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Term tags (TermTagActivity with TermTagDialog), reached from a term in an e-book's text, and the question analysis
 * (TopicAnalysisActivitiy) with its note.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1500dp")
public class TermTagsAndAnalysisTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.SERVER.port();
    }

    @Before
    public void login() {
        PersonalTestSupport.login();
    }

    /**
     * Polls the started-activity queue until an Intent appears and returns it, taking it off the
     * queue.
     */
    private static Intent nextStarted() {
        Intent[] next = new Intent[1];
        AppTestSupport.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Only narrows findViewById's result to TextView, so calls need no cast.
     */
    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void aTermInABookOpensItsTagAndLinkedProcess() {
        // The extras the reader is started with: name, subjectCode, tcId and id.
        Intent reading = new Intent().putExtra("name", "建设工程造价管理（电子教材）").putExtra("subjectCode", "10031006").putExtra("tcId", 6001).putExtra("id", 6603);
        FragmentActivity reader = Robolectric.buildActivity(LibraryContentActivity.class, reading).setup().get();
        TextView[] content = new TextView[1];
        AppTestSupport.waitFor(() -> {
            for (Fragment f : reader.getSupportFragmentManager().getFragments()) {
                // getUserVisibleHint narrows the search to the fragment marked visible, so a
                // neighbouring LibraryContentFragment is not taken.
                if (f instanceof LibraryContentFragment && f.getUserVisibleHint() && f.getView() != null
                        && PersonalTestSupport.find(f.getView(), "项目章程") != null) {
                    content[0] = f.getView().findViewById(R.id.content);
                    return true;
                }
            }
            return false;
        });
        Spanned html = (Spanned) content[0].getText();
        // The first clickable span must cover exactly the term "项目章程".
        ClickableSpan term = html.getSpans(0, html.length(), ClickableSpan.class)[0];
        assertEquals("项目章程", html.subSequence(html.getSpanStart(term), html.getSpanEnd(term)).toString());
        // Invoked directly with the content view, as a tap on the term would be.
        term.onClick(content[0]);

        Intent tag = nextStarted();
        assertEquals(TermTagActivity.class.getName(), tag.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(TermTagActivity.class, tag).setup().get();
        // The title fills once the term's data has loaded, so the checks below wait on it.
        AppTestSupport.waitFor(() -> text(page, R.id.title).getText().length() > 0);
        assertEquals("项目章程", text(page, R.id.title).getText().toString());
        assertTrue(text(page, R.id.content).getText().toString().startsWith("由项目启动者或发起人发布的"));
        // The toolbar shows the entry's type, "术语" for a term.
        assertNotNull(PersonalTestSupport.find(page.findViewById(R.id.basetool), "术语"));
        assertEquals("作为输出的过程", text(page, R.id.output).getText().toString());

        // The linked process, in the dialog, then as the page itself.
        PersonalTestSupport.click(PersonalTestSupport.find(page.findViewById(R.id.output_content), "制定项目章程"));
        // The latest dialog must both be a TermTagDialog and be showing before its fields are
        // read.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TermTagDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("过程", ((TextView) dialog.findViewById(R.id.type)).getText().toString());
        // The dialog title joins the process and its output with an arrow.
        assertEquals("制定项目章程 → 项目章程", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.content)).getText().toString().startsWith("项目章程记录了项目目的"));
        PersonalTestSupport.click(dialog.findViewById(R.id.details));
        // The details button shows the process in the same page, so the test waits on that page's
        // own title changing.
        AppTestSupport.waitFor(() -> text(page, R.id.title).getText().toString().equals("制定项目章程（4.1）"));
        assertNotNull(PersonalTestSupport.find(page.findViewById(R.id.basetool), "过程"));
        String shown = PersonalTestSupport.texts(page.findViewById(android.R.id.content));
        // Inputs, outputs and tools are listed in that order, each heading followed by its items
        // on separate lines of the joined text.
        assertTrue(shown, shown.contains("输入\n商业文件\n协议\n输出\n项目章程\n工具与技术\n专家判断\n"));
    }

    @Test
    public void analysisOfANotedQuestionTakesANewNote() {
        FragmentActivity notes = Robolectric.buildActivity(MyNoteActivity.class).setup().get();
        View[] list = new View[1];
        AppTestSupport.waitFor(() -> {
            for (Fragment f : notes.getSupportFragmentManager().getFragments()) {
                // Waits until the question-bank tab of my notes shows the noted question.
                if (f instanceof MyNoteQsBankFragment && f.getView() != null && PersonalTestSupport.find(f.getView(), "投标文件编制时间") != null) {
                    list[0] = f.getView().findViewById(R.id.recycler);
                    return true;
                }
            }
            return false;
        });
        PersonalTestSupport.click(PersonalTestSupport.row(list[0], "投标文件编制时间"));
        // The analysis is built from the Intent the row click started.
        FragmentActivity analysis = Robolectric.buildActivity(TopicAnalysisActivitiy.class, nextStarted()).setup().get();
        // The question stem in the pager marks the analysis as loaded.
        AppTestSupport.waitFor(() -> PersonalTestSupport.find(analysis.findViewById(R.id.pager), "自招标文件开始发出之日起") != null);
        String shown = PersonalTestSupport.texts(analysis.findViewById(R.id.pager));
        assertTrue(shown, shown.contains("参考答案：C") && shown.contains("投标文件编制时间最短不得少于二十日"));

        PersonalTestSupport.click(analysis.findViewById(R.id.note));
        // The note button opens a popup, read at once without waiting.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.question_content)).setText("二十日从发出招标文件起算");
        PersonalTestSupport.click(pop.findViewById(R.id.confirm));
        // The popup closing after confirm is the sign that the note was taken.
        AppTestSupport.waitFor(() -> !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // The new note is on the question, in my notes.
        FragmentActivity again = Robolectric.buildActivity(MyNoteActivity.class).setup().get();
        // The fresh notes screen must list the new note text before its row is checked.
        AppTestSupport.waitFor(() -> {
            for (Fragment f : again.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyNoteQsBankFragment && f.getView() != null && PersonalTestSupport.find(f.getView(), "二十日从发出招标文件起算") != null) {
                    list[0] = f.getView().findViewById(R.id.recycler);
                    return true;
                }
            }
            return false;
        });
        // The new note's row also shows the question stem, so the note is attached to that same
        // question.
        assertNotNull(PersonalTestSupport.find(PersonalTestSupport.row(list[0], "二十日从发出招标文件起算"), "自招标文件开始发出之日起"));
    }
}
