/*
 * Shows an in-app update prompt from a server version response and carries it through download,
 * progress, failure and install. showUpdate decides whether to prompt at all, then either resumes
 * from a stored download record or builds the first prompt. The positive button calls download,
 * which stores a record, registers a listener under the URL and starts a background service.
 * Listener callbacks write the record's status and progress to storage and redraw the dialog
 * through showProgress, and on success they launch the package installer. The coerce field, set in
 * showUpdate, is read later by showProgress to decide whether the user may dismiss or cancel.
 */
package com.ralvario.base.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseDialog;
import com.ralvario.base.MyApplication;
import com.ralvario.base.greendao.helper.AppDownInfoHelper;
import com.ralvario.bean.AppDownloadInfo;
import com.ralvario.bean.AppVersionResp;
import com.ralvario.manager.AppManager;
import com.ralvario.service.InitIntentService;
import com.ralvario.utils.DateUtil;
import com.ralvario.utils.PreferenceUtils;
import com.ralvario.utils.ToastUtil;
import com.ralvario.utils.download.DownLoadUtil;
import com.ralvario.utils.download.DownloadCallListener;
import com.ralvario.utils.download.RetrofitDownLoad;

import java.io.File;

public class UpdateDialog extends BaseDialog {

    @BindView(R.id.msg)
    TextView msg;

    @BindView(R.id.progress)
    ProgressBar progress_bar;

    @BindView(R.id.progress_tv)
    TextView progress_tv;

    @BindView(R.id.retry)
    TextView retry;

    @BindView(R.id.btn_negative)
    TextView negative;

    @BindView(R.id.btn_positive)
    TextView positive;

    @BindView(R.id.dividr)
    View dividr;

    /**
     * True when the update is forced, either because the server flags it or because the installed
     * build is below the server's update version. It stays set for later showProgress calls, which
     * then hide the negative button and block cancelling.
     */
    private boolean coerce;

    public UpdateDialog(Activity activity) {
        super(activity);
    }

    /**
     * Example: version 290, update version 270 and the update flag false give coerce false, so the
     * user sees a normal prompt with both buttons.
     */
    public void showUpdate(AppVersionResp response, boolean click) {
        int version = response.getVersion();
        String url = response.getDownloadUrl();

        // 281 is the version code of the installed build
        int update = response.getUpdateVersion();
        coerce = response.isUpdate() || 281 < update;

        // When the server's version is not newer than the installed one, any open prompt is closed
        // and nothing more happens, so a stale prompt disappears.
        if (281 >= version) {
            if (isShowing()) {
                dismiss();
            }
            return;
        }

        // An optional prompt requested with click true is shown at most once a day per version.
        // The key stores the last day it was shown, and a matching date returns before anything is
        // shown. Forced prompts skip this check.
        if (!coerce && click) {
            String key = "update_" + version;
            String value = (String) PreferenceUtils.get(key, "");
            String date = DateUtil.LongToString(System.currentTimeMillis(), "yyyy-MM-dd");
            if (value.equals(date)) {
                return;
            } else {
                PreferenceUtils.put(key, date);
            }
        }

        // A stored record for this version means a download was started before, so its saved state
        // is shown instead of the fresh prompt.
        AppDownloadInfo info = AppDownInfoHelper.getInstance().query(version);
        if (info != null) {
            // status 1: download in progress, reattach the listener
            if (info.getStatus() == 1) {
                download(info);
            }
            showProgress(info);
        } else if (281 >= version) {
            return;
        } else {
            if (coerce) {
                msg.setText("有重大更新，请更新");
                // Hides the negative button and keeps the positive one, so updating is the only
                // way forward.
                setVisibility(View.GONE, View.VISIBLE);
                // Dismissing a forced prompt calls termilate on the app manager, so the old build
                // cannot simply be kept open.
                setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        AppManager.getInstance().termilate();
                    }
                });
                setCancelable(false);
            } else {
                msg.setText("有新版本更新，请更新");
                setVisibility(View.VISIBLE, View.VISIBLE);
                negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                // Removes a dismiss listener that an earlier forced call may have left on this
                // same dialog instance.
                setOnDismissListener(null);
                setCancelable(true);
            }

            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    download(version, url);
                }
            });

            progress_bar.setProgress(0);
            progress_tv.setText("0%");
        }

        if (!isShowing()) {
            show();
        }
    }

    /**
     * Redraws the dialog from a record's status. Status 2 offers install plus a retry link, and
     * status 3 offers a new download. Any other value, such as 0 right after creation or 1 while
     * running, shows only the progress and hides both buttons.
     */
    private void showProgress(final AppDownloadInfo info) {
        progress_bar.setProgress(info.getProgress());
        progress_tv.setText(info.getProgress() + "%");

        // Retry is hidden by default and shown again only for a finished download.
        retry.setVisibility(View.GONE);
        // status 2: download finished
        if (info.getStatus() == 2) {
            if (coerce) {
                msg.setText("版本过低，请安装");
                setVisibility(View.GONE, View.VISIBLE);
                setCancelable(false);
            } else {
                msg.setText("下载完成，请安装");
                setVisibility(View.VISIBLE, View.VISIBLE);
                negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                setCancelable(true);
            }

            retry.setVisibility(View.VISIBLE);
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts a fresh download of the same version from the record's stored URL.
                    download(info.getVersion(), info.getUrl());
                }
            });

            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    install(info.getVersion());
                }
            });
        // status 3: download failed
        } else if (info.getStatus() == 3) {
            msg.setText("下载错误，请重新下载");
            if (coerce) {
                // Three-argument form: progress hidden, negative hidden because the update is
                // forced, positive shown for downloading again.
                setVisibility(View.GONE, View.GONE, View.VISIBLE);
                setCancelable(false);
            } else {
                setVisibility(View.GONE, View.VISIBLE, View.VISIBLE);
                negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                setCancelable(true);
            }

            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    download(info.getVersion(), info.getUrl());
                }
            });
        } else {
            msg.setText("正在更新，请稍等");
            // With no buttons, only cancelling, where it is allowed, closes the dialog while the
            // download runs.
            setVisibility(View.GONE, View.GONE);
            if (coerce) {
                setCancelable(false);
            } else {
                setCancelable(true);
            }
        }

        if (!isShowing()) {
            show();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_update_progress;
    }

    @Override
    public void initView() {

    }

    /**
     * The file name is the app name, an underscore and the version, so install(int) finds the file
     * that download wrote for the same version. Example: version 290 gives a name ending in
     * "_290.apk".
     */
    public String getDownLoadPathApk(int version) {
        return DownLoadUtil.getUpdateAppFolder(activity) + File.separator
                + activity.getResources().getString(R.string.app_name) + "_" + version + ".apk";
    }

    /**
     * Looks the file up by version. If it is missing, it tells the user and asks the application
     * to clear its update data.
     */
    public void install(int version) {
        ToastUtil.toast(activity, "开始安装...");

        String path = getDownLoadPathApk(version);
        File file = new File(path);
        if (file.exists()) {
            Intent i = configIntent(file);
            activity.startActivity(i);
        } else {
            ToastUtil.toast(activity, "文件不存在，请重新下载");
            MyApplication.getMyApplication().clearUpdateData();
        }
    }

    public void install(File file) {
        ToastUtil.toast(activity, "开始安装...");

        if (file.exists()) {
            Intent i = configIntent(file);
            activity.startActivity(i);
        } else {
            ToastUtil.toast(activity, "文件不存在，请重新下载");
            MyApplication.getMyApplication().clearUpdateData();
        }
    }

    public Intent configIntent(File file) {
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setAction(Intent.ACTION_VIEW);
        Uri uri = MyApplication.getMyApplication().getFileProviderUri(activity, file);
        // From Android 7 the installer is given FLAG_GRANT_READ_URI_PERMISSION so it can read the
        // provider URI. Older releases get the default category instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            i.addCategory(Intent.CATEGORY_DEFAULT);
            i.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        return i;
    }

    /**
     * Clears earlier update data, stores a new record with status 0 and draws it. It then
     * registers the listener under the URL before it starts the download service with the stored
     * path.
     */
    private void download(final int version, final String url) {
        MyApplication.getMyApplication().clearUpdateData();

        final String path = getDownLoadPathApk(version);
        final AppDownloadInfo info = new AppDownloadInfo();
        info.setVersion(version);
        info.setUrl(url);
        info.setPath(path);
        info.setStatus(0);
        AppDownInfoHelper.getInstance().insert(info);
        showProgress(info);

        final DownloadCallListener listener = new DownloadCallListener() {
            @Override
            public void download(long read, long count, int progress) {
                // Storage is written and the dialog redrawn only when the percentage changes.
                // Example: if 42 is reported twice, only one update happens.
                if (info.getProgress() != progress) {
                    info.setStatus(1);
                    AppDownInfoHelper.getInstance().update(info, progress);
                    showProgress(info);
                }
            }

            @Override
            public void success(String path) {
                info.setStatus(2);
                AppDownInfoHelper.getInstance().update(info, 100);
                showProgress(info);
                // Installs from the path the downloader reports, not from the path computed here.
                install(new File(path));
            }

            @Override
            public void fail(String reason) {
                // Failure is stored without a new progress value, so the bar keeps its last
                // percentage, and showProgress then offers a new download.
                info.setStatus(3);
                AppDownInfoHelper.getInstance().update(info);
                showProgress(info);
            }
        };

        RetrofitDownLoad.getInstance().addDownloadCallListener(info.getUrl(), listener);
        InitIntentService.startFileDown(activity, info.getPath(), info.getUrl());
        ToastUtil.toast(activity, "开始下载...");
    }

    /**
     * Resumes an in-progress record. It uses the same listener logic as the other overload but
     * reuses the stored record instead of inserting one. It then starts the service again with the
     * stored path and URL.
     */
    private void download(AppDownloadInfo info) {
        final DownloadCallListener listener = new DownloadCallListener() {
            @Override
            public void download(long read, long count, int progress) {
                if (info.getProgress() != progress) {
                    info.setStatus(1);
                    AppDownInfoHelper.getInstance().update(info, progress);
                    showProgress(info);
                }
            }

            @Override
            public void success(String path) {
                info.setStatus(2);
                AppDownInfoHelper.getInstance().update(info, 100);
                showProgress(info);
                install(new File(path));
            }

            @Override
            public void fail(String reason) {
                info.setStatus(3);
                AppDownInfoHelper.getInstance().update(info);
                showProgress(info);
            }
        };

        RetrofitDownLoad.getInstance().addDownloadCallListener(info.getUrl(), listener);
        InitIntentService.startFileDown(activity, info.getPath(), info.getUrl());
        ToastUtil.toast(activity, "开始下载...");
    }

    /**
     * Two-argument form always shows the progress bar and text. The arguments set the negative and
     * positive button visibility.
     */
    private void setVisibility(int v1, int v2) {
        setVisibility(View.VISIBLE, v1, v2);
    }

    private void setVisibility(int v1, int v2, int v3) {
        progress_bar.setVisibility(v1);
        progress_tv.setVisibility(v1);

        // The divider is shown when at least one button is visible and hidden when both are gone.
        if (v2 == View.VISIBLE || v3 == View.VISIBLE) {
            dividr.setVisibility(View.VISIBLE);
        } else {
            dividr.setVisibility(View.GONE);
        }
        negative.setVisibility(v2);
        positive.setVisibility(v3);
    }
}
