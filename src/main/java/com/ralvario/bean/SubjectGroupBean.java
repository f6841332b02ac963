package com.ralvario.bean;

/**
 * A subject with entries in a grouped list (notes, questions, collections).
 */
public class SubjectGroupBean {

    private String code;
    private String name;

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
