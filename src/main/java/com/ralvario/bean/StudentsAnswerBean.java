package com.ralvario.bean;

/**
 * An answer to a student question.
 */
public class StudentsAnswerBean {

    private String uname;
    private String content;

    public String getUname() {
        return uname == null ? "" : uname;
    }

    public String getContent() {
        return content == null ? "" : content;
    }
}
