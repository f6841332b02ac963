/*
 * Robolectric tests of TorlevoPlayerActivity, opened from a course catalog in VideoDetailsActivity
 * or from a knowledge page, with the user signed in and nothing downloaded. playerFromCatalog taps
 * the chapter and the lesson, confirms the 流量播放 prompt and waits until the video plays. touch,
 * drag and lift then replay finger gestures on the video view. The tests check the controller,
 * seeking and volume by drag, the offer of the next lesson, notes, locked videos, resuming after a
 * network change, and the study log that the server records.
 */
package com.torlevo;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.gensee.Steps;
import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.bean.MyNoteBean;
import com.ralvario.bean.WatchLogBean;
import com.ralvario.curriculum.activity.VideoDetailsActivity;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.qesbank.activity.KnowledgePagesActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The video player, opened through TorlevoParameterUtils from a course catalog and from a knowledge point,
 * plays through the video-view stand-in with its controller, catalog, auto-next, notes and study log.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class VideoPlayerTest {

    /**
     * The chapter title is tapped to open its list of lessons.
     */
    private static final String CHAPTER = "第一章 工程造价管理相关法律法规";

    @BeforeClass
    public static void backend() {
        AppTestSupport.SERVER.port();
    }

    @After
    public void closeTheScreens() {
        Steps.closeAll();
    }

    @Before
    public void signedInWithNothingDownloaded() {
        // With nothing downloaded the lesson streams, and the helpers confirm the 流量播放 prompt
        // before it plays.
        Steps.noDownloads();
        Steps.login();
    }

    /** The course's catalog in VideoDetailsActivity, with the lesson tapped: the player it opens, playing. */
    static TorlevoPlayerActivity playFromCatalog(int course, String chapter, String lesson) {
        // Returns the activity itself; tests that need to drive its lifecycle use
        // playerFromCatalog and keep the controller.
        return playerFromCatalog(course, chapter, lesson).get();
    }

    static ActivityController<TorlevoPlayerActivity> playerFromCatalog(int course, String chapter, String lesson) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class).putExtra("id", course);
        VideoDetailsActivity details = Steps.open(VideoDetailsActivity.class, intent);
        Steps.tap(details, chapter);
        Steps.tap(details, lesson);
        // Takes the player screen started by the lesson tap.
        ActivityController<TorlevoPlayerActivity> player = Steps.nextScreen(TorlevoPlayerActivity.class);
        Steps.tapOnScreen("流量播放");
        // The video starts after the prompt is confirmed, so the helper waits until it reports
        // playing.
        AppTestSupport.waitFor(video(player.get())::isPlaying);
        return player;
    }

    static PolyvVideoView video(TorlevoPlayerActivity player) {
        return player.findViewById(R.id.torlevo_video_view);
    }

    @Test
    public void catalogLessonPlaysWithItsControllerAndLeavesAStudyLog() {
        ActivityController<TorlevoPlayerActivity> screen = playerFromCatalog(2001, CHAPTER, "1.2 招标投标法");
        TorlevoPlayerActivity player = screen.get();
        PolyvVideoView video = video(player);
        String shown = Steps.texts(player);
        // Steps.texts joins the visible texts with line breaks: the lesson title, the teacher,
        // then the length 10:00.
        assertTrue(shown, shown.contains("1.2 招标投标法\n讲师：王建国\n10:00\n"));

        View controller = player.findViewById(R.id.torlevo_player_media_controller);
        Steps.tap(controller, "暂停");
        int at = video.getCurrentPosition();
        Steps.pass(Duration.ofSeconds(5));
        // While paused, five seconds pass without the position moving.
        assertEquals(at, video.getCurrentPosition());
        touch(video);
        Steps.tap(controller, "播放");
        Steps.pass(Duration.ofSeconds(5));
        // After playing on, five seconds move the position by 5000 ms, give or take 100.
        assertEquals(at + 5000, video.getCurrentPosition(), 100);

        // Leaving the screen records where the user is in the course.
        screen.pause();
        // A one-element array lets the callback hand the loaded log back to the waiting loop.
        WatchLogBean[] log = new WatchLogBean[1];
        AppTestSupport.waitFor(() -> {
            // The log is loaded again every 200 ms until it names video 3002, since the server may
            // record it only after a delay.
            RetrofitService.getInstance().loadWatchLog(2001, "Click", new RetrofitObserver<WatchLogBean>() {
                @Override
                public void onSucess(WatchLogBean bean) {
                    log[0] = bean;
                }
            });
            Steps.pass(Duration.ofMillis(200));
            return log[0] != null && log[0].getVideoId() == 3002;
        });
    }

    /** A tap on the video, as the user's finger gives it. */
    static void touch(View view) {
        // A down and an up 50 ms apart at the same spot, then 100 ms so the handlers triggered by
        // the tap can run.
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        Steps.pass(Duration.ofMillis(100));
    }

    /** A finger put down at (x, y) and moved by (dx, dy) in steps of 5 px, still down. */
    static void drag(View view, float x, float y, float dx, float dy) {
        long start = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        // One move for every 5 px of the longer axis: a drag of 30 px gives 6 moves, 20 ms apart.
        // A drag shorter than 5 px gives no move, only the down.
        int steps = (int) Math.max(Math.abs(dx), Math.abs(dy)) / 5;
        for (int i = 1; i <= steps; i++) {
            // i / steps scales the offset, so the last move lands exactly on (x + dx, y + dy).
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + 20L * i, MotionEvent.ACTION_MOVE, x + dx * i / steps, y + dy * i / steps, 0));
        }
    }

    static void lift(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        // Ends a gesture begun by drag; the finger is lifted at (0, 0).
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void dragsOnTheVideoSeekAndSetTheVolume() {
        TorlevoPlayerActivity player = playFromCatalog(2001, CHAPTER, "1.1 建筑法");
        PolyvVideoView video = video(player);
        View progress = player.findViewById(R.id.torlevo_player_progress_view);
        int at = video.getCurrentPosition();
        // Two steps to the right: 20 s forward.
        drag(video, 60, 100, 30, 0);
        // While the finger is still down, the seek overlay shows the new time against the length.
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals("快进\n00:20 / 10:00\n", Steps.texts(progress));
        lift(video);
        // Lifting the finger hides the overlay and applies the seek: 20 s forward, give or take
        // 100 ms.
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(at + 20000, video.getCurrentPosition(), 100);

        // Up on the right half: the volume rises.
        View volumeView = player.findViewById(R.id.torlevo_player_volume_view);
        int volume = video.getVolume();
        // Starts 40 px from the right edge and moves 30 px up.
        drag(video, video.getWidth() - 40, 150, 0, -30);
        assertTrue(Steps.texts(volumeView).startsWith("音量\n"));
        assertTrue(video.getVolume() > volume);
        lift(video);
    }

    @Test
    public void theEndOfALessonOffersTheNextOne() {
        TorlevoPlayerActivity player = playFromCatalog(2001, CHAPTER, "1.1 建筑法");
        // Ten minutes, the length of the lesson, so playback reaches its end.
        Steps.pass(Duration.ofMinutes(10));
        // The lesson has ended: its cover is shown and the next lesson is offered.
        AppTestSupport.waitFor(() -> Steps.onScreen("10秒后自动播放下一节") != null || Steps.onScreen("9秒后自动播放下一节") != null);
        Steps.tapOnScreen("播放");
        AppTestSupport.waitFor(() -> Steps.texts(player).contains("1.2 招标投标法\n讲师：王建国"));
        AppTestSupport.waitFor(video(player)::isPlaying);
    }

    @Test
    public void aNoteIsWrittenBesideTheVideo() {
        TorlevoPlayerActivity player = playFromCatalog(2001, CHAPTER, "1.1 建筑法");
        Steps.tap(player, "笔记");
        View pop = Steps.onScreen("私密");
        ((EditText) pop.findViewById(R.id.question_content)).setText("建筑法第七条：施工许可");
        // The note is checked through the server's note list for subject 10031006 and type
        // "Video", polled every 200 ms until the text appears.
        Steps.tap(pop, "提交");
        ArrayList<MyNoteBean> notes = new ArrayList<>();
        AppTestSupport.waitFor(() -> {
            RetrofitService.getInstance().loadNoteList("10031006", "Video", new RetrofitObserver<ArrayList<MyNoteBean>>() {
                @Override
                public void onSucess(ArrayList<MyNoteBean> list) {
                    notes.clear();
                    notes.addAll(list);
                }
            });
            Steps.pass(Duration.ofMillis(200));
            return notes.stream().anyMatch(n -> n.getContent().equals("建筑法第七条：施工许可"));
        });
    }

    @Test
    public void aKnowledgePointPlaysItsBoughtVideoAndKeepsTheOtherLocked() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowledgePagesActivity.class)
                .putExtra("title", "招标投标法").putExtra("code", "ZJ0102").putExtra("status", 3);
        KnowledgePagesActivity page = Steps.open(KnowledgePagesActivity.class, intent);
        Steps.tap(page, "视频");
        Steps.tap(page, "高频考点串讲");
        TorlevoPlayerActivity locked = Steps.next(TorlevoPlayerActivity.class);
        Steps.tapOnScreen("流量播放");
        AppTestSupport.waitFor(() -> Steps.onScreen("未购买该视频，请先购买") != null);
        // The locked video shows the purchase message and never reaches a playback state.
        assertFalse(video(locked).isInPlaybackState());

        Steps.tap(page, "1.2 招标投标法");
        TorlevoPlayerActivity player = Steps.next(TorlevoPlayerActivity.class);
        Steps.tapOnScreen("流量播放");
        AppTestSupport.waitFor(video(player)::isPlaying);
    }

    @Test
    public void aVideoPausedByANetworkChangePlaysOnWhenTheScreenComesBack() {
        ActivityController<TorlevoPlayerActivity> screen = playerFromCatalog(2001, CHAPTER, "1.1 建筑法");
        PolyvVideoView video = video(screen.get());

        // The device leaves Wi-Fi: the video stops and asks before using mobile data; the user leaves the app.
        Steps.network(false);
        // Losing Wi-Fi stops playback at once.
        assertFalse(video.isPlaying());
        screen.pause().stop();
        // Bringing the screen back through restart, start and resume plays the video again without
        // a tap.
        screen.restart().start().resume();
        assertTrue(video.isPlaying());
    }
}
