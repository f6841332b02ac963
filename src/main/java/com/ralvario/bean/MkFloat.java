package com.ralvario.bean;

/**
 * Mock exam notice: cas is true when there is a mock exam to sign up for at mkUrl.
 */
public class MkFloat {

    private boolean cas;
    private String title;
    private String time;
    private String mkUrl;

    public boolean isCas() {
        return cas;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public String getMkUrl() {
        return mkUrl == null ? "" : mkUrl;
    }
}
