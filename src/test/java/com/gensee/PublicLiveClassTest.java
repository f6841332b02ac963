/*
 * Opens the public-lesson list, enters the running lesson and checks what the room offers once
 * joined. openLivingLesson, doc and fragment are static so the other room tests reuse them; send
 * types into the SDK chat and question views. A vote is injected by reading the listener the
 * player registered, the speed test's download is run by hand through QueuedWork, and the
 * countdown test hides a playback record on the backend for one step and restores it. QueuedWork
 * is installed as a Robolectric shadow, and its queue is cleared after every test.
 */
package com.gensee;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gensee.fragement.LiveDocFragment;
import com.gensee.fragement.VodDocFragment;
import com.gensee.player.Player;
import com.gensee.view.GSImplChatView;
import com.gensee.view.GSImplQaView;
import com.gensee.vote.OnVoteListener;
import com.gensee.vote.VotePlayerAnswer;
import com.gensee.vote.VotePlayerGroup;
import com.gensee.vote.VotePlayerQuestion;
import com.google.gson.JsonObject;
import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.home.activity.PublicClassActivity;
import com.ralvario.personal.account.AccountSupport;
import com.ralvario.service.QueuedWork;
import com.ralvario.utils.FileUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * A public live class opened from the public-lesson list joins its room through the live-player stand-in:
 * chat, questions, a vote, the line picker, the speed test, the rating, and the countdown to a later lesson.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QueuedWork.class)
public class PublicLiveClassTest {

    @BeforeClass
    public static void backend() {
        // The port is discarded; the call is made once per class only for its effect on the shared
        // server.
        AppTestSupport.SERVER.port();
    }

    @After
    public void forgetTheWork() {
        Steps.closeAll();
        // Clearing the queue keeps a download queued but not run in one test from being run by a
        // later one.
        QueuedWork.clear();
    }

    /** From the list's 正在直播 through the storage and mobile-data prompts into the joined room. */
    static GenseeLiveActivity openLivingLesson() {
        Steps.grantStorage();
        PublicClassActivity list = Steps.open(PublicClassActivity.class);
        Steps.tap(list, "正在直播");
        GenseeLiveActivity room = Steps.next(GenseeLiveActivity.class);
        Steps.tapOnScreen("使用");
        Steps.tapOnScreen("流量播放");
        // The room is handed back only after the join finishes, so tests can send and tap at once.
        AppTestSupport.waitFor(doc(room)::isJoinSuccess);
        return room;
    }

    static LiveDocFragment doc(GenseeLiveActivity room) {
        return fragment(room, LiveDocFragment.class);
    }

    static <T extends Fragment> T fragment(GenseeLiveActivity room, Class<T> type) {
        // Scans the activity's fragments in manager order and returns the first instance of the
        // type.
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Fails the test with the type's name, e.g. "no VodDocFragment", instead of returning
        // null.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Types the text into the SDK view's box and sends it. */
    static void send(View messages, String text) {
        // Relies on the SDK view's second child being a group whose first child is the input box;
        // another layout throws a ClassCastException or NullPointerException here.
        EditText box = (EditText) ((android.view.ViewGroup) ((android.view.ViewGroup) messages).getChildAt(1)).getChildAt(0);
        box.setText(text);
        Steps.tap(messages, "发送");
    }

    @Test
    public void aGuestJoinsTheLivingLessonChatsAndAsks() {
        // As a guest the sender is named 游客 plus digits, which the patterns below accept for any
        // number.
        Steps.guest();
        GenseeLiveActivity room = openLivingLesson();
        String shown = Steps.texts(room);
        assertTrue(shown, shown.startsWith("公开课：案例分析答题技巧\n线路\n测速\n"));
        assertTrue(shown, shown.contains("讲师\n聊天\n问答\n"));

        GSImplChatView chat = room.findViewById(R.id.impchatview);
        send(chat, "老师好");
        // The chat shows the sender and message, then the send button's text, and nothing else.
        AppTestSupport.waitFor(() -> Steps.texts(chat).matches("游客\\d+：老师好\n发送\n"));

        GSImplQaView qa = room.findViewById(R.id.impqaview);
        send(qa, "第二题怎么算？");
        // Questions are echoed with a 问 prefix and the asker's name in brackets.
        AppTestSupport.waitFor(() -> Steps.texts(qa).matches("问（游客\\d+）：第二题怎么算？\n发送\n"));
    }

    @Test
    public void aVoteIsAnsweredAndItsResultShown() throws Exception {
        Steps.guest();
        GenseeLiveActivity room = openLivingLesson();
        View votes = room.findViewById(R.id.vote_framelayout);
        // Builds a vote of one single-choice question with two answers, as the SDK would deliver
        // it.
        VotePlayerGroup vote = new VotePlayerGroup();
        vote.setM_strId("vote-1");
        vote.setM_strText("课堂小测");
        VotePlayerQuestion question = new VotePlayerQuestion();
        question.setM_strText("工程造价由哪部分构成？");
        question.setM_strType("single");
        ArrayList<VotePlayerAnswer> answers = new ArrayList<>();
        for (String text : new String[]{"建筑安装工程费", "利润"}) {
            VotePlayerAnswer answer = new VotePlayerAnswer();
            answer.setM_strText(text);
            answers.add(answer);
        }
        question.setM_answers(answers);
        vote.getM_questions().add(question);
        // The teacher publishes a vote: the SDK hands it to the listener the room registered.
        voteListener(room).onVotePublish(vote);
        AppTestSupport.waitFor(() -> votes.getVisibility() == View.VISIBLE);

        Steps.tap(votes, "提交");
        // Submitting with no answer chosen keeps the form, so its submit button is still shown.
        assertTrue("nothing chosen, nothing sent", Steps.texts(votes).contains("提交"));
        Steps.tap(votes, "建筑安装工程费");
        Steps.tap(votes, "提交");
        // The result lists both answers with their shares, 100 % for the chosen one and 0 % for
        // the other, then one participant in total.
        AppTestSupport.waitFor(() -> Steps.texts(votes).endsWith("0\n 100 %\n1\n 0 %\n参与总人数: 1\n"));
        Steps.tap(votes, "关闭");
        // Closing hides the vote layout again.
        assertEquals(View.GONE, votes.getVisibility());
    }

    static OnVoteListener voteListener(GenseeLiveActivity room) throws Exception {
        // Reads the activity's private mPlayer and then that player's voteListener field; renaming
        // either field makes getDeclaredField throw NoSuchFieldException.
        Field player = GenseeLiveActivity.class.getDeclaredField("mPlayer");
        player.setAccessible(true);
        Field listener = Player.class.getDeclaredField("voteListener");
        listener.setAccessible(true);
        return (OnVoteListener) listener.get(player.get(room));
    }

    @Test
    public void theLineTheSpeedTestAndTheRating() throws Exception {
        Steps.login();
        GenseeLiveActivity room = openLivingLesson();
        Steps.tap(room, "线路");
        Steps.tapOnScreen("本机线路");
        Steps.tapOnScreen("确定");
        // Confirming a line closes the picker, so no window shows "本机线路" any more.
        assertEquals(null, Steps.onScreen("本机线路"));

        Steps.tap(room, "测速");
        Steps.tapOnScreen("点击测试");
        // The speed test only queues its download; running the queued action here performs it.
        QueuedWork.run("com.ralvario.action.FILE.DOWNLOAD");
        File sample = new File(FileUtils.getFilesDir(room, true), "app.apk");
        // The sample is complete at 65536 bytes and must match the backend's file byte for byte.
        AppTestSupport.waitFor(() -> sample.length() == 65536);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files/docs/studyData/2019-06/190/app.apk")),
                Files.readAllBytes(sample.toPath()));
        // The button's text comes back when the test ends.
        AppTestSupport.waitFor(() -> Steps.onScreen("点击测试") != null);

        room.findViewById(R.id.evaluate).performClick();
        Steps.tapOnScreen("提交");
        // A submitted rating hides the rating button.
        AppTestSupport.waitFor(() -> room.findViewById(R.id.evaluate).getVisibility() == View.GONE);
    }

    @Test
    public void aLaterLessonCountsDownAndOffersThePreviousOne() {
        Steps.login();
        Steps.grantStorage();
        PublicClassActivity list = Steps.open(PublicClassActivity.class);
        View screen = list.getWindow().getDecorView();
        // The lesson may already be reserved by an earlier run, so either button counts and
        // reserving happens only when needed.
        AppTestSupport.waitFor(() -> Steps.find(screen, "立即预约") != null || Steps.find(screen, "已预约") != null);
        if (Steps.find(screen, "立即预约") != null) {
            Steps.tap(list, "立即预约");
        }
        Steps.tap(list, "已预约");
        GenseeLiveActivity room = Steps.next(GenseeLiveActivity.class);
        // Only the first prompt is answered here, before the countdown screen appears.
        Steps.tapOnScreen("使用");
        View countdown = room.findViewById(R.id.gensee_down);
        AppTestSupport.waitFor(() -> countdown.getVisibility() == View.VISIBLE);
        // The remaining time reads as days, hours, minutes and seconds, while the start shows the
        // lesson's fixed schedule.
        assertTrue(((TextView) room.findViewById(R.id.end)).getText().toString().matches("\\d+天\\d+小时\\d+分\\d+秒"));
        assertEquals("2030-06-20 19:30-21:00", ((TextView) room.findViewById(R.id.start)).getText().toString());

        // The completed lesson has no replay yet: the dialog says so, and the countdown goes on.
        List<JsonObject> playbacks = AccountSupport.records("playbacks");
        // Playback record 4103 is removed so the backend reports no replay; its index is kept to
        // put it back in place.
        JsonObject replay = playbacks.stream().filter(p -> p.get("tcId").getAsInt() == 4103).findFirst().get();
        int at = playbacks.indexOf(replay);
        playbacks.remove(at);
        try {
            Steps.tap(room, "观看往期回放");
            AppTestSupport.waitFor(() -> Steps.onScreen("暂无往期直播") != null);
            Steps.tap(Steps.onScreen("暂无往期直播"), "确认");
            TextView end = room.findViewById(R.id.end);
            String left = end.getText().toString();
            Steps.pass(Duration.ofSeconds(2));
            // A different text two seconds later shows the countdown kept running after the
            // dialog.
            assertNotEquals(left, end.getText().toString());
        } finally {
            // Restored even when an assertion fails, so the steps below and later tests see the
            // replay.
            playbacks.add(at, replay);
        }

        Steps.tap(room, "观看往期回放");
        Steps.tapOnScreen("流量播放");
        // With the record back the replay starts, and the countdown is hidden.
        AppTestSupport.waitFor(fragment(room, VodDocFragment.class)::isPlay);
        assertEquals(View.GONE, countdown.getVisibility());
        assertTrue(Steps.texts(room).startsWith("公开课：造价管理高频考点\n"));
    }
}
