package com.ralvario.base.greendao;

import com.ralvario.base.MyApplication;
import com.ralvario.green.DaoMaster;
import com.ralvario.green.DaoSession;

/**
 * Opens the app database once, through MySQLiteOpenHelper so that schema upgrades keep the stored
 * rows, and holds the one session all greenDAO helpers share.
 */
public class GreenDaoManager {

    private static final String DB_NAME = "ralvario.db";

    private static volatile GreenDaoManager instance;
    private DaoSession daoSession;

    private GreenDaoManager() {
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(MyApplication.getMyApplication(), DB_NAME, null);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static GreenDaoManager getInstance() {
        if (instance == null) {
            synchronized (GreenDaoManager.class) {
                if (instance == null) {
                    instance = new GreenDaoManager();
                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
