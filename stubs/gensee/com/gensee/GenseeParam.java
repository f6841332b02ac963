// Stand-in for com.gensee.GenseeParam of the Gensee live/VOD SDK (not served by any registry).
package com.gensee;

import com.gensee.common.ServiceType;

/**
 * The values a live class or a recording is opened with; the app copies them into an InitParam.
 */
public interface GenseeParam {
    String getNumber();

    String getLoginAccount();

    String getLoginPwd();

    String getNickName();

    ServiceType getServiceType();

    String getDomain();

    String getPwd();

    long getUserId();
}
