/*
 * Robolectric tests cover file downloads from the study plan and study data screens, with
 * QueuedWork installed as a shadow. Queued background work runs only when a test calls
 * QueuedWork.run with its action. Each test starts with no download records and a logged-in user,
 * and ends with its screens closed and queued work cleared. Every file written is compared byte
 * for byte with the server's copy under stubs/server/data/files.
 */
package com.ralvario.download;

import com.gensee.Steps;
import com.ralvario.AppTestSupport;
import com.ralvario.base.greendao.helper.DownLoadInfoHelper;
import com.ralvario.personal.activity.MyDataActivity;
import com.ralvario.personal.activity.StudyPlanActivity;
import com.ralvario.service.QueuedWork;
import com.ralvario.utils.download.DownLoadUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

/**
 * File downloads through InitIntentService.startFileDown and RetrofitDownLoad, one at a time, resumed with
 * a Range request, for the study plan and the study data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp", shadows = QueuedWork.class)
public class FileDownloadTest {

    /**
     * The action of the queued file-download work; QueuedWork.run with it executes the waiting
     * downloads.
     */
    private static final String FILE_WORK = "com.ralvario.action.FILE.DOWNLOAD";

    @BeforeClass
    public static void backend() {
        AppTestSupport.SERVER.port();
    }

    @Before
    public void signedIn() {
        // Every test starts with no download records.
        DownLoadInfoHelper.getInstance().deleteAll();
        Steps.login();
    }

    @After
    public void forgetTheWork() {
        Steps.closeAll();
        QueuedWork.clear();
    }

    /** The backend stand-in's copy of a file it serves. */
    static byte[] served(String path) throws Exception {
        // A relative path resolves against the working directory, so these files are found only
        // when tests run from the directory that holds stubs.
        return Files.readAllBytes(Paths.get("stubs/server/data/files", path));
    }

    @Test
    public void theStudyPlanDownloadsWithItsProgressToTheEnd() throws Exception {
        StudyPlanActivity plans = Steps.open(StudyPlanActivity.class);
        Steps.tap(plans, "建设工程造价管理");
        AppTestSupport.waitFor(() -> Steps.onScreen("正在下载…") != null);
        // The row reads 0% while the work is still queued, before QueuedWork.run.
        assertTrue(Steps.texts(Steps.onScreen("正在下载…")).contains("0%"));

        QueuedWork.run(FILE_WORK);
        AppTestSupport.waitFor(() -> Steps.onScreen("下载完成") != null);
        assertTrue(Steps.texts(Steps.onScreen("下载完成")).contains("100%\n打开"));
        // getMyDataFile gives the local path for a folder name and a file name, and the bytes must
        // match the server's copy exactly.
        File plan = new File(DownLoadUtil.getMyDataFile(plans, "plan", "zj-plan-2024.pdf"));
        assertArrayEquals(served("plan/zj-plan-2024.pdf"), Files.readAllBytes(plan.toPath()));
    }

    @Test
    public void studyDataFilesQueueAndAnInterruptedOneResumes() throws Exception {
        Steps.subject("10031006", "建设工程造价管理");
        MyDataActivity data = Steps.open(MyDataActivity.class);
        AppTestSupport.waitFor(() -> Steps.texts(data).contains("备考资料"));
        // An earlier download of the outline broke off after its first 100 bytes.
        byte[] outline = served("data/zj-outline-2024.pdf");
        File partial = new File(DownLoadUtil.getMyDataFile(data, "备考资料", "zj-outline-2024.pdf"));
        partial.getParentFile().mkdirs();
        // Writes the first 100 bytes of the served file, so the download has a partial file to
        // continue from.
        try (FileOutputStream out = new FileOutputStream(partial)) {
            out.write(Arrays.copyOf(outline, 100));
        }

        // After each tap that row reads 等待下载, so each of the three taps lands on a different
        // file's "下载".
        for (int i = 0; i < 3; i++) {
            Steps.tap(data, "下载");
        }
        assertTrue(Steps.texts(data).contains("第1次课讲义.pdf\n等待下载\n第2次课板书.png\n等待下载\n其他资料\n备考资料\n2024年考试大纲.pdf\n等待下载"));
        // One run handles all three queued files.
        QueuedWork.run(FILE_WORK);
        AppTestSupport.waitFor(() -> Steps.texts(data).contains("第1次课讲义.pdf\n打开\n第2次课板书.png\n打开\n其他资料\n备考资料\n2024年考试大纲.pdf\n打开"));
        assertArrayEquals(served("data/zj-lecture-1.pdf"), Files.readAllBytes(Paths.get(DownLoadUtil.getMyDataFile(data, "造价管理直播精品班", "zj-lecture-1.pdf"))));
        assertArrayEquals(served("data/zj-board-2.png"), Files.readAllBytes(Paths.get(DownLoadUtil.getMyDataFile(data, "造价管理直播精品班", "zj-board-2.png"))));
        // The resumed file must equal the whole served file: the 100 bytes kept, followed by the
        // rest exactly once.
        assertArrayEquals(outline, Files.readAllBytes(partial.toPath()));
    }

    @Test
    public void aFileTheServerDoesNotHaveEndsInAnErrorNotAsDownloaded() {
        // The 建设工程计价 outline is listed, but the server has no such file.
        Steps.subject("10031007", "建设工程计价");
        MyDataActivity data = Steps.open(MyDataActivity.class);
        AppTestSupport.waitFor(() -> Steps.texts(data).contains("2024年计价大纲.pdf\n下载"));
        Steps.tap(data, "下载");
        QueuedWork.run(FILE_WORK);
        // Waits for the row to leave 等待下载, then requires 下载错误 rather than 打开.
        AppTestSupport.waitFor(() -> !Steps.texts(data).contains("2024年计价大纲.pdf\n等待下载"));
        assertTrue(Steps.texts(data), Steps.texts(data).contains("2024年计价大纲.pdf\n下载错误"));
    }
}
