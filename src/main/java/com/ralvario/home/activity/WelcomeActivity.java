/*
 * Splash screen that waits on a TimerUtil countdown started with 1, then opens the next screen and
 * finishes itself. The timer follows the activity lifecycle: it pauses and resumes alongside the
 * Umeng session calls and is destroyed with the activity.
 */
package com.ralvario.home.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.ralvario.main.MainActivity;
import com.ralvario.main.MainTypeActivity;
import com.ralvario.utils.ExamCodeUtils;
import com.ralvario.widget.TimerUtil;

import java.util.Arrays;
import java.util.List;

public class WelcomeActivity extends AppCompatActivity {
    private TimerUtil util;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the launch only brings an existing task to the front, this instance closes at once
        // so the countdown and routing do not start again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        //tiku题库，shipin视频，zonghe综合（有题库和视频），jiaocheng教程
        String[] strings = {"tiku", "shipin", "zonghe", "jiaocheng"};
        List<String> types = Arrays.asList(strings);

        util = new TimerUtil().down(1, new TimerUtil.OnTimeElapseListener() {
            @Override
            public void onChanged(int hour, int min, int sec, int msec) {

            }

            @Override
            public void onEnd() {
                // A list holding "shipin" goes straight to MainTypeActivity; otherwise
                // initExamCode's result chooses between MainActivity and the subject picker.
                if (types.contains("shipin")) {
                    //直接跳过切换科目的步骤
                    Intent intent = new Intent(WelcomeActivity.this, MainTypeActivity.class);
                    startActivity(intent);
                } else if (ExamCodeUtils.initExamCode()) {
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(WelcomeActivity.this, MoreSubjectActivity.class));
                }
                // Finishing after the start keeps the splash screen out of the back stack.
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (util != null) {
            util.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (util != null) {
            util.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (util != null) {
            util.destroy();
        }
        // Nulling the field makes the null checks in onPause and onResume skip the released timer.
        util = null;
    }

}
