package com.ralvario.base;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.ralvario.base.greendao.helper.AppDownInfoHelper;
import com.ralvario.base.greendao.helper.StorageUserHelper;
import com.ralvario.bean.StorageUser;
import com.ralvario.service.InitIntentService;
import com.ralvario.utils.FileUtils;
import com.ralvario.utils.download.DownLoadUtil;

import java.io.File;

/**
 * The application: reachable from anywhere through getMyApplication(), it starts the init work
 * (restore the user, push, X5, download resume) and fronts the stored login.
 */
public class MyApplication extends Application {

    private static MyApplication myApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        InitIntentService.startInit(this);
    }

    public static MyApplication getMyApplication() {
        return myApplication;
    }

    /**
     * The logged-in user, null when no one is logged in.
     */
    public StorageUser getUser_2() {
        return StorageUserHelper.getInstance().getUser();
    }

    public boolean isLogin() {
        return getUser_2() != null;
    }

    /**
     * Stores a user who has just logged in or registered, with the token the login returned.
     */
    public void setUser(StorageUser user, String token) {
        user.setData(token);
        StorageUserHelper.getInstance().markLoginSuccess(user);
    }

    public void updateUser(StorageUser user) {
        StorageUserHelper.getInstance().updateUser(user);
    }

    /**
     * Logs out locally: the stored user and its push alias are removed.
     */
    public void clearUser() {
        StorageUserHelper.getInstance().logOff();
    }

    /**
     * Forgets every update download and deletes the downloaded packages.
     */
    public void clearUpdateData() {
        AppDownInfoHelper.getInstance().deleteAll();
        String folder = DownLoadUtil.getUpdateAppFolder(this);
        if (!TextUtils.isEmpty(folder)) {
            FileUtils.deleteDirectory(new File(folder));
        }
    }

    /**
     * A content uri for a local file that other apps may open, served by MyFileProvider under the
     * authority "<package>.fileprovider".
     */
    public Uri getFileProviderUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
