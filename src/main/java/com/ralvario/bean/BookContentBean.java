package com.ralvario.bean;

/**
 * Text of one e-book chapter. videoId and paperId are 0 when the chapter has no video or paper.
 */
public class BookContentBean {

    private int id;
    private int tcId;
    private int videoId;
    private int paperId;
    private String content;

    public int getId() {
        return id;
    }

    public int getTcId() {
        return tcId;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getPaperId() {
        return paperId;
    }

    public String getContent() {
        return content == null ? "" : content;
    }
}
