/*
 * Wraps one open-lesson list entry: an appointment flag string and the nested lesson detail,
 * behind getters that never return null.
 */
package com.ralvario.bean;

/**
 * 网校公开课列表
 */

public class OpenLessonBean {

    private String isAppoint;

    private OpenLessonChildBean zhiboDetail;

    /**
     * True only for exactly "Y"; null, "", "y" or "N" all give false.
     */
    public boolean isAppoint() {
        return (getIsAppoint().equals("Y") ? true : false);
    }

    /**
     * A missing detail produces a fresh empty object on each call that is not stored, so changes
     * made to it are lost.
     */
    public OpenLessonChildBean getZhiboDetail() {
        return (zhiboDetail == null ? new OpenLessonChildBean() : zhiboDetail);
    }

    public void setZhiboDetail(OpenLessonChildBean zhiboDetail) {
        this.zhiboDetail = zhiboDetail;
    }

    public String getIsAppoint() {
        return (isAppoint == null ? "" : isAppoint);
    }

    public void setIsAppoint(String isAppoint) {
        this.isAppoint = isAppoint;
    }
}
