/*
 * Gives each of the five DAOs its own copy of the master's configuration with an identity scope of
 * the chosen type, builds the DAOs on those copies, and registers each under its entity class so
 * the session's generic entity methods can find it. The getters return those same instances for
 * the whole life of the session.
 */
package com.ralvario.green;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.ralvario.bean.AppDownloadInfo;
import com.ralvario.bean.DownLoadInfo;
import com.ralvario.bean.OfflineCurriculumBean;
import com.ralvario.bean.StorageUser;
import com.ralvario.bean.TorlevoDownloadInfo;

// Written by hand in the form greenDAO 3.3 generates (no annotation processor runs in this build).
/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies that hold the identity scope's cache, so two sessions never share cached
     * entities.
     */
    private final DaoConfig appDownloadInfoDaoConfig;
    private final DaoConfig downLoadInfoDaoConfig;
    private final DaoConfig offlineCurriculumBeanDaoConfig;
    private final DaoConfig storageUserDaoConfig;
    private final DaoConfig torlevoDownloadInfoDaoConfig;

    private final AppDownloadInfoDao appDownloadInfoDao;
    private final DownLoadInfoDao downLoadInfoDao;
    private final OfflineCurriculumBeanDao offlineCurriculumBeanDao;
    private final StorageUserDao storageUserDao;
    private final TorlevoDownloadInfoDao torlevoDownloadInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The database kept here is the one all five DAOs work on.
        super(db);

        // Cloning before initIdentityScope keeps the cache out of the master's shared config; the
        // get returns null if DaoMaster never registered this DAO class, and then the clone call
        // throws.
        appDownloadInfoDaoConfig = daoConfigMap.get(AppDownloadInfoDao.class).clone();
        appDownloadInfoDaoConfig.initIdentityScope(type);

        downLoadInfoDaoConfig = daoConfigMap.get(DownLoadInfoDao.class).clone();
        downLoadInfoDaoConfig.initIdentityScope(type);

        offlineCurriculumBeanDaoConfig = daoConfigMap.get(OfflineCurriculumBeanDao.class).clone();
        offlineCurriculumBeanDaoConfig.initIdentityScope(type);

        storageUserDaoConfig = daoConfigMap.get(StorageUserDao.class).clone();
        storageUserDaoConfig.initIdentityScope(type);

        torlevoDownloadInfoDaoConfig = daoConfigMap.get(TorlevoDownloadInfoDao.class).clone();
        torlevoDownloadInfoDaoConfig.initIdentityScope(type);

        // Each DAO is built on its config, so the configs above must already have their identity
        // scopes set.
        appDownloadInfoDao = new AppDownloadInfoDao(appDownloadInfoDaoConfig, this);
        downLoadInfoDao = new DownLoadInfoDao(downLoadInfoDaoConfig, this);
        offlineCurriculumBeanDao = new OfflineCurriculumBeanDao(offlineCurriculumBeanDaoConfig, this);
        storageUserDao = new StorageUserDao(storageUserDaoConfig, this);
        torlevoDownloadInfoDao = new TorlevoDownloadInfoDao(torlevoDownloadInfoDaoConfig, this);

        // Maps each entity class to its DAO, so calls that take only an entity or a class reach
        // the right table.
        registerDao(AppDownloadInfo.class, appDownloadInfoDao);
        registerDao(DownLoadInfo.class, downLoadInfoDao);
        registerDao(OfflineCurriculumBean.class, offlineCurriculumBeanDao);
        registerDao(StorageUser.class, storageUserDao);
        registerDao(TorlevoDownloadInfo.class, torlevoDownloadInfoDao);
    }

    public AppDownloadInfoDao getAppDownloadInfoDao() {
        return appDownloadInfoDao;
    }

    public DownLoadInfoDao getDownLoadInfoDao() {
        return downLoadInfoDao;
    }

    public OfflineCurriculumBeanDao getOfflineCurriculumBeanDao() {
        return offlineCurriculumBeanDao;
    }

    public StorageUserDao getStorageUserDao() {
        return storageUserDao;
    }

    public TorlevoDownloadInfoDao getTorlevoDownloadInfoDao() {
        return torlevoDownloadInfoDao;
    }

}
