package com.ralvario.bean;

/**
 * A term as part of a process (getTermProcessInfo): its name and explanation, and the ids of the
 * term (tid) and the process (pid) it joins.
 */
public class TermProcessBean {

    private int id;
    private String tid;
    private String pid;
    private String chName;
    private String fullName;
    private String termExp;

    public int getId() {
        return id;
    }

    public String getTid() {
        return tid == null ? "" : tid;
    }

    public String getPid() {
        return pid == null ? "" : pid;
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
