/*
 * Drives the register, password-login, SMS-code-login and forgotten-password screens against the
 * shared test server, AppTestSupport.SERVER. Each SMS code a screen triggers is read straight from
 * that server. Each test starts from cleanStart, so nobody is logged in and ButterKnife's click
 * gate is open. Toasts are checked by calling expectToast before the click that should raise one
 * and toast() after it. Outcomes that arrive later, such as a screen finishing or the send button
 * locking, are awaited with AppTestSupport.waitFor rather than asserted right after the click.
 */
package com.ralvario.personal.account;

import android.content.Intent;

import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.base.MyApplication;
import com.ralvario.base.greendao.GreenDaoManager;
import com.ralvario.bean.StorageUser;
import com.ralvario.personal.activity.ForgetActivity;
import com.ralvario.personal.activity.LoginActivity;
import com.ralvario.personal.activity.PhoneLoginActivity;
import com.ralvario.personal.activity.RegisterActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.ralvario.personal.account.AccountSupport.click;
import static com.ralvario.personal.account.AccountSupport.expectToast;
import static com.ralvario.personal.account.AccountSupport.toast;
import static com.ralvario.personal.account.AccountSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register, password login, code login and a forgotten password, against the stand-in's accounts and SMS codes.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The shared server is touched once per class, before any screen is built; only the call
     * matters, and its result is discarded.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.SERVER.port();
    }

    @Before
    public void loggedOut() {
        // Undoes what earlier tests in the same JVM leave behind: a stored user, a chosen subject
        // and a closed click gate. Without it, a test could start logged in or have its first
        // click swallowed.
        AccountSupport.cleanStart();
    }

    private static MyApplication app() {
        return MyApplication.getMyApplication();
    }

    @Test
    public void registersWithTheSmsCodeAndIsLoggedIn() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each call gives a new number, so this registration cannot collide with the demo account
        // or with an account another test registered.
        String phone = AccountSupport.freshPhone();
        type(register, R.id.phone, phone);
        click(register, R.id.send_code);
        // The countdown starts once the stand-in has sent the code.
        AppTestSupport.waitFor(() -> !register.findViewById(R.id.send_code).isEnabled());
        type(register, R.id.passwrod, "abc12345");

        // A wrong code is refused with the stand-in's message; nobody is logged in.
        type(register, R.id.phone_code, "000000".equals(AppTestSupport.SERVER.smsCode(phone)) ? "111111" : "000000");
        // The code typed just above is picked to differ from the server's real one: 111111 if the
        // real one happens to be 000000, otherwise 000000. That makes the refusal certain.
        // expectToast then reopens ToastUtil's gate so the refusal's toast is the one read.
        expectToast();
        click(register, R.id.register);
        assertEquals("验证码错误或已失效", toast());
        assertFalse(app().isLogin());

        // The same screen is reused with the real code. Its finishing is the signal that
        // registration and login both completed, after which the stored user must carry the new
        // phone.
        type(register, R.id.phone_code, AppTestSupport.SERVER.smsCode(phone));
        click(register, R.id.register);
        AppTestSupport.waitFor(register::isFinishing);
        assertTrue(app().isLogin());
        assertEquals(phone, app().getUser_2().getPhone());
    }

    @Test
    public void refusesToRegisterWithoutTheAgreement() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // One click on the agreement leaves it unaccepted here, so register answers with a refusal
        // whose prefix is checked.
        click(register, R.id.agreement);
        expectToast();
        click(register, R.id.register);
        // toast() is called twice; both calls read the same latest toast, and the first only
        // labels a failure.
        assertTrue(toast(), toast().startsWith("未勾选同意"));
    }

    @Test
    public void passwordLoginStoresTheUser() {
        // The demo account logs in; login completes after the click, so the test waits for the
        // screen to finish before reading greenDAO.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.account, "13800000000");
        type(login, R.id.password, "123456");
        click(login, R.id.login);
        AppTestSupport.waitFor(login::isFinishing);
        // Stored in greenDAO: the one user row, with the token.
        List<StorageUser> rows = GreenDaoManager.getInstance().getDaoSession().getStorageUserDao().loadAll();
        // Exactly one stored row is expected, and its id and nickname are the demo account's on
        // the server. getData holds the token, so an empty value would mean it was not kept.
        assertEquals(1, rows.size());
        StorageUser user = rows.get(0);
        assertEquals(10001L, (long) user.getId());
        assertEquals("演示学员", user.getNickName());
        assertFalse(user.getData().isEmpty());
    }

    @Test
    public void passwordLoginRefusesEmptyFieldsAndAWrongPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each click gets its own expectToast, because ToastUtil drops a toast within 1.5 s of the
        // last one and the test clock does not move. Without the reset, the second and third
        // messages would never be seen.
        expectToast();
        click(login, R.id.login);
        assertEquals("请输入账号", toast());

        // Fields are filled one at a time so each check is reached in turn: empty account first,
        // then empty password, then a wrong password.
        type(login, R.id.account, "13800000000");
        expectToast();
        click(login, R.id.login);
        assertEquals("请输入密码", toast());

        type(login, R.id.password, "654321");
        expectToast();
        click(login, R.id.login);
        // A wrong password is refused by the server: nobody is logged in, and the screen stays
        // open.
        assertEquals("账号或密码错误", toast());
        assertFalse(app().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginLinksOpenRegisterCodeLoginAndForgottenPassword() {
        // Each link only starts another activity. next() pops started intents in order, so each
        // assertion checks the screen opened by the click just before it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.register);
        assertEquals(RegisterActivity.class.getName(), next().getComponent().getClassName());
        click(login, R.id.shortcut);
        assertEquals(PhoneLoginActivity.class.getName(), next().getComponent().getClassName());
        click(login, R.id.forget);
        assertEquals(ForgetActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void codeLoginLogsInWithTheSmsCode() {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        type(login, R.id.phone, "13800000000");
        click(login, R.id.send_code);
        // The send button is disabled once the countdown starts, after the server has sent a code;
        // waiting here makes sure smsCode finds this phone's code.
        AppTestSupport.waitFor(() -> !login.findViewById(R.id.send_code).isEnabled());
        type(login, R.id.phone_code, AppTestSupport.SERVER.smsCode("13800000000"));
        click(login, R.id.login);
        AppTestSupport.waitFor(login::isFinishing);
        assertEquals(10001L, (long) app().getUser_2().getId());
    }

    @Test
    public void forgottenPasswordIsResetThenLogsIn() {
        // A fresh account is registered and then logged out locally. The reset therefore changes a
        // password this test owns, and the demo account keeps 123456 for the other tests.
        String phone = AccountSupport.registerAndLogin();
        app().clearUser();
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(forget, R.id.phone, phone);
        click(forget, R.id.send_code);
        AppTestSupport.waitFor(() -> !forget.findViewById(R.id.send_code).isEnabled());
        type(forget, R.id.phone_code, AppTestSupport.SERVER.smsCode(phone));
        type(forget, R.id.passwrod, "newpass1");
        // The confirmation deliberately differs, so the screen must refuse with the mismatch toast
        // before any reset happens.
        type(forget, R.id.again_passwrod, "newpass2");
        expectToast();
        click(forget, R.id.change);
        assertEquals("请确认密码是否相同", toast());

        // Only the confirmation is retyped; the code from the earlier send is reused, and the
        // screen finishing marks a successful reset.
        type(forget, R.id.again_passwrod, "newpass1");
        click(forget, R.id.change);
        AppTestSupport.waitFor(forget::isFinishing);

        // A fresh login screen with the new password shows the server kept it; the stored phone
        // must be the reset account's.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.account, phone);
        type(login, R.id.password, "newpass1");
        click(login, R.id.login);
        AppTestSupport.waitFor(login::isFinishing);
        assertEquals(phone, app().getUser_2().getPhone());
    }

    /**
     * Pops the next intent the application started, or null when none is pending.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
