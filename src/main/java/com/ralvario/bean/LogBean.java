package com.ralvario.bean;

/**
 * Reply of the view-log calls: the id of the log record and whether the watch is complete.
 */
public class LogBean {

    private int id;
    private boolean over;

    public int getId() {
        return id;
    }

    public boolean isOver() {
        return over;
    }
}
