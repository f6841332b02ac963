/*
 * Groups a bookmark with its chapter and that chapter's parent chapter. Each getter hands back a
 * new empty object instead of null.
 */
package com.ralvario.bean;

public class BookmarkListBean {
    private StuBookmarkBean stuBookmark;
    private BookChapterBean chapter;
    private BookChapterBean parentChapter;

    public StuBookmarkBean getStuBookmark() {
        // The fallback is built fresh on every call and never stored, so edits to it are lost;
        // call the setter to keep a value.
        return stuBookmark == null ? new StuBookmarkBean() : stuBookmark;
    }

    public void setStuBookmark(StuBookmarkBean stuBookmark) {
        this.stuBookmark = stuBookmark;
    }

    public BookChapterBean getChapter() {
        return chapter == null ? new BookChapterBean() : chapter;
    }

    public void setChapter(BookChapterBean chapter) {
        this.chapter = chapter;
    }

    public BookChapterBean getParentChapter() {
        return parentChapter == null ? new BookChapterBean() : parentChapter;
    }

    public void setParentChapter(BookChapterBean parentChapter) {
        this.parentChapter = parentChapter;
    }
}
