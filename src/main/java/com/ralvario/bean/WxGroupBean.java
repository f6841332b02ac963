package com.ralvario.bean;

/**
 * The WeChat group of a subject; id is empty when the subject has none.
 */
public class WxGroupBean {

    private String id;
    private String name;
    private String imgUrl;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getImgUrl() {
        return imgUrl == null ? "" : imgUrl;
    }
}
