/*
 * Ties the five DAOs to one database at schema version 1. The static helpers create or drop all
 * five tables in one call, the constructor registers each DAO class so its configuration lands in
 * daoConfigMap, and newSession passes that map to a new DaoSession. OpenHelper creates every table
 * when a new database file is made.
 */
package com.ralvario.green;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

// Written by hand in the form greenDAO 3.3 generates (no annotation processor runs in this build).
/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given to the open helper as the database version; raising it makes Android run the helper's
     * upgrade step on databases already stored at version 1.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AppDownloadInfoDao.createTable(db, ifNotExists);
        DownLoadInfoDao.createTable(db, ifNotExists);
        OfflineCurriculumBeanDao.createTable(db, ifNotExists);
        StorageUserDao.createTable(db, ifNotExists);
        TorlevoDownloadInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AppDownloadInfoDao.dropTable(db, ifExists);
        DownLoadInfoDao.dropTable(db, ifExists);
        OfflineCurriculumBeanDao.dropTable(db, ifExists);
        StorageUserDao.dropTable(db, ifExists);
        TorlevoDownloadInfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // A DAO class not registered here has no entry in daoConfigMap, so DaoSession's lookup of
        // its config would fail.
        registerDaoClass(AppDownloadInfoDao.class);
        registerDaoClass(DownLoadInfoDao.class);
        registerDaoClass(OfflineCurriculumBeanDao.class);
        registerDaoClass(StorageUserDao.class);
        registerDaoClass(TorlevoDownloadInfoDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so loading the same row twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only when the database file is new, so a CREATE TABLE without IF NOT
            // EXISTS can't hit an existing table.
            createAllTables(db, false);
        }
    }

}
