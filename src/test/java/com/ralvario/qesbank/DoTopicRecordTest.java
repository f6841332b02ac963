package com.ralvario.qesbank;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvario.R;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.qesbank.activity.DoTopicRecordActivity;
import com.ralvario.personal.PersonalTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 做题记录: the user's paper attempts listed (here filtered to 每日一练), one deleted, the rest cleared, as the
 * stand-in keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class DoTopicRecordTest {

    private static final String DAILY = "每日一练（2024-06-01）";

    @Before
    public void login() {
        QesBank.login("10031006");
    }

    @Test
    public void recordsAreListedDeletedAndCleared() {
        // Two attempts at the daily practice, started as a paper row starts them.
        List<Integer> started = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            RetrofitService.getInstance().startExam(7004, false, "DailyPractice", new RetrofitObserver<Integer>() {
                @Override
                public void onSucess(Integer id) {
                    started.add(id);
                }
            });
        }
        QesBank.await(() -> started.size() == 2);

        ActivityController<DoTopicRecordActivity> controller = Robolectric.buildActivity(DoTopicRecordActivity.class).setup();
        DoTopicRecordActivity records = controller.get();
        View root = records.getWindow().getDecorView();
        QesBank.await(() -> QesBank.texts(records).contains("全部清空") && rows(records) > 0);
        PersonalTestSupport.settled(records.findViewById(R.id.select).findViewById(R.id.recycler));
        QesBank.click(root, "全部");
        QesBank.await(() -> QesBank.window("每日一练") != null);
        QesBank.tap("每日一练");
        QesBank.await(() -> rows(records) == 2 && !QesBank.texts(records).contains("模考"));
        assertTrue(QesBank.texts(records).contains("未交卷"));

        // 批量删除: one row selected and deleted; the stand-in keeps the other.
        QesBank.click(root, "批量删除");
        QesBank.press(QesBank.inRow(root, DAILY, R.id.select));
        QesBank.click(root, "删除");
        QesBank.await(() -> rows(records) == 1);
        reload(controller);
        assertEquals(1, rows(records));

        // 全部清空 clears the chosen type on the stand-in.
        QesBank.click(root, "全部清空");
        QesBank.tap("确定");
        QesBank.await(() -> rows(records) == 0);
        reload(controller);
        assertEquals(0, rows(records));
    }

    /** Back on the screen: it reloads the list from the stand-in. */
    private static void reload(ActivityController<DoTopicRecordActivity> controller) {
        SwipeRefreshLayout swipe = controller.get().findViewById(R.id.select).findViewById(R.id.swipe);
        controller.pause().resume();
        assertTrue(swipe.isRefreshing());
        QesBank.await(() -> !swipe.isRefreshing());
    }

    private static int rows(DoTopicRecordActivity records) {
        String texts = QesBank.texts(records);
        return texts.split(DAILY, -1).length - 1;
    }
}
