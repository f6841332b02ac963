package com.ralvario.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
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
    /** Seconds still to count, 0 when no countdown runs. */
    private int left;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (--left > 0) {
                setText(left + "s");
                handler.postDelayed(this, 1000);
            } else {
                setText("重新获取");
                setEnabled(true);
            }
        }
    };

    public PhoneSmsView(Context context) {
        this(context, null);
    }

    public PhoneSmsView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public PhoneSmsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
     * Starts the countdown on the main thread's clock: "60s" down to "1s", a second each, then
     * the button reads "重新获取" and is enabled again.
     */
    public void start() {
        setEnabled(false);
        left = COUNT_DOWN;
        setText(left + "s");
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    public void pause() {
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (left > 0) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, 1000);
        }
    }

    public void destroy() {
        handler.removeCallbacks(tick);
        left = 0;
    }

    public interface SendSms {
        void send(String phone);

        String getPhone();
    }
}
