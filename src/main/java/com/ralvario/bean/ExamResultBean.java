/*
 * Carries an exam result summary much like ExamKnowledgeResultBean, but with passRate held as text
 * rather than as an int. String getters return "" for null, the ints default to 0, and
 * getTestPaperLog falls back to a new TestPaperLog.
 */
package com.ralvario.bean;

public class ExamResultBean {

    private int errorNum;
    private int examiner;
    /**
     * passRate is a String here, so code moving values between this class and
     * ExamKnowledgeResultBean, where passRate is an int, has to convert between the two types.
     */
    private String passRate;
    private String useTime;
    private int rightNum;
    private int unworkedNum;
    private String averageScore;
    private int rightNumRate;
    private TestPaperLog testPaperLog;

    public TestPaperLog getTestPaperLog() {
        // The fallback TestPaperLog is created on each call and not kept, so changes made to it do
        // not stick while the field is null.
        return testPaperLog == null ? new TestPaperLog() : testPaperLog;
    }

    public void setTestPaperLog(TestPaperLog testPaperLog) {
        this.testPaperLog = testPaperLog;
    }

    public int getRightNumRate() {
        return rightNumRate;
    }

    public void setRightNumRate(int rightNumRate) {
        this.rightNumRate = rightNumRate;
    }

    public void setExaminer(int examiner) {
        this.examiner = examiner;
    }

    public int getErrorNum() {
        return errorNum;
    }

    public void setErrorNum(int errorNum) {
        this.errorNum = errorNum;
    }

    public String getPassRate() {
        return passRate == null ? "" : passRate;
    }

    public void setPassRate(String passRate) {
        this.passRate = passRate;
    }

    public String getUseTime() {
        return useTime == null ? "" : useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public int getRightNum() {
        return rightNum;
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    public int getUnworkedNum() {
        return unworkedNum;
    }

    public void setUnworkedNum(int unworkedNum) {
        this.unworkedNum = unworkedNum;
    }

    public String getAverageScore() {
        return averageScore == null ? "" : averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }
}
