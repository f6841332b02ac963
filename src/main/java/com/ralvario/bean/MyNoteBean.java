/*
 * Carries a note's fields together with optional attached objects (shiti, video, videoCourse,
 * ebook, ebookRes). Each String getter turns null into an empty string, and the int fields default
 * to 0. The attachment getters differ: getShiti returns the stored value even when it is null,
 * while the other four hand back a newly built empty object whenever their field is null. Setters
 * store values unchanged, so all null handling happens on read.
 */
package com.ralvario.bean;

public class MyNoteBean {

    private int id;
    private int uid;
    private String top;
    private String contentType;
    private String uname;
    private String headImg;
    /**
     * dataId and dataChildId default to 0 when unset, so 0 cannot be told apart from a missing
     * reference.
     */
    private int dataId;
    private int dataChildId;
    private String dataType;
    private String title;
    private String subjectCode;
    private String content;
    private String openLevel;
    /**
     * Counters default to 0 when never set. The class does no arithmetic on them, so any change
     * after a follow or reply must go through the setters.
     */
    private int followNum;
    private int replyNum;
    private String resolved;
    private String handled;
    private String checkState;
    private String createTime;
    private String lastUptime;
    private SubjectDetailsBean shiti;
    private VideoBean video;
    private VideoDetailsBean videoCourse;
    private BookBean ebook;
    private BookCatalogBean ebookRes;

    /**
     * Each ...Name field is set and read on its own. Nothing here fills checkStateName from
     * checkState or any other code field, so a pair can disagree if only one side is updated.
     */
    private String checkStateName;
    private String contentTypeName;
    private String dataTypeName;
    private String openLevelName;
    private String resolvedName;
    private String subjectCodeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getTop() {
        // An unset top value reads as an empty string, so comparisons against it never throw.
        if(top==null){
            return "";
        }
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getContentType() {
        if(contentType==null){
            return "";
        }
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getUname() {
        if(uname==null){
            return "";
        }
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getHeadImg() {
        if(headImg==null){
            return "";
        }
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public int getDataChildId() {
        return dataChildId;
    }

    public void setDataChildId(int dataChildId) {
        this.dataChildId = dataChildId;
    }

    public String getDataType() {
        if(dataType==null){
            return "";
        }
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getTitle() {
        if(title==null){
            return "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubjectCode() {
        if(subjectCode==null){
            return "";
        }
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    /**
     * Content is returned unchanged apart from the null case; no trimming or length limit is
     * applied.
     */
    public String getContent() {
        if(content==null){
            return "";
        }
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * openLevel and openLevelName are plain strings with no allowed-value check, and nothing in
     * this class compares openLevel against any value.
     */
    public String getOpenLevel() {
        if(openLevel==null){
            return "";
        }
        return openLevel;
    }

    public void setOpenLevel(String openLevel) {
        this.openLevel = openLevel;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public String getResolved() {
        if(resolved==null){
            return "";
        }
        return resolved;
    }

    public void setResolved(String resolved) {
        this.resolved = resolved;
    }

    public String getHandled() {
        if(handled==null){
            return "";
        }
        return handled;
    }

    public void setHandled(String handled) {
        this.handled = handled;
    }

    public String getCheckState() {
        if(checkState==null){
            return "";
        }
        return checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    /**
     * Timestamps are strings with no parsing; an unset one reads as empty rather than null.
     */
    public String getCreateTime() {
        if(createTime==null){
            return "";
        }
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUptime() {
        if(lastUptime==null){
            return "";
        }
        return lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime;
    }


    public String getSubjectCodeName() {
        if(subjectCodeName==null){
            return "";
        }
        return subjectCodeName;
    }

    public void setSubjectCodeName(String subjectCodeName) {
        this.subjectCodeName = subjectCodeName;
    }

    public String getCheckStateName() {
        if(checkStateName==null){
            return "";
        }
        return checkStateName;
    }

    public void setCheckStateName(String checkStateName) {
        this.checkStateName = checkStateName;
    }

    public String getDataTypeName() {
        if(dataTypeName==null){
            return "";
        }
        return dataTypeName;
    }

    public void setDataTypeName(String dataTypeName) {
        this.dataTypeName = dataTypeName;
    }

    public String getOpenLevelName() {
        if(openLevelName==null){
            return "";
        }
        return openLevelName;
    }

    public void setOpenLevelName(String openLevelName) {
        this.openLevelName = openLevelName;
    }

    public String getContentTypeName() {
        if(contentTypeName==null){
            return "";
        }
        return contentTypeName;
    }

    public void setContentTypeName(String contentTypeName) {
        this.contentTypeName = contentTypeName;
    }

    public String getResolvedName() {
        if(resolvedName==null){
            return "";
        }
        return resolvedName;
    }

    public void setResolvedName(String resolvedName) {
        this.resolvedName = resolvedName;
    }



    /**
     * There is no null fallback here, unlike the other attachment getters, so callers must check
     * for null before using the result.
     */
    public SubjectDetailsBean getShiti() {
        return shiti;
    }

    public void setShiti(SubjectDetailsBean shiti) {
        this.shiti = shiti;
    }

    public VideoBean getVideo() {
        // The fallback object is created on every call and not stored. Changes made to it are
        // lost, and two calls return different instances, so use setVideo to attach one that
        // persists.
        if(video==null){
            return new VideoBean();
        }
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public VideoDetailsBean getVideoCourse() {
        // This uses the same fallback as getVideo: a fresh, unstored VideoDetailsBean each time
        // the field is null.
        if(videoCourse==null){
            return new VideoDetailsBean();
        }
        return videoCourse;
    }

    public void setVideoCourse(VideoDetailsBean videoCourse) {
        this.videoCourse = videoCourse;
    }

    public BookBean getEbook() {
        // Returns a new empty BookBean when unset; because it is not kept, identity checks or
        // edits on it do not carry over.
        if(ebook==null){
            return new BookBean();
        }
        return ebook;
    }

    public void setEbook(BookBean ebook) {
        this.ebook = ebook;
    }

    public BookCatalogBean getEbookRes() {
        // ebookRes here is a BookCatalogBean and falls back to a fresh, unstored empty one when
        // null.
        if(ebookRes==null){
            return new BookCatalogBean();
        }
        return ebookRes;
    }

    public void setEbookRes(BookCatalogBean ebookRes) {
        this.ebookRes = ebookRes;
    }
}
