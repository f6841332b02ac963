/*
 * Runs a live session on top of the document fragment. It gives a Player the GL document view,
 * joins with an InitParam, and takes the Player's callbacks through OnPlayListener. Callbacks that
 * need state changes become messages on mHandler, which sets joinSuccess, shows the other-terminal
 * dialog and ticks the roll-call countdown once per second. setPlayer must come before join,
 * because join returns silently without a player. release cancels pending work, then leaves and
 * releases the Player, leaving mHandler and mPlayer null.
 */
package com.gensee.fragement;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.OnClick;

import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.player.Player;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.LiveNetDialog;
import com.ralvario.R;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.manager.LogManager;
import com.ralvario.widget.TrafficStatsDialog;

import java.util.List;

public class LiveDocFragment extends DocFragment implements com.gensee.player.OnPlayListener {
    private Player mPlayer;
    private TitleDialog rollDialog;
    private int nOpenMicVideoType = 0;
    /**
     * Last InitParam given to join; runnable rejoins with it.
     */
    private InitParam p;
    private LiveNetDialog liveNetDialog;
    private int inviteMediaType;
    /**
     * Cleared by every join and set true only when the handler processes SUCCESSJOIN, which onJoin
     * posts for code 6.
     */
    private boolean joinSuccess = false;

    /**
     * Stores the player and tries init at once; if the fragment is not ready yet, init returns
     * without doing anything.
     */
    public void setPlayer(Player player) {
        this.mPlayer = player;
        init();
    }

    @Override
    void init() {
        // The dialog needs the activity and player, and the player needs the GL view; if any is
        // missing, nothing is set up and liveNetDialog keeps its old value.
        if (!isAdded() || mPlayer == null || mGlDocView == null) {
            return;
        }
        // A new dialog is built each time init gets past the guard.
        liveNetDialog = new LiveNetDialog(mActivity, mPlayer);
        mPlayer.setGSDocViewGx(mGlDocView);
    }

    @OnClick({R.id.netline, R.id.netSpeed})
    public void OnClick(View view) {
        // netline refreshes the dialog's IDC selection before showing it; netSpeed builds a new
        // traffic dialog on each click. liveNetDialog is only non-null once init has passed its
        // guard.
        switch (view.getId()) {
            case R.id.netline:
                liveNetDialog.setIdcId();
                liveNetDialog.show();
                break;
            case R.id.netSpeed:
                new TrafficStatsDialog(mActivity).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing keeps the dialog from outliving the fragment; nulling it makes onEventBusMain
        // ignore later events.
        if (liveNetDialog != null) {
            liveNetDialog.dismiss();
        }
        liveNetDialog = null;
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {
        super.onEventBusMain(event);
        // Bus events arriving before init built the dialog, or after onDestroy, are dropped here.
        if (liveNetDialog == null)
            return;
        // These events come from onIdcList below through busPost. A non-null payload is a fresh
        // ping list for the dialog, and a null payload just reopens the dialog.
        if (event.isTag("onIdcList") && isAdded()) {
            if (event.getData() != null) {
                // Unchecked cast: the payload is taken to be the List<PingEntity> posted by
                // onIdcList.
                List<PingEntity> pings = (List<PingEntity>) event.getData();
                liveNetDialog.setNewDatas(pings);
            } else {
                liveNetDialog.setIdcId();
                liveNetDialog.show();
            }
        }
    }

    /**
     * Message says the account is logged in on another terminal; the dialog can't be cancelled by
     * touching outside, and confirming finishes the host activity. Reached through the
     * SUCCESSLEAVE case.
     */
    private void dialog() {
        new TitleDialog(mActivity)
                .setMessage("一个账号同时只能在一个终端（PC、手机、iPad等）登录。\n您的账号已经在其他终端登录，请先从其他终端退出，然后再在本终端重新登录进入课堂。")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mActivity.finish();
                    }
                }).setCancelableOutside(false).show();
    }

    /**
     * p is saved before the guards, so runnable can reuse it even when this attempt returns early;
     * joinSuccess reads false until a later success.
     */
    public void join(InitParam initParam) {
        this.p = initParam;
        joinSuccess = false;
        if (!isAdded() || initParam == null || mContext == null) return;
        if (mPlayer == null) return;
        // The progress stays up until onJoin with a non-success code, onErr or onVideoBegin hides
        // it.
        showProgress("正在玩命加入...");
        // The player gets the application context, and this fragment as its listener.
        mPlayer.join(mContext.getApplicationContext(), initParam, this);
    }

    public boolean isJoinSuccess() {
        return joinSuccess;
    }

    public void resume() {

    }

    /**
     * Cancels the delayed rejoin and all queued message kinds before dropping the handler, so no
     * countdown tick or join message runs after the player below is left and released.
     */
    public void release() {
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
            mHandler.removeMessages(HANDlER.USERINCREASE);
            mHandler.removeMessages(HANDlER.USERDECREASE);
            mHandler.removeMessages(HANDlER.USERUPDATE);
            mHandler.removeMessages(HANDlER.SUCCESSJOIN);
            mHandler.removeMessages(HANDlER.SUCCESSLEAVE);
            mHandler.removeMessages(HANDlER.CACHING);
            mHandler.removeMessages(HANDlER.CACHING_END);
            mHandler.removeMessages(HANDlER.RECONNECTING);
            mHandler.removeMessages(HANDlER.ROLLCALL);
        }
        mHandler = null;
        if (mPlayer != null) {
            mPlayer.leave();
            mPlayer.release(mContext);
        }
        mPlayer = null;
    }

    /**
     * Handles the messages posted by the Player callbacks. Codes with no case here, such as the
     * user and reconnect messages, fall to default and do nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // onPlayListener is inherited; it is told to play only once the join has
                // succeeded.
                case HANDlER.SUCCESSJOIN:
                    joinSuccess = true;
                    if (onPlayListener != null) {
                        onPlayListener.play();
                    }
                    break;
                case HANDlER.SUCCESSLEAVE:
                    dialog();
                    break;
                // msg.obj holds the seconds left as an Integer. CACHING_END takes the same branch.
                case HANDlER.ROLLCALL://点名倒计时
                case HANDlER.CACHING_END:
                    int l = (int) msg.obj;
                    // Zero or less ends the countdown: the dialog closes, pending ticks are
                    // dropped and a not-signed-in acknowledgement is sent. The toast reports
                    // whether that call worked.
                    if (l <= 0) {
                        if (rollDialog != null)
                            rollDialog.dismiss();
                        mHandler.removeMessages(HANDlER.ROLLCALL);
                        //签到
                        mPlayer.rollCallAck(false, new OnTaskRet() {
                            @Override
                            public void onTaskRet(boolean b, int i, String s) {
                                toast(b ? "您本次未签到" : "操作失败");
                            }
                        });
                    } else {
                        // The dialog is built once and reused for later ticks and roll calls. Its
                        // button stops the ticking and sends a signed-in acknowledgement.
                        if (rollDialog == null) {
                            rollDialog = new TitleDialog(mActivity).setMessage("点名倒计时剩余秒数：" + l).setPositiveButton("签到", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mHandler.removeMessages(HANDlER.ROLLCALL);
                                    mPlayer.rollCallAck(true, new OnTaskRet() {
                                        @Override
                                        public void onTaskRet(boolean b, int i, String s) {
                                            toast(b ? "本次签到成功" : "操作失败");
                                        }
                                    });
                                }
                            });
                        }
                        if (!rollDialog.isShowing()) {
                            rollDialog.show();
                        }
                        // Example: onRollcall(3) shows 3 and queues 2 for one second later, then
                        // 1, then 0. The 0 arrives about three seconds in and takes the branch
                        // above.
                        rollDialog.getMsg().setText("点名倒计时剩余秒数：" + l);
                        l--;
                        Message message = Message.obtain();
                        message.what = HANDlER.ROLLCALL;
                        message.obj = l;
                        mHandler.sendMessageDelayed(message, 1000);
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Message codes for mHandler. Only SUCCESSJOIN, SUCCESSLEAVE, ROLLCALL and CACHING_END have
     * cases in handleMessage, and release removes all nine.
     */
    interface HANDlER {
        int USERINCREASE = 1;//用户加入
        int USERDECREASE = 2;//用户离开
        int USERUPDATE = 3;// 用户变化
        int SUCCESSJOIN = 4;//成功加入
        int SUCCESSLEAVE = 5;//成功退出
        int CACHING = 6;//开始缓冲
        int CACHING_END = 7;// 缓冲结束
        int RECONNECTING = 8;//正在重连中
        int ROLLCALL = 9;//点名倒计时
    }

    /**
     * Code 6 toasts success, posts SUCCESSJOIN and returns before hideProgress, so the progress
     * waits for onVideoBegin. Any other code hides progress and toasts a message. Unlisted codes
     * keep the generic text with the raw code.
     */
    @Override
    public void onJoin(int code) {
        String message = "加入返回错误" + code;
        switch (code) {
            case 6:
                toast("加入成功");
                mHandler.sendEmptyMessage(HANDlER.SUCCESSJOIN);
                return;
            case 8:
                message = "连接失败";
                break;
            case 10:
                message = "连接服务器失败";
                break;
            case 12:
                message = "人数已满";
                break;
            case 7:
                message = "正在加入";
                break;
            case 11:
                message = "直播还未开始";
                // Code 11 (not started yet) schedules runnable to rejoin in 10 s. Each new code 11
                // reply schedules it again, so retries repeat every 10 s until another code comes.
                mHandler.postDelayed(runnable, 10000);
                break;
        }
        hideProgress();
        if (message != null) {
            toast(message);
        }

    }

    /**
     * Leaves the half-open session before joining again with the saved p. Only onJoin code 11
     * posts it, and release removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mPlayer.leave();
            join(p);
        }
    };

    @Override
    public void onUserJoin(UserInfo info) {
        // The user callbacks only forward to the handler, which has no case for these codes.
        mHandler.sendMessage(mHandler.obtainMessage(HANDlER.USERINCREASE, info));
    }

    @Override
    public void onUserLeave(UserInfo info) {
        mHandler.sendMessage(mHandler.obtainMessage(HANDlER.USERDECREASE, info));
    }

    @Override
    public void onUserUpdate(UserInfo info) {
        mHandler.sendMessage(mHandler.obtainMessage(HANDlER.USERUPDATE, info));
    }

    @Override
    public void onAudioLevel(int level) {

    }

    @Override
    public void onCaching(boolean arg0) {
        LogManager.e("gensee onCaching isCaching = " + arg0);
    }

    @Override
    public void onCameraNotify(int arg0) {

    }

    @Override
    public void onDocSwitch(int arg0, String arg1) {

    }

    @Override
    public void onFileShare(int arg0, String arg1, String arg2) {

    }

    @Override
    public void onFileShareDl(int arg0, String arg1, String arg2) {

    }

    @Override
    public void onGetUserInfo(UserInfo[] arg0) {

    }

    @Override
    public void onGotoPay(PayInfo arg0) {

    }

    @Override
    public void onInvite(int arg0, boolean arg1) {

    }

    @Override
    public void onLiveInfo(LiveInfo arg0) {

    }

    @Override
    public void onLiveText(String arg0, String arg1) {

    }

    @Override
    public void onLottery(int arg0, String arg1) {

    }

    @Override
    public void onMicNotify(int arg0) {
        LogManager.e("gensee onMicNotify notify = " + arg0);
    }

    @Override
    public void onModuleFocus(int arg0) {

    }

    @Override
    public void onPageSize(int arg0, int arg1, int arg2) {

    }

    @Override
    public void onPublicMsg(BroadCastMsg arg0) {
        LogManager.e("gensee 广播消息：" + arg0.getContent());

    }

    @Override
    public void onRedBagTip(RewardResult arg0) {

    }

    @Override
    public void onReconnecting() {
        LogManager.e("gennsee onReconnecting");
        // RECONNECTING has no handler case, so apart from the log this has no effect.
        mHandler.sendEmptyMessage(HANDlER.RECONNECTING);
    }

    @Override
    public void onRewordEnable(boolean arg0, boolean arg1) {

    }

    @Override
    public void onRollcall(int arg0) {
        LogManager.e("onRollcall:" + arg0);//开始签到 倒计时秒数为0表示结束签到，大于0表示倒计时
        // The seconds are autoboxed into msg.obj for the handler's countdown branch, with no delay
        // on the first tick.
        Message message = Message.obtain();
        message.what = HANDlER.ROLLCALL;
        message.obj = arg0;
        mHandler.sendMessage(message);
    }

    @Override
    public void onScreenStatus(boolean arg0) {

    }

    @Override
    public void onThirdVote(String arg0) {

    }

    @Override
    public void onVideoDataNotify() {

    }

    @Override
    public void onVideoSize(int arg0, int arg1, boolean arg2) {

    }

    @Override
    void seekTo(int position) {

    }

    @Override
    void startPlay() {

    }

    /**
     * Known leave codes map to a message shown through showErrorMsg, whose confirm button finishes
     * the activity. Unlisted codes show nothing.
     */
    @Override
    public void onLeave(int code) {
        String message = null;
        switch (code) {
            case 1:
                message = "您已经退出直播间";
                break;
            case 14:
                message = "一个账号同时只能在一个终端（PC、手机、iPad等）登录。\n您的账号已经在其他终端登录，请先从其他终端退出，然后再在本终端重新登录进入课堂。";
                break;
            case 4:
                message = "直播已经停止";
                break;
            case 3:
                message = "连接超时，您已经退出直播间";
                break;
            case 2:
                message = "您已被踢出直播间";
                break;
            case 5:
                message = "您已退出直播间，请检查网络、直播间等状态";
                break;
        }
        if (message != null) {
            showErrorMsg(message);
        }
    }

    /**
     * runOnUiThread builds the dialog on the main thread whatever thread the callback came from.
     */
    private void showErrorMsg(String sMsg) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new TitleDialog(mActivity).setMessage(sMsg).setTitle("提示")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mActivity.finish();
                            }
                        }).show();
            }
        });
    }

    /**
     * Each listed code replaces the generic text, and unlisted codes keep the text with the raw
     * code. Progress is hidden in every case.
     */
    @Override
    public void onErr(int code) {
        LogManager.e("gensee onErr code = " + code);
        String message = "错误：errCode = " + code;
        switch (code) {
            case 0:
                message = "编号不存在";
                break;
            case 3:
                message = "直播id不正确";
                break;
            case 4:
                message = "口令错误";
                break;
            case 5:
                message = "站点登录帐号或登录密码错误";
                break;
            case 6:
                message = "直播/课堂过期";
                break;
            case 7:
                message = "只支持web";
                break;
            case 8:
                message = "直播间不可用";
                break;
            case -100:
                message = "域名domain不正确";
                break;
            case -101:
                message = "请求超时，稍后重试";
                break;
            case -102:
                message = "未知错误";
                break;
            case -103:
                message = "站点不可用，请联系客服或相关人员";
                break;
            case -104:
                message = "网络不可用，请检查网络连接正常后再试";
                break;

            case 11:
                message = "直播过期";
                break;
            case 12:
                message = "授权不够";
                break;
            case 13:
                message = "太早";
                break;

            case -106:
                message = "service  错误，请确认是webcast还是training";
                break;
            case -107:
                message = "initparam参数不全";
                break;
            case -108:
                message = "第三方认证失败";
                break;
            case -109:
                message = "无法连接 请检查网络";
                break;
            case -1:
                message = "响应的数据格式不正确，检查网络或参数";
                break;
        }
        hideProgress();

        if (message != null) {
            toast(message);
        }

    }

    @Override
    public void onPublish(boolean publish) {
        // true means the class is live, false means it is paused or ended.
        String str = "直播暂停（下课）";
        if (publish) {
            str = "直播（上课）中";
        }
        toast(str);
    }

    @Override
    public void onSubject(String arg0) {
        LogManager.e("gensee onSubject subject = " + arg0);


    }

    @Override
    public void onRosterTotal(int arg0) {
        LogManager.e("gensee onRosterTotal total = " + arg0);
    }

    @Override
    public void onIdcList(List<PingEntity> list) {
        // Goes through the event bus so onEventBusMain, tagged onIdcList, refreshes liveNetDialog.
        busPost("onIdcList", list);
    }

    @Override
    public void onVideoBegin() {
        // The first video ends the join progress that join showed.
        hideProgress();
    }

    @Override
    public void onVideoEnd() {
        LogManager.e("gensee onVideoEnd");
        String str = "视频已停止";
        toast(str);
    }

    @Override
    boolean isLive() {
        return true;
    }
}
