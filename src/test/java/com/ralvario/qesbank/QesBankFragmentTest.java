/*
 * Checks MainActivity's question-bank tab. The test swipes the main pager to page 1, takes the
 * attached QesBankFragment's view, and compares what the tab loaded with the server's own answers.
 * It then presses the tab's tiles, following each started screen with QesBank.next. Last, it
 * changes the entrances on another screen and waits for the tab's grid to show the change.
 */
package com.ralvario.qesbank;

import android.view.View;
import android.widget.TextView;

import com.ralvario.R;
import com.ralvario.base.activity.WebUrlActivity;
import com.ralvario.bean.AssessmentBean;
import com.ralvario.main.MainActivity;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.home.activity.EntranceCustomMadeActivity;
import com.ralvario.qesbank.activity.ChapterPracticeActivity;
import com.ralvario.qesbank.activity.DoTopicRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * MainActivity's 题库 tab: the entrance grid, the accuracy ring, the knowledge videos and the mock-exam notice from
 * the stand-in; its tiles, the mock notice and an edited entrance open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class QesBankFragmentTest {

    @Before
    public void login() {
        QesBank.login("10031006");
    }

    @Test
    public void tabShowsAccuracyVideosAndMockAndOpensItsTiles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // swipe keeps drawing the window so the pager's smooth scroll reaches page 1 before the
        // fragment is looked up.
        QesBank.swipe(main, R.id.m_pager, 1);
        // get() throws if no QesBankFragment is attached, failing the test before its view is
        // read.
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof QesBankFragment).findFirst().get().getView();

        View mock = tab.findViewById(R.id.mock_ll);
        // The mock notice and the video title arrive in separate answers, so the wait holds until
        // both are shown.
        QesBank.await(() -> mock.getVisibility() == View.VISIBLE
                && QesBank.texts(tab).contains("1.1 建筑法"));
        // -1 stays until the callback writes the server's value, and the await below treats any
        // value of 0 or more as arrived.
        int[] accuracy = {-1};
        RetrofitService.getInstance().findallAccuracy(new RetrofitObserver<AssessmentBean>() {
            @Override
            public void onSucess(AssessmentBean bean) {
                accuracy[0] = bean.getAccuracy();
            }
        });
        QesBank.await(() -> accuracy[0] >= 0);
        // With an accuracy of 60, for example, the ring's label must read 正确率：60%.
        assertEquals("正确率：" + accuracy[0] + "%", ((TextView) tab.findViewById(R.id.progress_tv)).getText().toString());

        String texts = QesBank.texts(tab);
        assertTrue(texts, texts.contains("1.1 建筑法") && texts.contains("考点知识") && texts.contains("全部"));

        // press idles the looper before clicking, so this press and the next are not dropped as
        // one double tap.
        QesBank.press(tab.findViewById(R.id.tiku_1));
        QesBank.next(ChapterPracticeActivity.class);
        QesBank.press(tab.findViewById(R.id.mock));
        QesBank.next(WebUrlActivity.class);
        // 关闭 in the notice hides the panel, read back through the same mock view found above.
        QesBank.click(tab, "关闭");
        assertEquals(View.GONE, mock.getVisibility());

        // 全部: the entrances are edited, and the grid keeps the new one, which opens its screen.
        QesBank.click(tab, "全部");
        EntranceCustomMadeActivity custom = QesBank.next(EntranceCustomMadeActivity.class);
        // The entrance is picked and 完成 confirms the edit. The tab learns of it asynchronously, so
        // the wait below polls for the new tile.
        QesBank.click(custom.getWindow().getDecorView(), "做题记录");
        QesBank.click(custom.getWindow().getDecorView(), "完成");
        QesBank.await(() -> QesBank.find(tab, "做题记录") != null);
        QesBank.click(tab, "做题记录");
        QesBank.next(DoTopicRecordActivity.class);
    }
}
