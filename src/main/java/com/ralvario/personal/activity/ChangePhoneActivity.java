/*
 * Changes the account's bound phone number in two server calls. PhoneSmsView first requests a code
 * for the typed number. Submit then sends the number, the code and the same pkey made in init. On
 * success the in-memory user takes the new number, is passed to the application's updateUser, and
 * the screen finishes. The code button's countdown is paused, resumed and destroyed along with the
 * activity.
 */
package com.ralvario.personal.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.MyApplication;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.widget.PhoneSmsView;

/**
 * 类描述：更换绑定手机号
 */
public class ChangePhoneActivity extends BaseActivity {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.phone_code)
    EditText phone_code;
    @BindView(R.id.send_code)
    PhoneSmsView send_code;
    /**
     * Time-based key made once in init and shared by the code request and the change request.
     */
    private String pkey;

    @Override
    public int getContentView() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void init() {
        // Fixed for this activity instance. The code request and the change both send the same
        // pkey.
        pkey = String.valueOf(System.currentTimeMillis());
        // send issues the code request for the number it is given; getPhone gives the view the
        // current text of the phone field.
        send_code.setSendSms(new PhoneSmsView.SendSms() {
            @Override
            public void send(String phone) {
                service.chgPhoneSms(phone, pkey, new RetrofitObserver<Object>(getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(Object data) {
                        // The countdown starts only after the server accepts the request.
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
                return phone.getText().toString();
            }
        });
    }

    @OnClick(R.id.submit)
    public void onClick(View view) {
        // The texts are sent as typed; the checks below reject only empty fields.
        final String newPhone = phone.getText().toString();
        String code = phone_code.getText().toString();
        // The phone is checked first; either empty field stops with a toast before any request is
        // made.
        if (TextUtils.isEmpty(newPhone)) {
            toast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        // pkey ties this request to the earlier code request from the same screen instance. A new
        // instance makes a new pkey, so a code asked for before leaving the screen belongs to the
        // old key.
        service.chgPhone(newPhone, code, pkey, new RetrofitObserver<Object>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(Object data) {
                // The held user takes the new number at once; the profile screen reloads it
                // from the server when it resumes.
                user.setPhone(newPhone);
                MyApplication.getMyApplication().updateUser(user);
                toast("手机号修改成功");
                finish();
            }

            @Override
            public void onFailure(String message) {
                toast(message);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The sender's countdown follows the activity's visibility, with super called first in
        // each case.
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
        // Ends the sender's countdown together with the screen.
        send_code.destroy();
    }

    @Override
    public void onEventBusMain(EvenBusBean bean) {
    }
}
