/*
 * Models one node of a knowledge-point tree. Each node has a name and code, a parent link by
 * parentCode, a collapsed flag for display, and a list of child nodes of the same type. Three
 * groups of counters track questions for the node itself, for the nodes below it and for the whole
 * section, each as total, worked and right counts. getStatus() derives a four-way progress state
 * from the section counters only. The bean computes no sums itself; every counter is filled from
 * outside through its setter.
 */
package com.ralvario.bean;

import java.util.ArrayList;

public class HighKnowledgeBean {
    private String name;
    private String code;
    private String parentCode;
    private boolean collapsed;
    private ArrayList<HighKnowledgeBean> children;

    private int selfNum;//自身总题数
    private int selfWorkedNum;//自身已做数
    private int selfRightNum;//自身正确数
    private int childrenNum;//下辖考点的总题数
    private int childWorkedNum;//下辖考点的已做数
    private int childRightNum;//下辖考点的正确数


    /**
     * 根据章节做题数获取当前状态
     *
     * @return 0：无题目，1：未开始，2：进行中，3：已做完
     */
    public int getStatus() {
        // The section counts decide the state. For example, a total of 10 gives 1 with 0 worked, 2
        // with 4 worked and 3 with 10 worked. A total of 0 gives 0 whatever the worked count is.
        if (getSectionTotalNum() == 0) {
            return 0;
        } else if (getSectionWorkedTotalNum() == 0) {
            return 1;
        } else if (getSectionWorkedTotalNum() < getSectionTotalNum()) {
            return 2;
        } else {
            // Also reached when worked exceeds total, for example 12 of 10, so such data still
            // reads as finished.
            return 3;
        }
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getParentCode() {
        return parentCode == null ? "" : parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public ArrayList<HighKnowledgeBean> getChildren() {
        // Creates an empty list on first use, so callers can add children or iterate without a
        // null check. The same list comes back until setChildren replaces it, and after
        // setChildren(null) the next call creates a fresh list.
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    public void setChildren(ArrayList<HighKnowledgeBean> children) {
        this.children = children;
    }

    public int getSelfNum() {
        return selfNum;
    }

    public void setSelfNum(int selfNum) {
        this.selfNum = selfNum;
    }

    public int getSelfWorkedNum() {
        return selfWorkedNum;
    }

    public void setSelfWorkedNum(int selfWorkedNum) {
        this.selfWorkedNum = selfWorkedNum;
    }

    public int getSelfRightNum() {
        return selfRightNum;
    }

    public void setSelfRightNum(int selfRightNum) {
        this.selfRightNum = selfRightNum;
    }

    public int getChildrenNum() {
        return childrenNum;
    }

    public void setChildrenNum(int childrenNum) {
        this.childrenNum = childrenNum;
    }

    public int getChildWorkedNum() {
        return childWorkedNum;
    }

    public void setChildWorkedNum(int childWorkedNum) {
        this.childWorkedNum = childWorkedNum;
    }

    public int getChildRightNum() {
        return childRightNum;
    }

    public void setChildRightNum(int childRightNum) {
        this.childRightNum = childRightNum;
    }

    /**
     * 章节下总题数
     */
    private int sectionTotalNum;
    /**
     * 章节下做题数
     */
    private int sectionWorkedTotalNum;
    /**
     * 章节下正确数
     */
    private int sectionRightTotalNum;

    public int getSectionTotalNum() {
        return sectionTotalNum;
    }

    public void setSectionTotalNum(int sectionTotalNum) {
        this.sectionTotalNum = sectionTotalNum;
    }

    public int getSectionWorkedTotalNum() {
        return sectionWorkedTotalNum;
    }

    public void setSectionWorkedTotalNum(int sectionWorkedTotalNum) {
        this.sectionWorkedTotalNum = sectionWorkedTotalNum;
    }

    public int getSectionRightTotalNum() {
        return sectionRightTotalNum;
    }

    public void setSectionRightTotalNum(int sectionRightTotalNum) {
        this.sectionRightTotalNum = sectionRightTotalNum;
    }
}
