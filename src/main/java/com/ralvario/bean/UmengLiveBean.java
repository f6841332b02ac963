/*
 * Read-only ids and names of the live class a push message points to; missing ids read 0 and
 * missing strings "".
 */
package com.ralvario.bean;

/**
 * Live class named by a push message.
 */
public class UmengLiveBean {

    private int id;
    private int tcId;
    private int coursePlanId;
    private String subjectCode;
    private String name;

    public int getId() {
        return id;
    }

    public int getTcId() {
        return tcId;
    }

    public int getCoursePlanId() {
        return coursePlanId;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
