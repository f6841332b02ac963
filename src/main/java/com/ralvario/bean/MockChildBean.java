/*
 * Read-only record of one mock-exam group entry. It has exam-side fields (paper ids, state, time
 * left) and live-side fields (zhibo fields, uzbstastus). Every String getter turns null into "",
 * so codes such as getUcState() can be compared without a null check.
 */
package com.ralvario.bean;

/**
 * A mock exam (competition) or mock-exam live. ucState: "K" can start, "G" closed, "Z" in progress,
 * "S" finished; uzbstastus: "G" live, "B" playback. paperEndtime is the time left in seconds.
 */
public class MockChildBean {

    private long id;
    private int paperId;
    private int paperLogId;
    /**
     * An int whose unset value is 0, so a reply that leaves it out reads the same as no time left.
     */
    private int paperEndtime;
    private String name;
    private String examTimeStart;
    /**
     * This is the code to branch on; ucStateName is only its display text.
     */
    private String ucState;
    private String ucStateName;
    private int zhiboId;
    private String zhiboName;
    private String zhiboTimeS;
    /**
     * Same split as ucState: uzbstastus is the code and uzbstastusName the text shown for it.
     */
    private String uzbstastus;
    private String uzbstastusName;
    private String subjectCode;

    public long getId() {
        return id;
    }

    public int getPaperId() {
        return paperId;
    }

    public int getPaperLogId() {
        return paperLogId;
    }

    public int getPaperEndtime() {
        return paperEndtime;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getExamTimeStart() {
        return examTimeStart == null ? "" : examTimeStart;
    }

    public String getUcState() {
        return ucState == null ? "" : ucState;
    }

    public String getUcStateName() {
        return ucStateName == null ? "" : ucStateName;
    }

    public int getZhiboId() {
        return zhiboId;
    }

    public String getZhiboName() {
        return zhiboName == null ? "" : zhiboName;
    }

    public String getZhiboTimeS() {
        return zhiboTimeS == null ? "" : zhiboTimeS;
    }

    public String getUzbstastus() {
        return uzbstastus == null ? "" : uzbstastus;
    }

    public String getUzbstastusName() {
        return uzbstastusName == null ? "" : uzbstastusName;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }
}
