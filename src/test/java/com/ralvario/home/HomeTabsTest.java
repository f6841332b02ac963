/*
 * Tests the home tab pages and holds the static helpers the other home tests import. page finds a
 * pager page by the tag FragmentPagerAdapter gives it, banners lists a page's banner links, and
 * inOrder checks that texts appear in the given order. accuracy reads the learner's counters from
 * the service, so the counters on a page can be compared with what the server answers at that
 * moment. host adds a page that the main screen's tabs do not hold and marks it visible, as the
 * pager would.
 */
package com.ralvario.home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.base.BaseWebView;
import com.ralvario.base.banner.BannerRecyclerAdapter;
import com.ralvario.bean.AssessmentBean;
import com.ralvario.bean.BannerBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.curriculum.activity.LiveDetailsActivity;
import com.ralvario.curriculum.activity.TeacherDetailsActivity;
import com.ralvario.curriculum.activity.VideoDetailsActivity;
import com.ralvario.home.activity.DailyPracticeActivity;
import com.ralvario.home.activity.EntranceCustomMadeActivity;
import com.ralvario.home.activity.MoreLiveActivity;
import com.ralvario.home.activity.MoreShipinActivity;
import com.ralvario.home.activity.PublicClassActivity;
import com.ralvario.main.MainActivity;
import com.ralvario.main.MainTypeActivity;
import com.ralvario.main.Screens;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.personal.PersonalTestSupport;
import com.ralvario.qesbank.activity.DoTopicRecordActivity;
import com.ralvario.widget.MainTypeChooseDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.ralvario.main.Screens.tap;
import static com.ralvario.main.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The home tabs: ShiPinHomeFragment and the two web tabs of the main screen, HomeFragment of MainActivity, and
 * TikuHomeFragment / ZongHeHomeFragment (pages MainTypeActivity builds for their keys).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * Called only for its effect on the shared server before any test sends a request.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.SERVER.port();
    }

    static Fragment page(androidx.fragment.app.FragmentActivity activity, int position) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>"; a page
        // the pager has not created yet comes back as null.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.m_pager + ":" + position);
    }

    /** The link of each banner page, in order. */
    static String banners(View page) {
        // Tests wait on this, because it is an empty string until the adapter holds banners.
        StringBuilder out = new StringBuilder();
        for (BannerBean banner : ((BannerRecyclerAdapter) ((RecyclerView) page.findViewById(R.id.banner)).getAdapter()).getBanners()) {
            // For two banners this gives, for example, "shipin:2001\nzhishidianlianxi\n", each
            // link followed by a newline.
            out.append(banner.getLinkUrl()).append('\n');
        }
        return out.toString();
    }

    /** Each text's place in what the view shows, so the order of a list can be checked. */
    static void inOrder(View view, String... names) {
        String shown = texts(view);
        // The texts are checked in pairs, so with a single name the loop never runs and nothing is
        // checked.
        for (int i = 1; i < names.length; i++) {
            // Each name must be present and its first occurrence must come before the next one's;
            // a missing later name gives -1 and fails. With shown "A\nB\n", the names A and B give
            // 0 < 2.
            assertTrue(shown, shown.indexOf(names[i - 1]) >= 0 && shown.indexOf(names[i - 1]) < shown.indexOf(names[i]));
        }
    }

    static String url(Fragment web) {
        // getUrl is null until the page starts loading, which is why some tests wait on it.
        return ((BaseWebView) web.getView().findViewById(R.id.webView)).getUrl();
    }

    /** The learner's counters as the stand-in answers them now (answers other tests gave count too). */
    static AssessmentBean accuracy() {
        // A one-element array, because the anonymous observer cannot assign a local variable but
        // can fill an array slot.
        AssessmentBean[] answer = new AssessmentBean[1];
        RetrofitService.getInstance().findallAccuracy(new RetrofitObserver<AssessmentBean>() {
            @Override
            public void onSucess(AssessmentBean bean) {
                answer[0] = bean;
            }
        });
        // If the call never succeeds the slot stays null, so this wait never sees success.
        AppTestSupport.waitFor(() -> answer[0] != null);
        // A positive accuracy keeps the page checks from passing against a default of zero.
        assertTrue(answer[0].getAccuracy() > 0);
        return answer[0];
    }

    /** A page the main screen builds for a key its tab row does not hold, shown as its pager shows a page. */
    static <T extends Fragment> T host(MainTypeActivity main, T page) {
        // commitNow adds the page synchronously, so its view exists as soon as this returns; it
        // sits over the activity's content.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The pager marks its current page visible in the same way, and the hosted page gets the
        // same call.
        page.setUserVisibleHint(true);
        return page;
    }

    @Test
    public void theVideoHomeShowsBannerPicksTeachersAndNewCoursesThatOpenTheirScreens() {
        Screens.chooseSubject("10031006");
        MainTypeActivity main = Robolectric.buildActivity(MainTypeActivity.class).setup().get();
        View home = page(main, 0).getView();
        // Both the teachers and the banners load separately, so the test waits for each.
        AppTestSupport.waitFor(() -> texts(home).contains("王建国") && !banners(home).isEmpty());

        assertEquals("shipin:2001\nzhishidianlianxi\n", banners(home));
        // Banner images are served under the test server's base URL.
        assertTrue(((BannerRecyclerAdapter) ((RecyclerView) home.findViewById(R.id.banner)).getAdapter()).getBanners().get(0).getImgUrl().startsWith(AppTestSupport.SERVER.baseUrl() + "files/img/"));
        // The fine list orders these four courses one way, and the new list below orders them the
        // other way.
        inOrder(home.findViewById(R.id.fine_recycle), "造价管理历年真题解析", "建设工程造价管理精讲班", "造价管理考前冲刺串讲", "造价管理学员专享答疑课");
        // "王建国\n" is four characters, so this checks that the teacher list starts with him.
        assertEquals("王建国\n", texts(home.findViewById(R.id.teacher_recycle)).substring(0, 4));
        assertFalse(texts(home.findViewById(R.id.teacher_recycle)).contains("赵明"));
        inOrder(home.findViewById(R.id.new_recycle), "造价管理考前冲刺串讲", "造价管理学员专享答疑课", "建设工程造价管理精讲班", "造价管理历年真题解析");

        tap(home, "更多精品课");
        // The getter's default is true, so reading false proves the extra was set to false.
        assertFalse(Screens.started(MoreShipinActivity.class).getBooleanExtra("isNew", true));
        tap(home, "更多新课");
        // Here the default is false, so reading true proves the extra was set.
        assertTrue(Screens.started(MoreShipinActivity.class).getBooleanExtra("isNew", false));
        tap(home.findViewById(R.id.teacher_recycle), "李晓燕");
        assertEquals("102", Screens.started(TeacherDetailsActivity.class).getStringExtra("teacherId"));
        tap(home.findViewById(R.id.new_recycle), "造价管理考前冲刺串讲");
        assertEquals(2003, Screens.started(VideoDetailsActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void theWebTabsLoadTheSubjectsPagesAndReloadOnSubjectSwitchAndLogin() {
        Screens.chooseSubject("10031006");
        MainTypeActivity main = Robolectric.buildActivity(MainTypeActivity.class).setup().get();
        tap(main.findViewById(R.id.tablayout), "视频");
        // Tapping the tabs makes the pager create pages 1 and 2, so page() can find them.
        tap(main.findViewById(R.id.tablayout), "题库");
        Fragment courses = page(main, 1);
        Fragment bank = page(main, 2);
        // The course page has its URL at once, while the bank page's loads later, hence the wait.
        assertEquals("https://m.learning-site.example/fromapp/sub10031006.html?fromChn=_h59", url(courses));
        AppTestSupport.waitFor(() -> url(bank) != null);
        assertEquals("https://m.learning-site.example/fromapp/tiku10031006.html?fromChn=_h59", url(bank));

        // The top bar shows the current subject's name; tapping it opens the subject chooser.
        tap(main.findViewById(R.id.m_top), "建设工程造价管理");
        MainTypeChooseDialog dialog = Screens.shown(MainTypeChooseDialog.class);
        AppTestSupport.waitFor(() -> texts(dialog.getWindow().getDecorView()).contains("建设工程经济"));
        tap(dialog.getWindow().getDecorView(), "建设工程经济");
        // Choosing another subject reloads both pages with its code in the URL.
        assertEquals("https://m.learning-site.example/fromapp/sub10211006.html?fromChn=_h59", url(courses));
        AppTestSupport.waitFor(() -> url(bank).contains("tiku10211006"));

        // Browsed on inside the pages, then logged in (the pages' bridge posts login_success): both reload.
        ((BaseWebView) courses.getView().findViewById(R.id.webView)).loadUrl("https://m.learning-site.example/fromapp/other.html");
        ((BaseWebView) bank.getView().findViewById(R.id.webView)).loadUrl("https://m.learning-site.example/fromapp/other.html");
        // After the pages have navigated elsewhere, the login event sends both back to their
        // subject pages.
        EventBus.getDefault().post(new EvenBusBean("login_success"));
        assertEquals("https://m.learning-site.example/fromapp/sub10211006.html?fromChn=_h59", url(courses));
        AppTestSupport.waitFor(() -> url(bank).contains("tiku10211006"));
    }

    @Test
    public void theOlderHomeShowsBannerGridAndListsWhoseEntriesOpenTheirScreens() {
        Screens.chooseSubject("10031006");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = page(main, 0).getView();
        AppTestSupport.waitFor(() -> texts(home).contains("造价管理直播精品班") && texts(home).contains("造价管理考前冲刺串讲"));

        // MainActivity's home has a banner set different from MainTypeActivity's.
        assertEquals("https://m.learning-site.example/activity/618.html\ngongkaike\n", banners(home));
        assertEquals("公开课\n视频\n直播\n学习包\n历年真题\n每日一练\n错题记录\n全部\n", texts(home.findViewById(R.id.entrance_grid)));
        String lives = texts(home.findViewById(R.id.fine_recycle));
        // Only live courses are listed; "造价管理直播加更卡" is left out.
        assertTrue(lives, lives.contains("造价管理考前冲刺直播班") && !lives.contains("造价管理直播加更卡"));

        tap(home.findViewById(R.id.entrance_grid), "公开课");
        Screens.started(PublicClassActivity.class);
        tap(home.findViewById(R.id.entrance_grid), "每日一练");
        Screens.started(DailyPracticeActivity.class);
        tap(home.findViewById(R.id.entrance_grid), "视频");
        // "视频" switches the pager to position 2 instead of starting a screen.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.m_pager)).getCurrentItem());
        tap(home.findViewById(R.id.entrance_grid), "全部");
        Intent custom = Screens.started(EntranceCustomMadeActivity.class);
        assertEquals("home_entrance_select", custom.getStringExtra("channel"));
        // One integer per tile of the grid checked above, eight in all, in grid order, passed
        // under "data".
        assertEquals(Arrays.asList(0, 18, 17, 1, 8, 5, 15, -1), custom.getIntegerArrayListExtra("data"));
        tap(home, "更多直播");
        assertTrue(Screens.started(MoreLiveActivity.class).getBooleanExtra("isFine", false));
        tap(home, "更多视频");
        assertTrue(Screens.started(MoreShipinActivity.class).getBooleanExtra("isNew", false));
        tap(home.findViewById(R.id.fine_recycle), "造价管理直播精品班");
        assertEquals(4001, Screens.started(LiveDetailsActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void theQuestionBankHomeShowsTheLearnersAccuracyTheGridAndPapersByTab() {
        Screens.chooseSubject("10031006");
        PersonalTestSupport.login();
        // The counters are read before the page is built, so the page's figures can be compared
        // with them.
        AssessmentBean learner = accuracy();
        MainTypeActivity main = Robolectric.buildActivity(MainTypeActivity.class).setup().get();
        View tiku = host(main, new TikuHomeFragment()).getView();
        AppTestSupport.waitFor(() -> texts(tiku).contains("每日一练（2024-06-01）")
                && texts(tiku.findViewById(R.id.progress_tv)).equals(learner.getAccuracy() + "\n"));

        assertEquals(learner.getMy_right_num() + "\n", texts(tiku.findViewById(R.id.right)));
        assertEquals(learner.getMy_worked_not_repeat_num() + "\n", texts(tiku.findViewById(R.id.total)));
        assertEquals("每日一练\n历年真题\n模拟试卷\n考点知识\n章节练习\n高频考题\n易错题库\n全部\n", texts(tiku.findViewById(R.id.entrance_grid)));

        // The tabs reload the list, so the daily paper drops out and the past papers come in.
        tap(tiku.findViewById(R.id.tablayout), "历年真题");
        AppTestSupport.waitFor(() -> texts(tiku.findViewById(R.id.recycler)).contains("2019年一级造价工程师《建设工程造价管理》真题"));
        assertFalse(texts(tiku.findViewById(R.id.recycler)).contains("每日一练（2024-06-01）"));
        tap(tiku.findViewById(R.id.tablayout), "章节练习");
        AppTestSupport.waitFor(() -> texts(tiku.findViewById(R.id.recycler)).contains("第一章 工程造价管理相关法律法规 课后练习"));
    }

    @Test
    public void theCombinedHomeShowsCountersLessonsVideosAndLivesAndItsButtonsWork() {
        Screens.chooseSubject("10031006");
        PersonalTestSupport.login();
        AssessmentBean learner = accuracy();
        MainTypeActivity main = Robolectric.buildActivity(MainTypeActivity.class).setup().get();
        View zonghe = host(main, new ZongHeHomeFragment()).getView();
        // This page shows the accuracy with a "%" sign, while the question bank page shows the
        // bare number.
        AppTestSupport.waitFor(() -> texts(zonghe).contains("造价管理考前冲刺直播班") && texts(zonghe).contains("公开课：案例分析答题技巧")
                && texts(zonghe.findViewById(R.id.rightRate)).equals(learner.getAccuracy() + "%\n"));

        assertEquals("https://m.learning-site.example/activity/618.html\ngongkaike\n", banners(zonghe));
        assertEquals(learner.getMy_right_num() + "\n", texts(zonghe.findViewById(R.id.rightNum)));
        assertEquals(learner.getMy_worked_not_repeat_num() + "\n", texts(zonghe.findViewById(R.id.totalNum)));
        assertEquals("题库\n视频\n直播\n学习包\n", texts(zonghe.findViewById(R.id.entrance_grid)));
        String lessons = texts(zonghe.findViewById(R.id.open_recycle));
        // Lessons here show the start time before the date, unlike the public lesson screen.
        assertTrue(lessons, lessons.contains("公开课：造价管理高频考点\n19:30:00  06月10日\n查看回放"));
        inOrder(zonghe.findViewById(R.id.video_recycle), "造价管理考前冲刺串讲", "造价管理学员专享答疑课");

        tap(zonghe, "去刷题");
        // "去刷题" switches the pager to position 2 instead of starting a screen.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.m_pager)).getCurrentItem());
        tap(zonghe, "做题记录");
        Screens.started(DoTopicRecordActivity.class);
        tap(zonghe, "更多公开课");
        Screens.started(PublicClassActivity.class);
        tap(zonghe, "建设工程造价管理");
        // The subject name on this page opens the same subject chooser as the top bar.
        assertTrue(Screens.shown(MainTypeChooseDialog.class) != null);
    }
}
