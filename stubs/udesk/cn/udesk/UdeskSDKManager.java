// Stand-in for the Udesk customer-service SDK (cn.udesk), which no registry serves.
package cn.udesk;

import android.content.Context;
import android.util.Log;

import cn.udesk.config.UdeskConfig;

/**
 * Entry to the customer-service chat. The chat screen and its server are not part of the
 * stand-in: a chat is recorded as the current session and logged, and no screen opens.
 */
public class UdeskSDKManager {
    private static final String TAG = "UdeskSDKManager";
    private static UdeskSDKManager instance;

    private UdeskConfig config;
    private String sdkToken;

    public static synchronized UdeskSDKManager getInstance() {
        if (instance == null) {
            instance = new UdeskSDKManager();
        }
        return instance;
    }

    public void entryChat(Context context, UdeskConfig config, String sdkToken) {
        this.config = config;
        this.sdkToken = sdkToken;
        Log.i(TAG, "chat requested for customer " + sdkToken + "; no chat service in this build");
    }
}
