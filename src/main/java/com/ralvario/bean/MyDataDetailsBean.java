/*
 * Holds one data record as plain fields with getters and setters and no logic beyond null
 * handling. Each String getter turns a null field into an empty string, so callers can compare or
 * display values without null checks. The int fields fall back to Java's default of 0 when never
 * set. Setters store whatever they are given, including null, so the masking happens only on read.
 * Instances serve as the child items of MyDataTwoBean groups.
 */
package com.ralvario.bean;

/**
 * 我的资料
 */
public class MyDataDetailsBean {

    /**
     * Numeric identifiers are primitives, so an unset or absent value reads as 0 rather than null,
     * and a caller cannot tell "missing" from a real id of 0 using these fields alone.
     */
    private int id;
    private String name;
    private int tcId;
    private int cpId;
    private int tccId;
    /**
     * Several values come in pairs with a separate ...Name field (type/typeName,
     * subjectCode/subjectCodeName, tcId/tcIdName, operId/operIdName, teacherId/teacherName). The
     * class never derives one side from the other, so updating one leaves its partner unchanged
     * until that partner's own setter runs.
     */
    private String type;
    private String subjectCode;
    private String subjectCodeName;
    private String dataUrl;
    private int teacherId;
    private String teacherName;
    private int operId;
    private String operIdName;
    /**
     * Times are kept as strings exactly as set; no parsing or format check happens here, so
     * comparing or ordering them as dates is up to the caller.
     */
    private String createTime;
    private String lastUptime;
    private String state;
    private String startTime;
    private String endTime;
    /**
     * Unlike the other identifiers, courseHourId is a String, so its getter yields an empty string
     * rather than 0 when unset.
     */
    private String courseHourId;
    private String checkState;
    private String tcIdName;
    private String typeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getName() {
        // Returning an empty string rather than null means getName().equals(...) or
        // getName().length() cannot throw, while the stored field itself stays null.
        if(name==null){
            return "";
        }
        return name;
    }

    /**
     * Passing null is accepted and clears the value; the next getName() call reports it as an
     * empty string.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public int getCpId() {
        return cpId;
    }

    public void setCpId(int cpId) {
        this.cpId = cpId;
    }

    public int getTccId() {
        return tccId;
    }

    public void setTccId(int tccId) {
        this.tccId = tccId;
    }


    public String getType() {
        if(type==null){
            return "";
        }
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubjectCode() {
        if(subjectCode==null){
            return "";
        }
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }


    /**
     * An unset link reads as an empty string, so a presence check should test for emptiness rather
     * than for null.
     */
    public String getDataUrl() {
        if(dataUrl==null){
            return "";
        }
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getOperId() {
        return operId;
    }

    public void setOperId(int operId) {
        this.operId = operId;
    }


    public String getCreateTime() {
        if(createTime==null){
            return "";
        }
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUptime() {
        if(lastUptime==null){
            return "";
        }
        return lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime;
    }


    public String getState() {
        if(state==null){
            return "";
        }
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStartTime() {
        if(startTime==null){
            return "";
        }
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        if(endTime==null){
            return "";
        }
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCourseHourId() {
        if(courseHourId==null){
            return "";
        }
        return courseHourId;
    }

    public void setCourseHourId(String courseHourId) {
        this.courseHourId = courseHourId;
    }


    public String getCheckState() {
        if(checkState==null){
            return "";
        }
        return checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getSubjectCodeName() {
        if(subjectCodeName==null){
            return "";
        }
        return subjectCodeName;
    }

    public void setSubjectCodeName(String subjectCodeName) {
        this.subjectCodeName = subjectCodeName;
    }

    public String getTcIdName() {
        if(tcIdName==null){
            return "";
        }
        return tcIdName;
    }

    public void setTcIdName(String tcIdName) {
        this.tcIdName = tcIdName;
    }

    public String getTeacherName() {
        if(teacherName==null){
            return "";
        }
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getOperIdName() {
        if(operIdName==null){
            return "";
        }
        return operIdName;
    }

    public void setOperIdName(String operIdName) {
        this.operIdName = operIdName;
    }

    public String getTypeName() {
        if(typeName==null){
            return "";
        }
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

}
