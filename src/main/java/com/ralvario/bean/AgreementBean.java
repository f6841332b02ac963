/*
 * A serializable holder for an agreement record. Every String getter turns null into "", which
 * lets isNeedAgreement and isNoSign call equals without null checks. The doc comment below lists
 * sample values for each field.
 */
package com.ralvario.bean;

import java.io.Serializable;

public class AgreementBean implements Serializable{
    /**
     * ordId : 1
     * company :
     * stuNum : 100
     * amount : 100020
     * payNum : 1
     * createTime :
     * lastUptime :
     * content :
     * kehuName :
     * identityCard :
     * phone :
     * addr :
     * companyName :
     * title : 分校使用协议
     * sign : Y
     * areaCode : 1
     * areaName : 北京
     * parentAreaCode : 1
     * parentAreaName : 中国
     * needAgreement : N
     */

    private int ordId;
    private String company;

    private int stuNum;
    /**
     * The amount is kept as text. getAmount returns "" when it is unset, so any caller that parses
     * it must handle the empty case.
     */
    private String amount;

    private int payNum;
    private String createTime;
    private String lastUptime;
    private String content;
    private String kehuName;
    private String identityCard;
    private String phone;
    private String addr;
    private String companyName;
    private String title;
    private String sign;
    private String areaCode;
    private String areaName;
    private String parentAreaCode;
    private String parentAreaName;
    /**
     * The two derived checks compare this field and sign against the exact, case-sensitive strings
     * "Y" and "N".
     */
    private String needAgreement;

    public boolean isNoSign() {
        // True only when needAgreement is "Y" and sign is "N". If needAgreement is "N", or null
        // read as "", the result is false whatever sign holds.
        return isNeedAgreement()?getSign().equals("N"):false;
    }

    public boolean isNeedAgreement(){
        // A null value reads as "", so an unset field gives false, as does any value other than
        // exactly "Y".
        return getNeedAgreement().equals("Y");
    }

    public int getOrdId() {
        // The int fields have no null case and read 0 when never set.
        return ordId;
    }

    public void setOrdId(int ordId) {
        this.ordId = ordId;
    }

    public String getCompany() {
        // This null-to-"" pattern repeats in every String getter below; setters store the value
        // unchanged, null included.
        return company==null?"":company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getStuNum() {
        return stuNum;
    }

    public void setStuNum(int stuNum) {
        this.stuNum = stuNum;
    }

    public String getAmount() {
        return amount==null?"":amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getPayNum() {
        return payNum;
    }

    public void setPayNum(int payNum) {
        this.payNum = payNum;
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

    public String getContent() {
        return content==null?"":content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getKehuName() {
        return kehuName==null?"":kehuName;
    }

    public void setKehuName(String kehuName) {
        this.kehuName = kehuName;
    }

    public String getIdentityCard() {
        return identityCard==null?"":identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getPhone() {
        return phone==null?"":phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddr() {
        return addr==null?"":addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getCompanyName() {
        return companyName==null?"":companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSign() {
        return sign==null?"":sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAreaCode() {
        return areaCode==null?"":areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName==null?"":areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getParentAreaCode() {
        return parentAreaCode==null?"":parentAreaCode;
    }

    public void setParentAreaCode(String parentAreaCode) {
        this.parentAreaCode = parentAreaCode;
    }

    public String getParentAreaName() {
        return parentAreaName==null?"":parentAreaName;
    }

    public void setParentAreaName(String parentAreaName) {
        this.parentAreaName = parentAreaName;
    }

    public String getNeedAgreement() {
        return needAgreement==null?"":needAgreement;
    }

    public void setNeedAgreement(String needAgreement) {
        this.needAgreement = needAgreement;
    }
}
