/*
 * Editable record of one study experience, with dates and school name; each getter turns null into
 * "" and each setter stores the value as given.
 */
package com.ralvario.bean;

import java.io.Serializable;

/**
 * A study experience of the student card. Serializable: the list travels in Intents.
 */
public class StudyExprBean implements Serializable {

    /**
     * Dates are kept as text; nothing here checks their format or that startDate comes before
     * endDate.
     */
    private String startDate;
    private String endDate;
    private String schoolName;

    public String getStartDate() {
        return startDate == null ? "" : startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate == null ? "" : endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSchoolName() {
        return schoolName == null ? "" : schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
