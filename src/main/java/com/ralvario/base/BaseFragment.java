/*
 * Base for the app's fragments: it inflates the subclass layout, binds optional shared views,
 * registers with EventBus, and once the activity is created wires the network service, the cached
 * user, the banner and a JavaScript bridge. A one-time lazyLoad() fires only when the view,
 * activity and visibility flags are all set, in whatever order the lifecycle and
 * setUserVisibleHint set them. Progress and toast calls go to the host BaseActivity, the banner is
 * started and stopped with the lifecycle, and permission requests go through
 * BaseFragmentPermissionsDispatcher back to this class's success and failure methods.
 */
package com.ralvario.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvario.R;
import com.ralvario.base.banner.Banner;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.bean.BannerBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.StorageUser;
import com.ralvario.constant.Constant;
import com.ralvario.interfaces.OnPermissionListener;
import com.ralvario.network.RetrofitExampleInterface;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.utils.GsonUtils;
import com.ralvario.utils.JsInterface;
import com.ralvario.utils.PermissionUtil;
import com.ralvario.utils.PreferenceUtils;
import com.ralvario.widget.EmptyView;
import com.ralvario.widget.NewSwipeRefresh;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements RetrofitExampleInterface {

    public Context mContext;
    public BaseFragment mFragment;
    public BaseActivity mActivity;
    protected StorageUser user;
    /**
     * Set once lazyLoad() has run; the lifecycle resets below never clear it, so lazyLoad() fires
     * at most once per instance unless a subclass resets it.
     */
    protected boolean isLazyLoad = false;
    private Unbinder unbinder;
    public RetrofitService service;
    /**
     * These three flags gate toLazyLoad(); they are set in onActivityCreated, setUserVisibleHint
     * and onViewCreated and cleared in onDetach, onDestroyView and onDestroy.
     */
    private boolean activityCreate = false;
    private boolean visibleView = false;
    private boolean viewCreate = false;
    /**
     * One listener is shared by camera and write requests; a newer request replaces the previous
     * listener, so only the latest caller hears the result.
     */
    private OnPermissionListener permissionListener;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.webView)
    protected BaseWebView webView;
    @BindView(R.id.emp)
    protected EmptyView emp;
    @BindView(R.id.swipe)
    protected NewSwipeRefresh swipe;
    @BindView(R.id.recycler)
    protected CustomRecyclerView recycler;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        mFragment = this;
        // The host must be a BaseActivity; any other context makes this cast throw
        // ClassCastException.
        mActivity = (BaseActivity) mContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getContentView();
        if (layoutId == 0) {
            // A subclass returning 0 from getContentView() fails here instead of inflating
            // nothing.
            throw new RuntimeException("布局文件未提供");
        }
        View view = inflater.inflate(layoutId, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The view can be created several times per instance while unregistering happens only in
        // onDestroy, so the check keeps EventBus from rejecting a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreate = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // service is first assigned here, so getBanner() and other network calls must come after
        // onActivityCreated.
        service = RetrofitService.getInstance();
        user = MyApplication.getMyApplication().getUser_2();

        activityCreate = true;
        if (banner != null) {
            banner.setActivity(mActivity);
        }
        // The subclass hook runs before toLazyLoad(), so setup done there is in place when
        // lazyLoad() starts.
        onActivityCreated();
        toLazyLoad();

        if (webView != null){
            JsInterface jsInterface = new JsInterface(mActivity);
            // Pages in the web view reach JsInterface under the JavaScript name app.
            webView.addJavascriptInterface(jsInterface, "app");
        }
    }

    protected RetrofitExampleInterface getRetrofitExampleInterface() {
        return this;
    }

    @Override
    public Activity getActivityExample() {
        return mActivity;
    }

    @Override
    public Fragment getFragmentExample() {
        return this;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleView = isVisibleToUser;
        // visibleView only becomes true through this method, so a fragment whose hint is never set
        // to true never reaches lazyLoad().
        toLazyLoad();
    }

    private void toLazyLoad() {
        // Example: with view and activity ready but the page not yet visible nothing happens; a
        // later setUserVisibleHint(true) completes the set and lazyLoad() runs once.
        if (activityCreate && visibleView && viewCreate && !isLazyLoad) {
            isLazyLoad = true;
            lazyLoad();
        }
    }

    public void lazyLoad() {

    }

    public abstract int getContentView();

    public abstract void onActivityCreated();

    public StorageUser getUser() {
        return MyApplication.getMyApplication().getUser_2();
    }

    public void getBanner(int type) {
        // Layouts without a banner skip the network request altogether.
        if (banner == null) {
            return;
        }
        service.loadHomeBanner(type, new RetrofitObserver<String>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(String bean) {
                // The response body is a JSON array string parsed into BannerBean items before the
                // banner is filled and started.
                ArrayList<BannerBean> urls = GsonUtils.fromJsonToList(bean, BannerBean.class);
                banner.setBanners(urls);
                banner.start();
            }
        });
    }

    public boolean isLogin() {
        return PermissionUtil.isLogin();
    }

    public void toLogin() {
        PermissionUtil.toLogin(getContext());
    }

    public void isLoginAndIsFree(String subjectCode, boolean isFree, BaseActivity.OnIsListener listener) {
        PermissionUtil.isLoginAndIsFree(this, subjectCode, isFree, listener);
    }

    public void isLoginAndStudent(boolean isFree, BaseActivity.OnIsListener listener) {
        PermissionUtil.isLoginAndStudent(this, Constant.SUBJECT_CODE, isFree, listener);
    }

    public void isLoginAndStudent(String subjectCode, boolean isFree, BaseActivity.OnIsListener listener) {
        PermissionUtil.isLoginAndStudent(this, subjectCode, isFree, listener);
    }

    public void busPost(String code, Object object) {
        EvenBusBean bean = new EvenBusBean(code, object);
        // Every BaseFragment currently registered, this one included, receives the event through
        // onMessageEvent.
        EventBus.getDefault().post(bean);
    }

    public void busPost(String code) {
        EvenBusBean bean = new EvenBusBean(code, null);
        EventBus.getDefault().post(bean);
    }

    /**
     * 显示加载提示框 加载中...
     */
    public void showProgress(){
        // isAdded() is checked because getString needs the fragment attached to a context.
        if (mActivity == null || !isAdded()) {
            return;
        }
        showProgress(getString(R.string.loading));
    }

    /**
     * 显示加载提示框
     */
    public void showProgress(String msg){
        if (mActivity == null || !isAdded()) {
            return;
        }
        mActivity.showProgress(msg);
    }

    /**
     * 隐藏加载提示框
     */
    public void hideProgress(){
        if (mActivity != null){
            mActivity.hideProgress();
        }
    }

    public void toast(String msg) {
        if (mActivity != null){
            mActivity.toast(msg);
        }
    }

    public void toast(String msg, int time) {
        if (mActivity != null){
            mActivity.toast(msg, time);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EvenBusBean bean) {
        // ThreadMode.MAIN delivers on the main thread, so subclasses can update views in
        // onEventBusMain.
        onEventBusMain(bean);
    }

    public abstract void onEventBusMain(EvenBusBean bean);

    @Override
    public void onDetach() {
        super.onDetach();
        activityCreate = false;
        visibleView = false;
        viewCreate = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cached user is reread on each resume so a user changed while the fragment was in the
        // background is picked up.
        user = MyApplication.getMyApplication().getUser_2();
        if (banner != null) {
            banner.start();
        }
    }

    @Override
    public void onPause() {
        // The banner is stopped in both onPause and onStop and started in onStart and onResume.
        if (banner != null) {
            banner.stop();
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (banner != null) {
            banner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activityCreate = false;
        visibleView = false;
        viewCreate = false;
        if (banner != null) {
            banner.destroy();
        }
        if (webView != null){
            webView.destroy();
        }
        // The bound fields become null here; each view creation made a fresh unbinder, so this
        // runs once per binding.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        activityCreate = false;
        visibleView = false;
        viewCreate = false;
        // Unregistering here rather than in onDestroyView keeps events arriving while the fragment
        // exists without a view.
        EventBus.getDefault().unregister(this);
        if (webView != null){
            webView.destroy();
        }
        super.onDestroy();
    }


    public void requestCallPhonePermission(String phone) {
        // Calls requestCallPhone directly when CALL_PHONE is already held; otherwise the system is
        // asked and the flow finishes in onRequestPermissionsResult.
        BaseFragmentPermissionsDispatcher.requestCallPhoneWithPermissionCheck(this, phone);
    }

    public void requestCallPhone(String phone) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // ACTION_CALL places the call directly rather than opening the dialer, which is why
        // CALL_PHONE is checked first; a phone of 123 becomes the URI tel:123.
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    public void requestCallPhonePermissionFail() {
        // The toast points the user to the system settings path for granting the phone permission,
        // using the app name resource.
        toast("请前往设置->应用管理->" + this.getString(R.string.app_name) + "->权限管理允许电话权限");
    }

    public void requestCameraPermission(OnPermissionListener permissionListener) {
        this.permissionListener = permissionListener;
        BaseFragmentPermissionsDispatcher.requestCameraWithPermissionCheck(this);

    }

    public void requestWritePermission(OnPermissionListener permissionListener) {
        this.permissionListener = permissionListener;
        BaseFragmentPermissionsDispatcher.requestWriteWithPermissionCheck(this);

    }

    public void requestWrite(){
        // The preference flag records that write access was granted before the listener is told.
        PreferenceUtils.put("isWrite",true);
        if (permissionListener != null) {
            permissionListener.success();
        }
    }

    public void requestCamera(){
        PreferenceUtils.put("isCamera",true);
        if (permissionListener != null) {
            permissionListener.success();
        }
    }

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


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher matches the request code to call, camera or write and calls the matching
        // success or failure method on this fragment.
        BaseFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
