/*
 * Shows a question-bank web page in a WebView whose path is fetched from the server rather than
 * fixed. lazyLoad asks service.getMjTikuUrl for an H5Bean and, on success, loads the site base
 * joined with getZhenTi(). The Back key walks the WebView history first. A subject switch or login
 * event repeats the request once isLazyLoad is set.
 */
package com.ralvario.home;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.H5Bean;
import com.ralvario.network.RetrofitObserver;

public class H5QesBankFragment extends BaseFragment {

    @Override
    public void onActivityCreated() {
        // Focus on the root view is needed for the Back key to reach the listener.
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
                // Only a key-down Back with history to go back to is consumed; everything else
                // falls through to the host.
                return false;
            }
        });
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        service.getMjTikuUrl(new RetrofitObserver<H5Bean>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(H5Bean h5Bean) {
                // A null bean or an empty path leaves the current page untouched, so a failed
                // lookup never loads the bare site base.
                if (h5Bean != null && !TextUtils.isEmpty(h5Bean.getZhenTi())) {
                    webView.loadUrl("https://m.learning-site.example/" + h5Bean.getZhenTi());
                }
            }
        });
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
