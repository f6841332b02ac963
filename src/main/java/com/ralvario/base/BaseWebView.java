package com.ralvario.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 web view of the app's web pages and HTML blocks: JavaScript and DOM storage on, http(s)
 * links open inside the view, other schemes go to NewWebViewClient.otherUrlLoading. The hosting
 * BaseActivity / BaseFragment adds the "app" JavaScript bridge (JsInterface).
 */
public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        this(context, null);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        setWebViewClient(new NewWebViewClient());
    }

    public void setNewWebViewClient(NewWebViewClient client) {
        setWebViewClient(client);
    }

    /**
     * Shows the "no content" page in place of an empty HTML block.
     */
    public void noData() {
        loadDataWithBaseURL("about:blank",
                "<html><body style=\"text-align:center;color:#888888;padding-top:40px;\">暂无内容</body></html>",
                "text/html", "utf-8", null);
    }

    /**
     * Goes back in the page history; false when there is none, so the screen may close.
     */
    public boolean onBackPressed() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    /**
     * Keeps http(s) navigation in the view and hands any other scheme (tel:, weixin:, alipays:
     * ...) to otherUrlLoading.
     */
    public static class NewWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return false;
            }
            return otherUrlLoading(view, url);
        }

        /**
         * Opens the link with whatever app handles its scheme; true when the view should not load
         * it itself.
         */
        public boolean otherUrlLoading(WebView view, String url) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }
    }
}
