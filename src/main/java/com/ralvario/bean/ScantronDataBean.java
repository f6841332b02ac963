/*
 * Groups a PaperDati header, a type name and a list of ScantronDetailsBean entries. The two object
 * getters handle null differently. getShitiLogList creates and stores an empty list, so items
 * added to it stay in this bean. getPaperDati builds a new PaperDati on each call without storing
 * it, so changes made to that default are lost. PaperDati is a non-static inner class, so each
 * instance is tied to an enclosing ScantronDataBean.
 */
package com.ralvario.bean;

import java.util.ArrayList;

public class ScantronDataBean {

    private PaperDati paperDati;
    private String stTypeName;
    private ArrayList<ScantronDetailsBean> shitiLogList;

    public PaperDati getPaperDati() {
        // With paperDati unset, two calls return two different empty objects whose int fields are
        // 0 and whose string getters give ""; call setPaperDati to keep one.
        return paperDati == null ? new PaperDati() : paperDati;
    }

    public void setPaperDati(PaperDati paperDati) {
        this.paperDati = paperDati;
    }

    public ArrayList<ScantronDetailsBean> getShitiLogList() {
        // The first call on an unset bean stores a new list; passing null to setShitiLogList
        // undoes this until the next get.
        if(shitiLogList == null){
            shitiLogList = new ArrayList<>();
        }
        return shitiLogList;
    }

    public void setShitiLogList(ArrayList<ScantronDetailsBean> shitiLogList) {
        this.shitiLogList = shitiLogList;
    }

    public String getStTypeName() {
        return stTypeName == null ? "" : stTypeName;
    }

    public void setStTypeName(String stTypeName) {
        this.stTypeName = stTypeName;
    }


    /**
     * Being an inner class, it can only be created with an enclosing ScantronDataBean, as
     * getPaperDati does when it calls new PaperDati() on this.
     */
    public class PaperDati {

        private int id;
        private int tcId;
        private int stType;
        private int ordNum;
        private String title;
        private String descp;
        private String createTime;
        private String lastUptime;
        private String status;
        private int xiaotiNum;
        private String score;
        /**
         * This stTypeName is separate from the outer bean's stTypeName; nothing here copies one
         * into the other.
         */
        private String stTypeName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTcId() {
            return tcId;
        }

        public void setTcId(int tcId) {
            this.tcId = tcId;
        }

        public int getStType() {
            return stType;
        }

        public void setStType(int stType) {
            this.stType = stType;
        }

        public int getOrdNum() {
            return ordNum;
        }

        public void setOrdNum(int ordNum) {
            this.ordNum = ordNum;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescp() {
            return descp == null ? "" : descp;
        }

        public void setDescp(String descp) {
            this.descp = descp;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLastUptime() {
            return lastUptime == null ? "" : lastUptime;
        }

        public void setLastUptime(String lastUptime) {
            this.lastUptime = lastUptime;
        }

        public int getXiaotiNum() {
            return xiaotiNum;
        }

        public void setXiaotiNum(int xiaotiNum) {
            this.xiaotiNum = xiaotiNum;
        }

        public String getScore() {
            return score == null ? "" : score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getStTypeName() {
            return stTypeName == null ? "" : stTypeName;
        }

        public void setStTypeName(String stTypeName) {
            this.stTypeName = stTypeName;
        }
    }
}
