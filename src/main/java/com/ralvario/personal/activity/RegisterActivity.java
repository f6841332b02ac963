/*
 * Registers an account with a phone number, an SMS code and a password. Sending the code goes
 * through PhoneSmsView's callback to getPhoneRegCode. Registering chains getRegister, then
 * loadUserInfo with the returned token, then storing the user, then loadWxGroup. That last step
 * either shows WeiXinDialog, whose dismissal calls success, or calls success directly. success
 * posts "login_success", and onEventBusMain finishes the screen when that tag arrives. The SMS
 * view's countdown follows the activity's pause, resume and destroy calls.
 */
package com.ralvario.personal.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseDialog;
import com.ralvario.base.MyApplication;
import com.ralvario.base.activity.WebUrlActivity;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.StorageUser;
import com.ralvario.bean.WxGroupBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.JumpActivity;
import com.ralvario.widget.PhoneSmsView;
import com.ralvario.widget.WeiXinDialog;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.phone_code)
    EditText phone_code;
    @BindView(R.id.passwrod)
    EditText passwrod;
    @BindView(R.id.send_code)
    PhoneSmsView send_code;
    @BindView(R.id.agreement)
    ImageView agreement;
    @BindView(R.id.serviceAgreement)
    TextView serviceAgreement;
    /**
     * Set once in init to the current time in milliseconds. The same value goes to both the code
     * request and the registration, so the two calls carry a matching value for the whole life of
     * the screen.
     */
    private String pkey;
    private String shorter;
    private String company;
    private WeiXinDialog weiXinDialog;

    @Override
    public void init() {
        // Consent starts out selected. The view's selected state is the only consent flag, and the
        // agreement click toggles it.
        agreement.setSelected(true);
        //密钥
        pkey = String.valueOf(System.currentTimeMillis());
        //发送验证码
        send_code.setSendSms(new PhoneSmsView.SendSms() {
            @Override
            public void send(String phone) {
                service.getPhoneRegCode(phone, pkey, new RetrofitObserver(getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(Object date) {
                        // The countdown starts only after the server accepts the request. A
                        // failure just shows the message.
                        send_code.start();
                        toast("发送验证码成功");
                    }

                    @Override
                    public void onFailure(String msg) {
                        toast(msg);
                    }
                });
            }

            @Override
            public String getPhone() {
                // PhoneSmsView reads the number through this method, untrimmed.
                return phone.getText().toString();
            }
        });

        shorter = getString(R.string.shorter);
        company = getString(R.string.company);
        // shorter and company come from string resources and are reused in the consent toast and
        // the agreement page.
        serviceAgreement.setText("《" + shorter + "服务协议》");
        weiXinDialog = new WeiXinDialog(this);
        // Closing the group dialog finishes the login, so success runs after the user dismisses it
        // rather than when it is shown.
        weiXinDialog.setDismissListener(new BaseDialog.OnBaseDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                success();
            }
        });
    }

    @OnClick({R.id.register, R.id.shortcut, R.id.forget, R.id.agreement, R.id.serviceAgreement, R.id.privacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register://注册
                // Consent is checked before any input, so an unticked box blocks registration
                // whatever was typed.
                if (!agreement.isSelected()) {
                    toast("未勾选同意《" + shorter + "服务协议》和《隐私协议》，将无法注册使用");
                    return;
                }
                String username = phone.getText().toString();
                String password = passwrod.getText().toString();
                String code = phone_code.getText().toString();

                // Only the lower bound is checked locally, so "12345" is rejected and "123456"
                // passes. The phone and code go to the server as typed, untrimmed.
                if (password.length() < 6) {
                    toast("请注意，密码长度为6~16位");
                    return;
                }

                service.getRegister(username, password, code, pkey, new RetrofitObserver<StorageUser>(getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(StorageUser reply) {
                        // The registration reply's data is used as the access token for
                        // loadUserInfo and is stored alongside the user.
                        final String access_token = reply.getData();
                        service.loadUserInfo(access_token, new RetrofitObserver<StorageUser>(getRetrofitExampleInterface(), true) {
                            @Override
                            public void onSucess(StorageUser date) {
                                // The user is stored before the group lookup, so the session
                                // exists even if that lookup fails.
                                MyApplication.getMyApplication().setUser(date, access_token);
                                toast("注册成功");
                                service.loadWxGroup(new RetrofitObserver<WxGroupBean>(getRetrofitExampleInterface(), true) {
                                    @Override
                                    public void onSucess(WxGroupBean date) {
                                        // A non-empty group id shows the dialog and defers success
                                        // until it is dismissed. An empty id finishes at once.
                                        if (!TextUtils.isEmpty(date.getId()))
                                            weiXinDialog.show(date);
                                        else
                                            success();
                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        // A failed group lookup still completes the login, so
                                        // registration never stalls on it.
                                        success();
                                    }
                                });
                            }

                            @Override
                            public void onFailure(String msg) {
                                // If the user info fails, only a toast is shown and success is not
                                // called, so the screen stays open even though registration
                                // succeeded.
                                toast(msg);
                            }
                        });
                    }

                    @Override
                    public void onFailure(String msg) {
                        toast(msg);
                    }
                });
                break;
            case R.id.shortcut:
                //快捷登录
                startActivity(new Intent(this, PhoneLoginActivity.class));
                break;

            case R.id.forget:
                //忘记密码
                startActivity(new Intent(this, ForgetActivity.class));
                break;

            case R.id.agreement:
                agreement.setSelected(!agreement.isSelected());
                break;

            case R.id.serviceAgreement:
                // Opens the service agreement page with a title built from shorter, passing
                // company and shorter as query parameters.
                WebUrlActivity.startActivity(this, shorter + "网络服务使用协议", "https://m.school.example/partner/xieyi.html?from=app&company=" + company + "&shorter=" + shorter);
                break;
            case R.id.privacy:
                JumpActivity.jumpPrivacyWeb(this);
                break;

        }
    }

    /**
     * Calls saveUmPush on the service, then posts "login_success". This screen finishes when it
     * receives that tag through onEventBusMain.
     */
    private void success() {
        service.saveUmPush();
        busPost("login_success");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing, resuming and destroying are forwarded to the SMS view so its countdown follows
        // the activity's lifecycle.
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
        // Finishes on any "login_success" event, whether this screen posted it or another did.
        if (bean.isTag("login_success")) {
            finish();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_register;
    }
}
