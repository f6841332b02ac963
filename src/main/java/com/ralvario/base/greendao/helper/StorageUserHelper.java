/*
 * Keeps the signed-in user both in a one-row table and in a cached field. getUser fills the cache
 * from the table the first time it is needed, and markLoginSuccess replaces any stored row with
 * the new user. updateUser writes changes only while a user is cached, and logOff removes the push
 * alias, empties the table and clears the cache.
 */
package com.ralvario.base.greendao.helper;

import com.umeng.PushUtils;
import com.ralvario.base.MyApplication;
import com.ralvario.base.greendao.GreenDaoManager;
import com.ralvario.bean.StorageUser;
import com.ralvario.green.DaoSession;

/**
 * 用户信息存储
 */
public class StorageUserHelper {

    private static volatile StorageUserHelper instance;
    private DaoSession session;
    private StorageUser user;

    public StorageUserHelper() {
        session = GreenDaoManager.getInstance().getDaoSession();
    }

    public static StorageUserHelper getInstance() {
        if (instance == null) {
            synchronized (StorageUserHelper.class) {
                if (instance == null) {
                    instance = new StorageUserHelper();
                }
            }
        }
        return instance;
    }

    public StorageUser getUser() {
        if (user == null) {
            pickupUserState();
        }
        return user;
    }
    /**
     * Checks only the cache: after a restart it stays false until getUser or pickupUserState has
     * read the stored row.
     */
    public boolean isUserLogin() {
        return user != null;
    }

    public void updateUser(StorageUser user) {
        if (this.user != null) {
            session.getStorageUserDao().update(user);
            this.user = user;
        }
    }

    public void pickupUserState() {
        // No filter is applied, so this relies on the table holding at most one row; an empty
        // table leaves user null.
        user = session.getStorageUserDao().queryBuilder().unique();
    }

    public void logOff() {
        if (user != null) {
            // The alias is removed before the row and the cache are cleared, because removing it
            // needs the cached user's id.
            PushUtils.deleteAlias(MyApplication.getMyApplication().getApplicationContext(), user.getId());
        }
        //退出后改为本地无用户登录
        session.getStorageUserDao().deleteAll();
        user = null;
    }

    /**
     * Old rows are cleared when a user is stored, even one not loaded into the cache yet; insert
     * returns the new row id, which is written back so later updates find the row.
     */
    public void markLoginSuccess(StorageUser user) {
        if (getUser() != null) {
            session.getStorageUserDao().deleteAll();
        }
        user.set_id(session.getStorageUserDao().insert(user));
        this.user = user;
    }
}
