package com.ralvario.bean;

/**
 * A term as part of a process (getTermProcessInfo): its name and explanation.
 */
public class TermProcessBean {

    private int id;
    private String chName;
    private String fullName;
    private String termExp;

    public int getId() {
        return id;
    }

    public String getChName() {
        return chName == null ? "" : chName;
    }

    public String getFullName() {
        return fullName == null ? "" : fullName;
    }

    public String getTermExp() {
        return termExp == null ? "" : termExp;
    }
}
