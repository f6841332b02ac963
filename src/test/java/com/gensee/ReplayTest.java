/*
 * Plays recorded lessons in GenseeLiveActivity and checks the player's clock. openPublicReplay
 * enters as a guest through the public list's replay tab and returns once the recording plays; the
 * course test reaches a replay from a finished hour of course 4001. Clock checks advance the main
 * looper with Steps.pass, so played time follows simulated time exactly; the last test switches
 * the network between mobile data and Wi-Fi.
 */
package com.gensee;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gensee.fragement.VodDocFragment;
import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.curriculum.activity.LiveDetailsActivity;
import com.ralvario.home.activity.PublicClassActivity;
import com.ralvario.personal.PersonalTestSupport;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Replays of public lessons and course hours play in GenseeLiveActivity through the recording
 * stand-in, with the video, document, chat and question pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplayTest {

    @BeforeClass
    public static void backend() {
        // The port is discarded; the call is made once per class only for its effect on the shared
        // server.
        AppTestSupport.SERVER.port();
    }

    @After
    public void closeTheScreens() {
        // Destroying every opened screen after each test keeps their event-bus subscriptions from
        // answering the next test's events.
        Steps.closeAll();
    }

    static VodDocFragment doc(GenseeLiveActivity room) {
        return PublicLiveClassTest.fragment(room, VodDocFragment.class);
    }

    static GenseeLiveActivity openPublicReplay() {
        Steps.guest();
        Steps.grantStorage();
        PublicClassActivity list = Steps.open(PublicClassActivity.class);
        // The replay tab, once the first tab's list has settled.
        PersonalTestSupport.settled(list.findViewById(R.id.recycler));
        list.findViewById(R.id.practice).performClick();
        Steps.tap(list, "查看回放");
        GenseeLiveActivity room = Steps.next(GenseeLiveActivity.class);
        Steps.tapOnScreen("使用");
        Steps.tapOnScreen("流量播放");
        // The room is returned only once the recording actually plays.
        AppTestSupport.waitFor(doc(room)::isPlay);
        return room;
    }

    @Test
    public void aPublicReplayPlaysPausesAndSeeks() {
        GenseeLiveActivity room = openPublicReplay();
        VodDocFragment doc = doc(room);
        View board = doc.getView();
        TextView now = board.findViewById(R.id.palynowtime);
        // The whole recording is 30 minutes long.
        assertEquals("00:30:00", ((TextView) board.findViewById(R.id.palyalltime)).getText().toString());
        String shown = Steps.texts(room);
        assertTrue(shown, shown.startsWith("公开课：造价管理高频考点\n"));
        // The text ends with the full-screen button and two empty-list placeholders for the chat
        // and question pages.
        assertTrue(shown, shown.endsWith("讲师\n聊天\n问答\n全屏\n暂无数据\n暂无数据\n"));

        Steps.pass(Duration.ofMillis(500));
        String before = now.getText().toString();
        Steps.pass(Duration.ofSeconds(5));
        // Compares only the seconds: "00:00:01" becomes "00:00:" plus 1 + 5 = "06", giving
        // "00:00:06"; this holds while the seconds stay below 55.
        assertEquals(before.substring(0, 6) + String.format("%02d", Integer.parseInt(before.substring(6)) + 5), now.getText().toString());

        board.findViewById(R.id.pauseresumeplay).performClick();
        Steps.pass(Duration.ofMillis(100));
        assertFalse(doc.isPlay());
        String paused = now.getText().toString();
        Steps.pass(Duration.ofSeconds(3));
        // While paused, three seconds pass without the clock moving.
        assertEquals(paused, now.getText().toString());

        SeekBar bar = board.findViewById(R.id.seekbarpalyviedo);
        doc.onStartTrackingTouch(bar);
        // Progress is in milliseconds: 10 * 60 * 1000 = 600000, shown as "00:10:00"; the start and
        // stop calls frame it as a user's drag.
        bar.setProgress(10 * 60 * 1000);
        doc.onStopTrackingTouch(bar);
        Steps.pass(Duration.ofMillis(100));
        assertEquals("00:10:00", now.getText().toString());
        board.findViewById(R.id.pauseresumeplay).performClick();
        Steps.pass(Duration.ofMillis(2500));
        assertTrue(doc.isPlay());
        // After 2.5 seconds of play the clock shows whole seconds, 00:10:02.
        assertEquals("00:10:02", now.getText().toString());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void courseReplayFromAFinishedHour() {
        Steps.login();
        Steps.grantStorage();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailsActivity.class).putExtra("id", 4001);
        LiveDetailsActivity details = Steps.open(LiveDetailsActivity.class, intent);
        Steps.tap(details, "回放");
        // Choosing the hour in the replay list opens the room with its title.
        Steps.tapOnScreen("第1次课 法律法规精讲（回放）");
        GenseeLiveActivity room = Steps.next(GenseeLiveActivity.class);
        Steps.tapOnScreen("使用");
        Steps.tapOnScreen("流量播放");
        AppTestSupport.waitFor(doc(room)::isPlay);
        assertTrue(Steps.texts(room).startsWith("第1次课 法律法规精讲（回放）\n"));
    }

    @Test
    public void aNetworkChangePausesTheReplayUntilTheUserGoesOn() {
        GenseeLiveActivity room = openPublicReplay();
        VodDocFragment doc = doc(room);
        Steps.network(false);
        // Moving to mobile data pauses playback until the mobile-data prompt is answered.
        AppTestSupport.waitFor(() -> !doc.isPlay());
        Steps.tapOnScreen("流量播放");
        AppTestSupport.waitFor(doc::isPlay);

        Steps.network(true);
        Steps.pass(Duration.ofSeconds(1));
        // Returning to Wi-Fi does not interrupt playback that was already resumed.
        assertTrue(doc.isPlay());
    }
}
