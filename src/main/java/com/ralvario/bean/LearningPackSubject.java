package com.ralvario.bean;

/**
 * Subject a group of learning packs belongs to.
 */
public class LearningPackSubject {

    private String code;
    private String name;

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
