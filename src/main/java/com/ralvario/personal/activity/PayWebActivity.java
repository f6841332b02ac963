/*
 * Shows a payment page in the inherited web view. The intent carries either a URL (Paytype 0) or
 * raw HTML (any other Paytype). After each page finishes loading, a script is injected that wires
 * the page's payWrong and payOk elements to payError and paySuccess on window.app. The trade
 * number from the intent is passed to paySuccess. Every value placed inside a script string goes
 * through escapeJsString first, so it cannot end the quoted literal.
 */
package com.ralvario.personal.activity;

import android.graphics.Bitmap;
import android.os.Build;

import com.tencent.smtt.sdk.WebView;
import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseWebView;
import com.ralvario.bean.EvenBusBean;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Description :支付网页
 */

public class PayWebActivity extends BaseActivity {
    /**
     * Read when the activity starts. It is used again in every onPageFinished callback, so it has
     * to live in a field rather than a local.
     */
    private String showTradeNo;

    @Override
    public int getContentView() {
        return R.layout.activity_pay_web;
    }

    @Override
    public void init() {
        showTradeNo = getIntent().getStringExtra("showTradeNo");
        String str = getIntent().getStringExtra("url");
        // Defaults to 0 when the extra is absent, which makes str be treated as a URL.
        int Paytype = getIntent().getIntExtra("Paytype", 0);
        webView.setNewWebViewClient(new BaseWebView.NewWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public boolean otherUrlLoading(WebView view, String url) {
                // Returns false for every URL. What that means for navigation is decided inside
                // BaseWebView.
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                webView.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementById(\"payWrong\");" +
                        "objs.onclick=function(){" +
                        "window.app.payError();" +
                        "};" +
                        "var obj1 = document.getElementById(\"payOk\");" +
                        "obj1.onclick=function(){" +
                        "window.app.paySuccess(\"" + escapeJsString(showTradeNo) + "\");" +
                        "}})()");
            }
        });
        if (Paytype == 0) {
            // On Android 4.4.3 and 4.4.4 the page is reached by a script redirect inside a
            // document whose base is the portal. Other versions load the URL directly with a
            // Referer header for the same portal.
            if ("4.4.3".equals(Build.VERSION.RELEASE) ||
                    "4.4.4".equals(Build.VERSION.RELEASE)) {
                String html = "<script>window.location.href=\"" + escapeJsString(str) + "\";</script>";
                webView.loadDataWithBaseURL("https://portal.example/", html, "text/html", "utf-8", null);
            } else {
                Map<String, String> header = new HashMap<>();
                header.put("Referer", "https://portal.example/");
                webView.loadUrl(str, header);
            }
        } else {
            // Here str is markup, not a URL, and is rendered with about:blank as its base.
            webView.loadDataWithBaseURL("about:blank", str, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onEventBusMain(EvenBusBean bean) {

    }

    @Override
    public void onBackPressed() {
        // Back goes through toolBack instead of the default handling.
        toolBack();
    }

    private static String escapeJsString(String value) {
        // A null input becomes the text "null" instead of throwing.
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                // Locale.US keeps the hex digits ASCII whatever the device locale is.
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }


}
