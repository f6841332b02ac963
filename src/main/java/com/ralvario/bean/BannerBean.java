package com.ralvario.bean;

/**
 * Home banner entry, parsed from the banner JSON string of loadHomeBanner. type 1 opens linkUrl as a web
 * page, type 2 names an in-app page in linkUrl. String getters return "" for null.
 */
public class BannerBean {

    private String imgUrl;
    private String linkUrl;
    private int type;

    public String getImgUrl() {
        return imgUrl == null ? "" : imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl == null ? "" : linkUrl;
    }

    public int getType() {
        return type;
    }
}
