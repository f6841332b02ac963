/*
 * Holds the detail record for one video, extending TorlevoBean with pricing, subject, teacher,
 * review state and the viewer's watch progress. Each String getter turns a null field into "", and
 * the int, long and boolean fields read as 0 or false until set, so these accessors return no null
 * values. isStuSpecial derives a boolean from the "Y" flag through the null-safe getter. Several
 * fields share names with VideoBean but have different types here: trainType, duration, commRate,
 * viewNum and teacherId are ints. Values therefore need conversion when moved between the two
 * classes.
 */
package com.ralvario.bean;

public class VideoDetailsBean extends TorlevoBean {
    private String watchedTime;//视频进度
    /**
     * An int that defaults to 0 and is set separately from watchedTime; nothing in this class
     * derives one from the other.
     */
    private int watchedProgress;

    private String accessId;
    private String shortName;
    private int trainType;
    private String kword;
    private String recommend;
    /**
     * duration is an int here, while VideoBean keeps it as a String; getDuration returns 0 when no
     * value has been set.
     */
    private int duration;
    /**
     * price, discountPrice and courseDiscountPrice are three separate long values. priceYuanStr
     * and courseDiscountPriceYuanStr are separate strings, and no method here computes one from
     * another.
     */
    private long price;
    private long discountPrice;
    private int commRate;
    private String subjectCode;
    private String bannerUrl;
    private String src;
    private String remark;
    private int viewNum;
    private int virtViewNum;
    /**
     * saleNum and virtSaleNum stay Strings, while viewNum and virtViewNum above are ints, so the
     * two pairs read differently when unset: "" versus 0.
     */
    private String saleNum;
    private String virtSaleNum;
    private String checkState;
    private String onState;
    /**
     * Read by isStuSpecial through getStuSpecial.
     */
    private String stuSpecial;
    private String lastUptime;

    /**
     * title, keyword and descp sit alongside shortName and kword. Each is stored and returned on
     * its own, with null read as "".
     */
    private String title;
    private String keyword;
    private String descp;
    private String videoUrl;
    /**
     * teacherId is an int here, so an unset id reads 0. In VideoBean it is a String that reads as
     * "".
     */
    private int teacherId;
    private String teacherName;
    private String subjectName;
    private String trainTypeName;
    private String checkStateName;
    private String parentSubjectName;
    private String priceYuanStr;
    private long courseDiscountPrice;
    private String courseDiscountPriceYuanStr;

    private String topStateName;
    /**
     * Primitive, so it reads false until setTopState is called. topStateName is a separate string
     * and is not derived from this flag.
     */
    private boolean topState;
    private String onStateName;
    private String onSaleName;

    /**
     * True only for exactly "Y". A null field becomes "" through getStuSpecial and yields false,
     * and lowercase "y" also yields false because equals is case-sensitive.
     */
    public boolean isStuSpecial() {
        return getStuSpecial().equals("Y");
    }

    public String getAccessId() {
        return accessId == null ? "" : accessId;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public String getShortName() {
        return shortName == null ? "" : shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
    }

    public String getKword() {
        return kword == null ? "" : kword;
    }

    public void setKword(String kword) {
        this.kword = kword;
    }

    public String getRecommend() {
        return recommend == null ? "" : recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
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

    /**
     * Returns 0 when unset; commRate is an int here but a String in VideoBean.
     */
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

    public String getBannerUrl() {
        return bannerUrl == null ? "" : bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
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

    public String getSaleNum() {
        return saleNum == null ? "" : saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getVirtSaleNum() {
        return virtSaleNum == null ? "" : virtSaleNum;
    }

    public void setVirtSaleNum(String virtSaleNum) {
        this.virtSaleNum = virtSaleNum;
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

    public String getStuSpecial() {
        return stuSpecial == null ? "" : stuSpecial;
    }

    public void setStuSpecial(String stuSpecial) {
        this.stuSpecial = stuSpecial;
    }

    public String getLastUptime() {
        return lastUptime == null ? "" : lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKeyword() {
        return keyword == null ? "" : keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getDescp() {
        return descp == null ? "" : descp;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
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

    public String getCheckStateName() {
        return checkStateName == null ? "" : checkStateName;
    }

    public void setCheckStateName(String checkStateName) {
        this.checkStateName = checkStateName;
    }

    public String getParentSubjectName() {
        return parentSubjectName == null ? "" : parentSubjectName;
    }

    public void setParentSubjectName(String parentSubjectName) {
        this.parentSubjectName = parentSubjectName;
    }

    public String getPriceYuanStr() {
        return priceYuanStr == null ? "" : priceYuanStr;
    }

    public void setPriceYuanStr(String priceYuanStr) {
        this.priceYuanStr = priceYuanStr;
    }

    /**
     * Separate from getDiscountPrice: each reads its own field, and both return 0 when unset.
     */
    public long getCourseDiscountPrice() {
        return courseDiscountPrice;
    }

    public void setCourseDiscountPrice(long courseDiscountPrice) {
        this.courseDiscountPrice = courseDiscountPrice;
    }

    public String getCourseDiscountPriceYuanStr() {
        return courseDiscountPriceYuanStr == null ? "" : courseDiscountPriceYuanStr;
    }

    public void setCourseDiscountPriceYuanStr(String courseDiscountPriceYuanStr) {
        this.courseDiscountPriceYuanStr = courseDiscountPriceYuanStr;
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

    public String getOnSaleName() {
        return onSaleName == null ? "" : onSaleName;
    }

    public void setOnSaleName(String onSaleName) {
        this.onSaleName = onSaleName;
    }

    /**
     * Returns "" rather than null when no value has been recorded, so string operations on the
     * result need no null check.
     */
    public String getWatchedTime() {
        return watchedTime == null ? "" : watchedTime;
    }

    public void setWatchedTime(String watchedTime) {
        this.watchedTime = watchedTime;
    }

    /**
     * Returns 0 when unset, which a caller cannot tell apart from a value explicitly set to 0.
     */
    public int getWatchedProgress() {
        return watchedProgress;
    }

    public void setWatchedProgress(int watchedProgress) {
        this.watchedProgress = watchedProgress;
    }
}
