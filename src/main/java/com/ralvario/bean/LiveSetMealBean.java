/*
 * Groups two lists of LiveClassSetMealBean, one typed with SingleSetMealBean and one with
 * WholeSetMealBean. Each getter lazily creates and keeps an empty list, and setters store
 * references without copying.
 */
package com.ralvario.bean;

import java.util.ArrayList;

public class LiveSetMealBean {

    private ArrayList<LiveClassSetMealBean<SingleSetMealBean>> ClassData;
    private ArrayList<LiveClassSetMealBean<WholeSetMealBean>> zhiboComb;

    public ArrayList<LiveClassSetMealBean<SingleSetMealBean>> getClassData() {
        if (ClassData == null) {
            ClassData = new ArrayList<>();
        }
        return ClassData;
    }

    /**
     * The field is spelled ClassData, which differs from the parameter by case, so the assignment
     * needs no this. prefix.
     */
    public void setClassData(ArrayList<LiveClassSetMealBean<SingleSetMealBean>> classData) {
        ClassData = classData;
    }

    public ArrayList<LiveClassSetMealBean<WholeSetMealBean>> getZhiboComb() {
        if (zhiboComb == null) {
            zhiboComb = new ArrayList<>();
        }
        return zhiboComb;
    }

    public void setZhiboComb(ArrayList<LiveClassSetMealBean<WholeSetMealBean>> zhiboComb) {
        this.zhiboComb = zhiboComb;
    }
}
