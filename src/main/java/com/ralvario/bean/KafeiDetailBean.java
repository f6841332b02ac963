/*
 * Describes the payment state of one order. The total, payable, paid and maximum per-term amounts
 * are each kept twice: as a long for arithmetic and as ready-made display text. It also carries
 * the maximum number of terms, a flag for whether more payment is allowed, and a trade number.
 * Nothing here derives one form of an amount from the other; both forms are stored as the caller
 * sets them.
 */
package com.ralvario.bean;

public class KafeiDetailBean {
    private long totalAmount;
    private String totalAmountStr;
    private long payableAmount;
    private String payableAmountStr;
    private long paidAmount;
    private String paidAmountStr;
    private long maxTermAmount;
    private String maxTermAmountStr;
    private int maxTermNum;
    private boolean canStillPay;
    private String outTradeNo;

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalAmountStr() {
        // Text fields return "" when unset, while the long amounts default to 0. An unfilled bean
        // therefore shows blank text next to zero values.
        return totalAmountStr == null ? "" : totalAmountStr;
    }

    public void setTotalAmountStr(String totalAmountStr) {
        this.totalAmountStr = totalAmountStr;
    }

    public long getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(long payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getPayableAmountStr() {
        return payableAmountStr == null ? "" : payableAmountStr;
    }

    public void setPayableAmountStr(String payableAmountStr) {
        this.payableAmountStr = payableAmountStr;
    }

    public long getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(long paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getPaidAmountStr() {
        return paidAmountStr == null ? "" : paidAmountStr;
    }

    public void setPaidAmountStr(String paidAmountStr) {
        this.paidAmountStr = paidAmountStr;
    }

    public long getMaxTermAmount() {
        return maxTermAmount;
    }

    public void setMaxTermAmount(long maxTermAmount) {
        this.maxTermAmount = maxTermAmount;
    }

    public String getMaxTermAmountStr() {
        return maxTermAmountStr == null ? "" : maxTermAmountStr;
    }

    public void setMaxTermAmountStr(String maxTermAmountStr) {
        this.maxTermAmountStr = maxTermAmountStr;
    }

    public int getMaxTermNum() {
        return maxTermNum;
    }

    public void setMaxTermNum(int maxTermNum) {
        this.maxTermNum = maxTermNum;
    }

    public String getOutTradeNo() {
        return outTradeNo == null ? "" : outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public boolean isCanStillPay() {
        // Defaults to false, so a bean filled without this field reports false.
        return canStillPay;
    }

    public void setCanStillPay(boolean canStillPay) {
        this.canStillPay = canStillPay;
    }
}
