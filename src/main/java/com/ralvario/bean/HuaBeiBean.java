/*
 * Holds an amount both as a long and as display text, plus a string-to-string map of term details.
 * Unlike the text getter, getTermInfo returns the stored map unchanged, so it is null until
 * setTermInfo is called.
 */
package com.ralvario.bean;

import java.util.HashMap;

public class HuaBeiBean {
    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalAmountStr() {
        return totalAmountStr == null ? "" : totalAmountStr;
    }

    public void setTotalAmountStr(String totalAmountStr) {
        this.totalAmountStr = totalAmountStr;
    }

    private long totalAmount;
    private String totalAmountStr;

    public HashMap<String, String> getTermInfo() {
        return termInfo;
    }

    public void setTermInfo(HashMap<String, String> termInfo) {
        this.termInfo = termInfo;
    }

    private HashMap<String, String> termInfo;
}
