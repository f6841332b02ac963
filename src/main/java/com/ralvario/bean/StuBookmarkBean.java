package com.ralvario.bean;

/**
 * A student's bookmark in an e-book. The ids are kept as text. String getters return "" for null.
 */
public class StuBookmarkBean {

    private String id;
    private String ebookId;
    private String chapterId;
    private String createTime;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getEbookId() {
        return ebookId == null ? "" : ebookId;
    }

    public String getChapterId() {
        return chapterId == null ? "" : chapterId;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }
}
