/*
 * Tracks an answer sheet's list of per-question records and a cursor into it. The setNumber
 * overloads move the cursor by matching a question id in shitiLogList. getScantronDetailsBean
 * reads the record at the cursor or at a given index, and getPagination shows the cursor as a
 * 1-based label. Both list getters create an empty list on first access, so these methods never
 * see a null list.
 */
package com.ralvario.bean;

import java.util.ArrayList;

//试卷答题卡对象
public class PaperScantronBean {
    private String isPaper;// 1为试卷答题卡；0为其他
    private ArrayList<ScantronDataBean> data; // 题
    private int currentShitiId; // 当前试题的ID
    private ArrayList<ScantronDetailsBean> shitiLogList; // 每道题的答案、收藏、使用时间、对错等
    private int position; // 当前试题所在数据的位置

    private int restTime;//时间，秒
    private int paperShitiType;//1不显示答案界面，2显示答案界面

    public int getTotalSize() {
        // Counts shitiLogList, not data, so the two lists can differ in length without changing
        // this total.
        return getShitiLogList().size();
    }

    // 根据试题ID设置位置
    public void setNumber(int shitiID) {
        // A linear scan that stops at the first matching id. If no record matches, position keeps
        // its previous value.
        for (int i = 0; i < getShitiLogList().size(); i++) {
            if (shitiID == getShitiLogList().get(i).getStId()) {
                setPosition(i);
                break;
            }
        }
    }

    // 根据试题对象设置位置
    public void setNumber(ScantronDetailsBean shitiObjec) {
        for (int i = 0; i < getShitiLogList().size(); i++) {
            ScantronDetailsBean object = getShitiLogList().get(i);
            // The argument must not be null, because its id is read on every pass. Matching is by
            // id, not by object identity.
            if (shitiObjec.getStId() == object.getStId()) {
                setPosition(i);
                break;
            }
        }
    }

    // 获取当前试题对象，位置无效时返回空对象
    public ScantronDetailsBean getScantronDetailsBean() {
            // For a 5-item list, positions 0 to 4 return stored records and position 5 falls
            // through. The fallback object is not added to the list, so edits made to it are lost.
            if (getPosition() >= 0 && getShitiLogList().size() != 0 && getPosition() < getShitiLogList().size()) {
                return getShitiLogList().get(getPosition());
            }

        return new ScantronDetailsBean();
    }

    public ScantronDetailsBean getScantronDetailsBean(int currentPosition) {
            if (currentPosition >= 0 && getShitiLogList().size() != 0 && currentPosition < getShitiLogList().size()) {
                return getShitiLogList().get(currentPosition);
            }

        return new ScantronDetailsBean();
    }

    public String getPagination() {
        if (getTotalSize() == 0) {
            return "0/0";
        } else {
            // Evaluated left to right, so position + 1 is added as ints before string
            // concatenation: position 2 in a list of 5 gives "3/5".
            return getPosition() + 1 + "/" + getTotalSize() ;
        }
    }

    public String getIsPaper() {
        return null == isPaper ? "" : isPaper;
    }

    public void setIsPaper(String isPaper) {
        this.isPaper = isPaper;
    }

    public ArrayList<ScantronDataBean> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void setData(ArrayList<ScantronDataBean> data) {
        this.data = data;
    }

    public int getCurrentShitiId() {
        return currentShitiId;
    }

    public void setCurrentShitiId(int currentShitiId) {
        this.currentShitiId = currentShitiId;
    }

    public ArrayList<ScantronDetailsBean> getShitiLogList() {
        if (shitiLogList == null) {
            shitiLogList = new ArrayList<>();
        }
        return shitiLogList;
    }

    public void setShitiLogList(ArrayList<ScantronDetailsBean> shitiLogList) {
        this.shitiLogList = shitiLogList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        // Negative values are clamped to 0. No upper bound is applied here, so reads rely on the
        // range checks in getScantronDetailsBean.
        this.position = position < 0 ? 0 : position;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public int getPaperShitiType() {
        return paperShitiType;
    }

    public void setPaperShitiType(int paperShitiType) {
        this.paperShitiType = paperShitiType;
    }
}
