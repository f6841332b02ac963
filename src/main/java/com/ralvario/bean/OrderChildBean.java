/*
 * Holds one child-course line of an order as a plain mutable bean. Each field has a getter and
 * setter, and no method computes, validates or links one field to another. Every String getter
 * turns a null field into an empty string, so text reads never return null. The int and double
 * fields return the Java defaults of 0 and 0.0 until set. Numbers and their display strings sit in
 * separate fields, so whoever fills the bean must set both forms.
 */
package com.ralvario.bean;

// 订单的子课程Bean
public class OrderChildBean {
    /**
     * Unset, id reads as 0, and nothing here tells a zero id apart from a missing one.
     */
    private int id;
    private int ordId;//订单ID
    private int tcId;//目录ID，非主课目录ID
    private int tccId;//当前子课程的科目ID，非父课程科目ID
    private String tcName;//目录名字，非父课程名字
    private int trainType;// 当前子课程科目，非父课程科目
    /**
     * Stored as a double, while priceStr holds a separate text form. setPrice does not update
     * priceStr, so the two can disagree unless both setters are called.
     */
    private double price; // 当前子课程原价
    private double realPrice;// 当前子课程实际支付
    /**
     * Unlike price and realPrice, refund amounts are kept as Strings, so any arithmetic on them
     * needs parsing by the caller. Unset, they read as empty strings, not "0".
     */
    private String yingRefundAmount;// 当前子课程应退金额
    private String refundAmount;//当前子课程实退金额
    /**
     * Kept as text rather than a number. getBuyNum returns an empty string when unset, so a caller
     * using Integer.parseInt must handle that case first, since parsing an empty string throws.
     */
    private String buyNum;//当前子课程购买数量
    private String subjectCode;//当前子课程科目代码，非父课程的科目代码
    private String status;//当前子课程在父课程/订单中的状态
    private String createTime;//创建时间
    private String subjectCodeName;//当前子课程科目代码名字
    private String classTypeName;//班型名字
    private String priceStr;//当前子课程原价，字符串
    private String statusName;//当前子课程状态名字
    private String termTypeName;//有效期类型名字
    private String trainTypeName;//当前子课程科目名字，非父课程科目名字
    /**
     * Set independently of realPrice; nothing in this bean formats the double into this string.
     */
    private String realPriceStr;//当前子课程实际支付
    private String bannerUrl;//当前子课程父课程图片地址
    private String expireTimeStr;//父课程有效期
    private String timeLimit;//天数
    private String timeLimitStr;//天数名字

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrdId() {
        return ordId;
    }

    public void setOrdId(int ordId) {
        this.ordId = ordId;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public int getTccId() {
        return tccId;
    }

    public void setTccId(int tccId) {
        this.tccId = tccId;
    }

    public String getTcName() {
        // The null-to-empty mapping happens only on read. The field itself still holds null, so
        // the setter accepts null and later reads return an empty string.
        return null == tcName ? "" : tcName;
    }

    public void setTcName(String tcName) {
        this.tcName = tcName;
    }

    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getRealPrice() {
        // Returns 0.0 until setRealPrice is called, which is the same value as a real zero
        // payment.
        return realPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public String getYingRefundAmount() {
        return null == yingRefundAmount ? "" : yingRefundAmount;
    }

    public void setYingRefundAmount(String yingRefundAmount) {
        this.yingRefundAmount = yingRefundAmount;
    }

    public String getRefundAmount() {
        return null == refundAmount ? "" : refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getBuyNum() {
        return null == buyNum ? "" : buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getSubjectCode() {
        return null == subjectCode ? "" : subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getStatus() {
        return null == status ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        return null == createTime ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSubjectCodeName() {
        return null == subjectCodeName ? "" : subjectCodeName;
    }

    public void setSubjectCodeName(String subjectCodeName) {
        this.subjectCodeName = subjectCodeName;
    }

    public String getClassTypeName() {
        return null == classTypeName ? "" : classTypeName;
    }

    public void setClassTypeName(String classTypeName) {
        this.classTypeName = classTypeName;
    }

    public String getPriceStr() {
        return null == priceStr ? "" : priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getStatusName() {
        return null == statusName ? "" : statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getTermTypeName() {
        return null == termTypeName ? "" : termTypeName;
    }

    public void setTermTypeName(String termTypeName) {
        this.termTypeName = termTypeName;
    }

    public String getTrainTypeName() {
        return null == trainTypeName ? "" : trainTypeName;
    }

    public void setTrainTypeName(String trainTypeName) {
        this.trainTypeName = trainTypeName;
    }

    public String getRealPriceStr() {
        return null == realPriceStr ? "" : realPriceStr;
    }

    public void setRealPriceStr(String realPriceStr) {
        this.realPriceStr = realPriceStr;
    }

    public String getBannerUrl() {
        return null == bannerUrl ? "" : bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getExpireTimeStr() {
        return null == expireTimeStr ? "" : expireTimeStr;
    }

    public void setExpireTimeStr(String expireTimeStr) {
        this.expireTimeStr = expireTimeStr;
    }

    public String getTimeLimit() {
        return null == timeLimit ? "" : timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getTimeLimitStr() {
        return null == timeLimitStr ? "" : timeLimitStr;
    }

    public void setTimeLimitStr(String timeLimitStr) {
        this.timeLimitStr = timeLimitStr;
    }
}
