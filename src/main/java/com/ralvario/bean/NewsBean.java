/*
 * Holds one message record with publisher details, content, receiver and read state, and derives
 * isRead from the readed string. String getters turn null into an empty string and the int ids
 * default to 0, while setters store values unchanged.
 */
package com.ralvario.bean;

import com.ralvario.bean.base.BaseModel;

public class NewsBean extends BaseModel {

    private int id;
    private int publisherId;
    private String publisherName;
    private String headImg;
    private String concent;
    /**
     * receiverId is a String while publisherId is an int, so comparing the two needs a conversion.
     */
    private String receiverId;
    /**
     * readed holds the raw flag string; only the exact value "Y" counts as read in isRead.
     */
    private String readed;
    private String status;
    private String createTime;
    private String lastUptime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(int publisherId) {
        this.publisherId = publisherId;
    }

    public String getPublisherName() {
        // A missing publisher name reads as an empty string, so it can be shown or compared
        // without a null check.
        if(publisherName==null){
            return "";
        }

        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public String getHeadImg() {
        if(headImg==null){
            return "";
        }

        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getConcent() {
        if(concent==null){
            return "";
        }

        return concent;
    }

    public void setConcent(String concent) {
        this.concent = concent;
    }

    public String getReceiverId() {
        if(receiverId==null){
            return "";
        }

        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getReaded() {
        if(readed==null){
            return "";
        }

        return readed;
    }

    public void setReaded(String readed) {
        this.readed = readed;
    }

    public String getStatus() {
        if(status==null){
            return "";
        }

        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        if(createTime==null){
            return "";
        }

        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUptime() {
        if(lastUptime==null){
            return "";
        }

        return lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime;
    }

    public boolean isRead() {
        // This is a case-sensitive match: "Y" gives true, while "y", "N" or an unset field (read
        // as an empty string through getReaded) give false, with no NullPointerException.
        return getReaded().equals("Y");
    }
}
