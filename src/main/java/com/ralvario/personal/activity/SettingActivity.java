/*
 * Drives the settings screen. init shows the version text, shows the logout entry only when signed
 * in, restores the auto-download switch from preferences and sizes the caches. getSize sums three
 * directories into the cache label. Clearing goes through a confirm dialog that is built once and
 * reused; delete then removes the cache and image directories, asks the application to clear
 * update data, and calls getSize again. The single onClick routes eight views to dialogs, other
 * screens, the update check, a server logout or the store page. The UpdateEngine built in init is
 * released in onDestroy.
 */
package com.ralvario.personal.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.MyApplication;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.service.InitIntentService;
import com.ralvario.utils.FileUtils;
import com.ralvario.utils.JumpActivity;
import com.ralvario.utils.PreferenceUtils;
import com.ralvario.utils.UpdateEngine;
import com.ralvario.utils.download.DownLoadUtil;

import java.io.File;

/**
 * 类描述：系统设置
 */

public class SettingActivity extends BaseActivity {

    @BindView(R.id.cache_size)
    TextView cache_size;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.logOut)
    TextView logOut;
    @BindView(R.id.download_switch)
    Switch download_switch;
    /**
     * Built on the first clear-cache tap in showComfirmDialog and reused for later taps.
     */
    private TitleDialog clearComfirmDialog;
    /**
     * Created in init and released and nulled in onDestroy, so it is usable only between the two.
     */
    private UpdateEngine updateEngine;


    @Override
    public void init() {
        version.setText("2.8.1");
        // Visibility follows the login state once at start; a successful logout hides the entry
        // again.
        if (MyApplication.getMyApplication().isLogin())
            logOut.setVisibility(View.VISIBLE);
        else logOut.setVisibility(View.GONE);

        // Auto-download defaults to on when nothing is stored, and the cast expects a Boolean to
        // be stored under the key.
        download_switch.setChecked((boolean) PreferenceUtils.get("automateDownLoad", true));
        // Attached after setChecked, so restoring the saved state does not itself rewrite the
        // preference or call the service.
        download_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceUtils.put("automateDownLoad", isChecked);
                // Each change is both stored and passed straight to InitIntentService with the new
                // state.
                InitIntentService.startVideoDownLoad(context,isChecked);
            }
        });
        updateEngine = new UpdateEngine(this);
        // The newest callback shows an informational dialog on this activity.
        updateEngine.setUpdateListener(new UpdateEngine.UpdateListener() {
            @Override
            public void newest() {
                new TitleDialog(activity)
                        .setTitle(  "温馨提示")
                        .setMessage("已经是最新版本")
                        .show();
            }
        });
        // Fills the cache label at start, and showComfirmDialog later reads that label.
        getSize();
    }

    private void showComfirmDialog() {
        // The label text decides whether there is anything to clear: when getSize formatted a
        // total of zero as "0.00 B", no dialog opens.
        if (!"0.00 B".equals(cache_size.getText().toString())) {
            // The positive button has no listener; the negative button is the one that runs
            // delete.
            if(clearComfirmDialog == null)
                clearComfirmDialog = new TitleDialog(this)
                        .setTitle("提示")
                        .setMessage("确认清除缓存")
                        .setPositiveButton("暂不清除",null)
                        .setNegativeButton("立即清除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delete();
                            }
                        });
            clearComfirmDialog.show();
        }
    }
    private void delete() {
        // delete and getSize both pass true, so they work on the same directory; an empty path
        // skips the deletion.
        String cacheDir = FileUtils.getCacheDir(MyApplication.getMyApplication(),true);
        if(!TextUtils.isEmpty(cacheDir))
            FileUtils.deleteDirectory(new File(cacheDir));
        MyApplication.getMyApplication().clearUpdateData();
        FileUtils.deleteDirectory(Glide.getPhotoCacheDir(context));
        // Re-measures so the label shows what remains, and that label then governs whether the
        // next tap opens the dialog.
        getSize();
    }
    /**
     * Sums the byte sizes of the app cache directory, the update download folder and Glide's photo
     * cache, and skips either of the first two when its path is empty. Example: 3000 + 0 + 2000
     * bytes gives 5000, which Formatter turns into a readable size for the label.
     */
    private void getSize() {
        String cacheDir = FileUtils.getCacheDir(MyApplication.getMyApplication(),true);
        String folder = DownLoadUtil.getUpdateAppFolder(this);
        long size = 0;
        if(!TextUtils.isEmpty(cacheDir)){
            File file = new File(cacheDir);
            size += FileUtils.getDirSize(file);
        }
        if(!TextUtils.isEmpty(folder)){
            File file = new File(folder);
            size += FileUtils.getDirSize(file);
        }
        size += FileUtils.getDirSize(Glide.getPhotoCacheDir(context));
        cache_size.setText(Formatter.formatFileSize(this, size));
    }

    @OnClick({R.id.about, R.id.clear_cache, R.id.user, R.id.privacy, R.id.logOut, R.id.version_update, R.id.give_me_score, R.id.feedback})
    public void onClick(View view){
        // These ids match the ones SettingActivity_ViewBinding wires to this method.
        switch (view.getId()) {
            case R.id.clear_cache:
                showComfirmDialog();
                break;
            case R.id.feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.user:
                JumpActivity.jumpUserCenterWeb(this);
                break;
            case R.id.logOut:
                // Logout asks first, and only the positive button contacts the server.
                new TitleDialog(this)
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // Local sign-out happens only in onSucess, so a failed
                                        // request leaves the user signed in and only shows the
                                        // returned message.
                                        service.doLogout(new RetrofitObserver(getRetrofitExampleInterface(),true) {

                                            @Override
                                            public void onSucess(Object o) {
                                                // Clears the stored user, stops all Torlevo
                                                // downloads and posts login_out before hiding the entry.
                                                MyApplication.getMyApplication().clearUser();
                                                PolyvDownloaderManager.stopAll();
                                                busPost("login_out");
                                                logOut.setVisibility(View.GONE);
                                                toast("退出成功");
                                            }

                                            @Override
                                            public void onFailure(String msg) {
                                                toast(msg);
                                            }
                                        });
                                    }
                                })
                        .setNegativeButton("取消", null)
                        .setTitle("退出登录")
                        .setMessage("你确定退出登录？")
                        .show();
                break;
            case R.id.privacy:
                JumpActivity.jumpPrivacyWeb(this);
                break;

            case R.id.about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.version_update:
                // updateEngine is non-null here only because init has run and onDestroy has not.
                updateEngine.start();
                break;
            case R.id.give_me_score:
                try {
                    // Opens the store listing for this app's own package. When nothing handles
                    // market: links, the exception is caught and only logged, so the tap shows
                    // nothing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
        }
    }



    @Override
    public boolean popupLogin() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the engine after the base teardown; nulling drops the engine, which was built
        // with this activity.
        updateEngine.onDestroy();
        updateEngine = null;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {
    }
}
