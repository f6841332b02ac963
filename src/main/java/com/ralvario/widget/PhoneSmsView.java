package com.ralvario.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralvario.R;
import com.ralvario.utils.VerifyUtil;

/**
 * "Send code" button of the phone forms. A tap checks the phone number from SendSms.getPhone()
 * and asks SendSms.send to request the code; once the request succeeds the screen calls start(),
 * which disables the button and counts 60 seconds down on it. pause/resume/destroy follow the
 * screen's lifecycle.
 */
public class PhoneSmsView extends AppCompatTextView {

    private static final int COUNT_DOWN = 60;

    private SendSms sendSms;
    private TimerUtil timer;

    public PhoneSmsView(Context context) {
        this(context, null);
    }

    public PhoneSmsView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public PhoneSmsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        timer = new TimerUtil();
        setGravity(Gravity.CENTER);
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_enabled}, {}},
                new int[]{getResources().getColor(R.color.main), getResources().getColor(R.color.text_grey)}));
        if (TextUtils.isEmpty(getText())) {
            setText("获取验证码");
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sendSms == null) {
                    return;
                }
                String phone = sendSms.getPhone();
                if (VerifyUtil.verisfyPhone(getContext(), phone)) {
                    sendSms.send(phone.trim());
                }
            }
        });
    }

    public void setSendSms(SendSms sendSms) {
        this.sendSms = sendSms;
    }

    /**
     * Starts the countdown: "60s" down to "0s", then the button reads "重新获取" and is enabled
     * again.
     */
    public void start() {
        setEnabled(false);
        setText(COUNT_DOWN + "s");
        timer.down(COUNT_DOWN, new TimerUtil.OnTimeElapseListener() {
            @Override
            public void onChanged(int hour, int minutes, int seconds, int time) {
                setText(time + "s");
            }

            @Override
            public void onEnd() {
                setText("重新获取");
                setEnabled(true);
            }
        });
    }

    public void pause() {
        timer.pause();
    }

    public void resume() {
        timer.resume();
    }

    public void destroy() {
        timer.destroy();
    }

    public interface SendSms {
        void send(String phone);

        String getPhone();
    }
}
