/*
 * Read-only e-book record. Only getters are provided, so the fields are filled from outside the
 * class, and every string getter returns "" for null.
 */
package com.ralvario.bean;

/**
 * An e-book of the library. String getters return "" for null.
 */
public class BookBean {

    private int id;
    private String name;
    private String author;
    private String presser;
    /**
     * Subject name and code are kept as two separate strings.
     */
    private String subjectName;
    private String subjectCode;

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getAuthor() {
        return author == null ? "" : author;
    }

    public String getPresser() {
        return presser == null ? "" : presser;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }
}
