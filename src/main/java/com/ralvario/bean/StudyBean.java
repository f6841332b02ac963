package com.ralvario.bean;

/**
 * A course of the student and its study plan. studyPlanStatus is "Y" when the class has a plan, given
 * as a file at studyPlanUrl or as inline HTML in studyPlan.
 */
public class StudyBean {

    private int id;
    private String subjectName;
    private String studyPlanStatus;
    private String studyPlanUrl;
    private String studyPlan;

    public int getId() {
        return id;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public String getStudyPlanStatus() {
        return studyPlanStatus == null ? "" : studyPlanStatus;
    }

    public String getStudyPlanUrl() {
        return studyPlanUrl == null ? "" : studyPlanUrl;
    }

    public String getStudyPlan() {
        return studyPlan == null ? "" : studyPlan;
    }
}
