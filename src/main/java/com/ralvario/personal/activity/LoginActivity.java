/*
 * Signs a user in with an account and a password. A tap on login checks that both fields are
 * filled, asks the server for a token, then loads the user's profile with that token. Only after
 * both requests succeed is the user stored, push registered and "login_success" posted on the
 * event bus; this screen answers that event by finishing. The other buttons open the registration,
 * code login and password recovery screens, or one of two web pages through JumpActivity.
 */
package com.ralvario.personal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.MyApplication;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.StorageUser;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.JumpActivity;

/**
 * Description :账号密码登录
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.password)
    EditText password;

    @Override
    public int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void init() {
    }

    @OnClick({R.id.login, R.id.register, R.id.shortcut, R.id.forget, R.id.user, R.id.privacy})
    public void onClick(View view) {
        // All six bound views share this handler, so the view id decides the action.
        switch (view.getId()) {
            case R.id.login:
                //登录
                String loginName = account.getText().toString().trim();
                // The password is not trimmed, so spaces around it are sent as typed; the account
                // is trimmed, so an account of only spaces counts as empty.
                String pwd = password.getText().toString();
                // The checks run in order and stop at the first empty field, so when both are
                // empty only the account prompt shows and no request is sent.
                if (TextUtils.isEmpty(loginName)) {
                    toast("请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    toast("请输入密码");
                    return;
                }
                service.getLoginToken(loginName, pwd, new RetrofitObserver<String>(getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(final String token) {
                        // The token is passed explicitly because no user has been stored yet.
                        service.loadUserInfo(token, new RetrofitObserver<StorageUser>(getRetrofitExampleInterface(), true) {
                            @Override
                            public void onSucess(StorageUser user) {
                                // User and token are stored before the push registration and
                                // before the event that closes the login screens.
                                MyApplication.getMyApplication().setUser(user, token);
                                toast("登录成功");
                                service.saveUmPush();
                                busPost("login_success");
                            }

                            @Override
                            public void onFailure(String message) {
                                toast(message);
                            }
                        });
                    }

                    @Override
                    public void onFailure(String message) {
                        // A failed token request ends the chain here; no profile is requested.
                        toast(message);
                    }
                });
                break;
            case R.id.register:
                //注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.shortcut:
                //验证码登录
                startActivity(new Intent(this, PhoneLoginActivity.class));
                break;
            case R.id.forget:
                //忘记密码
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.user:
                JumpActivity.jumpUserCenterWeb(this);
                break;
            case R.id.privacy:
                JumpActivity.jumpPrivacyWeb(this);
                break;
        }
    }

    /**
     * This is the screen a reset account leads to, so it neither closes nor opens another login.
     */
    @Override
    public boolean loginFinish() {
        return false;
    }

    @Override
    public boolean popupLogin() {
        return false;
    }

    @Override
    public void onEventBusMain(EvenBusBean bean) {
        // Closes on any successful login, including one made on the code login or register screen.
        if (bean.isTag("login_success")) {
            finish();
        }
    }
}
