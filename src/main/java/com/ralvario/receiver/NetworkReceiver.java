/*
 * Turns system connectivity broadcasts into EventBus "NetWorkChange" events carrying "WIFI",
 * "MOBILE" or "未连接". A connected Wi-Fi or mobile network is reported at once and cancels any
 * pending disconnect report. Each no-network case instead schedules the disconnect post one second
 * later on a Handler. If the network comes back within that second, only the connected event is
 * seen. unregisterReceiver cancels the pending report and drops the Handler.
 */
package com.ralvario.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.ralvario.bean.EvenBusBean;
import com.ralvario.manager.LogManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 广播接受者
 */

public class NetworkReceiver extends BroadcastReceiver {
    private final String TAG = "NetWorkConnected:";
    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that constructs
     * the receiver, and that thread runs the delayed disconnect report.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            LogManager.e(TAG + "未连接");
            EventBus.getDefault().post(new EvenBusBean("NetWorkChange", "未连接"));
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            //监听网络连接，包括wifi和移动数据的打开和关闭,以及连接上可用的连接都会接到监听
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                //获取当前网络连接的信息
                NetworkInfo networkINfo = manager.getActiveNetworkInfo();
                if (networkINfo != null) {
                    if (networkINfo.isConnected()) {
                        //获取联网状态的NetworkInfo对象
                        //判断当前网络是否已经连接
                        handler.removeCallbacks(runnable);
                        // A connected network of any other type still cancels the pending
                        // disconnect report but posts nothing.
                        if (networkINfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            LogManager.e(TAG + "WIFI");
                            EventBus.getDefault().post(new EvenBusBean("NetWorkChange", "WIFI"));
                        } else if (networkINfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            LogManager.e(TAG + "MOBILE");
                            EventBus.getDefault().post(new EvenBusBean("NetWorkChange", "MOBILE"));
                        }
                    } else {
                        // The same one-second delayed report is used whether the network is
                        // present but not connected, absent, or the service is unavailable.
                        handler.postDelayed(runnable, 1000);
                    }
                } else {
                    handler.postDelayed(runnable, 1000);
                }
            } else {
                handler.postDelayed(runnable, 1000);
            }
        }
    }

    /**
     * Removes the pending disconnect report so it cannot fire after the receiver is taken down,
     * then clears the Handler reference.
     */
    public void unregisterReceiver() {
        handler.removeCallbacks(runnable);
        handler = null;
    }
}
