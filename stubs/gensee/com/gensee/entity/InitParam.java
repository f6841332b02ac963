// Stand-in for com.gensee.entity.InitParam of the Gensee SDK (not served by any registry).
package com.gensee.entity;

import com.gensee.common.ServiceType;

/**
 * What Player.join and VodSite.getVodObject open a class or recording with. The stand-in reads the
 * site, number, service type, nick name and user id; the passwords and login account have no
 * server to be checked against and are only kept.
 */
public class InitParam {
    private String domain;
    private String number;
    private String loginAccount;
    private String loginPwd;
    private String nickName;
    private ServiceType serviceType;
    private String joinPwd;
    private long userId;
    private String vodPwd;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public void setJoinPwd(String joinPwd) {
        this.joinPwd = joinPwd;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVodPwd(String vodPwd) {
        this.vodPwd = vodPwd;
    }
}
