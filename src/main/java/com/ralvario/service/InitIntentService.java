/*
 * Runs app start-up and background download work as queued JobIntentService jobs, which
 * onHandleWork dispatches by Intent action. The static starters build an Intent tagged with one of
 * three actions and enqueue it under the same job id. The init action restores the stored user and
 * reads the analytics key and channel from manifest metadata. It then sets up the push SDK, whose
 * handlers send notification payloads to logout or to screens, and the X5 web engine, and finally
 * queues a video-download job. Video jobs resume unfinished stored downloads, and file jobs pass a
 * URL and path to the Retrofit downloader.
 */
package com.ralvario.service;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.gensee.GenseeLiveActivity;
import com.gensee.util.GenseeParameterUtils;
import com.torlevo.TorlevoPlayerActivity;
import com.torlevo.listener.TorlevoDownloaderListeners;
import com.torlevo.util.TorlevoDownloaderListenerUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.PushUtils;
import com.umeng.commonsdk.UMConfigure;
import com.ralvario.base.MyApplication;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.base.greendao.helper.TorlevoDownInfoHelper;
import com.ralvario.base.greendao.helper.StorageUserHelper;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.TorlevoDownloadInfo;
import com.ralvario.bean.UmengLiveBean;
import com.ralvario.constant.Constant;
import com.ralvario.manager.AppManager;
import com.ralvario.manager.LogManager;
import com.ralvario.network.RetrofitService;
import com.ralvario.personal.activity.MyMockActivity;
import com.ralvario.utils.CustomJumpUtil;
import com.ralvario.utils.GsonUtils;
import com.ralvario.utils.JumpActivity;
import com.ralvario.utils.NetUtil;
import com.ralvario.utils.PreferenceUtils;
import com.ralvario.utils.download.RetrofitDownLoad;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 初始化服务
 */

public class InitIntentService extends JobIntentService {
    /**
     * These are the only actions that onHandleWork handles; an Intent with any other action is
     * ignored.
     */
    private static final String ACTION_INIT = "com.ralvario.action.APP_INIT";
    private static final String ACTION_VIDEP_DOWNLOAD = "com.ralvario.action.VIDEO.DOWNLOAD";
    private static final String ACTION_FILE_DOWNLOAD = "com.ralvario.action.FILE.DOWNLOAD";

    @Override
    protected void onHandleWork(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // The action is compared by calling equals on it, so every queued Intent must carry an
            // action, and all starters in this class set one.
            if (action.equals(ACTION_INIT)) {
                // The stored user is restored before the download job is queued, and that job's
                // work checks isLogin.
                StorageUserHelper.getInstance().pickupUserState();
                initUmeng();
                initTencenX5();
                // Only queues a separate download job; it does not download here. The job uses the
                // saved auto-download preference and does not allow metered networks.
                startVideoDownLoad(this);
            } else if (action.equals(ACTION_VIDEP_DOWNLOAD)) {
                startVideoDownLoad(intent);
            } else if (action.equals(ACTION_FILE_DOWNLOAD)) {
                startFileDownLoad(intent);
            }
        }
    }

    /**
     * 启动init服务
     *
     * @param context
     */
    public static void startInit(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_INIT);
        enqueueWork(context, intent);
    }

    public static void startVideoDownLoad(Context context) {
        // "automateDownLoad" defaults to true when it has never been saved. isflow is false, so
        // the job resumes downloads only on Wi-Fi.
        startVideoDownLoad(context, false, (Boolean) PreferenceUtils.get("automateDownLoad", true));
    }

    public static void startVideoDownLoad(Context context, boolean isChecked) {
        startVideoDownLoad(context, false, isChecked);
    }

    /**
     * isflow allows downloading on a network that is not Wi-Fi. ischecked says whether downloading
     * is enabled at all, and false stops every download.
     */
    public static void startVideoDownLoad(Context context, boolean isflow, boolean ischecked) {
        Intent intent = new Intent();
        intent.putExtra("isflow", isflow);
        intent.putExtra("ischecked", ischecked);
        intent.setAction(ACTION_VIDEP_DOWNLOAD);
        enqueueWork(context, intent);
    }

    private static void enqueueWork(Context context, Intent work) {
        // All three kinds of work share job id 1000, since JobIntentService expects one fixed id
        // per service class.
        enqueueWork(context, InitIntentService.class, 1000, work);
    }

    private MyApplication getMyApplication() {
        return MyApplication.getMyApplication();
    }

    private Context getMyApplicationContext() {
        return MyApplication.getMyApplication().getApplicationContext();
    }

    /**
     * 初始化腾讯x5
     */
    private void initTencenX5() {
        LogManager.e("INIT TencenX5");
        // From Android 10 (API 29) on, the X5 engine is forced to use the system WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            QbSdk.forceSysWebView();
        }
        // Allows the X5 core to be downloaded over any network, not only Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean b) {
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    /**
     * 初始化友盟
     */
    private void initUmeng() {
        LogManager.e("INIT Umeng");
        // Reads the manifest metadata first so the channel and key constants are set before the
        // SDK is initialised.
        getUmeng();
        UMConfigure.init(this, 1, "UMENG_PUSH_SECRET_PLACEHOLDER");
        PushUtils.initPushSDK(this, "com.ralvario", new PushUtils.OnPushListenter() {
            @Override
            public void register(String deviceToken) {
                //将token提交到服务器
                RetrofitService.getInstance().saveUmPush();
            }

            @Override
            public void getNotification(Context context, Map<String, String> map) {
                if (map == null) {
                    return;
                }
                try {
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // getMapStr turns missing or empty values into "", so the equals checks below
                    // cannot fail on null.
                    String needLogin = getMapStr(map, "umeng_needLogin");
                    String type = getMapStr(map, "umeng_type");
                    String activity = getMapStr(map, "umeng_activity");
                    String objectName = getMapStr(map, "umeng_objectName");
                    String objectValue = getMapStr(map, "umeng_objectValue");
                    String objectKey = getMapStr(map, "umeng_objectKey");
                    String data = getMapStr(map, "umeng_data");
                    String uid = getMapStr(map, "umeng_uid");
                    // isContinue may already have started the login screen with this Intent before
                    // it returns false.
                    if (!isContinue(context, intent, type, needLogin, uid))
                        return;
                    // A repeatLogin push signs the user out: it clears the user, stops all
                    // downloads, and posts logout and account-tip events.
                    if (type.equals("repeatLogin")) {
                        MyApplication.getMyApplication().clearUser();
                        PolyvDownloaderManager.stopAll();
                        EventBus.getDefault().post(new EvenBusBean("login_out"));
                        EventBus.getDefault().post(new EvenBusBean("ResetAccountTip"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void launchApp(Context context, Map<String, String> map) {
                if (map == null) {
                    return;
                }
                try {
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    String needLogin = getMapStr(map, "umeng_needLogin");
                    String type = getMapStr(map, "umeng_type");
                    String activityName = getMapStr(map, "umeng_activity");
                    String objectName = getMapStr(map, "umeng_objectName");
                    String objectValue = getMapStr(map, "umeng_objectValue");
                    String objectKey = getMapStr(map, "umeng_objectKey");
                    String data = getMapStr(map, "umeng_data");
                    String uid = getMapStr(map, "umeng_uid");
                    if (!isContinue(context, intent, type, needLogin, uid))
                        return;
                    if (type.equals("mokao")) {
                        intent.setClass(context, MyMockActivity.class);
                        context.startActivity(intent);
                    } else if (type.equals("gongkaike") || type.equals("zhiboke")) {
                        // With no payload there is no live room to parse, so nothing opens.
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        UmengLiveBean zhiboDetail = GsonUtils.fromJsonToClass(data, UmengLiveBean.class);
                        Activity activity = AppManager.getInstance().getTop();
                        // If a player or live screen is on top, a dialog asks first: "是" finishes
                        // that screen and opens the live page, and "否" leaves it. Otherwise the
                        // live page opens straight away.
                        if (activity instanceof TorlevoPlayerActivity || activity instanceof GenseeLiveActivity) {
                            new TitleDialog(activity)
                                    .setMessage("是否关闭当前播放窗口，并打开直播页面")
                                    .setNegativeButton("否", null)
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            activity.finish();
                                            toGensee(context, intent, needLogin, type, zhiboDetail);
                                        }
                                    }).show();
                        } else {
                            toGensee(context, intent, needLogin, type, zhiboDetail);
                        }
                    } else if (type.equals("class")) {
                        CustomJumpUtil.jumpLocalClass(intent, context, activityName, objectName, objectValue, objectKey, data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Returns false to stop handling a push, and only a needLogin of "Y" is checked. For the four
     * screen types, a logged-out user is sent to login and the push stops. Otherwise the push goes
     * on only when uid is non-empty and equals the current user's id: uid "42" with user id 42
     * passes, and uid "" fails. Any other needLogin value always returns true.
     */
    private boolean isContinue(Context context, Intent intent, String type, String needLogin, String uid) {
        if (needLogin.equals("Y")) {
            if (type.equals("mokao") || type.equals("gongkaike") || type.equals("zhiboke") || type.equals("class")) {
                if (MyApplication.getMyApplication().isLogin() == false) {
                    JumpActivity.jumpLoginActivity(context, intent);
                    return false;
                }
            }
            // 推送只对目标用户生效
            return !TextUtils.isEmpty(uid)
                    && String.valueOf(MyApplication.getMyApplication().getUser_2().getId()).equals(uid);
        }
        return true;
    }

    /**
     * 跳转到直播页面
     *
     * @param context
     * @param intent
     * @param needLogin
     * @param type
     * @param zhiboDetail
     */
    private void toGensee(Context context, Intent intent, String needLogin, String type, UmengLiveBean zhiboDetail) {

        // Public lessons pass no login flag. Live courses also pass whether login was required and
        // the course plan id.
        if (type.equals("gongkaike")) {
            GenseeParameterUtils.playPublicLiveGensee(context, intent, zhiboDetail.getTcId(), zhiboDetail.getId(), zhiboDetail.getSubjectCode(), zhiboDetail.getName());
        } else if (type.equals("zhiboke")) {
            GenseeParameterUtils.playLiveGensee(context, intent, needLogin.equals("Y"), zhiboDetail.getTcId(), zhiboDetail.getId(), zhiboDetail.getCoursePlanId(), zhiboDetail.getSubjectCode(), zhiboDetail.getName());
        }
    }

    /**
     * Used for every push field so that null and empty values both come back as "".
     */
    private String getMapStr(Map<String, String> map, String key) {
        String needLogin = map.get(key);
        return TextUtils.isEmpty(needLogin) ? "" : needLogin;
    }

    /**
     * 获取友盟的KEY和渠道
     */
    private void getUmeng() {
        ApplicationInfo appInfo;
        try {
            appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo != null) {
                // The channel falls back to "xisai" when its metadata entry is missing; the key
                // has no fallback.
                Constant.UM_CHANNEL = appInfo.metaData.getString("UMENG_CHANNEL", "xisai");
                Constant.UM_KEY = appInfo.metaData.getString("UMENG_APPKEY");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启下载的方法
     */
    private void startVideoDownLoad(Intent intent) {
        // A null Intent reads as downloading disabled, which takes the branch that stops all
        // downloads.
        boolean isflow = intent == null ? false : intent.getBooleanExtra("isflow", false);
        boolean ischecked = intent == null ? false : intent.getBooleanExtra("ischecked", false);
        if (MyApplication.getMyApplication().isLogin()) {
            if (ischecked) {//下载功能是否开启
                // Without isflow, the resume needs NetUtil.GetNetworkType to return exactly
                // "WIFI".
                if (isflow || NetUtil.GetNetworkType(this).equals("WIFI")) {
                    downLoad();
                }
            } else {
                // Both disabling downloads and being logged out stop every running download.
                PolyvDownloaderManager.stopAll();
            }
        } else {
            PolyvDownloaderManager.stopAll();
        }
    }

    /**
     * 下载
     */
    private void downLoad() {
        // Resumes each stored download record that is not complete and leaves finished records
        // alone.
        List<TorlevoDownloadInfo> tempList = TorlevoDownInfoHelper.getInstance().loadAll();
        if (tempList == null || tempList.size() == 0) {
            return;
        }
        for (int i = 0; i < tempList.size(); i++) {
            TorlevoDownloadInfo torlevoDownloadInfo = tempList.get(i);
            // Each unfinished record gets its own listener, registered under its vid and bitrate,
            // and is then started.
            if (torlevoDownloadInfo.getProgress() < 100) {//如果已下载的进度小于100
                TorlevoDownloaderListenerUtils.getInstance().setTorlevoDownloaderListeners(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate(), new TorlevoDownloaderListeners(torlevoDownloadInfo.getVid()) {
                    @Override
                    public void onVideoInfo(PolyvVideoVO torlevoVideoVO) {
                        // vid is the value this listener was built with, so each callback updates
                        // only the record it belongs to.
                        if (torlevoDownloadInfo != null && torlevoDownloadInfo.getVid().equals(vid)) {
                            torlevoDownloadInfo.setFirstImage(torlevoVideoVO.getFirstImage());
                        }
                    }

                    @Override
                    public void onDownload(long percent, long total) {
                        if (torlevoDownloadInfo != null && torlevoDownloadInfo.getVid().equals(vid)) {
                            torlevoDownloadInfo.setPercent(percent);
                            torlevoDownloadInfo.setTotal(total);
                            // Each progress callback writes percent and total both to the record
                            // in memory and to storage.
                            TorlevoDownInfoHelper.getInstance().update(torlevoDownloadInfo, percent, total);
                        }
                    }

                    @Override
                    public void onDownloadSuccess(int bitrate) {
                        if (torlevoDownloadInfo != null && torlevoDownloadInfo.getVid().equals(vid)) {
                            torlevoDownloadInfo.setBitrate(bitrate);
                            // On success, percent is set to total to mark the record complete, and
                            // the reported bitrate replaces the stored one.
                            torlevoDownloadInfo.setPercent(torlevoDownloadInfo.getTotal());
                            torlevoDownloadInfo.setTotal(torlevoDownloadInfo.getTotal());
                            TorlevoDownInfoHelper.getInstance().update(torlevoDownloadInfo);
                        }
                    }

                    @Override
                    public void onDownloadFail(PolyvDownloaderErrorReason error) {

                    }
                }).start(getApplicationContext());
            } else {
                // Finished records are removed from the local list and i is stepped back so the
                // record that moved into this index is still visited. With 5 records, removing
                // index 2 moves the old index 3 to index 2, and i-- followed by i++ checks index 2
                // again.
                tempList.remove(i);
                i--;
            }
        }
    }

    /**
     * Queues a file download. Both path and url must be non-empty, because the job silently drops
     * the request otherwise.
     */
    public static void startFileDown(Context mContext, String path, String url) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("path", path);
        intent.setAction(ACTION_FILE_DOWNLOAD);
        enqueueWork(mContext, intent);
    }

    private void startFileDownLoad(Intent intent) {
        String url = intent.getStringExtra("url");
        String path = intent.getStringExtra("path");
        // An empty or missing url or path does nothing, and no error is reported.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(path)) {
            RetrofitDownLoad.getInstance().downLoad(path, url);
        }
    }

}
