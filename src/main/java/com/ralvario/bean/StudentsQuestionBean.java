/*
 * Read-only record of a student question with its author, type name and answers; its String
 * getters return "" for null.
 */
package com.ralvario.bean;

import java.util.ArrayList;

/**
 * A student question with its answers.
 */
public class StudentsQuestionBean {

    private String headImg;
    private String uname;
    private String content;
    private String contentTypeName;
    private ArrayList<StudentsAnswerBean> answerlist;

    public String getHeadImg() {
        return headImg == null ? "" : headImg;
    }

    public String getUname() {
        return uname == null ? "" : uname;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getContentTypeName() {
        return contentTypeName == null ? "" : contentTypeName;
    }

    /**
     * Creates and keeps an empty list when the reply has none, so callers can iterate or size it
     * without a null check.
     */
    public ArrayList<StudentsAnswerBean> getAnswerlist() {
        if (answerlist == null) {
            answerlist = new ArrayList<>();
        }
        return answerlist;
    }
}
