/*
 * Carries one record of group-join data for a course as a mutable bean of getters and setters with
 * no logic of its own. String getters map null to an empty string, while the int counters default
 * to 0.
 */
package com.ralvario.bean;

// 是否是加VIP群订单的Bean
public class OrderEntryQQBean {

    /**
     * Defaults to 0 when not set, and 0 is not distinguished from a real id.
     */
    private int id; // 缓存ID
    private int tcId; // 课程ID
    private String name; // 校区名称，课程名称
    private int ordNum; // 支付人数
    private String qq; // QQ群号
    private String qqAdd; // 添加QQ群连接
    private String qqCode; // QQ二维码URL
    private String androidAdd; // 安卓码
    private String iosAdd; // IOS码
    /**
     * No code here relates addNum to maxNum or to ordNum; any limit between them is left to
     * whoever sets them.
     */
    private int addNum; // 虚人人数
    private int maxNum; // 最大虚假人数
    /**
     * When never set, getStatus returns an empty string, which matches neither listed state. A
     * test such as !"DELETE".equals(getStatus()) would therefore count an unset record as in use.
     */
    private String status; // 状态 USING：使用中 DELETE：删除
    private String createTime; // 创建时间
    private String lastUptime; // 更新时间


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public String getName() {
        // Returns the stored name, or an empty string for null. setName stores whatever it is
        // given, including null.
        return null == name ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrdNum() {
        return ordNum;
    }

    public void setOrdNum(int ordNum) {
        this.ordNum = ordNum;
    }

    public String getQq() {
        return null == qq ? "" : qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQqAdd() {
        return null == qqAdd ? "" : qqAdd;
    }

    public void setQqAdd(String qqAdd) {
        this.qqAdd = qqAdd;
    }

    public String getQqCode() {
        return null == qqCode ? "" : qqCode;
    }

    public void setQqCode(String qqCode) {
        this.qqCode = qqCode;
    }

    public String getAndroidAdd() {
        return null == androidAdd ? "" : androidAdd;
    }

    public void setAndroidAdd(String androidAdd) {
        this.androidAdd = androidAdd;
    }

    public String getIosAdd() {
        return null == iosAdd ? "" : iosAdd;
    }

    public void setIosAdd(String iosAdd) {
        this.iosAdd = iosAdd;
    }

    public int getAddNum() {
        return addNum;
    }

    public void setAddNum(int addNum) {
        this.addNum = addNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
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

    public String getLastUptime() {
        return null == lastUptime ? "" : lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime;
    }
}
