package com.ralvario.bean;

import java.io.Serializable;

/**
 * A question as loaded by loadShitiInfo, with the student's state for it: collection is true when
 * the student collected it, canWork is false when the student may not answer it any more.
 * Serializable: it is handed to the question fragments in their arguments.
 */
public class SubjectBean implements Serializable {

    private SubjectDetailsBean shiti;
    private boolean collection;
    private boolean canWork;

    /**
     * Returns a new empty question, not stored, when none is set.
     */
    public SubjectDetailsBean getShiti() {
        return shiti == null ? new SubjectDetailsBean() : shiti;
    }

    public boolean isCollection() {
        return collection;
    }

    public boolean isCanWork() {
        return canWork;
    }
}
