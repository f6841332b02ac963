/*
 * Opens the greenDAO database and, when the schema version changes, migrates it instead of losing
 * data. MigrationHelper gets two callbacks that drop and recreate every table through DaoMaster.
 * It also gets the five DAO classes whose tables keep their rows across the rebuild.
 */
package com.ralvario.base.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.ralvario.green.AppDownloadInfoDao;
import com.ralvario.green.DaoMaster;
import com.ralvario.green.DownLoadInfoDao;
import com.ralvario.green.OfflineCurriculumBeanDao;
import com.ralvario.green.TorlevoDownloadInfoDao;
import com.ralvario.green.StorageUserDao;

import org.greenrobot.greendao.database.Database;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // A DAO whose table should keep its rows through an upgrade has to be in the class list at
        // the end of this call; the listener only drops and recreates tables.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, AppDownloadInfoDao.class, DownLoadInfoDao.class, OfflineCurriculumBeanDao.class, TorlevoDownloadInfoDao.class, StorageUserDao.class);
    }
}
