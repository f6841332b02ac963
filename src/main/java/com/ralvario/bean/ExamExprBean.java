/*
 * A Serializable holder for one exam's date and name, both kept as strings. Each getter returns ""
 * instead of null, and no date format is checked.
 */
package com.ralvario.bean;

import java.io.Serializable;

public class ExamExprBean implements Serializable {

    private String examDate;//考试日期
    private String examName;//考试名称

    public String getExamDate() {
        return examDate == null ? "" : examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public String getExamName() {
        return examName == null ? "" : examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }
}
