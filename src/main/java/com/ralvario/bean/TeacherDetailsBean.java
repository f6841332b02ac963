/*
 * Read-only teacher profile whose String getters return "" for null. Only the description has a
 * setter, so it alone can be replaced after loading.
 */
package com.ralvario.bean;

/**
 * A teacher. workerId is the teacher id the teacher screen loads by.
 */
public class TeacherDetailsBean {

    private String workerId;
    private String realName;
    private String headImg;
    private String descp;

    public String getWorkerId() {
        return workerId == null ? "" : workerId;
    }

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public String getHeadImg() {
        return headImg == null ? "" : headImg;
    }

    public String getDescp() {
        return descp == null ? "" : descp;
    }

    /**
     * Accepts null; getDescp then returns "".
     */
    public void setDescp(String descp) {
        this.descp = descp;
    }
}
