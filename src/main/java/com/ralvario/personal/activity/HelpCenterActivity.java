/*
 * Shows a help page in the inherited web view. From the toolbar's right button, it asks for
 * confirmation before handing a fixed id to AppUtils.startQQ. Only the positive button acts;
 * cancel has no listener and just closes the dialog.
 */
package com.ralvario.personal.activity;

import android.content.DialogInterface;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.utils.AppUtils;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity {
    @Override
    public void init() {
        webView.loadUrl("https://m.helpdesk.example/hzzx/Problem.html?from=app");
    }

    @Override
    public void toolRight() {
        super.toolRight();
        String link = "1234567890";

        // The app name is read from resources so the confirmation message names this app.
        final String appName = getString(R.string.app_name);
        new TitleDialog(this).setMessage("“" + appName + "”想要打开QQ").setNegativeButton("取消", null).setPositiveButton("打开", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppUtils.startQQ(activity, link);
            }
        }).show();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_help_center;
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }
}
