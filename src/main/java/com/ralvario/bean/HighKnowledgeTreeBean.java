/*
 * Wraps a list of top-level HighKnowledgeBean nodes together with summary counts: total, worked,
 * not worked, right and error. The counts are kept as strings exactly as set and read back as ""
 * when absent, so callers must parse them before any arithmetic. The list getter creates an empty
 * list on first use instead of returning null.
 */
package com.ralvario.bean;

import java.util.ArrayList;

public class HighKnowledgeTreeBean {
    private String notWorkNum;
    private String totalNum;
    private String workedNum;
    private String errorNum;
    private String rightNum;
    private ArrayList<HighKnowledgeBean> highList;

    public String getNotWorkNum() {
        return notWorkNum == null ? "" : notWorkNum;
    }

    public void setNotWorkNum(String notWorkNum) {
        this.notWorkNum = notWorkNum;
    }

    public String getTotalNum() {
        return totalNum == null ? "" : totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getWorkedNum() {
        return workedNum == null ? "" : workedNum;
    }

    public void setWorkedNum(String workedNum) {
        this.workedNum = workedNum;
    }

    public ArrayList<HighKnowledgeBean> getHighList() {
        if (highList == null) {
            highList = new ArrayList<>();
        }
        return highList;
    }

    public void setHighList(ArrayList<HighKnowledgeBean> highList) {
        this.highList = highList;
    }

    public String getErrorNum() {
        return errorNum == null ? "" : errorNum;
    }

    public void setErrorNum(String errorNum) {
        this.errorNum = errorNum;
    }

    public String getRightNum() {
        return rightNum == null ? "" : rightNum;
    }

    public void setRightNum(String rightNum) {
        this.rightNum = rightNum;
    }
}
