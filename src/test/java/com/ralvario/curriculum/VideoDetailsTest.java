/*
 * Robolectric tests open VideoDetailsActivity for recorded courses by id, on a 1000dp-high screen,
 * against a backend that is touched once per class. Every test starts logged out and has its
 * screens closed afterwards. open waits until the total-lessons view holds text and then returns
 * the decor view, whose texts the tests read, tap and compare with the started Intents. Course
 * 2001 is bought, 2002 is free and 2003 is priced but not bought; together they cover the catalog,
 * playing, downloading, the introduction, the favourite and buying.
 */
package com.ralvario.curriculum;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.bean.OrderBean;
import com.ralvario.bean.TorlevoBean;
import com.ralvario.curriculum.activity.TeacherDetailsActivity;
import com.ralvario.curriculum.activity.VideoDetailsActivity;
import com.ralvario.personal.account.AccountSupport;
import com.ralvario.personal.activity.DownLoadVideoActivity;
import com.ralvario.personal.activity.LoginActivity;
import com.ralvario.personal.activity.OrderPayActivity;
import com.torlevo.TorlevoPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.ralvario.curriculum.CurriculumTestSupport.click;
import static com.ralvario.curriculum.CurriculumTestSupport.dialog;
import static com.ralvario.curriculum.CurriculumTestSupport.started;
import static com.ralvario.curriculum.CurriculumTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * VideoDetailsActivity: the course head and price, the catalog (tree, watch progress, player, download), the
 * introduction with its teachers, the favourite and buying, which ends at an order the stand-in never pays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class VideoDetailsTest {

    @BeforeClass
    public static void backend() {
        // Touches the shared server before any test runs; the returned port is not used.
        AppTestSupport.SERVER.port();
    }

    @Before
    public void loggedOut() {
        // Tests that need an account log in themselves, so favouriteNeedsLogin and the free-course
        // test rely on this reset.
        CurriculumTestSupport.logout();
    }

    @After
    public void close() {
        CurriculumTestSupport.closeAll();
    }

    /**
     * Shared by open and by the controller-based test; the course id goes in the "id" extra.
     */
    private static Intent course(int id) {
        return new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class).putExtra("id", id);
    }

    private static View open(int id) {
        View root = CurriculumTestSupport.open(VideoDetailsActivity.class, course(id)).getWindow().getDecorView();
        // Waits until R.id.total exists and holds text, because the head and catalog checks read
        // the screen right after open returns.
        AppTestSupport.waitFor(() -> root.findViewById(R.id.total) != null && ((TextView) root.findViewById(R.id.total)).getText().length() > 0);
        return root;
    }

    @Test
    public void boughtCourseShowsItsCatalogPlaysDownloadsAndIntroducesTeachers() {
        CurriculumTestSupport.login();
        View root = open(2001);
        String head = texts(root);
        // Both prices show, ￥ 398.00 first and then ￥ 598.00.
        assertTrue(head, head.contains("建设工程造价管理精讲班\n建设工程造价管理\n录播课程\n￥ 398.00\n￥ 598.00\n"));
        assertTrue(head, head.contains("(共2节课)\n下载\n第一章 工程造价管理相关法律法规\n第二章 工程造价构成\n"));
        assertEquals("bought: no buy bar", View.GONE, root.findViewById(R.id.buy_ll).getVisibility());

        click(root, "第一章 工程造价管理相关法律法规");
        // The watch log's last video (3001) is highlighted.
        AppTestSupport.waitFor(() -> CurriculumTestSupport.find(root, "1.1 建筑法") != null);
        // The highlight is compared as the resolved colour value of R.color.main.
        int main = root.getResources().getColor(R.color.main);
        assertEquals(main, CurriculumTestSupport.find(root, "1.1 建筑法").getCurrentTextColor());
        assertTrue(texts(root).contains("1.1 建筑法\n试听\n1.2 招标投标法\n"));
        click(root, "1.2 招标投标法");
        // A tapped lesson starts the player with a TorlevoBean in "data", and the highlight then
        // moves to the tapped lesson.
        TorlevoBean played = (TorlevoBean) started(TorlevoPlayerActivity.class).getSerializableExtra("data");
        assertEquals(3002, played.getVideoId());
        AppTestSupport.waitFor(() -> CurriculumTestSupport.find(root, "1.2 招标投标法").getCurrentTextColor() == main);

        click(root, "下载");
        // The download button hands the course id to DownLoadVideoActivity as "tcId".
        assertEquals(2001, started(DownLoadVideoActivity.class).getIntExtra("tcId", 0));

        click(root, "课程介绍");
        AppTestSupport.waitFor(() -> texts(root).contains("王建国\n高级工程师，一级造价工程师"));
        // "详情" after the teacher's description opens the teacher, without this course among his others.
        TextView descp = ((View) CurriculumTestSupport.find(root, "王建国").getParent()).findViewById(R.id.descp);
        Spanned text = (Spanned) descp.getText();
        assertTrue(text.toString().endsWith("...详情"));
        // Calling the first ClickableSpan's onClick directly acts as a tap on the "详情" link.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(descp);
        Intent teacher = started(TeacherDetailsActivity.class);
        // The teacher id arrives as a String and the excluded course id as an int.
        assertEquals("101", teacher.getStringExtra("teacherId"));
        assertEquals(2001, teacher.getIntExtra("excludeId", 0));
    }

    @Test
    public void catalogShowsAlthoughTheSessionEndedElsewhere() {
        CurriculumTestSupport.login();
        // The same account logs in on another device: the stand-in ends this session, so the watch log fails.
        AccountSupport.loginElsewhere();

        // Opened after the session was ended, the screen must still list both chapters.
        View root = open(2001);
        String shown = texts(root);
        assertTrue(shown, shown.contains("(共2节课)\n下载\n第一章 工程造价管理相关法律法规\n第二章 工程造价构成\n"));
    }

    @Test
    public void paidLessonStaysLockedAndBuyingEndsAtAnUnpaidOrder() {
        CurriculumTestSupport.login();
        View root = open(2003);
        // Waits for the buy bar and then checks the price that discount2 shows in it.
        AppTestSupport.waitFor(() -> root.findViewById(R.id.buy_ll).getVisibility() == View.VISIBLE);
        assertEquals("￥ 198.00", ((TextView) root.findViewById(R.id.discount2)).getText().toString());

        // Opens the chapter first so its lesson row can be tapped.
        click(root, "冲刺串讲");
        click(root, "高频考点串讲");
        // Not bought: the lesson does not play, the purchase is offered instead.
        View offer = dialog("确定购买该课程");
        // Cancelling closes the offer so the buy button can be tapped next.
        click(offer, "取消");

        click(root, "立即购买");
        // The bar and the confirm dialog both read "立即购买"; the first click opens the dialog and
        // this one confirms it.
        click(dialog("确定购买该课程"), "立即购买");
        String tradeNo = started(OrderPayActivity.class).getStringExtra("showTradeNo");
        OrderBean order = CurriculumTestSupport.takeOrder(tradeNo);
        assertEquals("Paying", order.getMainOrder().getStatus());
        assertEquals(2003, order.getOrderItemList().get(0).getTcId());
    }

    @Test
    public void favouriteIsKeptByTheServer() {
        CurriculumTestSupport.login();
        View root = open(2003);
        // The favourite state is read from the enshrine view's selected flag.
        View enshrine = root.findViewById(R.id.enshrine);
        enshrine.performClick();
        AppTestSupport.waitFor(enshrine::isSelected);

        // Opened again, the course shows the favourite the stand-in kept; a second tap cancels it.
        View again = open(2003);
        AppTestSupport.waitFor(() -> again.findViewById(R.id.enshrine).isSelected());
        again.findViewById(R.id.enshrine).performClick();
        AppTestSupport.waitFor(() -> !again.findViewById(R.id.enshrine).isSelected());
    }

    @Test
    public void favouriteNeedsLogin() {
        // Logged out, tapping the favourite button leads to login.
        View root = open(2003);
        root.findViewById(R.id.enshrine).performClick();
        started(LoginActivity.class);
    }

    @Test
    public void freeCourseKeepsNoBuyBarAfterPlayingLoggedOut() {
        // start returns the controller, so the screen can be paused and resumed later in the test.
        ActivityController<VideoDetailsActivity> screen = CurriculumTestSupport.start(VideoDetailsActivity.class, course(2002));
        View root = screen.get().getWindow().getDecorView();
        AppTestSupport.waitFor(() -> root.findViewById(R.id.total) != null && ((TextView) root.findViewById(R.id.total)).getText().length() > 0);
        assertEquals("免费", ((TextView) root.findViewById(R.id.discount)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.buy_ll).getVisibility());

        click(root, "2023年真题解析");
        click(root, "真题解析（上）");
        started(TorlevoPlayerActivity.class);
        // Back from the player.
        screen.pause().resume();
        AppTestSupport.waitFor(() -> true);
        assertEquals(View.GONE, root.findViewById(R.id.buy_ll).getVisibility());
    }
}
