/*
 * Drives the essay list and its details screen against the test server. Each test builds a screen,
 * waits on its texts with QesBank.await and follows whatever screen it starts with QesBank.next.
 */
package com.ralvario.qesbank;

import com.ralvario.base.MyApplication;
import com.ralvario.personal.activity.LoginActivity;
import com.ralvario.qesbank.activity.PresentSituationActivity;
import com.ralvario.qesbank.activity.PresentSituationDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 论文范文: the essays listed for a logged-in user, one opened with its text and remark; without a login the list
 * sends the user to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class PresentSituationTest {

    @Before
    public void login() {
        // The subject code decides whose essays the list asks for. login returns only once
        // MyApplication reports a logged-in user.
        QesBank.login("10031006");
    }

    @Test
    public void essayIsListedAndOpened() {
        PresentSituationActivity list = Robolectric.buildActivity(PresentSituationActivity.class).setup().get();
        // The list loads asynchronously, and each look advances the main looper 16 ms, so the
        // order check below sees the full list.
        QesBank.await(() -> QesBank.texts(list).contains("论招标投标阶段的造价控制"));
        // Newest first.
        String texts = QesBank.texts(list);
        // texts joins the window's texts in view order, so a smaller index means the row sits
        // higher.
        assertTrue(texts.indexOf("论建设项目投资估算的编制与审核") < texts.indexOf("论招标投标阶段的造价控制"));

        // clickIn climbs from the title until a parent also holds a 查看, so the button pressed is
        // this essay's row's.
        QesBank.clickIn(list.getWindow().getDecorView(), "论招标投标阶段的造价控制", "查看");
        PresentSituationDetailsActivity essay = QesBank.next(PresentSituationDetailsActivity.class);
        // Waiting for the abstract means the details have arrived before the title and remark are
        // read.
        QesBank.await(() -> QesBank.texts(essay).contains("摘要：本文结合某市政道路项目"));
        assertEquals("论招标投标阶段的造价控制", essay.getBaseToolBar().getTitle());
        assertTrue(QesBank.texts(essay).contains("点评：结构完整，论据充分"));
    }

    @Test
    public void listNeedsALogin() {
        // Undoes the @Before login, so the list starts with no user.
        MyApplication.getMyApplication().clearUser();
        PresentSituationActivity list = Robolectric.buildActivity(PresentSituationActivity.class).setup().get();
        // next returns only after a LoginActivity intent is started, so a missing redirect fails
        // in the wait.
        QesBank.next(LoginActivity.class);
        assertTrue(list.isFinishing());
    }
}
