/*
 * Singleton access to download records, each identified by its URL. Insert acts as an upsert on
 * the URL, and progress updates skip the database when the value is unchanged. Rows can be removed
 * one by one, by URL, or all at once.
 */
package com.ralvario.base.greendao.helper;

import com.ralvario.base.greendao.GreenDaoManager;
import com.ralvario.bean.DownLoadInfo;
import com.ralvario.green.DaoSession;
import com.ralvario.green.DownLoadInfoDao;

import java.util.List;

public class DownLoadInfoHelper {

    private static volatile DownLoadInfoHelper instance;
    private DaoSession session;

    public DownLoadInfoHelper() {
        session = GreenDaoManager.getInstance().getDaoSession();
    }

    public static DownLoadInfoHelper getInstance() {
        if (instance == null) {
            synchronized (DownLoadInfoHelper.class) {
                if (instance == null) {
                    instance = new DownLoadInfoHelper();
                }
            }
        }
        return instance;
    }

    public List<DownLoadInfo> query() {
        return session.getDownLoadInfoDao().queryBuilder().list();
    }

    /**
     * Null when no row has this URL; unique() throws when several rows share it.
     */
    public DownLoadInfo query(String url) {
        return session.getDownLoadInfoDao().queryBuilder().where(DownLoadInfoDao.Properties.Url.eq(url)).unique();
    }

    public void insert(DownLoadInfo info) {
        if (query(info.getUrl()) == null) {
            session.getDownLoadInfoDao().insert(info);
        } else {
            update(info);
        }
    }

    public void update(DownLoadInfo info) {
        session.getDownLoadInfoDao().update(info);
    }

    /**
     * Writes only when progress actually moves: called with 40 twice, the second call changes
     * nothing, so repeated progress callbacks do not each cost an update.
     */
    public void update(DownLoadInfo info, int progress) {
        if (info.getProgress() != progress) {
            info.setProgress(progress);
            update(info);
        }
    }

    public void delete(String url) {
        // A single bulk SQL delete; DownLoadInfo objects already loaded through the session are
        // not detached and stay in its cache.
        session.getDownLoadInfoDao().queryBuilder().where(DownLoadInfoDao.Properties.Url.eq(url)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void delete(DownLoadInfo info) {
        session.getDownLoadInfoDao().delete(info);
    }

    public void deleteAll() {
        session.getDownLoadInfoDao().deleteAll();
    }
}
