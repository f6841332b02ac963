/*
 * Exercises three screens for the logged-in demo account against the shared test server. The
 * feedback test checks the empty-content refusal and picks a category. It adds two gallery
 * pictures through a simulated activity result, then checks the suggestion the server stored,
 * including one URL per picture. The help-centre test checks the web view's address and the QQ
 * chat intent its toolbar dialog starts. The notices test waits for the list to show, then for the
 * server to mark every notice of user 10001 read.
 */
package com.ralvario.personal.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.base.BaseWebView;
import com.ralvario.personal.PersonalTestSupport;
import com.ralvario.personal.activity.FeedbackActivity;
import com.ralvario.personal.activity.HelpCenterActivity;
import com.ralvario.personal.activity.NewsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static com.ralvario.personal.account.AccountSupport.click;
import static com.ralvario.personal.account.AccountSupport.expectToast;
import static com.ralvario.personal.account.AccountSupport.toast;
import static com.ralvario.personal.account.AccountSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feedback with text and photos (FeedbackActivity), the help centre (HelpCenterActivity) and the notices
 * (NewsActivity), for the demo account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class FeedbackHelpNewsTest {

    @BeforeClass
    public static void backend() {
        // The shared server is touched once per class before any screen is built; only the call
        // matters.
        AppTestSupport.SERVER.port();
    }

    @Before
    public void login() {
        // Clears what earlier tests left, then logs the demo account in, so each screen opens
        // logged in.
        AccountSupport.cleanStart();
        PersonalTestSupport.login();
    }

    @Test
    public void sendsFeedbackWithTextAndPhotos() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Sending with no content must be refused with a toast; expectToast reopens ToastUtil's
        // gate first so that toast is not dropped.
        expectToast();
        click(feedback, R.id.tool_end);
        assertEquals("请详细说明意见", toast());

        // The error category is chosen by a click, and isSelected confirms it took before the
        // content is typed.
        click(feedback, R.id.error);
        assertTrue(feedback.findViewById(R.id.error).isSelected());
        type(feedback, R.id.content, "题库第3章的答案解析打不开");
        // The grid's add cell: the picture chooser, then the gallery with two pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The grid's first child is the add cell. Its picture chooser and then the gallery
        // confirmation are each the latest dialog when clicked, which is why each is fetched just
        // before its click.
        RecyclerView photos = feedback.findViewById(R.id.photo);
        photos.getChildAt(0).findViewById(R.id.img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_gallary).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // The gallery request is captured so a result can be delivered to it. Two cache files are
        // returned as one ClipData of file URIs, the shape a multi-picture pick takes.
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        File one = picture("one.png");
        File two = picture("two.png");
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(one));
        clip.addItem(new ClipData.Item(Uri.fromFile(two)));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, picked);
        // Idling the main looper lets the screen handle the result; three items means the two
        // pictures plus the add cell.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, photos.getAdapter().getItemCount());

        // records() returns the server's kept list itself, so its size before sending marks the
        // index the new suggestion lands at once the screen finishes.
        List<JsonObject> stored = AccountSupport.records("suggestions");
        int before = stored.size();
        click(feedback, R.id.tool_end);
        AppTestSupport.waitFor(feedback::isFinishing);
        JsonObject sent = stored.get(before);
        assertEquals("Platform", sent.get("suggestType").getAsString());
        assertEquals("题库第3章的答案解析打不开", sent.get("concent").getAsString());
        assertEquals(10001, sent.get("userId").getAsInt());
        // suggestImg joins one uploaded URL per picture with commas, so two pictures give two
        // parts, and the second must be an http address.
        String[] urls = sent.get("suggestImg").getAsString().split(",");
        assertEquals(2, urls.length);
        assertTrue(urls[1], urls[1].startsWith("http"));
    }

    /**
     * Writes four bytes, the start of the PNG signature, into a named file in the app's cache
     * directory and returns it.
     */
    private static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return file;
    }

    @Test
    public void theHelpCentreShowsItsPageAndOffersQq() {
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        // The web view must be pointed at the help page, with from=app, as soon as the screen is
        // set up.
        assertEquals("https://m.helpdesk.example/hzzx/Problem.html?from=app",
                help.<BaseWebView>findViewById(R.id.webView).getUrl());
        // The toolbar action shows a dialog whose positive button starts a QQ chat. That intent is
        // recognised by the mqqwpa scheme of its data.
        click(help, R.id.tool_end);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_positive).performClick();
        Intent qq = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(qq.getDataString(), qq.getDataString().startsWith("mqqwpa://im/chat"));
    }

    @Test
    public void listsTheNoticesAndMarksThemRead() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // Notices load from the server; waiting for one known title makes sure the list is filled
        // before the texts are read once.
        AppTestSupport.waitFor(() -> PersonalTestSupport.texts(news.getWindow().getDecorView()).contains("造价管理直播精品班"));
        String shown = PersonalTestSupport.texts(news.getWindow().getDecorView());
        // A category line directly followed by its time line checks how one notice's header is
        // laid out.
        assertTrue(shown, shown.contains("系统通知\n2024-06-14 10:00:00\n"));
        assertTrue(shown, shown.contains("全国模考将于9月14日举行"));

        // Every notice shown is now read on the stand-in.
        AppTestSupport.waitFor(() -> AccountSupport.records("news").stream()
                .filter(n -> n.get("userId").getAsInt() == 10001).allMatch(n -> n.get("readed").getAsString().equals("Y")));
    }
}
