/*
 * Carries one course record, mixing catalogue data, order totals and display text in a single
 * mutable bean. Codes, 分 amounts and their label or formatted-string counterparts are stored side
 * by side with no link between them, so each must be set on its own. String getters replace a
 * stored null with an empty string, and primitive fields default to 0 or false. The select flag is
 * public, so it can be read or written directly as well as through isSelect and setSelect.
 */
package com.ralvario.bean;

public class ClassBean {
    private int id;//课程id
    private String name;//课程名称
    private int trainType;//培训类型
    private int duration;//时长
    /**
     * A long count of 分, so 9900 stands for 99.00 yuan. Neither priceStr nor priceYuanStr is
     * computed from it here, so changing price alone leaves both strings as they were.
     */
    private long price;//价格,单位:分
    /**
     * Uses the same 分 unit as price. Its text form is discountPriceStr, which must be set
     * separately.
     */
    private long discountPrice;//折扣价格,单位:分
    /**
     * A bare int with no unit or range check in this class.
     */
    private int commRate;//佣金比例
    private String subjectCode;//专业编码
    private String sectionCode;//部门编码
    private int editorId;//创建人
    private String src;//课程简介
    private String remark;//备注
    private int viewNum;//浏览量
    private int virtViewNum;//虚拟浏览量
    /**
     * Raw state strings, paired with checkStateName and onStateName. Each pair is filled
     * independently.
     */
    private String checkState;//审核状态
    private String onState;//上架状态
    private String createTime;//创建时间
    private String lastUptime;//最后更新
    private String keyword;//关键字
    private int tcId;//套餐id
    /**
     * Numeric class-type code; its label is held separately in classTypeName.
     */
    private int classType;//班型
    private String enrol;//入学条件
    /**
     * The order counts and amounts that follow are plain ints supplied by whoever builds the bean.
     * Nothing here sums or checks them.
     */
    private int ordNum;//下单数[订单详情数]
    private int stuNum;//学生数[订单详情数]
    /**
     * Unlike price, these amounts are int, so each holds at most 2147483647 in its unit. A larger
     * value cannot be stored without narrowing.
     */
    private int yingPayAmount;//应支付金额[订单详情]
    private int realPayAmount;//实支付金额[订单详情]
    /**
     * Refund figures are kept apart from the pay figures, and no net amount is derived here. With
     * 5000 paid and 2000 refunded, the caller must compute the 3000 itself.
     */
    private int yingRefundAmount;//应退款金额[订单详情]
    private int realRefundAmount;//实退款金额[订单详情]
    private String parentSubjectName;//所属专业分类(父级）
    private String sectionName;//所属部门
    private String editorName;//创建人
    private String topStateName;//置顶状态名称
    /**
     * The flag and topStateName are independent fields; the flag defaults to false.
     */
    private boolean topState;//是否置顶
    private String onStateName;//上线状态名称
    private String classTypeName;//班型名称
    private String subjectName;//专业分类
    private String trainTypeName;//培训类型名称
    /**
     * priceStr and priceYuanStr are two separate text fields for the price. This class fills
     * neither and sets no rule about which one holds what.
     */
    private String priceStr;//价格,格式化分->元
    private String priceYuanStr;//价格(元)
    private String discountPriceStr;//折扣价格,格式化分->元
    private String checkStateName;//审核状态名称
    /**
     * Public and mutable, so code may flip it directly. isSelect and setSelect read and write this
     * same field.
     */
    public boolean select;//是否选中

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        // Returns "" for a stored null, so setName(null) followed by getName() gives "". Every
        // String getter in the class does the same.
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

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public String getEnrol() {
        return enrol == null ? "" : enrol;
    }

    public void setEnrol(String enrol) {
        this.enrol = enrol;
    }

    public int getOrdNum() {
        return ordNum;
    }

    public void setOrdNum(int ordNum) {
        this.ordNum = ordNum;
    }

    public int getStuNum() {
        return stuNum;
    }

    public void setStuNum(int stuNum) {
        this.stuNum = stuNum;
    }

    public int getYingPayAmount() {
        return yingPayAmount;
    }

    public void setYingPayAmount(int yingPayAmount) {
        this.yingPayAmount = yingPayAmount;
    }

    public int getRealPayAmount() {
        return realPayAmount;
    }

    public void setRealPayAmount(int realPayAmount) {
        this.realPayAmount = realPayAmount;
    }

    public int getYingRefundAmount() {
        return yingRefundAmount;
    }

    public void setYingRefundAmount(int yingRefundAmount) {
        this.yingRefundAmount = yingRefundAmount;
    }

    public int getRealRefundAmount() {
        return realRefundAmount;
    }

    public void setRealRefundAmount(int realRefundAmount) {
        this.realRefundAmount = realRefundAmount;
    }

    public String getClassTypeName() {
        return classTypeName == null ? "" : classTypeName;
    }

    public void setClassTypeName(String classTypeName) {
        this.classTypeName = classTypeName;
    }

    public String getPriceStr() {
        // Returns the stored text or "", never a value worked out from price.
        return priceStr == null ? "" : priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getDiscountPriceStr() {
        return discountPriceStr == null ? "" : discountPriceStr;
    }

    public void setDiscountPriceStr(String discountPriceStr) {
        this.discountPriceStr = discountPriceStr;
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

    public boolean isTopState() {
        return topState;
    }

    public void setTopState(boolean topState) {
        this.topState = topState;
    }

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
