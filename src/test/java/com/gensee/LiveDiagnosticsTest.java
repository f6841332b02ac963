/*
 * Logs in, goes from settings to feedback, picks the live-class category, types a description and
 * submits. Once the feedback screen finishes, exactly one report must sit in the "gensee" folder
 * under the app's files directory, holding the description and the TRAINING service type.
 */
package com.gensee;

import android.widget.EditText;

import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.personal.activity.FeedbackActivity;
import com.ralvario.personal.activity.SettingActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Feedback of the type 直播问题 sends a live-class diagnostics report (GenseeLog) with it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveDiagnosticsTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.SERVER.port();
    }

    @After
    public void closeTheScreens() {
        Steps.closeAll();
    }

    @Test
    public void liveFeedbackSendsADiagnosticsReport() throws Exception {
        Steps.login();
        SettingActivity settings = Steps.open(SettingActivity.class);
        Steps.tap(settings, "意见反馈");
        FeedbackActivity feedback = Steps.next(FeedbackActivity.class);
        Steps.tap(feedback, "直播问题");
        ((EditText) feedback.findViewById(R.id.content)).setText("直播画面卡顿");
        Steps.tap(feedback, "提交");
        // Finishing of the feedback screen marks the submission as done, so the report is read
        // only after it.
        AppTestSupport.waitFor(feedback::isFinishing);

        // listFiles returns null when the folder is absent, so that case ends in an exception
        // before the count check.
        File[] reports = new File(feedback.getFilesDir(), "gensee").listFiles();
        assertEquals(1, reports.length);
        String report = new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8);
        // The whole report is the assertion message, so a mismatch prints the file.
        assertTrue(report, report.contains("description: 直播画面卡顿\nserviceType: TRAINING\n"));
    }
}
