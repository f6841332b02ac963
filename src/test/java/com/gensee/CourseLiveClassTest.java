/*
 * Drives the live class of a bought course on Robolectric against the shared test backend.
 * openStartedHour logs in, grants storage, opens the details of course 4001, taps its running hour
 * and answers the two prompts in order, returning only once the live document fragment reports a
 * joined session. One test fires a roll call on that fragment and answers it; the other logs the
 * same account in again and waits for the room to notice and close.
 */
package com.gensee;

import android.content.Intent;
import android.view.View;

import com.gensee.fragement.LiveDocFragment;
import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.curriculum.activity.LiveDetailsActivity;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The live class of a bought course, from its started course hour in LiveDetailsActivity, with the roll
 * call and the session watchdog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CourseLiveClassTest {

    @BeforeClass
    public static void backend() {
        // The returned port is discarded; the call is made once per class only for its effect on
        // the shared server.
        AppTestSupport.SERVER.port();
    }

    @After
    public void closeTheScreens() {
        // Destroying every opened screen after each test keeps their event-bus subscriptions from
        // answering the next test's events.
        Steps.closeAll();
    }

    static GenseeLiveActivity openStartedHour() {
        Steps.login();
        Steps.grantStorage();
        // Course 4001 is the one whose details list a running hour, so the "直播中" tap below finds
        // something.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailsActivity.class).putExtra("id", 4001);
        LiveDetailsActivity details = Steps.open(LiveDetailsActivity.class, intent);
        Steps.tap(details, "直播中");
        // Steps.next picks up the intent the tap started and builds GenseeLiveActivity from it.
        GenseeLiveActivity room = Steps.next(GenseeLiveActivity.class);
        // Each tapOnScreen waits for its text in the topmost window, so the two prompts must be
        // answered in this order.
        Steps.tapOnScreen("使用");
        Steps.tapOnScreen("流量播放");
        // Joining completes asynchronously, so the room is returned only after isJoinSuccess turns
        // true.
        AppTestSupport.waitFor(PublicLiveClassTest.doc(room)::isJoinSuccess);
        return room;
    }

    @Test
    public void theStartedHourJoinsAndTheRollCallIsAnswered() {
        GenseeLiveActivity room = openStartedHour();
        assertTrue(Steps.texts(room).startsWith("造价管理直播精品班\n线路\n测速\n"));
        LiveDocFragment doc = PublicLiveClassTest.doc(room);
        // The teacher calls the roll: the SDK reports it with the seconds left to answer.
        doc.onRollcall(30);
        Steps.pass(Duration.ofSeconds(2));
        // Two seconds into a 30-second call the countdown reads 28; the pattern accepts 20 to 29
        // so small clock drift still passes.
        assertTrue(Steps.texts(Steps.onScreen("签到")).matches("点名倒计时剩余秒数：2\\d\n签到\n"));
        Steps.tapOnScreen("签到");
        Steps.pass(Duration.ofSeconds(2));
        assertEquals("本次签到成功", ShadowToast.getTextOfLatestToast());
        // A successful answer removes the roll-call window, so no window shows "签到" any more.
        assertEquals(null, Steps.onScreen("签到"));
    }

    @Test
    public void signingInElsewhereStopsTheClass() {
        GenseeLiveActivity room = openStartedHour();
        View board = PublicLiveClassTest.doc(room).getView().findViewById(R.id.imGlDocView);
        assertEquals(View.VISIBLE, board.getVisibility());
        // The same account signs in on another device, which ends this device's session.
        String[] other = new String[1];
        // A one-element array carries the token out of the callback, since the anonymous class can
        // only capture effectively final locals.
        RetrofitService.getInstance().getLoginToken("13800000000", "123456", new RetrofitObserver<String>() {
            @Override
            public void onSucess(String token) {
                other[0] = token;
            }
        });
        AppTestSupport.waitFor(() -> other[0] != null);
        // The watchdog asks the server once a minute, first at one second.
        AppTestSupport.waitFor(() -> Steps.onScreen("您的账号在其他地方登录") != null);
        // The session end hides the document board before the dialog is confirmed.
        assertEquals(View.GONE, board.getVisibility());
        Steps.tapOnScreen("确定");
        assertTrue(room.isFinishing());
    }
}
