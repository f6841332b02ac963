package com.ralvario.bean;

/**
 * QQ group of a subject; qqAndroidKey is the key that opens the group in QQ.
 */
public class SubjectTKD {

    private String subjectName;
    private String qq;
    private String qqAndroidKey;

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public String getQq() {
        return qq == null ? "" : qq;
    }

    public String getQqAndroidKey() {
        return qqAndroidKey == null ? "" : qqAndroidKey;
    }
}
