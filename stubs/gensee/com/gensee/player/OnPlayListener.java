// Stand-in for com.gensee.player.OnPlayListener of the Gensee SDK (not served by any registry).
package com.gensee.player;

import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.routine.UserInfo;

import java.util.List;

/**
 * Everything a joined live class reports to the app. Player delivers it on the main thread.
 */
public interface OnPlayListener {
    void onJoin(int result);

    void onUserJoin(UserInfo info);

    void onUserLeave(UserInfo info);

    void onUserUpdate(UserInfo info);

    void onAudioLevel(int level);

    void onCaching(boolean caching);

    void onCameraNotify(int notify);

    void onDocSwitch(int docType, String docName);

    void onFileShare(int cmd, String fileName, String fileUrl);

    void onFileShareDl(int cmd, String fileName, String fileUrl);

    void onGetUserInfo(UserInfo[] users);

    void onGotoPay(PayInfo info);

    void onInvite(int type, boolean invite);

    void onLiveInfo(LiveInfo info);

    void onLiveText(String language, String text);

    void onLottery(int cmd, String info);

    void onMicNotify(int notify);

    void onModuleFocus(int focus);

    void onPageSize(int pos, int width, int height);

    void onPublicMsg(BroadCastMsg msg);

    void onRedBagTip(RewardResult result);

    void onReconnecting();

    void onRewordEnable(boolean enable, boolean thirdPay);

    void onRollcall(int timeout);

    void onScreenStatus(boolean sharing);

    void onThirdVote(String url);

    void onVideoDataNotify();

    void onVideoSize(int width, int height, boolean camera);

    void onLeave(int reason);

    void onErr(int code);

    void onPublish(boolean publish);

    void onSubject(String subject);

    void onRosterTotal(int total);

    void onIdcList(List<PingEntity> list);

    void onVideoBegin();

    void onVideoEnd();
}
