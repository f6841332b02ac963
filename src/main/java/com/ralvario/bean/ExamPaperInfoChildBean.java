/*
 * Holds one entry of a paper's list: ids, an ordering number, a type code with its label, and text
 * fields whose getters return "" instead of null.
 */
package com.ralvario.bean;

public class ExamPaperInfoChildBean {
    /**
     * id, tcId, stType and ordNum default to 0 when not set; ordNum is only stored here, and any
     * sorting by it is left to callers.
     */
    private int id;
    private int tcId;
    /**
     * stType and stTypeName are set separately, so the label is not derived from the code here.
     */
    private int stType;
    private int ordNum;//序号
    private String title;
    private String descp;
    private String status;
    private String createTime;
    private String lastUptime;
    private String stTypeName;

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

    public int getStType() {
        return stType;
    }

    public void setStType(int stType) {
        this.stType = stType;
    }

    public int getOrdNum() {
        return ordNum;
    }

    public void setOrdNum(int ordNum) {
        this.ordNum = ordNum;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescp() {
        return descp == null ? "" : descp;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public String getStatus() {
        // status is free text; no method in this class interprets its value.
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getStTypeName() {
        return stTypeName == null ? "" : stTypeName;
    }

    public void setStTypeName(String stTypeName) {
        this.stTypeName = stTypeName;
    }
}
