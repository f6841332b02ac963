/*
 * Holds a single order's header data as a mutable bean whose fields are set one by one and read
 * back through getters. Apart from the int id, every field is a String, including the money
 * amounts, so the bean never parses or checks numbers. Coded values such as ordType, checkState or
 * billState sit beside matching *Name fields, and the *YuanStr fields sit beside the raw amounts.
 * No method fills one from the other, so the code populating the bean must set each pair. Every
 * String getter replaces null with an empty string.
 */
package com.ralvario.bean;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every field starts
 * as null or 0 until a setter runs.
 */
public class OrderMainBean {

    /**
     * An int, unlike the String ids below it; unset, it reads as 0.
     */
    private int id; // 订单ID
    private String oldTradeNo; // 源单号
    private String showTradeNo; // 订单号
    private String outTradeNo; // 外部订单号(一般淘宝订单会有)
    private String kehuUid; // 客户ID
    private String kehuUname; // 客户姓名
    private String ordType; // 订单类型 NORMAL 普通 INNER 内部分发
    private String cusType; // 订单目录类型 ORDINARY 普通订单 GROUP_BUY 拼团订单
    private String ordWay; // 订单方式 AUDITION 试听 TRIAL 体验 NET 网络 LINE 线下 HAC 包车
    /**
     * Money is stored as a String here, unlike OrderChildBean where price and realPrice are
     * doubles, so moving values between the two beans needs conversion in the caller.
     */
    private String price; // 支付金额
    private String realPrice; // 实际支付金额
    private String yingRefundAmount; // 应退款金额
    private String refundAmount; // 已退款金额
    private String refundStatus; // 退款状态
    /**
     * Text, not a number. An unset value reads as an empty string, so parsing it as a count must
     * handle that case.
     */
    private String payNum; // 支付次数，主要用于微信扫码，如果支付了多次则会重复产生订单号
    private String saleUid; // 销售ID
    private String operUid; // 操作员ID
    private String operUname; // 操作员姓名
    private String visit; // 是否有效回访
    private String srcId; // 来源ID PROMOTER_AppID 推广员认证ID
    private String clientType; // 客户端类型
    /**
     * Because getIsGroup returns an empty string when unset, a check such as
     * "0".equals(getIsGroup()) treats an unset order the same as an explicit "1".
     */
    private String isGroup; // 是否是拼团 0是，1否
    private String promoCode; // 推广码
    private String applyUid; // 申请人ID
    private String billState; // 发票状态
    private String checkState; // 审核状态
    private String expressState; // 快递状态
    private String refundStatusName; // 退款状态名字
    private String caiwuState; // 财务状态

    /**
     * Holds the raw code only. statusName holds display text and is set separately, with no lookup
     * between them in this class.
     */
    private String status; // 状态
    private String createTime; // 创建时间
    private String lastUptime; // 更新时间
    private String statusName; // 状态名称
    /**
     * Neither this nor realPriceYuanStr is computed from price or realPrice. Each is set on its
     * own and may be empty even when the raw amount is present.
     */
    private String priceYuanStr; // 金额 元
    private String realPriceYuanStr; // 金额 元
    /**
     * Like the other *YuanStr fields, it has its own setter and no link in this class to
     * yingRefundAmount.
     */
    private String yingRefundYuanStr;
    /**
     * Likewise set only through setRefundYuanStr; refundAmount is neither read nor updated by it.
     */
    private String refundYuanStr;
    private String checkStateName; // 审核状态名称
    private String cusTypeName; // 订单目录类型名称
    private String saleUName; // 销售名称
    private String billStateName; // 发票状态名称
    private String ordWayName; // 订单类型名称
    /**
     * Has no raw code field in this bean, unlike checkState or billState, so only the display
     * string is stored.
     */
    private String payWayName; // 支付方式
    private String refundWayName; // 退款方式
    private String visitName; // 是否回访
    private String isGroupName; // 0是，1否
    private String applyTypeName; // 申请人类型
    private String expressStateName; // 快递状态
    private String caiwuStateName; // 财务状态

    /**
     * getShowButton returns an empty string when unset, which is neither "1" nor "0". Callers
     * testing for "1" will hide the buttons in that case, while callers testing for "0" will show
     * them.
     */
    private String showButton;//是否显示审核、发货、财务、退款按钮，1：显示。0：不显示
    /**
     * No raw bill amount field exists here, so this display string is the only bill fee value the
     * bean carries.
     */
    private String billPriceYuanStr;//发票费，带小数点

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOldTradeNo() {
        // Each String getter returns its field, or an empty string when the field is null. The
        // field itself keeps null, so passing null to a setter is accepted.
        return null == oldTradeNo ? "" : oldTradeNo;
    }

    public void setOldTradeNo(String oldTradeNo) {
        this.oldTradeNo = oldTradeNo;
    }

    public String getShowTradeNo() {
        return null == showTradeNo ? "" : showTradeNo;
    }

    public void setShowTradeNo(String showTradeNo) {
        this.showTradeNo = showTradeNo;
    }

    public String getOutTradeNo() {
        return null == outTradeNo ? "" : outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getKehuUid() {
        return null == kehuUid ? "" : kehuUid;
    }

    public void setKehuUid(String kehuUid) {
        this.kehuUid = kehuUid;
    }

    public String getKehuUname() {
        return null == kehuUname ? "" : kehuUname;
    }

    public void setKehuUname(String kehuUname) {
        this.kehuUname = kehuUname;
    }

    public String getOrdType() {
        // ordType, cusType and ordWay hold codes as plain Strings. No enum or check limits them to
        // the values listed at their declarations, so any string that is set is returned
        // unchanged.
        return null == ordType ? "" : ordType;
    }

    public void setOrdType(String ordType) {
        this.ordType = ordType;
    }

    public String getCusType() {
        return null == cusType ? "" : cusType;
    }

    public void setCusType(String cusType) {
        this.cusType = cusType;
    }

    public String getOrdWay() {
        return null == ordWay ? "" : ordWay;
    }

    public void setOrdWay(String ordWay) {
        this.ordWay = ordWay;
    }

    public String getPrice() {
        // A null price and an empty price read the same through this getter, so callers cannot
        // tell an unset amount from one set to an empty string.
        return null == price ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRealPrice() {
        return null == realPrice ? "" : realPrice;
    }

    public void setRealPrice(String realPrice) {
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

    public String getPayNum() {
        return null == payNum ? "" : payNum;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    public String getSaleUid() {
        return null == saleUid ? "" : saleUid;
    }

    public void setSaleUid(String saleUid) {
        this.saleUid = saleUid;
    }

    public String getOperUid() {
        return null == operUid ? "" : operUid;
    }

    public void setOperUid(String operUid) {
        this.operUid = operUid;
    }

    public String getOperUname() {
        return null == operUname ? "" : operUname;
    }

    public void setOperUname(String operUname) {
        this.operUname = operUname;
    }

    public String getVisit() {
        // visit and visitName are separate fields. getVisit gives the stored code or an empty
        // string, never a value derived from visitName.
        return null == visit ? "" : visit;
    }

    public void setVisit(String visit) {
        this.visit = visit;
    }

    public String getSrcId() {
        return null == srcId ? "" : srcId;
    }

    public void setSrcId(String srcId) {
        this.srcId = srcId;
    }

    public String getClientType() {
        return null == clientType ? "" : clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getIsGroup() {
        return null == isGroup ? "" : isGroup;
    }

    public void setIsGroup(String isGroup) {
        this.isGroup = isGroup;
    }

    public String getPromoCode() {
        return null == promoCode ? "" : promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getApplyUid() {
        return null == applyUid ? "" : applyUid;
    }

    public void setApplyUid(String applyUid) {
        this.applyUid = applyUid;
    }

    public String getBillState() {
        // Returns the raw bill code. The readable form comes only from getBillStateName, which may
        // be empty even when this is set.
        return null == billState ? "" : billState;
    }

    public void setBillState(String billState) {
        this.billState = billState;
    }

    public String getCheckState() {
        return null == checkState ? "" : checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getExpressState() {
        return null == expressState ? "" : expressState;
    }

    public void setExpressState(String expressState) {
        this.expressState = expressState;
    }

    public String getCaiwuState() {
        return null == caiwuState ? "" : caiwuState;
    }

    public void setCaiwuState(String caiwuState) {
        this.caiwuState = caiwuState;
    }

    public String getStatus() {
        return null == status ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRefundStatus() {
        return null == refundStatus ? "" : refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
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

    public String getStatusName() {
        return null == statusName ? "" : statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getPriceYuanStr() {
        return null == priceYuanStr ? "" : priceYuanStr;
    }

    public void setPriceYuanStr(String priceYuanStr) {
        this.priceYuanStr = priceYuanStr;
    }

    public String getCheckStateName() {
        return null == checkStateName ? "" : checkStateName;
    }

    public void setCheckStateName(String checkStateName) {
        this.checkStateName = checkStateName;
    }

    public String getCusTypeName() {
        return null == cusTypeName ? "" : cusTypeName;
    }

    public void setCusTypeName(String cusTypeName) {
        this.cusTypeName = cusTypeName;
    }

    public String getSaleUName() {
        return null == saleUName ? "" : saleUName;
    }

    public void setSaleUName(String saleUName) {
        this.saleUName = saleUName;
    }

    public String getBillStateName() {
        return null == billStateName ? "" : billStateName;
    }

    public void setBillStateName(String billStateName) {
        this.billStateName = billStateName;
    }

    public String getOrdWayName() {
        return null == ordWayName ? "" : ordWayName;
    }

    public void setOrdWayName(String ordWayName) {
        this.ordWayName = ordWayName;
    }

    public String getRealPriceYuanStr() {
        return null == realPriceYuanStr ? "" : realPriceYuanStr;
    }

    public void setRealPriceYuanStr(String realPriceYuanStr) {
        this.realPriceYuanStr = realPriceYuanStr;
    }

    public String getYingRefundYuanStr() {
        return null == yingRefundYuanStr ? "" : yingRefundYuanStr;
    }

    public void setYingRefundYuanStr(String yingRefundYuanStr) {
        this.yingRefundYuanStr = yingRefundYuanStr;
    }

    public String getRefundYuanStr() {
        return null == refundYuanStr ? "" : refundYuanStr;
    }

    public void setRefundYuanStr(String refundYuanStr) {
        this.refundYuanStr = refundYuanStr;
    }

    public String getRefundWayName() {
        return null == refundWayName ? "" : refundWayName;
    }

    public void setRefundWayName(String refundWayName) {
        this.refundWayName = refundWayName;
    }

    public String getPayWayName() {
        return null == payWayName ? "" : payWayName;
    }

    public void setPayWayName(String payWayName) {
        this.payWayName = payWayName;
    }


    public String getVisitName() {
        return null == visitName ? "" : visitName;
    }

    public void setVisitName(String visitName) {
        this.visitName = visitName;
    }

    public String getIsGroupName() {
        return null == isGroupName ? "" : isGroupName;
    }

    public void setIsGroupName(String isGroupName) {
        this.isGroupName = isGroupName;
    }

    public String getApplyTypeName() {
        return null == applyTypeName ? "" : applyTypeName;
    }

    public void setApplyTypeName(String applyTypeName) {
        this.applyTypeName = applyTypeName;
    }

    public String getExpressStateName() {
        return null == expressStateName ? "" : expressStateName;
    }

    public void setExpressStateName(String expressStateName) {
        this.expressStateName = expressStateName;
    }

    public String getCaiwuStateName() {
        return null == caiwuStateName ? "" : caiwuStateName;
    }

    public void setCaiwuStateName(String caiwuStateName) {
        this.caiwuStateName = caiwuStateName;
    }

    public String getRefundStatusName() {
        // refundStatusName is declared among the raw fields, but like the other *Name fields it is
        // only stored and returned, never derived from refundStatus.
        return null == refundStatusName ? "" : refundStatusName;
    }

    public void setRefundStatusName(String refundStatusName) {
        this.refundStatusName = refundStatusName;
    }

    public String getShowButton() {
        return null == showButton?"":showButton;
    }

    public void setShowButton(String showButton) {
        this.showButton = showButton;
    }

    public String getBillPriceYuanStr() {
        return null == billPriceYuanStr?"":billPriceYuanStr;
    }

    public void setBillPriceYuanStr(String billPriceYuanStr) {
        this.billPriceYuanStr = billPriceYuanStr;
    }
}
