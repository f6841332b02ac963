/*
 * Read-only result of one paper attempt: the paper type, the review state, the full and own scores
 * as text, and the right-score rate as an int.
 */
package com.ralvario.bean;

/**
 * The log of one test paper attempt. checkState is the review state of the paper.
 */
public class TestPaperLog {

    private ExamPaperType paperType;
    private String checkState;
    private String checkStateName;
    private String paperScore;
    private String myScore;
    private int rightScoreRate;

    public String getCheckState() {
        return checkState == null ? "" : checkState;
    }

    public String getCheckStateName() {
        return checkStateName == null ? "" : checkStateName;
    }

    public String getPaperScore() {
        return paperScore == null ? "" : paperScore;
    }

    public String getMyScore() {
        return myScore == null ? "" : myScore;
    }

    public int getRightScoreRate() {
        return rightScoreRate;
    }

    /**
     * Returns a new empty ExamPaperType, not stored, when none is set. Each such call yields a
     * different object, and changes made to it are lost.
     */
    public ExamPaperType getPaperType() {
        return paperType == null ? new ExamPaperType() : paperType;
    }
}
