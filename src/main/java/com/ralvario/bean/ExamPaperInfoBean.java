/*
 * Pairs a paper id with its list of ExamPaperInfoChildBean entries, the same list shape that
 * ExamPaperBean carries.
 */
package com.ralvario.bean;

import java.util.ArrayList;

public class ExamPaperInfoBean {
    private int id;
    private ArrayList<ExamPaperInfoChildBean> paperDatiList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<ExamPaperInfoChildBean> getPaperDatiList() {
        // The first read of an unset list creates and stores an empty one, so this getter never
        // returns null.
        if (paperDatiList == null) {
            paperDatiList = new ArrayList<>();
        }
        return paperDatiList;
    }

    public void setPaperDatiList(ArrayList<ExamPaperInfoChildBean> paperDatiList) {
        this.paperDatiList = paperDatiList;
    }
}
