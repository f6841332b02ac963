/*
 * Static entry points that fill a GenseeBean for a live or replay session and start
 * GenseeLiveActivity with it under the extra "data". Every public overload goes through
 * getLiveData for course sessions, which may require login, or getPublicLiveData for open
 * sessions, which never does. Both fill the bean and hand it to newIntent. Overloads without an
 * Intent parameter create a fresh one, and course overloads without islogin pass true. Live entry
 * points pass empty number and token, while replay ones forward the caller's values.
 */
package com.gensee.util;

import android.content.Context;
import android.content.Intent;

import com.gensee.GenseeLiveActivity;
import com.ralvario.base.MyApplication;
import com.ralvario.bean.GenseeBean;
import com.ralvario.utils.JumpActivity;

public class GenseeParameterUtils {


    /**
     * 直播
     */
    public static void playLiveGensee(Context context, Intent intent, boolean islogin, int classId, int childClassId, int planId, String subject, String title) {
        // Live sessions carry no replay number or token, so empty strings are stored in the bean.
        getLiveData(context, intent, true, islogin, classId, childClassId, planId, subject, title, "", "");
    }

    public static void playLiveGensee(Context context, boolean islogin, int classId, int childClassId, int planId, String subject, String title) {
        Intent intent = new Intent();
        getLiveData(context, intent, true, islogin, classId, childClassId, planId, subject, title, "", "");
    }

    /**
     * Shortest live overload: it uses a new Intent and always requires login.
     */
    public static void playLiveGensee(Context context, int classId, int childClassId, int planId, String subject, String title) {
        Intent intent = new Intent();
        getLiveData(context, intent, true, true, classId, childClassId, planId, subject, title, "", "");
    }


    //回播
    public static void playBackLiveGensee(Context context, Intent intent, boolean islogin, int classId, int childClassId, int planId, String subject, String title, String number, String token) {
        // Replay path: isLive is false and the caller's number and token are forwarded unchanged.
        getLiveData(context, intent, false, islogin, classId, childClassId, planId, subject, title, number, token);
    }

    public static void playBackLiveGensee(Context context, boolean islogin, int classId, int childClassId, int planId, String subject, String title, String number, String token) {
        Intent intent = new Intent();
        getLiveData(context, intent, false, islogin, classId, childClassId, planId, subject, title, number, token);
    }

    public static void playBackLiveGensee(Context context, int classId, int childClassId, int planId, String subject, String title, String number, String token) {
        Intent intent = new Intent();
        getLiveData(context, intent, false, true, classId, childClassId, planId, subject, title, number, token);
    }


    /**
     * Shared builder for course sessions. It copies every argument into the bean, including
     * planId, which the public path never sets.
     */
    private static void getLiveData(Context context, Intent intent, boolean isLive, boolean islogin, int classId, int childClassId, int planId, String subject, String title, String number, String token) {
        GenseeBean data = new GenseeBean();
        data.setTcId(classId);
        // Source code is picked from isLive: a live call stores 5, and a replay call such as
        // playBackLiveGensee stores 4.
        data.setSource(isLive ? 5 : 4);
        data.setSubjectCode(subject);
        data.setName(title);
        data.setVideoId(childClassId);
        data.setNumber(number);
        data.setToken(token);
        data.setPlanId(planId);
        newIntent(islogin, context, intent, data);
    }


    //公开课，不需要验证登录
    public static void playPublicLiveGensee(Context context, Intent intent, int classId, int childClassId, String subject, String title) {
        getPublicLiveData(context, intent, true, classId, childClassId, subject, title, "", "");
    }

    public static void playPublicLiveGensee(Context context, int classId, int childClassId, String subject, String title) {
        Intent intent = new Intent();
        getPublicLiveData(context, intent, true, classId, childClassId, subject, title, "", "");
    }


    public static void playPublicBackLiveGensee(Context context, Intent intent, int classId, int childClassId, String subject, String title, String number, String token) {
        getPublicLiveData(context, intent, false, classId, childClassId, subject, title, number, token);
    }

    public static void playPublicBackLiveGensee(Context context, int classId, int childClassId, String subject, String title, String number, String token) {
        Intent intent = new Intent();
        getPublicLiveData(context, intent, false, classId, childClassId, subject, title, number, token);
    }


    /**
     * Builder for open sessions. It has no planId and uses its own source codes, so the player can
     * tell these sessions from course ones.
     */
    private static void getPublicLiveData(Context context, Intent intent, boolean isLive, int classId, int childClassId, String subject, String title, String number, String token) {
        GenseeBean data = new GenseeBean();
        // Live gives 7 and replay gives 6, for example playPublicBackLiveGensee stores 6.
        data.setSource(isLive ? 7 : 6);
        data.setTcId(classId);
        data.setSubjectCode(subject);
        data.setName(title);
        data.setVideoId(childClassId);
        data.setNumber(number);
        data.setToken(token);
        // Login is never checked on this path because islogin is hard-coded false.
        newIntent(false, context, intent, data);
    }

    /**
     * Final step for both builders. When login is required and the user is not logged in, it opens
     * the login screen and returns, so the player never starts and the bean is dropped.
     */
    private static void newIntent(boolean islogin, Context context, Intent intent, GenseeBean data) {
        if (islogin && !MyApplication.getMyApplication().isLogin()) {
            //未登录跳转登录界面
            JumpActivity.jumpLoginActivity(context);
            return;
        }
        // Callers may pass null, in which case a fresh Intent stands in.
        if (null == intent) {
            intent = new Intent();
        }
        // setClass replaces any target component the caller set on the passed intent, but keeps
        // extras and flags it already carries.
        intent.setClass(context, GenseeLiveActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
}
