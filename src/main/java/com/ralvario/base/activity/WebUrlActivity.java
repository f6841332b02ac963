/*
 * startActivity puts the title and url into the intent extras. init reads them back, sets the
 * toolbar title, and loads the url into webView, a field inherited from BaseActivity.
 */
package com.ralvario.base.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.bean.EvenBusBean;

/**
 * Web page screen: the toolbar shows the "title" extra and the web view loads the "url" extra.
 */
public class WebUrlActivity extends BaseActivity {

    public static void startActivity(Context ctx, String title, String url) {
        Intent intent = new Intent(ctx, WebUrlActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        ctx.startActivity(intent);
    }

    @Override
    public void init() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // A missing or empty title leaves the toolbar's existing title in place.
        if (!TextUtils.isEmpty(title)) {
            getBaseToolBar().setTitle(title);
        }
        webView.loadUrl(url);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_web_url;
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }
}
