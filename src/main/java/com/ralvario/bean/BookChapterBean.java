package com.ralvario.bean;

/**
 * Chapter of an e-book as held by a bookmark. id is the chapter id, ordNum its number in the book.
 */
public class BookChapterBean {

    private int id;
    private int ordNum;
    private String name;

    public int getId() {
        return id;
    }

    public int getOrdNum() {
        return ordNum;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
