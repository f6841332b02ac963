/*
 * Singleton store for video download records. Single records are found by VideoDetailsId, which
 * insert uses to choose between insert and update, while groups are listed or deleted by
 * ParentCode. Percent updates are written only when the value changes, and the total length is
 * saved with them.
 */
package com.ralvario.base.greendao.helper;

import com.ralvario.base.greendao.GreenDaoManager;
import com.ralvario.bean.TorlevoDownloadInfo;
import com.ralvario.green.DaoSession;
import com.ralvario.green.TorlevoDownloadInfoDao;

import java.util.List;

public class TorlevoDownInfoHelper {

    private static volatile TorlevoDownInfoHelper instance;
    private DaoSession session;

    public TorlevoDownInfoHelper() {
        session = GreenDaoManager.getInstance().getDaoSession();
    }

    public static TorlevoDownInfoHelper getInstance() {
        if (instance == null) {
            synchronized (TorlevoDownInfoHelper.class) {
                if (instance == null) {
                    instance = new TorlevoDownInfoHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null if no row has this id; more than one match makes unique() throw.
     */
    public TorlevoDownloadInfo query(int videoId) {
        return session.getTorlevoDownloadInfoDao().queryBuilder().where(TorlevoDownloadInfoDao.Properties.VideoDetailsId.eq(videoId)).unique();
    }

    public void insert(TorlevoDownloadInfo info) {
        if (query(info.getVideoDetailsId()) == null) {
            session.getTorlevoDownloadInfoDao().insert(info);
        } else {
            update(info);
        }
    }

    public List<TorlevoDownloadInfo> loadAll() {
        return session.getTorlevoDownloadInfoDao().loadAll();
    }

    /**
     * Filters on ParentCode, not VideoDetailsId, returning every row in one group; an unknown code
     * gives an empty list.
     */
    public List<TorlevoDownloadInfo> loadAll(int videoid) {
        return session.getTorlevoDownloadInfoDao().queryBuilder().where(TorlevoDownloadInfoDao.Properties.ParentCode.eq(videoid)).list();
    }

    public void update(TorlevoDownloadInfo info) {
        session.getTorlevoDownloadInfoDao().update(info);
    }

    /**
     * Both fields are written only when percent differs: with 50 stored, a call with percent 50
     * and a new total leaves both percent and total as they were.
     */
    public void update(TorlevoDownloadInfo info, long percent, long totalLength) {
        if (percent != info.getPercent()) {
            info.setPercent(percent);
            info.setTotal(totalLength);
            update(info);
        }
    }

    public void delete(TorlevoDownloadInfo info) {
        session.getTorlevoDownloadInfoDao().delete(info);
    }

    public void delete(int parentId) {
        // Removes a whole ParentCode group in one statement; entities already loaded through the
        // session stay in its cache.
        session.getTorlevoDownloadInfoDao().queryBuilder().where(TorlevoDownloadInfoDao.Properties.ParentCode.eq(parentId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteAll() {
        session.getTorlevoDownloadInfoDao().deleteAll();
    }
}
