/*
 * Checks that the greenDAO helpers write a user, a download and an offline course through to the
 * database. Each value is read back only after the session's cached entities are dropped. Every
 * test first clears what it uses (clearUser or deleteAll), because the tests share one database.
 * One test stores a new login through a helper that has not loaded the earlier user, and expects
 * the new user to win.
 */
package com.ralvario.base.greendao;

import com.ralvario.base.MyApplication;
import com.ralvario.base.greendao.helper.DownLoadInfoHelper;
import com.ralvario.base.greendao.helper.OfflineCurriculumInfoHelper;
import com.ralvario.base.greendao.helper.StorageUserHelper;
import com.ralvario.bean.DownLoadInfo;
import com.ralvario.bean.OfflineCurriculumBean;
import com.ralvario.bean.StorageUser;
import com.ralvario.green.DaoSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The greenDAO helpers store, update and read back (from the database, not the session's cache) a user, a
 * download and an offline course. A login after a restart replaces the stored user.
 */
@RunWith(RobolectricTestRunner.class)
public class GreenDaoHelpersTest {

    /**
     * detachAll empties each DAO's identity scope. Later loads therefore build fresh entities from
     * the rows instead of returning the objects held in memory, so a change that never reached the
     * database would fail here rather than pass.
     */
    private static void forgetCache() {
        DaoSession session = GreenDaoManager.getInstance().getDaoSession();
        session.getStorageUserDao().detachAll();
        session.getDownLoadInfoDao().detachAll();
        session.getOfflineCurriculumBeanDao().detachAll();
    }

    @Test
    public void user() {
        MyApplication app = MyApplication.getMyApplication();
        app.clearUser();
        StorageUser user = new StorageUser();
        user.setId(10001);
        user.setNickName("演示学员");
        // The token passed here is read back later through getData, as "token-1".
        app.setUser(user, "token-1");
        forgetCache();
        // The test then reads getUser_2 and expects the values from the stored row, not from the
        // object it built.
        StorageUserHelper.getInstance().pickupUserState();
        // A screen's own copy of the user is the one saved.
        user.setNickName("新昵称");
        // updateUser receives the test's own object, not the one the app loaded. The id and token
        // must survive alongside the new nickname.
        app.updateUser(user);

        forgetCache();
        StorageUserHelper.getInstance().pickupUserState();
        StorageUser stored = app.getUser_2();
        assertEquals(10001, stored.getId());
        assertEquals("新昵称", stored.getNickName());
        assertEquals("token-1", stored.getData());

        app.clearUser();
        // After clearUser the app holds no user.
        assertNull(app.getUser_2());
    }

    @Test
    public void loginAfterARestartReplacesTheStoredUser() {
        MyApplication app = MyApplication.getMyApplication();
        app.clearUser();
        StorageUser first = new StorageUser();
        first.setId(10001);
        app.setUser(first, "token-1");
        // After a restart the stored user is not loaded yet when the next login is stored.
        StorageUser next = new StorageUser();
        next.setId(10002);
        // A new StorageUserHelper instance, not the shared one, stands for the state after a
        // restart. Reading back id 10002 rather than 10001 shows the earlier row was replaced.
        new StorageUserHelper().markLoginSuccess(next);

        forgetCache();
        StorageUserHelper.getInstance().pickupUserState();
        assertEquals(10002, app.getUser_2().getId());
        app.clearUser();
    }

    @Test
    public void download() {
        DownLoadInfoHelper downloads = DownLoadInfoHelper.getInstance();
        downloads.deleteAll();
        String url = "https://res.edu-portal.example/data/plan.pdf";
        downloads.insert(new DownLoadInfo(url, "/files/plan.pdf"));
        // The row is queried back before the update, so the update works on the stored entity and
        // sets its progress to 40.
        downloads.update(downloads.query(url), 40);

        forgetCache();
        DownLoadInfo stored = downloads.query(url);
        assertEquals(40, stored.getProgress());
        assertEquals("/files/plan.pdf", stored.getPath());
        // Inserting the same download again must still leave one row, so inserting a url that is
        // already stored does not add a duplicate.
        downloads.insert(stored);
        assertEquals(1, downloads.query().size());
    }

    @Test
    public void offlineCourse() {
        OfflineCurriculumInfoHelper courses = OfflineCurriculumInfoHelper.getInstance();
        courses.deleteAll();
        courses.insert(new OfflineCurriculumBean(null, 39001, "建设工程计价精讲", "[]"));
        OfflineCurriculumBean bean = courses.query(39001);
        bean.setCatalogJson("[{\"name\":\"第一章\"}]");
        courses.update(bean);

        forgetCache();
        assertEquals("[{\"name\":\"第一章\"}]", courses.query(39001).getCatalogJson());
        assertEquals("建设工程计价精讲", courses.loadAll().get(0).getName());
        // Deleting by course id 39001 makes the next query for it return null.
        courses.deleteAll(39001);
        assertNull(courses.query(39001));
    }
}
