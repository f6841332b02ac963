/*
 * A mutable holder for an answer being submitted. Its String getters return "" for null, and its
 * two list getters create and store an empty list on first access, so neither ever returns null.
 */
package com.ralvario.bean;

import java.util.ArrayList;

public class AnswerSubmitBean {

    private int paperLogId;
    private String subjectiveAnswer;
    private ArrayList<String> subjectiveAnswerImg;
    private String introduction;
    private ArrayList<String> introductionImg;
    private String answer;
    private int restTime;
    private int stId;
    private int source;
    private int type;

    public int getPaperLogId() {
        return paperLogId;
    }

    public void setPaperLogId(int paperLogId) {
        this.paperLogId = paperLogId;
    }

    public String getSubjectiveAnswer() {
        return subjectiveAnswer==null?"":subjectiveAnswer;
    }

    public void setSubjectiveAnswer(String subjectiveAnswer) {
        this.subjectiveAnswer = subjectiveAnswer;
    }

    public ArrayList<String> getSubjectiveAnswerImg() {
        // The new list is stored in the field, so items added through the returned list stay with
        // this object. A later setter call with null is replaced again on the next get.
        if(subjectiveAnswerImg==null)
            subjectiveAnswerImg=new ArrayList<>();
        return subjectiveAnswerImg;
    }

    public void setSubjectiveAnswerImg(ArrayList<String> subjectiveAnswerImg) {
        this.subjectiveAnswerImg = subjectiveAnswerImg;
    }

    public String getIntroduction() {
        return introduction==null?"":introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public ArrayList<String> getIntroductionImg() {
        // Same lazy creation as getSubjectiveAnswerImg: the returned list is the stored field, not
        // a copy.
        if(introductionImg==null)
            introductionImg=new ArrayList<>();
        return introductionImg;
    }

    public void setIntroductionImg(ArrayList<String> introductionImg) {
        this.introductionImg = introductionImg;
    }

    public String getAnswer() {
        return answer==null?"":answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public int getStId() {
        return stId;
    }

    public void setStId(int stId) {
        this.stId = stId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
