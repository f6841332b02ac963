/*
 * Carries one question record with optional attachments, a list of answers, an image URL string
 * and a selection flag used through SelectDeleteListener. String getters map null to an empty
 * string. The attachment getters (getShiti, getVideo, getVideoCourse, getEbook, getEbookRes) each
 * return a fresh empty object when their field is null, while getAnswerlist creates and keeps an
 * empty list. Two values are computed on read: isProfession from openLevel and getUrls from
 * imgUrl.
 */
package com.ralvario.bean;

import android.text.TextUtils;

import com.ralvario.interfaces.SelectDeleteListener;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionBean implements SelectDeleteListener{

    /**
     * id and uid are longs, while dataId, topicId and dataTcId are ints and teacherId is a String,
     * so converting between them is the caller's job.
     */
    private long id;
    private long uid;
    private String userType;
    private String top;
    private int topicId;
    private int replyNum;
    private String title;
    private String subjectCode;
    private String content;
    private String openLevel;
    private String resolved;
    private String checkState;
    private String createTime;
    private String lastUptime;
    private String checkStateName;
    private SubjectDetailsBean shiti;
    private VideoBean video;
    private VideoDetailsBean videoCourse;
    private BookBean ebook;
    private BookDetailsBean ebookRes;
    private ArrayList<AnswerListBean> answerlist;
    private String oldId;
    private String teacherId;
    private String quesTopic;
    private int dataTcId;
    private String dataMark;
    private String uidName;
    private String time;
    private String handleName;
    private String subjectCodeName;
    private String resolvedName;
    private int dataId;
    private String dataType;

    /**
     * select holds the selection state required by SelectDeleteListener; it starts false and
     * changes only through setSelect.
     */
    private boolean select;

    @Override
    public boolean isSelect() {
        return select;
    }

    @Override
    public void setSelect(boolean isSelect) {
        this.select = isSelect;
    }

    public boolean isProfession() {
        // Matches the exact, case-sensitive text "Profession". An unset openLevel becomes an empty
        // string through getOpenLevel, so the result is false instead of a NullPointerException,
        // and "profession" also yields false.
        return getOpenLevel().equals("Profession");
    }

    public String getTop() {
        if (top == null) {
            return "";
        }
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public String getDataType() {
        if (dataType == null) {
            return "";
        }
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }


    public String getTitle() {
        if (title == null) {
            return "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubjectCode() {
        if (subjectCode == null) {
            return "";
        }
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getContent() {
        if (content == null) {
            return "";
        }
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOpenLevel() {
        if (openLevel == null) {
            return "";
        }
        return openLevel;
    }

    public void setOpenLevel(String openLevel) {
        this.openLevel = openLevel;
    }


    public String getResolved() {
        if (resolved == null) {
            return "";
        }
        return resolved;
    }

    public void setResolved(String resolved) {
        this.resolved = resolved;
    }


    public String getCheckState() {
        if (checkState == null) {
            return "";
        }
        return checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getCreateTime() {
        if (createTime == null) {
            return "";
        }
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUptime() {
        if (lastUptime == null) {
            return "";
        }
        return lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime;
    }


    public String getCheckStateName() {
        if (checkStateName == null) {
            return "";
        }
        return checkStateName;
    }

    public void setCheckStateName(String checkStateName) {
        this.checkStateName = checkStateName;
    }


    public String getSubjectCodeName() {
        if (subjectCodeName == null) {
            return "";
        }
        return subjectCodeName;
    }

    public void setSubjectCodeName(String subjectCodeName) {
        this.subjectCodeName = subjectCodeName;
    }


    public SubjectDetailsBean getShiti() {
        // A fresh SubjectDetailsBean is built on each call and not kept, so edits to the returned
        // default are lost. Whether the field was ever set cannot be told from this getter, since
        // it never returns null.
        if(shiti == null) {
            return new SubjectDetailsBean();
        }
        return shiti;
    }

    public void setShiti(SubjectDetailsBean shiti) {
        this.shiti = shiti;
    }

    public VideoBean getVideo() {
        // The remaining attachments follow the same pattern: a new empty object per call when
        // unset, never stored back into the field.
        if(video == null){
            return new VideoBean();
        }
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public VideoDetailsBean getVideoCourse() {
        if(videoCourse == null){
            return new VideoDetailsBean();
        }
        return videoCourse;
    }

    public void setVideoCourse(VideoDetailsBean videoCourse) {
        this.videoCourse = videoCourse;
    }

    public BookBean getEbook() {
        if(ebook == null){
            return new BookBean();
        }
        return ebook;
    }

    public void setEbook(BookBean ebook) {
        this.ebook = ebook;
    }

    /**
     * ebookRes here is a BookDetailsBean, a different type from the BookCatalogBean that
     * MyNoteBean uses for a field of the same name.
     */
    public BookDetailsBean getEbookRes() {
        if(ebookRes == null){
            return new BookDetailsBean();
        }
        return ebookRes;
    }

    public void setEbookRes(BookDetailsBean ebookRes) {
        this.ebookRes = ebookRes;
    }

    public ArrayList<AnswerListBean> getAnswerlist() {
        // Unlike the attachment getters, this stores the empty list, so answers added to the
        // returned list remain on this question.
        if(answerlist == null){
            answerlist = new ArrayList<>();
        }
        return answerlist;
    }

    public void setAnswerlist(ArrayList<AnswerListBean> answerlist) {
        this.answerlist = answerlist;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getUserType() {
        if (userType == null) {
            return "";
        }
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * topicId, replyNum and dataTcId default to 0 when never set.
     */
    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    /**
     * oldId is a String, so an unset value reads as an empty string rather than 0.
     */
    public String getOldId() {
        if (oldId == null) {
            return "";
        }
        return oldId;
    }

    public void setOldId(String oldId) {
        this.oldId = oldId;
    }

    public String getHandleName() {
        if (handleName == null) {
            return "";
        }
        return handleName;
    }

    public void setHandleName(String handleName) {
        this.handleName = handleName;
    }

    public String getTeacherId() {
        if (teacherId == null) {
            return "";
        }
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getQuesTopic() {
        if (quesTopic == null) {
            return "";
        }
        return quesTopic;
    }

    public void setQuesTopic(String quesTopic) {
        this.quesTopic = quesTopic;
    }

    public int getDataTcId() {
        return dataTcId;
    }

    public void setDataTcId(int dataTcId) {
        this.dataTcId = dataTcId;
    }

    public String getDataMark() {
        if (dataMark == null) {
            return "";
        }
        return dataMark;
    }

    public void setDataMark(String dataMark) {
        this.dataMark = dataMark;
    }

    public String getUidName() {
        if (uidName == null) {
            return "";
        }
        return uidName;
    }

    public void setUidName(String uidName) {
        this.uidName = uidName;
    }

    public String getTime() {
        // time is a separate string from createTime and lastUptime; nothing here derives it from
        // them.
        if (time == null) {
            return "";
        }
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getResolvedName() {
        if (resolvedName == null) {
            return "";
        }
        return resolvedName;
    }

    public void setResolvedName(String resolvedName) {
        this.resolvedName = resolvedName;
    }

    /**
     * 图片
     */
    private String imgUrl;

    public String getImgUrl() {
        if(imgUrl == null){
            return "";
        }
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }


    public List<String> getUrls() {
        // A new list is built on each call, so changes to it do not affect imgUrl.
        List<String> lists = new ArrayList<>();
        // Splitting "a.jpg,,b.jpg" on commas gives "a.jpg", "" and "b.jpg"; the empty piece is
        // then dropped, leaving two URLs. An empty imgUrl splits into a single empty string, which
        // is filtered out, so the result is an empty list.
        String[] s = getImgUrl().split(",");
        for (int i = 0; i < s.length;i++){
            // TextUtils.isEmpty drops only zero-length pieces and keeps spaces, so "a.jpg, b.jpg"
            // yields " b.jpg" with its leading space.
            if(!TextUtils.isEmpty(s[i]))
                lists.add(s[i]);
        }
        return lists;
    }
}
