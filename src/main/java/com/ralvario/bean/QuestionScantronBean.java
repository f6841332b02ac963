/*
 * Tracks a list of answer-sheet entries and a current position within it, letting callers move by
 * index or by stId and read the current entry and a "position/total" label. The position and the
 * virtScantron list are the shared state that the lookup and pagination methods read.
 */
package com.ralvario.bean;

import java.util.ArrayList;

/**
 * 做题后台返回的实体类
 */
public class QuestionScantronBean {
    /**
     * 试卷id
     */
    private int paperLogId;
    /**
     * 答题卡id集合
     */
    private ArrayList<Integer> stIdList;
    /**
     * 答题卡详情集合
     */
    private ArrayList<ScantronDetailsBean> virtScantron;
    /**
     * 剩余时间
     */
    private int restTime;
    /**
     * 当前位置 默认是0
     */
    private int position = 0;
    /**
     * 获得总题目数量
     */
    public int getTotalSize() {
        // Counts virtScantron entries, not stIdList, so the two lists can differ in size.
        return getVirtScantron().size();
    }
    public int getPosition() {
        return position;
    }
    public void setPosition(int position) {
        // Negative input is clamped to 0; no upper bound is applied, and the getters below handle
        // that by returning an empty bean.
        if (position < 0) position = 0;
        this.position = position;
    }
    public void setNumber(int selectId) {
        for (int i = 0; i < getVirtScantron().size(); i++) {
            // Moves to the first entry whose stId matches; if none matches, position is left
            // unchanged.
            if (selectId == getVirtScantron().get(i).getStId()) {
                setPosition(i);
                return;
            }
        }
    }
    public void setNumber(ScantronDetailsBean now) {
        for (int i = 0; i < getVirtScantron().size(); i++) {
            ScantronDetailsBean scantronDetailsBean = getVirtScantron().get(i);
            // now must be non-null when the list has entries, since getStId is called on it.
            if (now.getStId() == scantronDetailsBean.getStId()) {
                setPosition(i);
                return;
            }
        }
    }
    public ScantronDetailsBean getScantronDetailsBean() {
        // Any out-of-range position, including any position in an empty list, yields a new empty
        // ScantronDetailsBean instead of throwing.
        if (getPosition() < 0) return new ScantronDetailsBean();
        if (getVirtScantron().size() == 0) return new ScantronDetailsBean();
        if (getPosition() >= getVirtScantron().size()) return new ScantronDetailsBean();
        return getVirtScantron().get(getPosition());
    }
    public ScantronDetailsBean getScantronDetailsBean(int p) {
        if (p < 0) return new ScantronDetailsBean();
        if (getVirtScantron().size() == 0) return new ScantronDetailsBean();
        if (p >= getVirtScantron().size()) return new ScantronDetailsBean();
        return getVirtScantron().get(p);
    }
    public int getPaperLogId() {
        return paperLogId;
    }
    public void setPaperLogId(int paperLogId) {
        this.paperLogId = paperLogId;
    }
    public ArrayList<Integer> getStIdList() {
        return stIdList == null ? stIdList = new ArrayList<>() : stIdList;
    }
    public void setStIdList(ArrayList<Integer> stIdList) {
        this.stIdList = stIdList;
    }
    public ArrayList<ScantronDetailsBean> getVirtScantron() {
        return virtScantron == null ? virtScantron = new ArrayList<>() : virtScantron;
    }
    public void setVirtScantron(ArrayList<ScantronDetailsBean> virtScantron) {
        this.virtScantron = virtScantron;
    }
    public int getRestTime() {
        return restTime;
    }
    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }
    /**
     * 分页显示
     */
    public String getPagination() {
        if (getTotalSize() == 0 ) return "0/0";
        // Position is zero-based, so position 2 with 5 entries gives the label "3/5".
        return ((getPosition() + 1) + "/" + getTotalSize());
    }
}
