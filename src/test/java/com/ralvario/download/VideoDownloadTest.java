/*
 * Robolectric tests choose videos of course 2001 for download, either from the catalog's download
 * screen or from the player. They check the downloading and offline tabs, the catalog rows and the
 * files written under polyvdownload in the app's external files directory. Each test starts with
 * no downloads, logged in, with storage granted, and ends by closing screens, removing downloads
 * and clearing queued work, which runs only through QueuedWork.run with VIDEO_WORK. Progress is
 * checked both through TorlevoDownInfoHelper records and by firing the downloader's progress
 * listener through reflection.
 */
package com.ralvario.download;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.gensee.Steps;
import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.base.greendao.helper.TorlevoDownInfoHelper;
import com.ralvario.bean.TorlevoDownloadInfo;
import com.ralvario.curriculum.activity.VideoDetailsActivity;
import com.ralvario.personal.activity.DownLoadVideoActivity;
import com.ralvario.personal.activity.MyDownloadActivity;
import com.ralvario.personal.activity.SettingActivity;
import com.ralvario.service.QueuedWork;
import com.torlevo.TorlevoPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Videos chosen for download in a course catalog, a single video from the player, and the
 * background downloads, fetched by the downloader stand-in from the backend stand-in's /video/&lt;vid&gt;.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp", shadows = QueuedWork.class)
public class VideoDownloadTest {

    private static final String VIDEO_WORK = "com.ralvario.action.VIDEO.DOWNLOAD";
    /**
     * The chapter title is used to expand the chapter in the catalog, in the choice screen and in
     * the offline tab.
     */
    private static final String CHAPTER = "第一章 工程造价管理相关法律法规";

    @BeforeClass
    public static void backend() {
        AppTestSupport.SERVER.port();
    }

    @Before
    public void signedInWithNothingDownloaded() {
        // Downloads are removed both before and after each test, so one test's files never satisfy
        // another's checks.
        Steps.noDownloads();
        Steps.login();
        Steps.grantStorage();
    }

    @After
    public void forgetTheDownloads() {
        Steps.closeAll();
        Steps.noDownloads();
        QueuedWork.clear();
    }

    /**
     * Opens course 2001 and expands its first chapter, where both download flows start.
     */
    static VideoDetailsActivity course() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class).putExtra("id", 2001);
        VideoDetailsActivity details = Steps.open(VideoDetailsActivity.class, intent);
        Steps.tap(details, CHAPTER);
        return details;
    }

    /** The course's 下载, both lessons of its first chapter ticked, and 下载 with the prompts answered. */
    static MyDownloadActivity chooseFirstChapter() {
        Steps.tap(course(), "下载");
        DownLoadVideoActivity choose = Steps.next(DownLoadVideoActivity.class);
        Steps.tap(choose, CHAPTER);
        // The row text includes the lesson number and the spaces exactly as shown, so the match
        // must keep them.
        Steps.tap(choose, "第1节       1.1 建筑法");
        Steps.tap(choose, "第2节       1.2 招标投标法");
        // The tap is scoped to R.id.download, so it hits that view's "下载" and no other text like
        // it.
        Steps.tap(choose.findViewById(R.id.download), "下载");
        // The two prompts that follow are answered in order, 使用 then 继续.
        Steps.tapOnScreen("使用");
        Steps.tapOnScreen("继续");
        return Steps.next(MyDownloadActivity.class);
    }

    static File downloaded(String vid) {
        // A finished video is written to <external files>/polyvdownload/<vid>.mp4.
        return new File(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "polyvdownload"), vid + ".mp4");
    }

    static View downloading(MyDownloadActivity list) {
        // The list's first fragment is the downloading tab; the second, used below, is the offline
        // tab.
        return list.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** The downloader stand-in reports progress for the video. */
    static void report(String vid, long current, long total) throws Exception {
        // Reads the private progressListener of the downloader for this vid (second argument 0)
        // and calls onDownload, as the downloader would.
        Field field = com.easefun.polyvsdk.PolyvDownloader.class.getDeclaredField("progressListener");
        field.setAccessible(true);
        ((IPolyvDownloaderProgressListener2) field.get(PolyvDownloaderManager.getPolyvDownloader(vid, 0))).onDownload(current, total);
    }

    @Test
    public void chosenVideosDownloadAndPlayFromTheOfflineList() {
        MyDownloadActivity list = chooseFirstChapter();
        String queued = Steps.texts(downloading(list));
        // Every queued row starts at 0 B, with its pause and delete buttons.
        assertTrue(queued, queued.contains("01\n1.1 建筑法\n0 B\n暂停下载\n0 B\n删除\n02\n1.2 招标投标法\n"));

        QueuedWork.run(VIDEO_WORK);
        // Each video is complete once its file reaches 1024 bytes.
        AppTestSupport.waitFor(() -> downloaded("v3001").length() == 1024 && downloaded("v3002").length() == 1024);
        // A finished video leaves the downloading tab, and its record reaches progress 100.
        AppTestSupport.waitFor(() -> !Steps.texts(downloading(list)).contains("1.2 招标投标法"));
        assertEquals(100, TorlevoDownInfoHelper.getInstance().query(3002).getProgress());

        View offline = list.getSupportFragmentManager().getFragments().get(1).getView();
        Steps.tap(list, "离线课程");
        Steps.tap(offline, CHAPTER);
        // The offline list shows each lesson followed by its duration.
        assertTrue(Steps.texts(offline).contains(CHAPTER + "\n1.1 建筑法\n10:00\n1.2 招标投标法\n12:00\n"));
        Steps.tap(offline, "1.2 招标投标法");
        TorlevoPlayerActivity player = Steps.next(TorlevoPlayerActivity.class);
        PolyvVideoView video = player.findViewById(R.id.torlevo_video_view);
        AppTestSupport.waitFor(video::isPlaying);
        // isLocalPlay shows the player is playing the downloaded file.
        assertTrue(video.isLocalPlay());
        assertTrue(Steps.texts(player).contains("1.2 招标投标法\n讲师：王建国"));
    }

    @Test
    public void theListDeletesOneVideoAndStartsTheOthers() {
        MyDownloadActivity list = chooseFirstChapter();
        // The app is left before the service runs its work: both videos wait, paused.
        QueuedWork.clear();
        View rows = downloading(list);
        RecyclerView recycler = rows.findViewById(R.id.recycler);
        // The second row's delete removes 1.2 from the list and also removes its record.
        recycler.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        // Advances time by 100 ms before the list is read.
        Steps.pass(java.time.Duration.ofMillis(100));
        String left = Steps.texts(rows);
        assertTrue(left, left.contains("01\n1.1 建筑法\n0 B\n暂停下载\n") && !left.contains("1.2 招标投标法"));
        assertNull(TorlevoDownInfoHelper.getInstance().query(3002));

        // 全部开始 starts the remaining video, and the button turns into 全部暂停.
        Steps.tap(list, "全部开始");
        assertTrue(Steps.texts(list).contains("全部暂停"));
        QueuedWork.run(VIDEO_WORK);
        AppTestSupport.waitFor(() -> downloaded("v3001").length() == 1024);
        AppTestSupport.waitFor(() -> !Steps.texts(rows).contains("1.1 建筑法"));
        // The deleted video is never fetched.
        assertFalse(downloaded("v3002").exists());
    }

    @Test
    public void progressWithoutAKnownLengthShowsNoPercentYet() throws Exception {
        MyDownloadActivity list = chooseFirstChapter();
        // Unfinished videos are followed in the list, in its offline tab and in the course's choice of videos.
        View offline = list.getSupportFragmentManager().getFragments().get(1).getView();
        Steps.tap(list, "离线课程");
        Steps.tap(offline, CHAPTER);
        // An unfinished video shows 0% in the offline tab.
        assertTrue(Steps.texts(offline).contains("1.1 建筑法\n0%\n"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownLoadVideoActivity.class).putExtra("tcId", 2001);
        DownLoadVideoActivity choose = Steps.open(DownLoadVideoActivity.class, intent);
        Steps.tap(choose, CHAPTER);
        AppTestSupport.waitFor(() -> Steps.texts(choose).contains("第1节       1.1 建筑法\n0%"));
        // The downloader reports progress before the video's length is known.
        report("v3001", 0, 0);
        assertTrue(Steps.texts(choose).contains("第1节       1.1 建筑法\n0%"));
        assertTrue(Steps.texts(offline).contains("1.1 建筑法\n0%\n"));
    }

    @Test
    public void aCatalogRowReusedForAnotherVideoKeepsThatVideosState() throws Exception {
        chooseFirstChapter();
        QueuedWork.clear();
        // 2.1 was downloaded earlier.
        TorlevoDownInfoHelper.getInstance().insert(new TorlevoDownloadInfo(null, "v3003", 14, 0, "2.1 建设项目总投资构成", 1024, 1024, "", "王建国", "", 2001, "建设工程造价管理精讲班", 3003, "ZJ0201", "10031006"));
        VideoDetailsActivity details = course();
        AppTestSupport.waitFor(() -> Steps.texts(details).contains("1.1 建筑法\n0%\n1.2 招标投标法\n0%\n"));
        // The first chapter's rows are reused for the second's.
        Steps.tap(details, CHAPTER);
        Steps.tap(details, "第二章 工程造价构成");
        AppTestSupport.waitFor(() -> Steps.texts(details).contains("2.1 建设项目总投资构成\n已下载\n"));
        // Progress of 57 of 100 for the first chapter's videos would read 57%; the reused rows
        // must not show it.
        report("v3001", 57, 100);
        report("v3002", 57, 100);
        String rows = Steps.texts(details);
        assertTrue(rows, rows.contains("2.1 建设项目总投资构成\n已下载\n") && !rows.contains("57%"));
    }

    @Test
    public void oneVideoDownloadsFromThePlayer() {
        Steps.tap(course(), "1.1 建筑法");
        TorlevoPlayerActivity player = Steps.next(TorlevoPlayerActivity.class);
        // Starts playback over mobile data, which the player asks about first.
        Steps.tapOnScreen("流量播放");
        AppTestSupport.waitFor(((PolyvVideoView) player.findViewById(R.id.torlevo_video_view))::isPlaying);
        // Taps the download button in the player's media controller.
        Steps.tap(player.findViewById(R.id.torlevo_player_media_controller), "下载");
        Steps.tapOnScreen("使用");
        Steps.tapOnScreen("继续");
        MyDownloadActivity list = Steps.next(MyDownloadActivity.class);
        assertTrue(Steps.texts(downloading(list)).contains("01\n1.1 建筑法\n"));
        QueuedWork.run(VIDEO_WORK);
        AppTestSupport.waitFor(() -> downloaded("v3001").length() == 1024);
    }

    @Test
    public void backgroundDownloadsWaitForWifiAndFollowTheSwitch() {
        chooseFirstChapter();
        // The app is left before the service runs its work: the chosen videos wait.
        QueuedWork.clear();
        SettingActivity settings = Steps.open(SettingActivity.class);
        CompoundButton automatic = settings.findViewById(R.id.download_switch);
        // Background download is switched on by default.
        assertTrue(automatic.isChecked());

        // Switched on over mobile data: nothing downloads.
        automatic.setChecked(false);
        // Turning the switch off and on again re-applies it; the queued run that follows must
        // download nothing over mobile data.
        automatic.setChecked(true);
        QueuedWork.run(VIDEO_WORK);
        assertFalse(downloaded("v3001").exists());

        // Over Wi-Fi it downloads.
        Steps.network(true);
        // The same toggle on Wi-Fi lets the next run fetch both videos.
        automatic.setChecked(false);
        automatic.setChecked(true);
        QueuedWork.run(VIDEO_WORK);
        AppTestSupport.waitFor(() -> downloaded("v3001").length() == 1024 && downloaded("v3002").length() == 1024);
        // The finished first video's record reaches progress 100.
        assertEquals(100, TorlevoDownInfoHelper.getInstance().query(3001).getProgress());
    }
}
