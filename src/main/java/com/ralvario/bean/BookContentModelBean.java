package com.ralvario.bean;

/**
 * Reply of loadBookContent: the chapter and the student's bookmark in that book. Both getters return
 * a new empty bean when the part is missing.
 */
public class BookContentModelBean {

    private BookContentBean chapter;
    private StuBookmarkBean mark;

    public BookContentBean getChapter() {
        return chapter == null ? new BookContentBean() : chapter;
    }

    public StuBookmarkBean getMark() {
        return mark == null ? new StuBookmarkBean() : mark;
    }
}
