/*
 * Shows the current subject's web page in a WebView and lets the Back key step back through the
 * page history before it leaves the fragment. lazyLoad builds the page address from
 * Constant.SUBJECT_CODE and loads it. onEventBusMain loads it again after a subject switch or a
 * login, but only once isLazyLoad is set.
 */
package com.ralvario.home;

import android.view.KeyEvent;
import android.view.View;

import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.constant.Constant;

public class H5CurriculumFragment extends BaseFragment {
    @Override
    public void onActivityCreated() {
        // The root view must be focusable and hold focus, or the key listener below never receives
        // the Back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (webView.canGoBack()) {
                            webView.goBack();// 返回上一页面
                            return true;
                        }
                    }
                }
                // Key-up events, other keys, and Back with no page history all return false, so
                // the host handles them and can close the screen.
                return false;
            }
        });
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        String url = "https://m.learning-site.example/" + "fromapp/sub" + Constant.SUBJECT_CODE + ".html?fromChn=_h59";
        webView.loadUrl(url);
    }

    @Override
    public void onEventBusMain(EvenBusBean bean) {
        if ((bean.isTag("switch_subject") || bean.isTag("login_success")) && isLazyLoad) {
            lazyLoad();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.frag_web;
    }
}
