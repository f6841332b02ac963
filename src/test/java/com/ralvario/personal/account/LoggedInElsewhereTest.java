package com.ralvario.personal.account;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.base.MyApplication;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.ExamSubjectBean;
import com.ralvario.main.MainTypeActivity;
import com.ralvario.personal.PersonalTestSupport;
import com.ralvario.personal.activity.LoginActivity;
import com.ralvario.personal.activity.PersonalDataActivity;
import com.ralvario.utils.ExamCodeUtils;
import com.ralvario.utils.GsonUtils;
import com.umeng.PushUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logged in elsewhere: the stand-in rejecting the old token (ResetAccount) and the push "repeatLogin"
 * (ResetAccountTip) both clear the user, tell the 我的 tab, and offer the login again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccountJobs.class)
public class LoggedInElsewhereTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.SERVER.port();
    }

    private MainTypeActivity main;

    @Before
    public void mainScreenLoggedIn() {
        AccountSupport.cleanStart();
        PersonalTestSupport.login();
        ExamCodeUtils.saveExamCode(GsonUtils.fromJsonToClass("{\"id\":321,\"parentId\":320,\"code\":\"10211006\","
                + "\"name\":\"建设工程经济\",\"grandParentCode\":\"1001\",\"children\":[]}", ExamSubjectBean.class));
        main = Robolectric.buildActivity(MainTypeActivity.class).setup().get();
        assertEquals("演示学员", personalName());
    }

    @After
    public void forgetTheWork() {
        AccountJobs.clear();
    }

    private String personalName() {
        View personal = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.m_pager + ":3").getView();
        return ((TextView) personal.findViewById(R.id.name)).getText().toString();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aRejectedTokenClearsTheUserAndOpensTheLogin() {
        ActivityController<PersonalDataActivity> data = Robolectric.buildActivity(PersonalDataActivity.class).setup();
        AppTestSupport.waitFor(() -> ((TextView) data.get().findViewById(R.id.phone)).length() > 0);
        while (next() != null) {
            // the screens opened so far
        }

        // The same account logs in on another device: the stand-in ends this session.
        AccountSupport.loginElsewhere();

        // Back to the profile from another screen: it loads the user with the ended session's token.
        data.pause().stop().restart().start().resume();
        AppTestSupport.waitFor(() -> data.get().isFinishing());
        assertFalse(MyApplication.getMyApplication().isLogin());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // The main screen stays, its 我的 tab back to the login prompt.
        assertFalse(main.isFinishing());
        assertEquals("登录/注册", personalName());
    }

    @Test
    public void anAccountResetOnAScreenPausedAndResumedClosesItAndOpensTheLogin() {
        ActivityController<PersonalDataActivity> data = Robolectric.buildActivity(PersonalDataActivity.class).setup();
        AppTestSupport.waitFor(() -> ((TextView) data.get().findViewById(R.id.phone)).length() > 0);
        while (next() != null) {
            // the screens opened so far
        }
        // Covered for a moment without being stopped (a dialog over it), then back in front.
        data.pause().resume();

        // The reset the app posts when the stand-in rejects the token (RetrofitFunc).
        EventBus.getDefault().post(new EvenBusBean("ResetAccount"));
        assertFalse(MyApplication.getMyApplication().isLogin());
        assertTrue(data.get().isFinishing());
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login == null ? null : login.getComponent().getClassName());
    }

    private static Map<String, String> push(String uid) {
        Map<String, String> extras = new HashMap<>();
        extras.put("umeng_type", "repeatLogin");
        extras.put("umeng_needLogin", "Y");
        extras.put("umeng_uid", uid);
        return extras;
    }

    @Test
    public void theRepeatLoginPushClearsTheUserAndOffersTheLogin() throws Exception {
        AccountJobs.run("com.ralvario.action.APP_INIT");

        // A push for another account changes nothing.
        PushUtils.handleMessage(RuntimeEnvironment.getApplication(), push("10002"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MyApplication.getMyApplication().isLogin());

        PushUtils.handleMessage(RuntimeEnvironment.getApplication(), push("10001"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MyApplication.getMyApplication().isLogin());
        assertEquals("登录/注册", personalName());
        AccountSupport.dialog(main, "您的账号已在另一台设备登录").findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertNull(next());
    }
}
