/*
 * Singleton wrapper over the greenDAO session for app download records, keyed by version number.
 * Insert looks a record up by version first and updates it if one is found, so each version keeps
 * one row. Progress changes are written straight through.
 */
package com.ralvario.base.greendao.helper;

import com.ralvario.base.greendao.GreenDaoManager;
import com.ralvario.bean.AppDownloadInfo;
import com.ralvario.green.AppDownloadInfoDao;
import com.ralvario.green.DaoSession;

public class AppDownInfoHelper {

    private static volatile AppDownInfoHelper instance;
    private DaoSession session;

    public AppDownInfoHelper() {
        session = GreenDaoManager.getInstance().getDaoSession();
    }

    /**
     * Double-checked locking on the volatile field, so concurrent first calls build only one
     * helper; the session is fetched once, in the constructor.
     */
    public static AppDownInfoHelper getInstance() {
        if (instance == null) {
            synchronized (AppDownInfoHelper.class) {
                if (instance == null) {
                    instance = new AppDownInfoHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when no row has this version; unique() throws if more than one row does.
     */
    public AppDownloadInfo query(int version) {
        return session.getAppDownloadInfoDao().queryBuilder().where(AppDownloadInfoDao.Properties.Version.eq(version)).unique();
    }

    public void insert(AppDownloadInfo info) {
        if (query(info.getVersion()) == null) {
            session.getAppDownloadInfoDao().insert(info);
        } else {
            update(info);
        }
    }

    public void update(AppDownloadInfo info) {
        session.getAppDownloadInfoDao().update(info);
    }

    public void update(AppDownloadInfo info, int progress) {
        info.setProgress(progress);
        update(info);
    }

    public void deleteAll() {
        session.getAppDownloadInfoDao().deleteAll();
    }
}
