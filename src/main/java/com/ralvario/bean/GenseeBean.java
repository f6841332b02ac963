/*
 * Carries the identifiers, login data and playback settings of one video session in a single
 * serializable object, and hands part of them to the Gensee SDK through the GenseeParam methods
 * marked @Override. Callers fill it through setters and read it back through getters that turn a
 * null String into an empty one. Some SDK-facing values are derived rather than read back as
 * stored. The password comes from the token and the service type is fixed. The user id and
 * nickname are adjusted inside their setters. isLive() reads the source field to tell live
 * sessions from the others.
 */
package com.ralvario.bean;

import android.text.TextUtils;

import com.gensee.GenseeParam;
import com.gensee.common.ServiceType;

import java.io.Serializable;

/**
 * @describe : 数据转换 GenseeBean
 */

public class GenseeBean implements Serializable, GenseeParam {

    private int id;
    private int tcId;
    private String accessId;//云桌面Id
    private String coursewareId;//云课堂Id
    private String url;//url
    private String name;//name
    private String subject;//subject
    private String subjectCode;//subjectCode
    private String roomId;//roomId
    private String recordId;//录播视频recordId
    private String descp;//描述
    private String createTime;//createTime
    private String lastUptime;//lastUptime
    private String serType;

    private String number;//房间号
    private String liveId;//点播视频liveId
    private String token;//校验参数，同时作为登录密码
    private String loginAccount;//登录账号
    private String loginPwd;//登录密码

    private int videoId;//视频ID
    /**
     * Defaults to 4, so a bean whose source is never set is reported as not live by isLive().
     */
    private int source = 4; //视频来源，5和7为直播

    private String passport;
    private String sdkId;
    private String thirdNo;

    private int planId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public String getAccessId() {
        // A null field reads back as "" here and in every String getter of this class, so callers
        // can concatenate or compare the result without a null check.
        return accessId == null ? "" : accessId;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public String getCoursewareId() {
        return coursewareId == null ? "" : coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubject() {
        return subject == null ? "" : subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getRoomId() {
        return roomId == null ? "" : roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRecordId() {
        return recordId == null ? "" : recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getDescp() {
        return descp == null ? "" : descp;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUptime() {
        return lastUptime == null ? "" : lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime;
    }

    public String getSerType() {
        return serType == null ? "" : serType;
    }

    public void setSerType(String serType) {
        this.serType = serType;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLiveId() {
        return liveId == null ? "" : liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getPassport() {
        return passport == null ? "" : passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getSdkId() {
        return sdkId == null ? "" : sdkId;
    }

    public void setSdkId(String sdkId) {
        this.sdkId = sdkId;
    }

    public String getThirdNo() {
        return thirdNo == null ? "" : thirdNo;
    }

    public void setThirdNo(String thirdNo) {
        this.thirdNo = thirdNo;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setNickName(String nickName) {
        // A null or empty nickname is replaced with a fixed guest label. getNickName therefore
        // returns "" only when this setter was never called.
        this.nickName = TextUtils.isEmpty(nickName) ? "游客" : nickName;
    }

    // 用户ID加上固定偏移量后交给SDK
    public void setUserId(long userId) {
        // For example, setUserId(42) stores 1000000042. The addition is done in long, so only
        // inputs within 1000000000 of Long.MAX_VALUE would wrap around.
        this.userId = userId + 1000000000L;
    }

    public String getStr() {
        // Returns exactly what getName() returns, including "" for a null name.
        return getName();
    }

    public boolean isLive() {
        // Only sources 5 and 7 count as live; the default 4 and any other value give false.
        return getSource() == 5 || getSource() == 7;
    }

    @Override
    public String getNumber() {
        return number == null ? "" : number;
    }

    @Override
    public String getLoginAccount() {
        return loginAccount == null ? "" : loginAccount;
    }

    @Override
    public String getLoginPwd() {
        return loginPwd == null ? "" : loginPwd;
    }

    @Override
    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    @Override
    public ServiceType getServiceType() {
        // The SDK is always given this same service type, whatever serType holds.
        return ServiceType.TRAINING;
    }

    @Override
    public String getDomain() {
        return "demo.gensee.example";
    }

    @Override
    public String getPwd() {
        // The SDK password is the token, so setToken controls it; an unset token yields "".
        return getToken();
    }

    /**
     * These fields back setDomain, setNickName and setUserId above; Java allows fields to be
     * declared after the methods that use them.
     */
    private String domain;
    private String nickName;
    private long userId;

    @Override
    public long getUserId() {
        // Returns the value already shifted by setUserId, or 0 if that setter was never called.
        return userId;
    }

}
