/*
 * Shows HTML passed in the starting intent, under a title also passed in it. The "title" and
 * "html" extras are each read once, in init. getStringExtra yields null for a missing extra, and
 * that null is passed on unchanged.
 */
package com.ralvario.personal.activity;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.widget.WordImgTextView;

public class HtmlTextActivity extends BaseActivity {
    @BindView(R.id.htmltext)
    WordImgTextView htmltext;

    @Override
    public void init() {
        String title = getIntent().getStringExtra("title");
        String html = getIntent().getStringExtra("html");
        getBaseToolBar().setTitle(title);
        htmltext.setHtmlFromString(html);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_html_text;
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }
}
