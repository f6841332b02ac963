/*
 * Abstract base for the app's screens. onCreate inflates the subclass layout, binds the shared
 * views, registers with the event bus and the activity stack, builds the reset-account dialog, and
 * then calls init(). The lifecycle callbacks keep isPause and the cached user current. On each
 * resume it checks for unsigned agreements and a once-a-day exam prompt. Bus events arrive in
 * onMessageEvent, which handles account, login and subject changes and then passes every event on
 * to onEventBusMain. It also offers permission requests routed through
 * BaseActivityPermissionsDispatcher, a polling login check, progress and toast helpers, and a file
 * opener that falls back from the embedded reader to an image preview or a share chooser.
 */
package com.ralvario.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.umeng.PushUtils;
import com.umeng.analytics.MobclickAgent;
import com.ralvario.R;
import com.ralvario.base.activity.TbsReaderActivity;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.base.widget.BaseToolBar;
import com.ralvario.bean.AgreementBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.MkFloat;
import com.ralvario.bean.OrderEntryQQBean;
import com.ralvario.bean.StorageUser;
import com.ralvario.constant.Constant;
import com.ralvario.home.OrderEntryQQDialog;
import com.ralvario.home.activity.ExaminationJoinActivity;
import com.ralvario.home.activity.MoreSubjectActivity;
import com.ralvario.interfaces.AgreeListener;
import com.ralvario.interfaces.OnPermissionListener;
import com.ralvario.manager.AppManager;
import com.ralvario.network.RetrofitExampleInterface;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.personal.activity.IssueInvoiceActivity;
import com.ralvario.personal.activity.LoginActivity;
import com.ralvario.personal.activity.ReceiverAddressActivity;
import com.ralvario.personal.activity.SchoolCardActivity;
import com.ralvario.personal.activity.ServiceAgreementActivity;
import com.ralvario.receiver.NetworkReceiver;
import com.ralvario.utils.DateUtil;
import com.ralvario.utils.ExamCodeUtils;
import com.ralvario.utils.FileUtils;
import com.ralvario.utils.JsInterface;
import com.ralvario.utils.JumpActivity;
import com.ralvario.utils.PermissionUtil;
import com.ralvario.utils.PreferenceUtils;
import com.ralvario.utils.ToastUtil;
import com.ralvario.widget.EmptyView;
import com.ralvario.widget.NewSwipeRefresh;
import com.ralvario.widget.PreviewDialog;
import com.ralvario.widget.TimerUtil;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own RetrofitExampleInterface: RetrofitObserver instances built here receive this
 * activity through getActivityExample and a null fragment.
 */
public abstract class BaseActivity extends AppCompatActivity implements RetrofitExampleInterface {

    @BindView(R.id.basetool)
    BaseToolBar baseToolBar;//顶部
    @BindView(R.id.swipe)
    protected NewSwipeRefresh swipe;//刷新布局
    @BindView(R.id.recycler)
    protected CustomRecyclerView recycler;//列表
    @BindView(R.id.emp)
    protected EmptyView emp;//空数据View
    @BindView(R.id.webView)
    protected BaseWebView webView;// 网页webview

    /**
     * Both point to this instance and are assigned in onCreate before init() runs, so subclasses
     * can use them from init onward.
     */
    protected Context context;
    protected BaseActivity activity;

    /**
     * Read from MyApplication in onCreate and again on every onResume, so a login or logout made
     * while the screen was in the background shows up when it returns.
     */
    protected StorageUser user;
    protected RetrofitService service;

    /**
     * Set only by registerNetReceiver; onDestroy unregisters it only when it is non-null.
     */
    private NetworkReceiver receiver;
    /**
     * A single progress dialog slot: showProgress dismisses any dialog still showing before it
     * builds a new one, so this screen has at most one open.
     */
    private Dialog proDialog;
    /**
     * Built once and reused for every ResetAccountTip event. Both of its buttons post
     * ResetAccountTipClose, which dismisses this dialog on every registered screen, this one
     * included.
     */
    private TitleDialog resetBuild;
    /**
     * Used only to test with preOpen whether a format can be opened in place; it is created with a
     * null callback.
     */
    private TbsReaderView readerView;

    //是否处于暂停，停止状态
    private boolean isPause = true;

    /**
     * Order matters here: setContentView must come before ButterKnife.bind so the fields resolve,
     * and init() runs last, so it can rely on every field set above.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resizes the window for the soft keyboard and keeps the keyboard hidden when the screen
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(getContentView());
        ButterKnife.bind(this);
        // Unregistered first thing in onDestroy; onMessageEvent receives posts on the main thread.
        EventBus.getDefault().register(this);
        // Pushed onto the app's activity stack here; finish() pops it back off.
        AppManager.getInstance().put(this);
        setBaseToolBar(baseToolBar);
        PushUtils.onAppStart(this);
        context = this;
        activity = this;
        service = RetrofitService.getInstance();
        user = MyApplication.getMyApplication().getUser_2();

        readerView = new TbsReaderView(this, null);

        resetBuild = new TitleDialog(this)
                .setMessage("您的账号已在另一台设备登录")
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 发送关闭提示通知
                        busPost("ResetAccountTipClose");
                    }
                })
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 发送关闭提示通知
                        busPost("ResetAccountTipClose");
                        // 重新登录的逻辑
                        toLogin();
                    }
                });
        // Tapping outside does not close it, so the user has to choose one of the two buttons.
        resetBuild.setCancelableOutside(false);

        // Only a screen whose webView field is set gets the JsInterface bridge, exposed to page
        // scripts as app.
        if(webView!=null){
            // 注入js
            webView.addJavascriptInterface(new JsInterface(this),"app");
        }

        init();
    }

    /**
     * Holds only the most recent listener passed to requestCameraPermission or
     * requestWritePermission, and each result goes to whichever listener was stored last.
     */
    private OnPermissionListener permissionListener;

    /**
     * If the permission is already held, the dispatcher calls requestCamera at once. Otherwise the
     * system dialog opens, and the answer returns through onRequestPermissionsResult.
     */
    public void requestCameraPermission(OnPermissionListener permissionListener) {
        this.permissionListener = permissionListener;
        BaseActivityPermissionsDispatcher.requestCameraWithPermissionCheck(this);
    }

    public void requestWritePermission(OnPermissionListener permissionListener) {
        this.permissionListener = permissionListener;
        BaseActivityPermissionsDispatcher.requestWriteWithPermissionCheck(this);
    }

    /**
     * Success path for the storage permission: it records the grant under the isWrite preference,
     * then notifies the listener if one is set.
     */
    public void requestWrite() {
        PreferenceUtils.put("isWrite", true);

        if (permissionListener != null) {
            permissionListener.success();
        }
    }

    /**
     * Success path for the camera permission; it records the grant under isCamera.
     */
    public void requestCamera() {
        PreferenceUtils.put("isCamera", true);

        if (permissionListener != null) {
            permissionListener.success();
        }
    }

    /**
     * Called by the dispatcher when the camera request is denied; with a null listener it does
     * nothing.
     */
    public void requestCameraPermissionFail() {
        if (permissionListener != null) {
            permissionListener.fail();
        }
    }

    public void requestWritePermissionFail() {
        if (permissionListener != null) {
            permissionListener.fail();
        }
    }

    /**
     * Passes every result on to the dispatcher, which ignores request codes other than its own
     * two.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        BaseActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public boolean isLogin() {
        return PermissionUtil.isLogin();
    }

    public void toLogin() {
        PermissionUtil.toLogin(this);
    }

    /**
     * These login and entitlement checks pass this activity to PermissionUtil; the outcome comes
     * back through OnIsListener.
     */
    public void isLoginAndIsFree(String subject, boolean isToast, OnIsListener onIsListener) {
        PermissionUtil.isLoginAndIsFree(this, subject, isToast, onIsListener);
    }

    public void checkIsFree(String subject, boolean isToast, OnIsListener onIsListener) {
        PermissionUtil.checkIsFree(this, subject, isToast, onIsListener);
    }

    public void isLoginAndStudent(boolean isToast, OnIsListener onIsListener) {
        PermissionUtil.isLoginAndStudent(this, isToast, onIsListener);
    }

    public void isLoginAndStudent(String subject, boolean isToast, OnIsListener onIsListener) {
        PermissionUtil.isLoginAndStudent(this, subject, isToast, onIsListener);
    }

    public void isPayStudentPackage(String subject, boolean isToast, OnIsListener onIsListener) {
        PermissionUtil.isPayStudentPackage(this, subject, isToast, onIsListener);
    }

    public void isPayStudentPackage(String subject, String packageCode, boolean isToast, OnIsListener onIsListener) {
        PermissionUtil.isPayStudentPackage(this, subject, packageCode, isToast, onIsListener);
    }

    public interface OnIsListener {
        void yes();

        void no();
    }

    /**
     * Created on first use by loginTimer and destroyed and cleared in onDestroy.
     */
    private TimerUtil loginTimer;

    /**
     * Returns at once when the user is logged out. Otherwise it ticks on the computation scheduler
     * and asks the server whether the session is still logged on whenever the tick count is a
     * multiple of 60, so counts 60 and 120 trigger a check while 61 to 119 do not.
     */
    public void loginTimer(final LoginTimerCall loginTimerCall) {
        if (!isLogin()) {
            return;
        }

        // Repeated calls reuse the same TimerUtil instead of creating another.
        if (loginTimer == null) {
            loginTimer = new TimerUtil();
        }

        loginTimer.start(Schedulers.computation(), new TimerUtil.OnTimeElapseListener() {
            @Override
            public void onChanged(int hour, int minute, int second, int count) {
                if (count % 60 == 0) {
                    service.hasLogon(new RetrofitObserver<Boolean>(getRetrofitExampleInterface()) {
                        @Override
                        public void onSucess(Boolean bean) {
                            // Only a false answer does anything: it shows a notice that cannot be
                            // cancelled, whose button finishes this screen, and reports false to
                            // the caller. A true answer calls nothing.
                            if (!bean) {
                                new TitleDialog(activity)
                                        .setTitle("温馨提示")
                                        .setMessage("您的账号在其他地方登录")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        })
                                        .setCancelableOutside(false)
                                        .show();

                                loginTimerCall.login(bean);
                            }
                        }
                    });
                }
            }

            @Override
            public void onEnd() {

            }
        });
    }

    public interface LoginTimerCall {
        void login(boolean login);
    }

    /**
     * 获取协议，部分activity除外
     */
    protected void getSubjectCodeAgree() {
        // Skipped when no subject code is set and on the six excluded screen types.
        if(TextUtils.isEmpty(Constant.SUBJECT_CODE))return;

        if (this instanceof ReceiverAddressActivity
                || this instanceof IssueInvoiceActivity
                || this instanceof ServiceAgreementActivity
                || this instanceof SchoolCardActivity
                || this instanceof ExaminationJoinActivity
                || this instanceof MoreSubjectActivity) {
            return;
        }

        ServiceAgreementActivity.getSubjectCodeAgree(new AgreeListener() {
            @Override
            public void exist(AgreementBean data) {
                if (data.isNoSign()) {
                    // The callback can arrive after the screen has gone, when there is no longer a
                    // live window to attach a dialog to.
                    if(activity.isDestroyed()||activity.isFinishing())return;// 状态不对
                    new TitleDialog(activity)
                            .setMessage("你有未签订的辅导协议，是否去签订")
                            .setPositiveButton("签订", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens the agreement screen with the agreement data that was
                                    // returned.
                                    ServiceAgreementActivity.toIntent(context, data);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .setCancelableOutside(false)
                            .show();
                }
            }

            @Override
            public void noexist() {

            }
        });
    }

    /**
     * Shows the exam sign-up prompt at most once per calendar day. The mock preference holds the
     * yyyy-MM-dd date on which the prompt was last shown.
     */
    protected void loadmkfloatApp() {
        if(TextUtils.isEmpty(Constant.SUBJECT_CODE))return;

        // Same exclusions as the agreement check, plus the login screen.
        if (this instanceof ReceiverAddressActivity
                || this instanceof IssueInvoiceActivity
                || this instanceof ServiceAgreementActivity
                || this instanceof SchoolCardActivity
                || this instanceof ExaminationJoinActivity
                || this instanceof MoreSubjectActivity
                || this instanceof LoginActivity) {
            return;
        }

        String dayMock = (String) PreferenceUtils.get("mock", "");
        String day = DateUtil.LongToString(System.currentTimeMillis(),"yyyy-MM-dd");
        // When the stored date equals today's string, no request is made. An empty or older stored
        // value lets the request through.
        if(dayMock.equals(day)){
            return;
        }

        service.loadmkApp(new RetrofitObserver<MkFloat>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(MkFloat bean) {

                if(bean==null)return;

                // Nothing is shown or saved unless isCas is set, so a day without a prompt fetches
                // again on the next resume.
                if(bean.isCas()){
                    new TitleDialog(activity)
                            .setTitle(bean.getTitle())
                            .setMessage(String.format("考试时间：%1$s",bean.getTime()))
                            .setNegativeButton("稍后再说",null)
                            .setPositiveButton(false,"立即报名", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    JumpActivity.jumpMock(activity,bean.getMkUrl());
                                }
                            })
                            .setNegativeTextColor(getResources().getColor(R.color.black))
                            .show();

                    // The date is saved when the dialog is shown, not when a button is tapped, so
                    // choosing the later option still hides the prompt for the rest of the day.
                    PreferenceUtils.put("mock", day);
                }
            }
        });
    }

    /**
     * 统计事务
     */
    @Override
    protected void onResume() {
        // isPause turns false here, which lets the ResetAccount branch of onMessageEvent act. Both
        // remote checks run on every resume, each subject to its own guards.
        super.onResume();
        MobclickAgent.onResume(this);
        isPause = false;
        user = MyApplication.getMyApplication().getUser_2();

        getSubjectCodeAgree();

        loadmkfloatApp();
    }

    /**
     * Index of the next entry dialog to show. It is shared by every chain that getZhiBoQQ starts
     * and is reset to 0 at the start of each one.
     */
    private int position = 0;// 当前取值标识
    /**
     * Passes the downloaded list to showOrderEntryQQDialog, which starts from the current
     * position.
     */
    private class ZhiBoQQObserver extends RetrofitObserver<ArrayList<OrderEntryQQBean>> {

        private OnZhiBoQQListener listener;

        public ZhiBoQQObserver(RetrofitExampleInterface retrofitExample, boolean loading,OnZhiBoQQListener listener) {
            super(retrofitExample, loading);
            this.listener=listener;
        }

        @Override
        public void onSucess(ArrayList<OrderEntryQQBean> bean) {
            showOrderEntryQQDialog(bean, listener);
        }
    }

    /**
     * A null or empty order number loads the list by subject, otherwise by that order. Both
     * requests pass true as the loading flag.
     */
    protected void getZhiBoQQ(String orderNo,OnZhiBoQQListener listener) {
        position=0;
        if(TextUtils.isEmpty(orderNo)){
            service.loadBySubject(new ZhiBoQQObserver(getRetrofitExampleInterface(),true,listener));
        }else{
            service.loadByOrderNo(orderNo,new ZhiBoQQObserver(getRetrofitExampleInterface(),true,listener));
        }
    }

    /**
     * Called once the dialog chain ends, including when the list is null or empty.
     */
    public interface OnZhiBoQQListener{
        void compele();
    }

    /**
     * 显示qq
     *
     * @param orderEntryQQBeans
     */
    private void showOrderEntryQQDialog(final ArrayList<OrderEntryQQBean> orderEntryQQBeans, final OnZhiBoQQListener zhiBoQQListener) {
        // Shows the entries one at a time: each dismissal advances position and calls this method
        // again. With three entries, dialogs show at positions 0, 1 and 2; dismissing the third
        // moves position to 3, and the next call finds 3 >= 3 and calls compele.
        if (orderEntryQQBeans == null || orderEntryQQBeans.size() == 0 || position>=orderEntryQQBeans.size()) {
            zhiBoQQListener.compele();
            return;
        }

        final OrderEntryQQDialog entryQQDialog = new OrderEntryQQDialog(activity, orderEntryQQBeans.get(position));
        entryQQDialog.setDismissListener(new BaseDialog.OnBaseDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (position >= orderEntryQQBeans.size()) {
                    zhiBoQQListener.compele();
                } else {
                    position++;
                    showOrderEntryQQDialog(orderEntryQQBeans,zhiBoQQListener);
                }
            }
        }).show();
    }

    /**
     * 注册网络监听广播
     */
    public void registerNetReceiver() {
        // This class never calls it; a subclass opts in. onDestroy later unregisters the receiver
        // through NetworkReceiver and then from the activity.
        receiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(receiver, filter);
    }

    /**
     * 统计
     */
    @Override
    protected void onPause() {
        // isPause turns true on pause and stop and false on start and resume, so it is false only
        // while the screen is started or in front.
        super.onPause();
        MobclickAgent.onPause(this);
        isPause = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        isPause = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isPause = true;
    }

    /**
     * Returns the top view of the window hierarchy that holds the content frame.
     */
    public View getRootView() {
        return findViewById(Window.ID_ANDROID_CONTENT).getRootView();
    }

    /**
     * Called at the end of onCreate, after the views are bound and the shared fields are set.
     */
    public abstract void init();

    /**
     * Layout resource id that onCreate inflates before binding the views above.
     */
    public abstract int getContentView();

    /**
     * Receives every bus event after the base handling in onMessageEvent.
     */
    public abstract void onEventBusMain(EvenBusBean event);

    //可在不同的界面进行不同事件的操作
    public void busPost(String key, Object message) {
        // Posts to the default bus, so every registered BaseActivity, this one included, receives
        // the event in onMessageEvent.
        EventBus.getDefault().post(new EvenBusBean(key, message));
    }

    //可在不同的界面进行不同事件的操作
    public void busPost(String key) {
        EventBus.getDefault().post(new EvenBusBean(key, null));
    }

    public void toast(String str) {
        toast(str, R.drawable.toast_info);
    }

    public void toast(final String str, final int id) {
        // Skipped once the screen is finishing or destroyed. Otherwise the toast is posted to the
        // UI thread, so this can be called from background threads.
        if (!isDestroyed() && !isFinishing()&&context!=null) {
            // 强制在主线程显示
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toast(context, str, id);
                }
            });
        }
    }

    public void showProgress() {
        if (!isDestroyed() && !isFinishing()) {
            showProgress(getString(R.string.loading));
        }
    }

    public void showProgress(final String msg) {
        // The finishing check runs on the calling thread, before the UI-thread work. A null or
        // empty message hides the tip text so only the progress view shows.
        if (!isDestroyed() && !isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (proDialog != null && proDialog.isShowing()) {
                        proDialog.dismiss();
                    }
                    // A new Dialog every time; the previous one was dismissed just above.
                    proDialog = new Dialog(context, R.style.DialogNoDimenPure);
                    View view = View.inflate(context, R.layout.progress_bar, null);
                    view.setVisibility(View.VISIBLE);
                    TextView tv_tip = view.findViewById(R.id.tv_tip);
                    if (TextUtils.isEmpty(msg)) {
                        tv_tip.setVisibility(View.GONE);
                    } else {
                        tv_tip.setVisibility(View.VISIBLE);
                        tv_tip.setText(msg);
                    }
                    proDialog.setCanceledOnTouchOutside(false);
                    proDialog.setContentView(view);
                    proDialog.show();
                }
            });
        }
    }

    public void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The screen state is checked on the UI thread; a dialog left open after finishing
                // starts is dismissed by onDestroy instead.
                if (proDialog != null && !isDestroyed() && !isFinishing() && proDialog.isShowing()) {
                    proDialog.dismiss();
                }
            }
        });
    }

    /**
     * 销毁数据操作
     */
    @Override
    protected void onDestroy() {
        // Teardown runs before super.onDestroy: the bus registration, the receiver, the progress
        // dialog, the login timer, and then the web view, which is hidden before it is destroyed.
        EventBus.getDefault().unregister(this);

        if (receiver != null) {
            receiver.unregisterReceiver();
            this.unregisterReceiver(receiver);
        }

        if (proDialog != null) {
            proDialog.dismiss();
            proDialog = null;
        }

        if (loginTimer != null) {
            loginTimer.destroy();
            loginTimer = null;
        }

        if(webView!=null){
            webView.setVisibility(View.GONE);
            webView.destroy();
        }

        super.onDestroy();
    }

    /**
     * 返回键的操作
     */
    @Override
    public void onBackPressed() {
        // The web view gets the first chance to handle Back. Only when it is absent or returns
        // false does toolBack run, which finishes the screen by default.
        if (webView==null || !webView.onBackPressed()) {
            toolBack();
        }
    }

    @Override
    public void finish() {
        // Popped from the activity stack before finishing, to match the push in onCreate.
        AppManager.getInstance().pop(this);
        super.finish();
    }

    /**
     * EvenBus 回调注解
     *
     * @param mes
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EvenBusBean mes) {
        // Every registered screen clears the user and stops all downloads. Each one also posts
        // login_out, so its listeners can receive it once for every open screen.
        if (mes.isTag("ResetAccount")) {// 重置账号
            // 清楚用户信息
            MyApplication.getMyApplication().clearUser();
            // 同时停止所有缓存
            PolyvDownloaderManager.stopAll();

            // 发送登录的账号变化通知
            busPost("login_out");

            // isPause is false only from onStart or onResume until the next onPause. A screen outside that
            // window still clears the user, but it neither finishes nor opens login.
            if (!isFinishing() && !isDestroyed() && !isPause) {
                // 首先判断是不是需要关闭界面
                if (loginFinish()) {
                    // With both hooks at their default of true, the screen in front finishes and
                    // also opens the login screen.
                    finish();
                }
                // 是否弹出登录界面
                if (popupLogin()) {
                    toLogin();
                }
            }
        } else if (mes.isTag("ResetAccountTip")) {// 重置账号提示
            if (!isFinishing() && !isDestroyed()) {
                // Only the tip dialog is shown; the user is not cleared until a ResetAccount event
                // arrives.
                resetBuild.show();
            }
        } else if (mes.isTag("ResetAccountTipClose")) {
            // Runs on every registered screen, including those that never showed the dialog.
            resetBuild.dismiss();
        } else if (mes.isTag("login_success")) {// 登录成功
            if(webView!=null){
                //重新加载当前页面
                String url = webView.getUrl();
                // Reloads the page at the web view's current URL.
                webView.loadUrl(url);
            }
        } else if (mes.isTag("switch_subject")) {// 切换了科目
            // Recomputes the exam codes before re-running the agreement and exam prompt checks for
            // the new subject.
            ExamCodeUtils.initExamCode();
            // 重新获取用户需要签订的文档
            getSubjectCodeAgree();

            loadmkfloatApp();
        }
        // Called after the base handling for every event, whether or not one of the branches above
        // matched.
        onEventBusMain(mes);
    }

    /**
     * Hooks for the ResetAccount branch; a subclass overrides them to stay open or to skip the
     * login screen.
     */
    public boolean loginFinish() {
        return true;
    }

    public boolean popupLogin() {
        return true;
    }

    /**
     * Wires toolbar taps to toolBack, toolCentre and toolRight, which subclasses can override. A
     * null toolbar is ignored.
     */
    public void setBaseToolBar(BaseToolBar baseToolBar) {
        if (baseToolBar != null) {
            baseToolBar.setListener(new BaseToolBar.OnClickListener() {
                @Override
                public void back() {
                    toolBack();
                }

                @Override
                public void centre() {
                    toolCentre();
                }

                @Override
                public void right() {
                    toolRight();
                }
            });
        }
    }

    public BaseToolBar getBaseToolBar() {
        return baseToolBar;
    }

    /**
     * Default back action, shared by the toolbar and onBackPressed.
     */
    public void toolBack() {
        finish();
    }

    public void toolCentre() {
    }

    public void toolRight() {
    }

    /**
     * Overridable host passed to every RetrofitObserver created in this class.
     */
    protected RetrofitExampleInterface getRetrofitExampleInterface() {
        return this;
    }

    @Override
    public Activity getActivityExample() {
        return this;
    }

    /**
     * Always null, since this host is an activity.
     */
    @Override
    public Fragment getFragmentExample() {
        return null;
    }

    /**
     * Lower-case extensions that openLocal shows in PreviewDialog instead of handing the file to
     * another app.
     */
    private String[] formats = new String[]{"bmp","jpg","png","tif","gif","pcx","tga","exif","fpx","svg","psd","cdr","pcd","dxf","ufo","eps","ai","raw","wmf","webp"};

    /**
     * 打开文件
     * @param postfix
     */
    public void openFileReader(String postfix) {
        // Treats postfix as the file path throughout. It tries the reader view first, then QbSdk's
        // file reader, then openLocal.
        String formatName = FileUtils.getUrlFormatName(postfix);

        // X5内核未加载时，初始化后本地打开
        WebView probeView = new WebView(this);
        // A throwaway WebView is created only to test whether the X5 extension is present, and is
        // destroyed at once.
        boolean noX5 = probeView.getX5WebViewExtension()==null;
        probeView.destroy();
        // Without X5, the environment is initialised for later calls, but this file is opened
        // locally right away.
        if(noX5){
            // 强制加载
            QbSdk.initX5Environment(getApplicationContext(), null);
            // 本地打开
            openLocal(formatName, postfix);
        }else{
            // 第一种方式：TbsReaderView预打开
            if(readerView.preOpen(formatName,false)){
                Intent intent = new Intent(context, TbsReaderActivity.class);
                intent.putExtra("path",postfix);
                startActivity(intent);
            }else if(QbSdk.isSuportOpenFile(formatName, 1)||QbSdk.isSuportOpenFile(formatName, 1)){
                // 第二种方式
                HashMap<String, String> params = new HashMap<>();
                // The parameters mark the file as local and pass this app's package name in
                // menuData.
                params.put("local", "true");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("pkgName", context.getApplicationContext().getPackageName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("menuData", jsonObject.toString());
                QbSdk.getMiniQBVersion(context);
                QbSdk.openFileReader(context, postfix, params, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });

            }else{
                //本地打开
                openLocal(formatName, postfix);
            }
        }
    }

    private void openLocal(String formatName,String postfix){

        // The format name is lower-cased before matching, so PNG becomes png and opens in the
        // preview. Any other format is sent through an ACTION_SEND chooser, with a FileProvider
        // uri from MyApplication and a MIME type from Constant.
        if(Arrays.asList(formats).contains(formatName.toLowerCase())){
            new PreviewDialog(context)
                    .setImgUrl(postfix)
                    .show();
        }else{
            Intent share_intent = new Intent();
            share_intent.setAction(Intent.ACTION_SEND);
            share_intent.putExtra(Intent.EXTRA_STREAM, MyApplication.getMyApplication().getFileProviderUri(this,new File(postfix)));
            share_intent.setType(Constant.getMIMEType(formatName));
            startActivity(Intent.createChooser(share_intent, "文件应用选择"));
        }
    }
}
