/*
 * Describes one payment record: a payment way as code and display name, a payment time, two amount
 * strings, a payment number and a term number. Every field is a String, and every getter turns a
 * missing value into "", so a list row can bind all of them without null checks. Any of these
 * numbers must be parsed before arithmetic.
 */
package com.ralvario.bean;

public class KafeiMingXiBean {
    private String payWay;
    private String payWayName;
    private String payTime;
    private String payAmount;
    private String payAmountYuanStr;
    private String payNum;
    private String termNum;

    public String getPayWay() {
        return payWay == null ? "" : payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getPayWayName() {
        return payWayName == null ? "" : payWayName;
    }

    public void setPayWayName(String payWayName) {
        this.payWayName = payWayName;
    }

    public String getPayTime() {
        return payTime == null ? "" : payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayAmount() {
        return payAmount == null ? "" : payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayAmountYuanStr() {
        return payAmountYuanStr == null ? "" : payAmountYuanStr;
    }

    public void setPayAmountYuanStr(String payAmountYuanStr) {
        this.payAmountYuanStr = payAmountYuanStr;
    }

    public String getPayNum() {
        return payNum == null ? "" : payNum;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    public String getTermNum() {
        return termNum == null ? "" : termNum;
    }

    public void setTermNum(String termNum) {
        this.termNum = termNum;
    }
}
