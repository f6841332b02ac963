/*
 * Holds one exam question: its text and images, choice answers keyed by integer, and a subjective
 * answer with images. Its getters lazily create empty collections or return "" for null text.
 */
package com.ralvario.bean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 试卷的一题
 */
public class QuestionBean {
    /**
     * 题目 id
     */
    private int id;
    /**
     * 小题__题目简介
     */
    private String introduction;//简介/题目
    /**
     * 小题__题目图片
     */
    private ArrayList<String> introductionImg;
    /**
     * 选择答案  A  B  C  D
     */
    private Map<Integer, ArrayList<String>> choiceAnswers;
    /**
     * 主观题答复
     */
    private String subjectiveAnswer;
    /**
     * Image list for the subjective answer; the getter creates and stores an empty list when the
     * field is null.
     */
    private ArrayList<String> subjectiveAnswerImg;
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getSubjectiveAnswer() {
        return subjectiveAnswer == null ? "" : subjectiveAnswer;
    }
    public void setSubjectiveAnswer(String subjectiveAnswer) {
        this.subjectiveAnswer = subjectiveAnswer;
    }
    public ArrayList<String> getSubjectiveAnswerImg() {
        return subjectiveAnswerImg == null ? subjectiveAnswerImg = new ArrayList<>() : subjectiveAnswerImg;
    }
    public void setSubjectiveAnswerImg(ArrayList<String> subjectiveAnswerImg) {
        this.subjectiveAnswerImg = subjectiveAnswerImg;
    }
    public String getIntroduction() {
        return introduction == null ? "" : introduction;
    }
    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
    public ArrayList<String> getIntroductionImg() {
        return introductionImg == null ? introductionImg = new ArrayList<>() : introductionImg;
    }
    public void setIntroductionImg(ArrayList<String> introductionImg) {
        this.introductionImg = introductionImg;
    }
    public Map<Integer, ArrayList<String>> getChoiceAnswers() {
        if (choiceAnswers == null) {
            // A TreeMap with an ascending Integer comparator keeps choices ordered by key, so keys
            // put as 3, 1, 2 iterate as 1, 2, 3; a null key throws NullPointerException inside
            // compare.
            choiceAnswers = new TreeMap<>(new Comparator<Integer>() {
                @Override
                public int compare(Integer o1, Integer o2) {
                    return o1.compareTo(o2);
                }
            });
        }
        return choiceAnswers;
    }
    /**
     * Replaces the map as given, so ordering then follows the passed map rather than the TreeMap
     * created above.
     */
    public void setChoiceAnswers(Map<Integer, ArrayList<String>> choiceAnswers) {
        this.choiceAnswers = choiceAnswers;
    }
}
