/*
 * Base VodSite.OnVodListener that turns numeric playback error codes into toast messages shown
 * through the given BaseActivity. onVodErr asks getErrMsg for a fixed message and toasts it only
 * when one exists. The class is abstract, so subclasses supply any interface callbacks not
 * overridden here. The object, Q&A history and chat history callbacks here do nothing.
 */
package com.gensee.listener;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.vod.VodSite;
import com.ralvario.base.BaseActivity;

import java.util.List;

public abstract class GenseeVodListener implements VodSite.OnVodListener {


    /**
     * Used only by onVodErr for toasts, so it must be non-null by the time a known error code
     * arrives.
     */
    private BaseActivity activity;

    public GenseeVodListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVodErr(int err) {
        String msg = getErrMsg(err);
        // The empty string is getErrMsg's marker for an unmapped code, so unknown codes produce no
        // toast at all.
        if (!"".equals(msg)) {
            activity.toast(msg);
        }
    }

    @Override
    public void onVodDetail(VodObject vodObject) {
        if (null != vodObject) {
            vodObject.getDuration();
            vodObject.getEndTime();
            vodObject.getStartTime();
            vodObject.getStorage();
        }
    }

    @Override
    public void onVodObject(String s) {

    }

    /**
     * A plain lookup from code to a fixed message, covering 14 to 19, -100 to -108 and -201. For
     * example, err 16 returns the case 16 text and err 20 falls through to default, which returns
     * "".
     */
    private String getErrMsg(int err) {
        String msg = "";
        switch (err) {
            case 16:
                msg = "点播密码错误";
                break;
            case 14:
                msg = "点播初始化失败";
                break;
            case 17:
                msg = "登录帐号或登录密码错误";
                break;
            case 15:
                msg = "点播编号不存在或点播不存在";
                break;
            case 18:
                msg = "不支持移动设备";
                break;
            case 19:
                msg = "直播回放不存在";
                break;


            case -101:
                msg = "超时";
                break;

            case -102:
                msg = "未知错误";
                break;

            case -103:
                msg = "站点不可用";
                break;

            case -104:
                msg = "无网络请检查网络连接";
                break;

            case -107:
                msg = "请检查参数";
                break;

            case -105:
                msg = "数据过期";
                break;

            case -108:
                msg = "第三方认证失败";
                break;

            case -100:
                msg = "domain 不正确";
                break;

            case -106:
                msg = "请检查填写的serviceType";
                break;

            case -201:
                msg = "请先调用getVodObject";
                break;
            default:
                break;
        }
        return msg;
    }

    @Override
    public void onQaHistory(String s, List<QAMsg> list, int i, boolean b) {

    }

    @Override
    public void onChatHistory(String s, List<ChatMsg> list, int i, boolean b) {

    }
}
