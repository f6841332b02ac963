package com.ralvario.personal;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.base.MyApplication;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.StorageUser;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests of the personal screens: the demo login as LoginActivity joins it (token, then the user stored
 * with it), and finding a shown text to click or read.
 */
public final class PersonalTestSupport {

    private PersonalTestSupport() {
    }

    public static void login() {
        MyApplication app = MyApplication.getMyApplication();
        RetrofitService service = RetrofitService.getInstance();
        app.clearUser();
        service.getLoginToken("13800000000", "123456", new RetrofitObserver<String>() {
            @Override
            public void onSucess(String token) {
                service.loadUserInfo(token, new RetrofitObserver<StorageUser>() {
                    @Override
                    public void onSucess(StorageUser user) {
                        app.setUser(user, token);
                    }
                });
            }
        });
        AppTestSupport.waitFor(app::isLogin);
    }

    /** The shown TextView below the view whose text contains the given text, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits until the list that shows has settled: its first page is shown and its load-more footer asks for no
     * further page (it shows the end of the list, 没有更多数据了, or is out of view). A tab, subject or filter switched
     * before then meets the answer of a page asked for under the one before, which the screens take for the new one.
     */
    public static void settled(View list) {
        AppTestSupport.waitFor(() -> {
            View loading = list.findViewById(R.id.ll_load);
            return ((ViewGroup) list).getChildCount() > 0 && (loading == null || !loading.isShown());
        });
    }

    /** The list row (the RecyclerView's child) that holds the shown text. */
    public static View row(View list, String text) {
        View view = find(list, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Clicks the view and idles the main looper: ButterKnife's click handlers ignore clicks until a posted task
     * enables them again, and a task left over at the end of a test would keep them off in the next ones.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a tab of a BaseTabLayout (its title's parent takes the click) by its title. */
    public static void clickTab(View tabLayout, String title) {
        click((View) find(tabLayout, title).getParent());
    }

    /**
     * ToastUtil shows a toast only 1.5 s after the last one, timed on a clock that each test restarts: this clears
     * its last time, so the next toast of this test is shown.
     */
    public static void allowToast() {
        try {
            java.lang.reflect.Field last = ToastUtil.class.getDeclaredField("LastToastMillisecondTime");
            last.setAccessible(true);
            last.setLong(null, -100000);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the last toast (ToastUtil's own toast view), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.content)).getText().toString();
    }

    /** The texts shown below the view, as one string. */
    public static String texts(View view) {
        return AppTestSupport.texts(view, new StringBuilder()).toString();
    }

    /** Records the app's EventBus events ("tag=data") between start() and stop(). */
    public static final class Events {
        public final List<String> seen = new ArrayList<>();

        public Events start() {
            EventBus.getDefault().register(this);
            return this;
        }

        public List<String> stop() {
            EventBus.getDefault().unregister(this);
            return seen;
        }

        @Subscribe
        public void on(EvenBusBean bean) {
            seen.add(bean.getTag() + "=" + bean.getData());
        }
    }
}
