/*
 * Opens the Udesk customer-service chat. entryChat collects the customer fields into a map keyed
 * by Udesk field names, and makeBuilder sets that map as the default user info on a UdeskConfig
 * builder. The built config is passed to UdeskSDKManager.entryChat together with the application
 * context and the token.
 */
package com.ralvario.utils.udesk;

import cn.udesk.UdeskSDKManager;
import cn.udesk.config.UdeskConfig;

import com.ralvario.base.MyApplication;

import java.util.HashMap;
import java.util.Map;

public class UdeskUtils {

    //客户参数
    private static final String KEY_SDK_TOKEN = "sdk_token";
    private static final String KEY_NICK_NAME = "nick_name";
    private static final String KEY_EMAIL = "email";
    //手机
    private static final String KEY_CELLPHONE = "cellphone";
    private static final String KEY_DESCRIPTION = "description";

    /**
     * sdkToken is used twice: stored under sdk_token in the user info and passed again as the
     * third argument of the chat call.
     */
    public static void entryChat(String sdkToken) {

        Map<String, String> info = new HashMap<String, String>();

        info.put(KEY_SDK_TOKEN, sdkToken);
        info.put(KEY_NICK_NAME, "昵称");
        info.put(KEY_EMAIL, "user@mail.example");
        info.put(KEY_CELLPHONE, "10000000000");
        info.put(KEY_DESCRIPTION, "描述信息");

        UdeskConfig.Builder builder = makeBuilder(info);
        // 配置参数设置好之后。调用此方法，就可以跳转到聊天页面。
        // 第一个参数是Context上下文。
        UdeskSDKManager.getInstance().entryChat(MyApplication.getMyApplication().getApplicationContext(), builder.build(), sdkToken);
    }

    private static UdeskConfig.Builder makeBuilder(Map<String, String> info) {

        UdeskConfig.Builder builder = new UdeskConfig.Builder();
        // 设置默认客户
        builder.setDefualtUserInfo(info);
        return builder;
    }
}
