/*
 * Holds one receiver address record as plain string fields: identifiers, receiver name, phone,
 * address text, two timestamps, and an area code and name with a parent area code and name. Each
 * getter returns "" in place of a null field, so display and comparison code needs no null checks.
 * Each setter stores its argument unchanged, null included. Nothing is validated or derived here.
 */
package com.ralvario.bean;

public class ReceiverAddressBean {

    private String id;
    private String uid;
    private String receiver;
    private String phone;
    private String addr;
    private String createTime;
    private String lastUptime;
    /**
     * The area and parent area fields are four independent values; setting a code never fills or
     * checks the matching name, so callers must keep each pair in step.
     */
    private String areaCode;
    private String areaName;
    private String parentAreaCode;
    private String parentAreaName;

    /**
     * Because null turns into "" here, a caller cannot tell an unset id from an empty one.
     */
    public String getId() {
        return id==null? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid==null? "" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getReceiver() {
        return receiver==null? "" : receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getPhone() {
        return phone==null? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddr() {
        return addr==null? "" : addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getCreateTime() {
        return createTime==null? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUptime() {
        return lastUptime==null? "" : lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime;
    }

    public String getAreaCode() {
        return areaCode==null? "" : areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName==null? "" : areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getParentAreaCode() {
        return parentAreaCode==null? "" : parentAreaCode;
    }

    public void setParentAreaCode(String parentAreaCode) {
        this.parentAreaCode = parentAreaCode;
    }

    public String getParentAreaName() {
        return parentAreaName==null? "" : parentAreaName;
    }

    public void setParentAreaName(String parentAreaName) {
        this.parentAreaName = parentAreaName;
    }


}
