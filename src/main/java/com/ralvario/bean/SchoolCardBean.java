/*
 * Holds a profile record of string fields and two lists of StudyExprBean and ExamExprBean entries.
 * Each string getter returns "" for a null field. Each list getter creates and stores an empty
 * list on first use, so callers can add entries straight to the returned list. Setters store
 * values as given, including null.
 */
package com.ralvario.bean;

import java.util.ArrayList;

public class SchoolCardBean {

    private String uid;
    /**
     * xueli and xueliName are set independently; nothing here derives the name from the other
     * field or checks that they agree.
     */
    private String xueli;
    private String studyTime;
    /**
     * practiceExpr is a single string, unlike the study and exam entries, which are lists.
     */
    private String practiceExpr;
    private String createTime;
    private String updateTime;
    private String phone;
    private String xueliName;
    private String zhuanye;
    private String zhuanyeLevel;
    private String englishLevel;
    private ArrayList<StudyExprBean> studyExprList;
    private ArrayList<ExamExprBean> examExprList;
    /**
     * decryptRealName and decryptIdentityCard are stored and returned as given; this class does no
     * transformation on them.
     */
    private String decryptRealName;
    private String decryptIdentityCard;


    public String getUid() {
        return uid==null? "" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getZhuanye() {
        return zhuanye==null? "" : zhuanye;
    }

    public void setZhuanye(String zhuanye) {
        this.zhuanye = zhuanye;
    }

    public String getZhuanyeLevel() {
        return zhuanyeLevel==null? "" : zhuanyeLevel;
    }

    public void setZhuanyeLevel(String zhuanyeLevel) {
        this.zhuanyeLevel = zhuanyeLevel;
    }

    public String getEnglishLevel() {
        return englishLevel==null? "" : englishLevel;
    }

    public void setEnglishLevel(String englishLevel) {
        this.englishLevel = englishLevel;
    }

    public String getXueli() {
        return xueli==null? "" : xueli;
    }

    public void setXueli(String xueli) {
        this.xueli = xueli;
    }

    public String getStudyTime() {
        return studyTime==null? "" : studyTime;
    }

    public void setStudyTime(String studyTime) {
        this.studyTime = studyTime;
    }

    public ArrayList<StudyExprBean> getStudyExprList() {
        // After setStudyExprList(null), the next call creates a fresh empty list, so entries held
        // in the old list can no longer be reached through this bean.
        if(studyExprList == null){
            studyExprList = new ArrayList<>();
        }
        return studyExprList;
    }

    public void setStudyExprList(ArrayList<StudyExprBean> studyExprList) {
        this.studyExprList = studyExprList;
    }

    public ArrayList<ExamExprBean> getExamExprList() {
        // Same lazy rule as getStudyExprList: the stored list itself is returned, so changes to it
        // change this bean.
        if(examExprList == null){
            examExprList = new ArrayList<>();
        }
        return examExprList;
    }

    public void setExamExprList(ArrayList<ExamExprBean> examExprList) {
        this.examExprList = examExprList;
    }

    public String getPracticeExpr() {
        return practiceExpr==null? "" : practiceExpr;
    }

    public void setPracticeExpr(String practiceExpr) {
        this.practiceExpr = practiceExpr;
    }

    public String getCreateTime() {
        return createTime==null? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime==null? "" : updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getPhone() {
        return phone==null? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getXueliName() {
        return xueliName==null? "" : xueliName;
    }

    public void setXueliName(String xueliName) {
        this.xueliName = xueliName;
    }

    public String getDecryptRealName() {
        return decryptRealName==null? "" : decryptRealName;
    }

    public void setDecryptRealName(String decryptRealName) {
        this.decryptRealName = decryptRealName;
    }

    public String getDecryptIdentityCard() {
        return decryptIdentityCard==null? "" : decryptIdentityCard;
    }

    public void setDecryptIdentityCard(String decryptIdentityCard) {
        this.decryptIdentityCard = decryptIdentityCard;
    }
}
