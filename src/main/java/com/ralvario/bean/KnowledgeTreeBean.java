package com.ralvario.bean;

import java.util.ArrayList;

/**
 * Knowledge point tree with the student's counts. The counts arrive as strings; an absent count
 * reads "0".
 */
public class KnowledgeTreeBean {

    private ArrayList<KnowledgeBean> tree;
    private String rightNum;
    private String errorNum;
    private String notWorkNum;

    public ArrayList<KnowledgeBean> getTree() {
        if (tree == null) {
            tree = new ArrayList<>();
        }
        return tree;
    }

    public String getRightNum() {
        return rightNum == null ? "0" : rightNum;
    }

    public String getErrorNum() {
        return errorNum == null ? "0" : errorNum;
    }

    public String getNotWorkNum() {
        return notWorkNum == null ? "0" : notWorkNum;
    }
}
