/*
 * Holds one textbook record as a plain mutable bean. Raw codes and numbers sit beside display
 * strings such as names and a yuan price, and nothing in the class links them, so whoever fills it
 * must set each pair. Every String getter turns a stored null into an empty string, so readers
 * never see null, but they also cannot tell an unset field from one set to "". Primitive fields
 * start at 0 or false until a setter runs. The fields are touched only through their getters and
 * setters, with no checks and no shared state.
 */
package com.ralvario.bean;

/**
 * 教材信息实体
 *
 */
public class BookDetailsBean {
    /**
     * Stays 0 until setId runs; the class has no other marker for an id that was never set.
     */
    private int id;//教材id
    private String name;//教材名称
    /**
     * Numeric code only; the readable label is held in trainTypeName and is not derived from this
     * value here.
     */
    private int trainType;//培训类型
    private int duration;//时长
    /**
     * A long count of 分, so 1999 stands for 19.99 yuan. The class never converts it, and
     * priceYuanStr is a separate field that the caller must keep in step.
     */
    private long price;//价格,单位:分
    /**
     * Uses the same 分 unit as price and is set independently of it; the bean compares neither
     * value with the other.
     */
    private long discountPrice;//折扣价格,单位:分
    /**
     * A bare int with no unit or range check anywhere in this class.
     */
    private int commRate;//佣金比例
    private String subjectCode;//专业编码
    private String sectionCode;//部门编码
    private String bannerUrl;//主图
    private int editorId;//创建人
    private String src;//简介
    private String remark;//备注
    /**
     * The real and virtual view counts are two separate fields, and nothing here adds them. A
     * combined figure such as 120 plus 300 giving 420 has to be summed by the caller.
     */
    private int viewNum;//浏览量
    private int virtViewNum;//虚拟浏览量
    /**
     * Real and virtual sign-up counts are likewise kept apart and never combined in this class.
     */
    private int signNum;//报名人数
    private int virtSignNum;//虚拟报名人数
    /**
     * Raw state string. Its readable form lives in checkStateName, which is set separately, so
     * changing one leaves the other as it was.
     */
    private String checkState;//审核状态
    /**
     * Raw state string paired with onStateName; the two are filled independently.
     */
    private String onState;//上架状态
    private String createTime;//创建时间
    private String lastUptime;//最后更新
    private String keyword;//关键字
    private int tcId;//套餐id
    private String pdfUrl;//教材pdf路由
    private String author;//作者
    private String presser;//出版社
    /**
     * The display names from here down are filled apart from the codes above, such as subjectCode,
     * sectionCode and editorId. None of them is looked up or derived in this class.
     */
    private String parentSubjectName;//所属专业分类(父级）
    private String sectionName;//所属部门
    private String editorName;//创建人
    private String topStateName;//置顶状态名称
    /**
     * The boolean flag and topStateName are separate fields, so setting one leaves the other
     * unchanged. The flag defaults to false.
     */
    private boolean topState;//是否置顶
    private String onStateName;//上线状态名称
    private String priceYuanStr;//价格(元)
    private String checkStateName;//审核状态名称
    private String subjectName;//专业分类
    private String trainTypeName;//培训类型名称

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        // Returns "" for a stored null, so setName(null) followed by getName() yields "" rather
        // than null. Every other String getter in the class follows the same rule.
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(long discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getCommRate() {
        return commRate;
    }

    public void setCommRate(int commRate) {
        this.commRate = commRate;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSectionCode() {
        return sectionCode == null ? "" : sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public String getBannerUrl() {
        return bannerUrl == null ? "" : bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public int getEditorId() {
        return editorId;
    }

    public void setEditorId(int editorId) {
        this.editorId = editorId;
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

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public int getVirtViewNum() {
        return virtViewNum;
    }

    public void setVirtViewNum(int virtViewNum) {
        this.virtViewNum = virtViewNum;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public int getVirtSignNum() {
        return virtSignNum;
    }

    public void setVirtSignNum(int virtSignNum) {
        this.virtSignNum = virtSignNum;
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

    public String getKeyword() {
        return keyword == null ? "" : keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public String getPdfUrl() {
        return pdfUrl == null ? "" : pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getAuthor() {
        return author == null ? "" : author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPresser() {
        return presser == null ? "" : presser;
    }

    public void setPresser(String presser) {
        this.presser = presser;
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

    public boolean isTopState() {
        return topState;
    }

    public void setTopState(boolean topState) {
        this.topState = topState;
    }

    public String getOnStateName() {
        return onStateName == null ? "" : onStateName;
    }

    public void setOnStateName(String onStateName) {
        this.onStateName = onStateName;
    }

    public String getPriceYuanStr() {
        // Returns only what setPriceYuanStr stored, or "". It is not computed from price, so after
        // setPrice(500) it still gives the old text until setPriceYuanStr is called as well.
        return priceYuanStr == null ? "" : priceYuanStr;
    }

    public void setPriceYuanStr(String priceYuanStr) {
        this.priceYuanStr = priceYuanStr;
    }

    public String getCheckStateName() {
        return checkStateName == null ? "" : checkStateName;
    }

    public void setCheckStateName(String checkStateName) {
        this.checkStateName = checkStateName;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTrainTypeName() {
        return trainTypeName == null ? "" : trainTypeName;
    }

    public void setTrainTypeName(String trainTypeName) {
        this.trainTypeName = trainTypeName;
    }
}
