/*
 * Login by SMS code. A key made from the current time is created once in init and sent with both
 * the code request and the login request. Login returns a token, which is used to fetch the user.
 * The user and token are then stored app-wide, push registration runs and a login_success event is
 * posted. This activity finishes when it receives that event. Pause, resume and destroy are
 * forwarded to the code button's countdown view.
 */
package com.ralvario.personal.activity;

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
import com.ralvario.widget.PhoneSmsView;

/**
 * Description :手机登录
 */

public class PhoneLoginActivity extends BaseActivity {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.phone_code)
    EditText phone_code;
    @BindView(R.id.send_code)
    PhoneSmsView send_code;
    /**
     * Set once per activity instance. If the activity is recreated it gets a new key, and that key
     * is sent with a code requested earlier.
     */
    private String pkey;


    @Override
    public int getContentView() {
        return R.layout.activity_phone_login;
    }

    @Override
    public void init() {
        pkey = String.valueOf(System.currentTimeMillis());
        send_code.setSendSms(new PhoneSmsView.SendSms() {
            @Override
            public void send(String phone) {
                // The countdown starts only after the server accepts the request. A failure shows
                // the server's message, and the button can be used again at once.
                service.getPhoneCode(phone, pkey, new RetrofitObserver<Object>(getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(Object data) {
                        send_code.start();
                        toast("手机验证码已发送");
                    }

                    @Override
                    public void onFailure(String message) {
                        toast(message);
                    }
                });
            }

            @Override
            public String getPhone() {
                // Passes the raw field text. This class does not check its format.
                return phone.getText().toString();
            }
        });
    }

    @OnClick({R.id.passwrod_login, R.id.login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.passwrod_login:
                //密码登录
                JumpActivity.jumpLoginActivity(context);
                break;
            case R.id.login:
                //登录
                service.getPhoneLogin(phone.getText().toString(), phone_code.getText().toString(), pkey, new RetrofitObserver<String>(getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(final String token) {
                        service.loadUserInfo(token, new RetrofitObserver<StorageUser>(getRetrofitExampleInterface()) {
                            @Override
                            public void onSucess(StorageUser user) {
                                // The user and token are stored before the event is posted, so
                                // anything reacting to login_success can already read them.
                                MyApplication.getMyApplication().setUser(user, token);
                                toast("登录成功");
                                service.saveUmPush();
                                // Goes out on the event bus. This activity's own onEventBusMain
                                // receives it and finishes.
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
                        toast(message);
                    }
                });

                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing, resuming and destroying are passed on so the countdown follows the activity's
        // lifecycle.
        send_code.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        send_code.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        send_code.destroy();
    }

    @Override
    public void onEventBusMain(EvenBusBean bean) {
        // Any other event tag is ignored.
        if (bean.isTag("login_success")) {
            finish();
        }
    }
}
