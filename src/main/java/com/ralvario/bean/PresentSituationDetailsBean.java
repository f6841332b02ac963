/*
 * Carries one teaching-requirement detail record as plain fields with getters and setters; every
 * String getter turns a null field into an empty string, while the int and boolean fields return
 * their stored values, which are zero or false when unset.
 */
package com.ralvario.bean;

/**
 * 教学需求详情
 */
public class PresentSituationDetailsBean {
    private int id;//模板ID
    private String name;//课程名称
    /**
     * Stored as text; priceYuanStr is a separate field and nothing here converts between them, so
     * each must be set on its own.
     */
    private String price;//价格
    private String commRate;//分成比例
    private String subjectCode;//科目编号
    private String src;//封面
    private String remark;//备注
    /**
     * Counts are Strings, so callers must parse them before arithmetic; viewNum and virtViewNum
     * are stored independently.
     */
    private String viewNum;//浏览数量
    private String virtViewNum;//虚拟浏览数量
    /**
     * Raw state value; its display text is held separately in checkStateName and is not derived
     * from it here.
     */
    private String checkState;//审核状态
    /**
     * Like checkState, this is paired with a separate display field, onStateName, which is set
     * independently.
     */
    private String onState ;//上架状态
    private String createTime;//创建时间
    private String lastUptime;//修改时间
    /**
     * Primitive int, so an unset value reads as 0 rather than null.
     */
    private int tcId;//所属模块ID
    private String content;//简介
    private String author;//作者
    private String subjectName;//科目名称
    private String priceYuanStr;//价格(元)
    private String parentSubjectName;//父级科目名称
    private String sectionName;//章节
    private String editorName;//编辑者
    private String topStateName;//置顶状态
    /**
     * Independent of topStateName: setting this flag leaves the display text unchanged.
     */
    private boolean topState;//是否置顶
    private String checkStateName;
    private String onStateName;//上架状态
    private String trainTypeName;//培训类型
    /**
     * Returns 0 for a record whose id was never set.
     */
    public int getId() {
        return id;
    }
    /**
     * No validation; negative or zero ids are stored as given.
     */
    public void setId(int id) {
        this.id = id;
    }
    public String getName() {
        // Null becomes an empty string so callers can concatenate or call equals without a null
        // check; every String getter in this class follows the same rule.
        return name == null ? "" : name;
    }
    /**
     * Storing null is allowed; getName will then return "".
     */
    public void setName(String name) {
        this.name = name;
    }
    public String getPrice() {
        return price == null ? "" : price;
    }
    public void setPrice(String price) {
        this.price = price;
    }
    public String getCommRate() {
        return commRate == null ? "" : commRate;
    }
    public void setCommRate(String commRate) {
        this.commRate = commRate;
    }
    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }
    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }
    public String getSrc() {
        return src == null ? "" : src;
    }
    public void setSrc(String src) {
        this.src = src;
    }
    public String getRemark() {
        return remark == null ? "" : remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getViewNum() {
        return viewNum == null ? "" : viewNum;
    }
    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }
    public String getVirtViewNum() {
        return virtViewNum == null ? "" : virtViewNum;
    }
    public void setVirtViewNum(String virtViewNum) {
        this.virtViewNum = virtViewNum;
    }
    public String getCheckState() {
        return checkState == null ? "" : checkState;
    }
    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }
    public String getOnState() {
        return onState == null ? "" : onState;
    }
    public void setOnState(String onState) {
        this.onState = onState;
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
    public int getTcId() {
        return tcId;
    }
    public void setTcId(int tcId) {
        this.tcId = tcId;
    }
    public String getContent() {
        return content == null ? "" : content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getAuthor() {
        return author == null ? "" : author;
    }
    public void setAuthor(String author) {
        this.author = author;
    }
    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
    /**
     * Returns the stored text only; it is not computed from price.
     */
    public String getPriceYuanStr() {
        return priceYuanStr == null ? "" : priceYuanStr;
    }
    public void setPriceYuanStr(String priceYuanStr) {
        this.priceYuanStr = priceYuanStr;
    }
    public String getParentSubjectName() {
        return parentSubjectName == null ? "" : parentSubjectName;
    }
    public void setParentSubjectName(String parentSubjectName) {
        this.parentSubjectName = parentSubjectName;
    }
    public String getSectionName() {
        return sectionName == null ? "" : sectionName;
    }
    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
    public String getEditorName() {
        return editorName == null ? "" : editorName;
    }
    public void setEditorName(String editorName) {
        this.editorName = editorName;
    }
    public String getTopStateName() {
        return topStateName == null ? "" : topStateName;
    }
    public void setTopStateName(String topStateName) {
        this.topStateName = topStateName;
    }
    /**
     * Returns false when never set, whatever topStateName holds.
     */
    public boolean isTopState() {
        return topState;
    }
    public void setTopState(boolean topState) {
        this.topState = topState;
    }
    /**
     * Display text for checkState; "" when unset.
     */
    public String getCheckStateName() {
        return checkStateName == null ? "" : checkStateName;
    }
    public void setCheckStateName(String checkStateName) {
        this.checkStateName = checkStateName;
    }
    public String getOnStateName() {
        return onStateName == null ? "" : onStateName;
    }
    public void setOnStateName(String onStateName) {
        this.onStateName = onStateName;
    }
    /**
     * Like the other display fields, this returns "" when unset.
     */
    public String getTrainTypeName() {
        return trainTypeName == null ? "" : trainTypeName;
    }
    public void setTrainTypeName(String trainTypeName) {
        this.trainTypeName = trainTypeName;
    }
}
