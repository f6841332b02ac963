/*
 * Holds nine text fields for a bill record. Every getter maps null to "", so the fields shown as
 * null in the sample read back as empty strings.
 */
package com.ralvario.bean;

public class BillBean {
    /**
     * ordId : 6
     * title : 发票标题01
     * billType : 0
     * taxNo : null
     * billAddress : null
     * billBank : null
     * billBankno : null
     * remark : null
     * billPhone : null
     */

    private String ordId;
    private String title;
    /**
     * billType is text even though the sample shows "0"; callers compare or parse it themselves.
     */
    private String billType;
    private String taxNo;
    private String billAddress;
    private String billBank;
    private String billBankno;
    private String remark;
    private String billPhone;

    public String getOrdId() {
        return ordId==null?"":ordId;
    }

    public void setOrdId(String ordId) {
        this.ordId = ordId;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBillType() {
        return billType==null?"":billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getTaxNo() {
        // An unset tax number reads as "", so testing for null on this getter is never true; check
        // for empty instead.
        return taxNo==null?"":taxNo;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public String getBillAddress() {
        return billAddress==null?"":billAddress;
    }

    public void setBillAddress(String billAddress) {
        this.billAddress = billAddress;
    }

    public String getBillBank() {
        return billBank==null?"":billBank;
    }

    public void setBillBank(String billBank) {
        this.billBank = billBank;
    }

    public String getBillBankno() {
        return billBankno==null?"":billBankno;
    }

    public void setBillBankno(String billBankno) {
        this.billBankno = billBankno;
    }

    public String getRemark() {
        return remark==null?"":remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBillPhone() {
        return billPhone==null?"":billPhone;
    }

    public void setBillPhone(String billPhone) {
        this.billPhone = billPhone;
    }
}
