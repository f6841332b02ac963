/*
 * Groups open-lesson entries with a separate list of day strings. Both getters create and store an
 * empty list when the field is null, so neither returns null.
 */
package com.ralvario.bean;

import java.util.ArrayList;

/**
 * 网校公开课 父级
 */

public class OpenLessonListBean {

    private ArrayList<OpenLessonBean> contents;
    private ArrayList<String> day;

    public ArrayList<OpenLessonBean> getContents() {
        if (contents == null) {
            contents = new ArrayList<>();
        }
        return contents;
    }

    /**
     * Accepts null, which the next getContents call replaces with a new empty list.
     */
    public void setContents(ArrayList<OpenLessonBean> contents) {
        this.contents = contents;
    }

    public ArrayList<String> getDay() {
        if (day == null) {
            day = new ArrayList<>();
        }
        return day;
    }

    public void setDay(ArrayList<String> day) {
        this.day = day;
    }
}
