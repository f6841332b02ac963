package com.torlevo.util;

import android.content.Context;
import android.content.Intent;

import com.torlevo.TorlevoPlayerActivity;
import com.ralvario.base.MyApplication;
import com.ralvario.bean.TorlevoBean;
import com.ralvario.utils.JumpActivity;

/**
 * Entry points that open TorlevoPlayerActivity with the video under "data" and the page it is
 * played for under "source". Overloads without islogin require login.
 */
public class TorlevoParameterUtils {

    /**
     * 直播课次的视频
     */
    public static final int SOURCE_LIVE = 1;
    /**
     * 知识点视频
     */
    public static final int SOURCE_KNOWLEDGE = 2;
    /**
     * 课程视频, also the player's default
     */
    public static final int SOURCE_COURSE = 3;

    //课程视频
    public static void courseTo(Context context, TorlevoBean bean) {
        courseTo(true, context, bean);
    }

    public static void courseTo(boolean islogin, Context context, TorlevoBean bean) {
        newIntent(islogin, context, bean, SOURCE_COURSE);
    }

    public static void courseTo(Context context, int classId, int videoId) {
        courseTo(true, context, newBean(classId, videoId));
    }

    //知识点视频
    public static void knowledgeTo(Context context, TorlevoBean bean) {
        newIntent(true, context, bean, SOURCE_KNOWLEDGE);
    }

    public static void knowledgeTo(Context context, int classId, int videoId) {
        knowledgeTo(context, newBean(classId, videoId));
    }

    //直播课次的视频
    public static void liveTo(Context context, TorlevoBean bean) {
        newIntent(true, context, bean, SOURCE_LIVE);
    }

    private static TorlevoBean newBean(int classId, int videoId) {
        TorlevoBean bean = new TorlevoBean();
        bean.setTcId(classId);
        bean.setVideoId(videoId);
        return bean;
    }

    private static void newIntent(boolean islogin, Context context, TorlevoBean bean, int source) {
        // Without a session the login screen opens instead and the player does not start.
        if (islogin && !MyApplication.getMyApplication().isLogin()) {
            //未登录跳转登录界面
            JumpActivity.jumpLoginActivity(context);
            return;
        }
        Intent intent = new Intent(context, TorlevoPlayerActivity.class);
        intent.putExtra("data", bean);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }
}
