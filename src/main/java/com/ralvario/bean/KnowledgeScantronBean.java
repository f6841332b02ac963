/*
 * Keeps an ordered answer sheet of questions along with a current position in it, an id list, a
 * log id, a highest-worked id and a remaining time. The setNumber overloads move the position to
 * the first question with a matching id. The current-question getter, the indexed getter and the
 * page label all read this same list and position. Out-of-range positions never throw: the
 * question getters return a new empty object, and the position setter clamps negatives to 0.
 */
package com.ralvario.bean;

import java.util.ArrayList;

public class KnowledgeScantronBean {
    private int testLogId;
    private int maxWorkedStId;
    private ArrayList<Integer> stIdList;
    private ArrayList<ScantronDetailsBean> virtScantron;//答题卡中的题目
    private int position = 0;
    private int restTime;//答题剩余时间

    /**
     * 获取总数目
     */
    public int getTotalSize() {
        return getVirtScantron().size();
    }

    /**
     * 根据题目ID设置当前位置
     *
     * @param stId
     */
    public void setNumber(int stId) {
        // Linear search. If no question has that id, the position is left unchanged; with
        // duplicate ids, the first match wins.
        for (int i = 0; i < getVirtScantron().size(); i++) {
            int stIdTemp = getVirtScantron().get(i).getStId();
            if (stId == stIdTemp) {
                setPosition(i);
                return;
            }
        }
    }

    /**
     * 根据题目的ID设置当前位置
     *
     * @param scantron
     */
    public void setNumber(ScantronDetailsBean scantron) {
        for (int i = 0; i < getVirtScantron().size(); i++) {
            ScantronDetailsBean bean = getVirtScantron().get(i);
            // Matching is by id only, not by object identity. A null argument throws on the first
            // pass whenever the list is non-empty.
            if (scantron.getStId() == bean.getStId()) {
                setPosition(i);
                return;
            }
        }
    }

    public ScantronDetailsBean getScantronDetailsBean() {
        ScantronDetailsBean bean;
        // A position past the end, for example 5 on a 3-item list, returns a fresh empty object
        // that is not in the list, so changes made to it are not kept.
        if (getPosition() < 0 || getVirtScantron().size() == 0 || getPosition() >= getVirtScantron().size()) {
            bean = new ScantronDetailsBean();
        } else {
            bean = getVirtScantron().get(getPosition());
        }
        return bean;
    }

    public ScantronDetailsBean getScantronDetailsBean(int position) {
        ScantronDetailsBean bean;
        if (position < 0 || getVirtScantron().size() == 0 || position >= getVirtScantron().size()) {
            bean = new ScantronDetailsBean();
        } else {
            bean = getVirtScantron().get(position);
        }
        return bean;
    }

    /**
     * 获取完整页码
     */
    public String getPagination() {
        if (getTotalSize() == 0) {
            return "0/0";
        }
        // The position is zero-based, so index 2 in a list of 5 shows "3/5".
        return (getPosition() + 1) + "/" + getTotalSize();
    }

    public int getTestLogId() {
        return testLogId;
    }

    public void setTestLogId(int testLogId) {
        this.testLogId = testLogId;
    }

    public int getMaxWorkedStId() {
        return maxWorkedStId;
    }

    public void setMaxWorkedStId(int maxWorkedStId) {
        this.maxWorkedStId = maxWorkedStId;
    }

    public ArrayList<Integer> getStIdList() {
        if (stIdList == null) {
            stIdList = new ArrayList<>();
        }
        return stIdList;
    }

    public void setStIdList(ArrayList<Integer> stIdList) {
        this.stIdList = stIdList;
    }

    public ArrayList<ScantronDetailsBean> getVirtScantron() {
        if (virtScantron == null) {
            virtScantron = new ArrayList<>();
        }
        return virtScantron;
    }

    public void setVirtScantron(ArrayList<ScantronDetailsBean> virtScantron) {
        this.virtScantron = virtScantron;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        // Negative input is clamped to 0 so the position is never negative; no upper bound is
        // applied here.
        this.position = position < 0 ? 0 : position;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }
}
