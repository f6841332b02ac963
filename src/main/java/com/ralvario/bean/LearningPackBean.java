/*
 * Pairs one subject with its pack list; the list is created on first read.
 */
package com.ralvario.bean;

import java.util.ArrayList;

/**
 * Learning packs of one subject (loadLearningPackDetail).
 */
public class LearningPackBean {

    private LearningPackSubject subject;
    private ArrayList<LearningPackContent> packList;

    /**
     * May return null, unlike getPackList.
     */
    public LearningPackSubject getSubject() {
        return subject;
    }

    public ArrayList<LearningPackContent> getPackList() {
        if (packList == null) {
            packList = new ArrayList<>();
        }
        return packList;
    }
}
