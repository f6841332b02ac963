/*
 * Resets a forgotten password in two server steps, tied together by pkey, a timestamp string
 * created in init. Pressing send on the SMS view requests a code for the typed phone and calls
 * start on that view when the request succeeds. Pressing change checks the passwords, then
 * exchanges the phone, code and pkey for an integer. That integer is sent with the new password
 * and pkey to reset the password. The SMS view is paused, resumed and destroyed along with the
 * activity.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.widget.PhoneSmsView;

/**
 * 忘记密码
 */
public class ForgetActivity extends BaseActivity {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.phone_code)
    EditText phone_code;
    @BindView(R.id.passwrod)
    EditText passwrod;
    @BindView(R.id.again_passwrod)
    EditText again_passwrod;
    @BindView(R.id.send_code)
    PhoneSmsView send_code;

    /**
     * The same value is sent with the code request and with both reset calls. It is set once, in
     * init, for the life of this activity.
     */
    private String pkey;

    @OnClick({R.id.change, R.id.passwrod_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change://更改
                final String apwd = again_passwrod.getText().toString();
                String pwd = passwrod.getText().toString();
                // Only the minimum of 6 is enforced here; for example, a 5-character password
                // stops with this message.
                if (pwd.length() < 6) {
                    toast("请注意，密码长度为6~16位");
                    return;
                }
                // This comparison runs after the length check, so a short password is reported as
                // too short even when the two entries differ.
                if (!pwd.equals(apwd)) {
                    toast("请确认密码是否相同");
                    return;
                }
                // resetPwd is nested inside this success callback so it runs only once the integer
                // from the first step is known. A failure at either step shows its message and
                // keeps the screen open.
                service.genSecCode(phone.getText().toString(), phone_code.getText().toString(), pkey, new RetrofitObserver<Integer>(getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(Integer data) {
                        // apwd is final so this inner callback can read it; at this point it
                        // equals pwd.
                        service.resetPwd(data, apwd, pkey, new RetrofitObserver<Boolean>(getRetrofitExampleInterface(), true) {
                            @Override
                            public void onSucess(Boolean data) {
                                toast("重置成功");
                                finish();
                            }

                            @Override
                            public void onFailure(String msg) {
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
            case R.id.passwrod_login:
                finish();
                break;
        }
    }

    @Override
    public void init() {
        pkey = String.valueOf(System.currentTimeMillis());
        send_code.setSendSms(new PhoneSmsView.SendSms() {
            @Override
            public void send(String phone) {
                service.findPasswordCode(phone, pkey, new RetrofitObserver(getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(Object data) {
                        send_code.start();
                        toast("验证码发送成功");
                    }

                    @Override
                    public void onFailure(String msg) {
                        toast(msg);
                    }
                });
            }

            // Returns the current phone text each time the SMS view asks, so edits made after init
            // are picked up.
            @Override
            public String getPhone() {
                return phone.getText().toString();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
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
    public int getContentView() {
        return R.layout.activity_forget;
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }
}
