/*
 * Models one knowledge-point tree node that can be shown in an expandable list. It implements the
 * adapter's group interface by answering the child count, the child at an index, and whether it
 * expands, all from its own child list. Besides name, code, parent code and a collapsed flag, it
 * carries a correct-rate value and three sets of total, worked and right counters: for the node,
 * for the nodes below it and for the whole section. getStatus() turns the section counters into a
 * progress state; every other value is returned exactly as set.
 */
package com.ralvario.bean;

import com.ralvario.base.adapter.BaseExpandableRecyclerViewAdapter;

import java.util.ArrayList;

public class KnowledgeBean implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<KnowledgeBean> {
    private String name;
    private String code;
    private String parentCode;
    private int rightRate;
    private boolean collapsed;
    private ArrayList<KnowledgeBean> children;

    private int selfNum;//自身总题数
    private int selfWorkedNum;//自身已做数
    private int selfRightNum;//自身正确数
    private int childrenNum;//下辖考点的总题数
    private int childWorkedNum;//下辖考点的已做数
    private int childRightNum;//下辖考点的正确数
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

    @Override
    public int getChildCount() {
        // Goes through getChildren(), so a node whose list was never set reports 0 instead of
        // throwing.
        return getChildren().size();
    }

    @Override
    public KnowledgeBean getChildAt(int index) {
        // The index must lie between 0 and getChildCount() minus 1; anything else makes the list
        // throw IndexOutOfBoundsException.
        return getChildren().get(index);
    }


    @Override
    public boolean isExpandable() {
        // Leaf nodes, including those whose list was never set, are not expandable; a single child
        // is enough to make a node expandable.
        return getChildren().size() > 0;
    }

    /**
     * 根据章节做题数获取当前状态
     *
     * @return 0：无题目，1：未开始，2：进行中，3：已做完
     */
    public int getStatus() {
        // A total of 0 gives 0 even if the worked count is positive. Otherwise 0 worked gives 1,
        // fewer worked than total gives 2, and anything else gives 3. For example, 5 worked out of
        // 20 gives 2.
        if (getSectionTotalNum() == 0) {
            return 0;
        } else if (getSectionWorkedTotalNum() == 0) {
            return 1;
        } else if (getSectionWorkedTotalNum() < getSectionTotalNum()) {
            return 2;
        } else {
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

    public ArrayList<KnowledgeBean> getChildren() {
        // Creating the list on first use means the adapter methods above never see null;
        // setChildren(null) resets it to a new empty list on the next access.
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    public void setChildren(ArrayList<KnowledgeBean> children) {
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

    public int getRightRate() {
        return rightRate;
    }

    public void setRightRate(int rightRate) {
        this.rightRate = rightRate;
    }
}
