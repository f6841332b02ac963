package com.ralvario.bean;

import java.util.ArrayList;

/**
 * A subject of the subject tree (loadTree, loadTreeByParentId), also stored as JSON in preferences.
 * grandParentCode is the code two levels up ("1001" for the top series).
 */
public class ExamSubjectBean {

    private int id;
    private int parentId;
    private String code;
    private String name;
    private String grandParentCode;
    private ArrayList<ExamSubjectBean> children;

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getGrandParentCode() {
        return grandParentCode == null ? "" : grandParentCode;
    }

    public ArrayList<ExamSubjectBean> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    /**
     * A childless copy of this subject, used to list a subject without children as its own child.
     */
    public ExamSubjectBean copyChild() {
        ExamSubjectBean child = new ExamSubjectBean();
        child.id = id;
        child.parentId = parentId;
        child.code = code;
        child.name = name;
        child.grandParentCode = grandParentCode;
        return child;
    }
}
