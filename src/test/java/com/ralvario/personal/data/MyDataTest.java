/*
 * Drives the study-data screen under Robolectric against the test server. Each test logs in,
 * clears queued work and sets the static subject code to 10031006; @After puts the old code back.
 * The test waits for the live and other folder lists to load, folds one folder and unfolds it,
 * then downloads one file. It runs the queued download action by hand and checks the stored file's
 * length. Finally it opens the downloaded picture in the preview dialog.
 */
package com.ralvario.personal.data;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.base.greendao.helper.DownLoadInfoHelper;
import com.ralvario.constant.Constant;
import com.ralvario.personal.PersonalTestSupport;
import com.ralvario.personal.activity.MyDataActivity;
import com.ralvario.service.QueuedWork;
import com.ralvario.widget.PreviewDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My study data (MyDataActivity): the live courses' and other folders with their files, a file downloaded from the
 * stand-in and then opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1500dp", shadows = QueuedWork.class)
public class MyDataTest {

    /**
     * Holds the subject code that was set before the test so restore can put it back, because
     * Constant.SUBJECT_CODE is a static field shared by every test in the same run.
     */
    private String subject;

    @BeforeClass
    public static void backend() {
        AppTestSupport.SERVER.port();
    }

    @Before
    public void login() {
        QueuedWork.clear();
        PersonalTestSupport.login();
        subject = Constant.SUBJECT_CODE;
        // The folders and file names asserted below belong to subject 10031006, so the code must
        // be set before any activity is built.
        Constant.SUBJECT_CODE = "10031006";
    }

    @After
    public void restore() {
        Constant.SUBJECT_CODE = subject;
    }

    @Test
    public void foldersListTheirFilesWhichDownloadAndOpen() {
        Activity activity = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        View live = activity.findViewById(R.id.live);
        // The folder list fills in after setup returns, so the test polls until the first file row
        // exists before it reads any text.
        AppTestSupport.waitFor(() -> PersonalTestSupport.find(live, "第1次课讲义.pdf") != null);
        String shown = PersonalTestSupport.texts(live);
        // The expected text has one entry per line, so this checks order as well as presence: the
        // folder title, then each file name followed by its download label.
        assertTrue(shown, shown.contains("造价管理直播精品班\n第1次课讲义.pdf\n下载\n第2次课板书.png\n下载\n"));
        assertTrue(PersonalTestSupport.texts(activity.findViewById(R.id.other)).contains("备考资料\n2024年考试大纲.pdf\n下载\n"));

        // A folder folds its files away and back.
        View folder = PersonalTestSupport.row(live, "造价管理直播精品班");
        PersonalTestSupport.click(folder);
        // The first click hides the folder's inner list and the second shows it again, so the file
        // row looked up next is visible.
        assertEquals(View.GONE, folder.findViewById(R.id.recycler).getVisibility());
        PersonalTestSupport.click(folder);

        TextView download = PersonalTestSupport.row(folder.findViewById(R.id.recycler), "第2次课板书.png").findViewById(R.id.download);
        PersonalTestSupport.click(download);
        assertEquals("等待下载", download.getText().toString());
        // After the click the label only reads waiting; running the queued download action under
        // the QueuedWork shadow is the step that fetches the file, and the label then turns to
        // open.
        QueuedWork.run("com.ralvario.action.FILE.DOWNLOAD");
        AppTestSupport.waitFor(() -> download.getText().toString().equals("打开"));
        File file = new File(DownLoadInfoHelper.getInstance().query("https://mapi.edu-portal.example/files/data/zj-board-2.png").getPath());
        // The download record kept for the file's URL gives the local path, and that file must
        // have the same length as the server's copy under the stubs folder.
        assertEquals(new File("stubs/server/data/files/data/zj-board-2.png").length(), file.length());

        // Downloaded, it opens: a picture in the app's preview.
        PersonalTestSupport.click(download);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PreviewDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
