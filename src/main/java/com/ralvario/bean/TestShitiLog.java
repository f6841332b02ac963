package com.ralvario.bean;

/**
 * Teacher's review of a subjective answer. It counts as reviewed once remarkTime is set.
 */
public class TestShitiLog {

    private String myScore;
    private String remark;
    private String remarkTime;

    public String getMyScore() {
        return myScore == null ? "" : myScore;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getRemarkTime() {
        return remarkTime == null ? "" : remarkTime;
    }

    public boolean isRemark() {
        return !getRemarkTime().isEmpty();
    }
}
