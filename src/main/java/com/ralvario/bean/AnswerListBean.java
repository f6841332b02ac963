/*
 * A holder for one answer entry, with nullable strings mapped to "" by their getters. getUrls
 * turns the comma-separated imgUrl into a list of non-empty entries.
 */
package com.ralvario.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AnswerListBean {
    /**
     * id :
     * topicId :
     * quesId : 0
     * tagUid :
     * uid :
     * userType : S
     * content : 看不清
     * imgUrl : 以逗号分隔的多个图片地址
     * checkState : N
     * createTime : 2022-03-24T10:19:56.000+0000
     * lastUptime : 2022-03-24T10:19:56.000+0000
     * oldId : 0
     * tagUidName :
     * uidName :
     * time : 2022-03-24 10:19:56
     */

    private long id;
    /**
     * These four ints are public, so callers can change them directly without going through the
     * setters.
     */
    public int topicId;
    public int quesId;
    public int tagUid;
    public int uid;
    private String userType;
    private String content;
    private String imgUrl;
    private String checkState;
    private String createTime;
    private String lastUptime;
    /**
     * oldId is kept as a String even though the sample shows a number; getOldId returns "" when it
     * is unset.
     */
    private String oldId;
    private String tagUidName;
    private String uidName;
    /**
     * time and createTime are returned as stored, and no date parsing happens here.
     */
    private String time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getQuesId() {
        return quesId;
    }

    public void setQuesId(int quesId) {
        this.quesId = quesId;
    }

    public int getTagUid() {
        return tagUid;
    }

    public void setTagUid(int tagUid) {
        this.tagUid = tagUid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserType() {
        return userType==null?"":userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getContent() {
        return content==null?"":content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl==null?"":imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCheckState() {
        return checkState==null?"":checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUptime() {
        return lastUptime==null?"":lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime;
    }

    public String getOldId() {
        return oldId==null?"":oldId;
    }

    public void setOldId(String oldId) {
        this.oldId = oldId;
    }

    public String getTagUidName() {
        return tagUidName==null?"":tagUidName;
    }

    public void setTagUidName(String tagUidName) {
        this.tagUidName = tagUidName;
    }

    public String getUidName() {
        return uidName==null?"":uidName;
    }

    public void setUidName(String uidName) {
        this.uidName = uidName;
    }

    public String getTime() {
        return time==null?"":time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<String> getUrls(){
        // A new list is built on each call, so changes to it do not reach imgUrl.
        List<String> data=new ArrayList<>();
        // An empty imgUrl splits into one empty element, which the check below drops, giving an
        // empty list. "a,,b," splits to a, "", b (trailing empties are discarded), so the result
        // is [a, b]. Spaces are not trimmed, so "a, b" yields " b".
        String[] old=getImgUrl().split(",");
        for(int i=0;i<old.length;i++){
            if(!TextUtils.isEmpty(old[i]))
                data.add(old[i]);
        }
        return data;
    }


}
