/*
 * Carries one bank question: its ids and type, subject and section codes, stem and question text,
 * choice options, answers, analysis and score, plus a select flag. It implements
 * SelectDeleteListener through isSelect and setSelect, which read and write only that flag, so a
 * list can mark questions without touching the rest. The list getters create and keep empty lists,
 * so options and answers can be read without null checks.
 */
package com.ralvario.bean;

import com.ralvario.interfaces.SelectDeleteListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * A question of the question bank. questionMap holds the options of a choice question, each map
 * from option letter to option text; answerArray holds the right options per blank. select is the
 * list selection state of the collection screen. String getters return "" for null.
 */
public class SubjectDetailsBean implements Serializable, SelectDeleteListener {

    private int id;
    private int tcId;
    private int stType;
    private String stTypeName;
    private String stPropName;
    private String subjectCode;
    private String subjectName;
    private String sectionCode;
    private String tigan;
    private String question;
    /**
     * The outer list order is the option order as received. Serializing the question needs each
     * option map to be a serializable Map class such as HashMap.
     */
    private ArrayList<Map<String, String>> questionMap;
    private String answer;
    /**
     * For example, [["A","C"]] is one blank whose right options are A and C, and an empty outer
     * list means no blanks were sent.
     */
    private ArrayList<ArrayList<String>> answerArray;
    private String analysis;
    private String score;
    private String createTime;
    /**
     * Not transient, so select is serialized with the question; a question passed on while marked
     * arrives still marked.
     */
    private boolean select;

    @Override
    public boolean isSelect() {
        return select;
    }

    @Override
    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public int getTcId() {
        return tcId;
    }

    public int getStType() {
        return stType;
    }

    public String getStTypeName() {
        return stTypeName == null ? "" : stTypeName;
    }

    public String getStPropName() {
        return stPropName == null ? "" : stPropName;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public String getSectionCode() {
        return sectionCode == null ? "" : sectionCode;
    }

    public String getTigan() {
        return tigan == null ? "" : tigan;
    }

    public String getQuestion() {
        return question == null ? "" : question;
    }

    /**
     * Returns the stored list itself, so changes made through it change this question.
     */
    public ArrayList<Map<String, String>> getQuestionMap() {
        if (questionMap == null) {
            questionMap = new ArrayList<>();
        }
        return questionMap;
    }

    public String getAnswer() {
        return answer == null ? "" : answer;
    }

    public ArrayList<ArrayList<String>> getAnswerArray() {
        if (answerArray == null) {
            answerArray = new ArrayList<>();
        }
        return answerArray;
    }

    public String getAnalysis() {
        return analysis == null ? "" : analysis;
    }

    public String getScore() {
        return score == null ? "" : score;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }
}
