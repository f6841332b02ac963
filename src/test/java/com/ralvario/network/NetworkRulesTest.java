/*
 * Calls RetrofitService against the test backend and checks how results reach RetrofitObserver. A
 * good login yields a token that loads the user, who is then stored; a failed envelope calls both
 * failure callbacks; and a rejected token also posts ResetAccount on the default EventBus. Every
 * call answers asynchronously, so each test collects its results in a list or array and waits with
 * AppTestSupport.waitFor.
 */
package com.ralvario.network;

import com.ralvario.AppTestSupport;
import com.ralvario.base.MyApplication;
import com.ralvario.base.greendao.helper.StorageUserHelper;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.StorageUser;
import com.ralvario.exception.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The network layer against the backend stand-in: login and the stored user, a failed envelope, a rejected token.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.SERVER.port();
    }

    /**
     * The service comes from getInstance and holds the token that the login test checks.
     */
    private final RetrofitService service = RetrofitService.getInstance();

    @Test
    public void loginStoresTheUserAndItsToken() {
        MyApplication app = MyApplication.getMyApplication();
        // Clearing the user first means the wait below ends only after this login has stored a
        // user.
        app.clearUser();
        String[] token = new String[1];
        service.getLoginToken("13800000000", "123456", new RetrofitObserver<String>() {
            @Override
            public void onSucess(String data) {
                token[0] = data;
                // As LoginActivity joins them: the token loads the user, who is stored with it.
                service.loadUserInfo(data, new RetrofitObserver<StorageUser>() {
                    @Override
                    public void onSucess(StorageUser user) {
                        app.setUser(user, data);
                    }
                });
            }
        });
        AppTestSupport.waitFor(() -> app.getUser_2() != null);

        // The user is read back after pickupUserState and must carry id 10001, the demo nickname
        // and, as its data, the same token the service now uses.
        StorageUserHelper.getInstance().pickupUserState();
        StorageUser user = app.getUser_2();
        assertEquals(10001, user.getId());
        assertEquals("演示学员", user.getNickName());
        assertEquals(token[0], user.getData());
        assertEquals(token[0], service.getToken());
        assertTrue(app.isLogin());
    }

    @Test
    public void failedEnvelopeReachesOnFailure() {
        List<String> got = new ArrayList<>();
        // A wrong password comes back as a failed envelope with code LOGIN_FAIL.
        service.getLoginToken("13800000000", "wrong-password", new RetrofitObserver<String>() {
            @Override
            public void onSucess(String data) {
                got.add("success " + data);
            }

            @Override
            public boolean onFailure(ApiException e) {
                // This callback runs first with the code and returns false; the message callback
                // then runs as well, which gives two entries.
                got.add(e.getCode());
                return false;
            }

            @Override
            public void onFailure(String msg) {
                got.add(msg);
            }
        });
        AppTestSupport.waitFor(() -> got.size() >= 2);
        assertEquals("[LOGIN_FAIL, 账号或密码错误]", got.toString());
    }

    @Test
    public void rejectedTokenPostsResetAccount() {
        Bus bus = new Bus();
        EventBus.getDefault().register(bus);
        try {
            List<String> codes = new ArrayList<>();
            // An unknown token is answered with TOKEN_INVALID; onFailure returns true here, and
            // ResetAccount is still posted to the bus.
            service.loadUserInfo("no-such-token", new RetrofitObserver<StorageUser>() {
                @Override
                public void onSucess(StorageUser data) {
                    codes.add("success");
                }

                @Override
                public boolean onFailure(ApiException e) {
                    codes.add(e.getCode());
                    return true;
                }
            });
            AppTestSupport.waitFor(() -> !codes.isEmpty());
            assertEquals("[TOKEN_INVALID]", codes.toString());
            assertEquals("[ResetAccount]", bus.tags.toString());
        } finally {
            // Unregistering in finally keeps the subscriber off the default EventBus for later
            // tests, even when an assertion fails.
            EventBus.getDefault().unregister(bus);
        }
    }

    /**
     * Records the tag of each EvenBusBean posted while it is registered.
     */
    public static class Bus {
        final List<String> tags = new ArrayList<>();

        @Subscribe
        public void on(EvenBusBean event) {
            tags.add(event.getTag());
        }
    }
}
