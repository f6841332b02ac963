/*
 * Singleton store for offline curriculum records, identified by an integer code. Insert is an
 * upsert on that code through query(int). Records can be deleted by entity, by code, or all
 * together, and loadAll returns every stored row.
 */
package com.ralvario.base.greendao.helper;

import com.ralvario.base.greendao.GreenDaoManager;
import com.ralvario.bean.OfflineCurriculumBean;
import com.ralvario.green.DaoSession;
import com.ralvario.green.OfflineCurriculumBeanDao;

import java.util.List;

public class OfflineCurriculumInfoHelper {

    private static volatile OfflineCurriculumInfoHelper instance;
    private DaoSession session;

    public OfflineCurriculumInfoHelper() {
        session = GreenDaoManager.getInstance().getDaoSession();
    }

    public static OfflineCurriculumInfoHelper getInstance() {
        if (instance == null) {
            synchronized (OfflineCurriculumInfoHelper.class) {
                if (instance == null) {
                    instance = new OfflineCurriculumInfoHelper();
                }
            }
        }
        return instance;
    }

    public List<OfflineCurriculumBean> loadAll(){
        return session.getOfflineCurriculumBeanDao().loadAll();
    }

    /**
     * Relies on query(int) below: a null result means the code is new, otherwise update(info)
     * writes info to the row matching its own key.
     */
    public void insert(OfflineCurriculumBean info) {
        if (query(info.getCode()) == null) {
            session.getOfflineCurriculumBeanDao().insert(info);
        } else {
            update(info);
        }
    }

    public void update(OfflineCurriculumBean info) {
        session.getOfflineCurriculumBeanDao().update(info);
    }

    public void delete(OfflineCurriculumBean info) {
        session.getOfflineCurriculumBeanDao().delete(info);
    }

    /**
     * Deletes every row whose code matches in one SQL statement, without detaching cached
     * entities; a code with no rows deletes nothing.
     */
    public void deleteAll(int code) {
        session.getOfflineCurriculumBeanDao().queryBuilder().where(OfflineCurriculumBeanDao.Properties.Code.eq(code)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteAll() {
        session.getOfflineCurriculumBeanDao().deleteAll();
    }

    public OfflineCurriculumBean query(int code) {
        return session.getOfflineCurriculumBeanDao().queryBuilder().where(OfflineCurriculumBeanDao.Properties.Code.eq(code)).unique();
    }
}
