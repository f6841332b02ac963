/*
 * Holds the data for one hosting agreement tied to an order: party details, order counts, money
 * figures, and the agreement's title and body text. Every String getter swaps a stored null for an
 * empty string, and int fields stay 0 until they are set. No field is derived from another.
 */
package com.ralvario.bean;

/**
 * 托管协议
 */
public class CoachingAgreementBean {
    /**
     * Links the agreement to its order. It stays 0 until setOrdId is called, with no other marker
     * of a missing link.
     */
    private int ordId;//订单id
    private String company;//所属机构
    private String cusType;//类别
    private int stuNum;//报名人数
    /**
     * amount and payNum are independent ints, and any outstanding balance is left to the caller.
     * For example, a total of 10000 with 4000 paid leaves 6000 in the same unit.
     */
    private int amount;//商品总价
    private int payNum;//已付金额
    private int operUid;//业务员
    private String createTime;//创建时间
    private String lastUptime;//最后更新
    private String content;//正文内容
    private String title;//标题
    private String kehuName;//甲方
    /**
     * Stored as a String and returned unchanged, or as "" when unset; no format check is made
     * here.
     */
    private String identityCard;//身份证号
    /**
     * company and companyName carry the same label but are separate fields, so setting one does
     * not fill the other.
     */
    private String companyName;//所属机构

    public int getOrdId() {
        return ordId;
    }

    public void setOrdId(int ordId) {
        this.ordId = ordId;
    }

    public String getCompany() {
        return company == null ? "" : company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCusType() {
        return cusType == null ? "" : cusType;
    }

    public void setCusType(String cusType) {
        this.cusType = cusType;
    }

    public int getStuNum() {
        return stuNum;
    }

    public void setStuNum(int stuNum) {
        this.stuNum = stuNum;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getPayNum() {
        return payNum;
    }

    public void setPayNum(int payNum) {
        this.payNum = payNum;
    }

    public int getOperUid() {
        return operUid;
    }

    public void setOperUid(int operUid) {
        this.operUid = operUid;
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

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKehuName() {
        return kehuName == null ? "" : kehuName;
    }

    public void setKehuName(String kehuName) {
        this.kehuName = kehuName;
    }

    public String getIdentityCard() {
        return identityCard == null ? "" : identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
