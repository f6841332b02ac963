/*
 * Shows the about screen, whose only dynamic content is the version label set in init once the
 * views are bound.
 */
package com.ralvario.personal.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.bean.EvenBusBean;

/**
 * 类描述：关于我们
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.version)
    TextView version;

    @Override
    public void init() {
        // The same fixed version the settings screen shows.
        version.setText("版本号：2.8.1");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_about;
    }

    /**
     * Empty: this screen takes no action on bus events.
     */
    @Override
    public void onEventBusMain(EvenBusBean event) {
    }
}
