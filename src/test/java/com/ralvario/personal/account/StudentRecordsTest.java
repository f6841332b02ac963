/*
 * Tests the student card screen, its study and exam experience editors and the study plan screen
 * under Robolectric against the shared test server, with AccountJobs installed as a shadow and
 * cleared after each test. Card fields are filled by typing, by picking in popups found with
 * popup() and by turning wheels with roll(). The experience editors are started for a result,
 * built from the card's intent, and their result is handed back by hand with receiveResult,
 * because activities built one by one are not linked. After a save the card is built again and
 * must show the stored values, so each check covers a round trip through the server.
 */
package com.ralvario.personal.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.personal.PersonalTestSupport;
import com.ralvario.personal.activity.ExamExprActivity;
import com.ralvario.personal.activity.SchoolCardActivity;
import com.ralvario.personal.activity.StudyExprActivity;
import com.ralvario.personal.activity.StudyPlanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static com.ralvario.personal.account.AccountSupport.click;
import static com.ralvario.personal.account.AccountSupport.clickText;
import static com.ralvario.personal.account.AccountSupport.expectToast;
import static com.ralvario.personal.account.AccountSupport.popup;
import static com.ralvario.personal.account.AccountSupport.roll;
import static com.ralvario.personal.account.AccountSupport.toast;
import static com.ralvario.personal.account.AccountSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Student records: the student card (SchoolCardActivity) with its education and study-time pickers, the study and
 * exam experience editors, and the study plan, downloaded and opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp", shadows = AccountJobs.class)
public class StudentRecordsTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.SERVER.port();
    }

    @Before
    public void loggedOut() {
        AccountSupport.cleanStart();
    }

    @After
    public void forgetTheWork() {
        // Empties AccountJobs after each test so nothing it recorded in one test is seen by the
        // next.
        AccountJobs.clear();
    }

    /** The screen's texts after a frame (a list refilled from a result is laid out on the next frame). */
    private static String texts(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return PersonalTestSupport.texts(activity.getWindow().getDecorView());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStoredStudentCard() {
        PersonalTestSupport.login();
        SchoolCardActivity card = Robolectric.buildActivity(SchoolCardActivity.class).setup().get();
        // The demo account already has a stored card, so the wait on its real name marks the end
        // of the load.
        AppTestSupport.waitFor(() -> text(card, R.id.realname).equals("张明"));
        assertEquals("110105199001011234|本科|工程管理|CET-4", text(card, R.id.identitycard) + "|" + text(card, R.id.xueli)
                + "|" + text(card, R.id.zhuanye) + "|" + text(card, R.id.english));
        String shown = texts(card);
        // texts() gives each experience row as its time range and its name on two lines joined by
        // "\n".
        assertTrue(shown, shown.contains("2008-09-2012-07\n北京建筑大学"));
        assertTrue(shown, shown.contains("2023-10\n一级造价工程师（建设工程计价）"));
    }

    @Test
    public void fillsAndSavesACardWithItsPickersAndExperience() {
        String phone = AccountSupport.registerAndLogin();
        SchoolCardActivity card = Robolectric.buildActivity(SchoolCardActivity.class).setup().get();
        // For a new account the card counts as ready once save is enabled and the screen shows
        // texts; typing starts only after that.
        AppTestSupport.waitFor(() -> card.findViewById(R.id.save).isEnabled() && !texts(card).isEmpty());
        type(card, R.id.realname, "周宁");
        type(card, R.id.identitycard, "110105199001011234");
        type(card, R.id.phone, phone);
        type(card, R.id.zhuanye, "土木工程");

        // Education from the stand-in's dictionary, study time on the hour wheel (1 to 24).
        click(card, R.id.xueli_ll);
        // The education popup lists entries from the server's dictionary, and tapping the text
        // picks one.
        clickText(popup(), "大专");
        assertEquals("大专", text(card, R.id.xueli));
        click(card, R.id.studytime_ll);
        View hours = popup();
        // The hour wheel starts at 1, so rolling two rows lands on 3, which the field shows as
        // "3小时/天".
        roll(hours.findViewById(R.id.hours), 2);
        hours.findViewById(R.id.confirm).performClick();
        assertEquals("3小时/天", text(card, R.id.studytime));

        // Study experience: one row with the school and two dates from the year-month wheels.
        click(card, R.id.studyexpr);
        // The card starts the study editor for a result, so the request is read from the card's
        // shadow and the editor is built with that intent.
        ShadowActivity.IntentForResult study = shadowOf(card).getNextStartedActivityForResult();
        StudyExprActivity studyExpr = Robolectric.buildActivity(StudyExprActivity.class, study.intent).setup().get();
        type(studyExpr, R.id.schoolName, "重庆大学");
        // Each roll counts rows past 1990 or January: 20 and 8 give year 1990 + 20 and month 1 +
        // 8, 24 and 5 give 1990 + 24 and month 1 + 5, which is what the next assertion expects in
        // both fields.
        pickMonth(studyExpr, R.id.startDate, 20, 8);
        pickMonth(studyExpr, R.id.endDate, 24, 5);
        assertEquals("2010-09|2014-06", text(studyExpr, R.id.startDate) + "|" + text(studyExpr, R.id.endDate));
        click(studyExpr, R.id.tool_end);
        // tool_end sets the editor's result; passing that code and intent to the card by hand is
        // what lets the card add the row.
        shadowOf(card).receiveResult(study.intent, shadowOf(studyExpr).getResultCode(), shadowOf(studyExpr).getResultIntent());

        click(card, R.id.examexpr);
        ShadowActivity.IntentForResult exam = shadowOf(card).getNextStartedActivityForResult();
        ExamExprActivity examExpr = Robolectric.buildActivity(ExamExprActivity.class, exam.intent).setup().get();
        type(examExpr, R.id.examName, "二级造价工程师");
        // 33 and 9 rows give year 1990 + 33 and month 1 + 9, the same time as the exam row
        // expected on the card.
        pickMonth(examExpr, R.id.examDate, 33, 9);
        click(examExpr, R.id.tool_end);
        shadowOf(card).receiveResult(exam.intent, shadowOf(examExpr).getResultCode(), shadowOf(examExpr).getResultIntent());
        // Each texts() call idles the looper again, so the second and later reads also see any
        // layout still pending.
        assertTrue(texts(card), texts(card).contains("2010-09-2014-06\n重庆大学") && texts(card).contains("2023-10\n二级造价工程师"));

        click(card, R.id.save);
        AppTestSupport.waitFor(card::isFinishing);

        SchoolCardActivity again = Robolectric.buildActivity(SchoolCardActivity.class).setup().get();
        AppTestSupport.waitFor(() -> text(again, R.id.realname).equals("周宁"));
        // On reload the study time field shows the bare hour count without the unit the picker
        // wrote.
        assertEquals("大专|土木工程|3", text(again, R.id.xueli) + "|" + text(again, R.id.zhuanye) + "|" + text(again, R.id.studytime));
        assertTrue(texts(again), texts(again).contains("2010-09-2014-06\n重庆大学") && texts(again).contains("2023-10\n二级造价工程师"));
    }

    /**
     * A short screen keeps only part of the exam list in view, so the test can check rows off
     * screen are still handed back.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void examExperienceIsSavedWithItsFirstRowScrolledOff() {
        PersonalTestSupport.login();
        SchoolCardActivity card = Robolectric.buildActivity(SchoolCardActivity.class).setup().get();
        AppTestSupport.waitFor(() -> text(card, R.id.realname).equals("张明"));
        click(card, R.id.examexpr);
        ShadowActivity.IntentForResult exam = shadowOf(card).getNextStartedActivityForResult();
        ExamExprActivity examExpr = Robolectric.buildActivity(ExamExprActivity.class, exam.intent).setup().get();

        // Rows added below the stored exam, and the list scrolled down to the last one: the first is out of view.
        for (int i = 0; i < 4; i++) {
            // Four added rows below the one stored exam make five rows, the last at position 4.
            click(examExpr, R.id.addmore);
        }
        RecyclerView rows = examExpr.findViewById(R.id.recycler);
        rows.scrollToPosition(4);
        // Idling runs the layout after scrollToPosition; a null view for position 0 means the
        // first row is not attached.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(rows.getLayoutManager().findViewByPosition(0));

        click(examExpr, R.id.tool_end);
        shadowOf(card).receiveResult(exam.intent, shadowOf(examExpr).getResultCode(), shadowOf(examExpr).getResultIntent());
        // The stored exam from the first row is still on the card after saving, though its row was
        // off screen at the time.
        assertTrue(texts(card), texts(card).contains("2023-10\n一级造价工程师（建设工程计价）"));
    }

    /** Taps a date field and picks a year (rows after 1990) and a month (rows after January). */
    private static void pickMonth(Activity activity, int field, int years, int months) {
        click(activity, field);
        View wheels = popup();
        roll(wheels.findViewById(R.id.year), years);
        roll(wheels.findViewById(R.id.month), months);
        wheels.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void theStudyPlanIsDownloadedAndOpened() throws Exception {
        PersonalTestSupport.login();
        StudyPlanActivity plans = Robolectric.buildActivity(StudyPlanActivity.class).setup().get();
        // The toast is expected before the click so the message shown by the subject without a
        // plan can be caught.
        expectToast();
        clickText(plans.getWindow().getDecorView(), "建设工程计价");
        assertEquals("您参加的班级无学习计划", toast());

        clickText(plans.getWindow().getDecorView(), "建设工程造价管理");
        // The second subject has a plan: a downloading dialog shows, and running the download
        // action through AccountJobs carries out the download and brings up the done dialog.
        AccountSupport.dialog("正在下载");
        AccountJobs.run("com.ralvario.action.FILE.DOWNLOAD");
        AccountSupport.dialog("下载完成").findViewById(R.id.btn_positive).performClick();
        // The done dialog's positive button starts a chooser whose EXTRA_INTENT is the actual open
        // intent with the PDF type and the downloaded file as its stream.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent open = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", open.getType());
        assertTrue(String.valueOf(open.getParcelableExtra(Intent.EXTRA_STREAM)).endsWith("zj-plan-2024.pdf"));
    }
}
