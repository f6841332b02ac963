// Stand-in for com.gensee.vod.VodSite, the recording site of the Gensee SDK (not served by any
// registry). No recording server can be reached: every recording it opens is an empty one of
// VodObject.STAND_IN_DURATION without chat or questions.
package com.gensee.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.taskret.OnTaskRet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Opens recordings and reads their chat and Q&A history. The recording's id is its number. Every
 * answer arrives on the main thread through the OnVodListener.
 */
public class VodSite {
    private static final int ERR_INIT = 14;
    private static final int ERR_NUMBER = 15;
    private static final int ERR_DOMAIN = -100;
    private static final int ERR_SERVICE = -106;
    private static final int ERR_NOT_OPENED = -201;

    private static boolean initialized;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> opened = new HashSet<>();
    private OnVodListener listener;

    /** Must come before any recording is opened; ret, when given, gets a success. */
    public static void init(Context context, OnTaskRet ret) {
        initialized = true;
        if (ret != null) {
            new Handler(Looper.getMainLooper()).post(() -> ret.onTaskRet(true, 0, ""));
        }
    }

    public VodSite(Context context) {
    }

    public void setVodListener(OnVodListener listener) {
        this.listener = listener;
    }

    /**
     * Reports onVodErr(14) before init, -100 without a site, -106 without a service type and 15
     * without a number; otherwise the recording's details and then its id.
     */
    public void getVodObject(InitParam initParam) {
        final int err;
        if (!initialized) {
            err = ERR_INIT;
        } else if (TextUtils.isEmpty(initParam.getDomain())) {
            err = ERR_DOMAIN;
        } else if (initParam.getServiceType() == null) {
            err = ERR_SERVICE;
        } else if (TextUtils.isEmpty(initParam.getNumber())) {
            err = ERR_NUMBER;
        } else {
            err = 0;
        }
        if (err != 0) {
            post(() -> listener.onVodErr(err));
            return;
        }
        final String vodId = initParam.getNumber();
        opened.add(vodId);
        long end = System.currentTimeMillis();
        final VodObject detail = new VodObject(VodObject.STAND_IN_DURATION, end - VodObject.STAND_IN_DURATION, end, 0);
        post(() -> {
            listener.onVodDetail(detail);
            listener.onVodObject(vodId);
        });
    }

    /** Reports the page of the recording's chat; -201 for a recording not opened here. */
    public void getChatHistory(String vodId, int page) {
        if (!opened.contains(vodId)) {
            post(() -> listener.onVodErr(ERR_NOT_OPENED));
            return;
        }
        post(() -> listener.onChatHistory(vodId, new ArrayList<ChatMsg>(), page, false));
    }

    /** Reports the page of the recording's questions; -201 for a recording not opened here. */
    public void getQaHistory(String vodId, int page) {
        if (!opened.contains(vodId)) {
            post(() -> listener.onVodErr(ERR_NOT_OPENED));
            return;
        }
        post(() -> listener.onQaHistory(vodId, new ArrayList<QAMsg>(), page, false));
    }

    private void post(Runnable callback) {
        main.post(() -> {
            if (listener != null) {
                callback.run();
            }
        });
    }

    /** What the site reports: errors, a recording's details and id, and pages of its history. */
    public interface OnVodListener {
        void onVodErr(int err);

        void onVodDetail(VodObject vodObject);

        void onVodObject(String vodId);

        void onQaHistory(String vodId, List<QAMsg> list, int page, boolean more);

        void onChatHistory(String vodId, List<ChatMsg> list, int page, boolean more);
    }
}
