/*
 * Carries one exam result summary as plain fields with paired getters and setters: whole-number
 * counts such as right, error, worked, unworked and total answers, text values for scores, time
 * used and test name, and a nested TestPaperLog. Every String getter turns null into an empty
 * string and the TestPaperLog getter supplies a new instance, so no getter here returns null. The
 * int getters return 0 for anything never set.
 */
package com.ralvario.bean;

public class ExamKnowledgeResultBean {
    public int getExaminer() {
        return examiner;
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

    public int getPassRate() {
        return passRate;
    }

    public void setPassRate(int passRate) {
        this.passRate = passRate;
    }

    public int getRightNum() {
        return rightNum;
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    /**
     * The int fields default to 0 and nothing here checks them or derives one from another; for
     * example rightNum plus errorNum need not equal totalNum unless the caller sets them so.
     */
    private int examiner;
    private int errorNum;
    private int passRate;
    private String myScore;
    private String useTime;
    private int workedNum;
    private int rightNum;
    private int unworkedNum;
    private String averageScore;
    private String totalScore;
    private int rightNumRate;
    private int totalNum;
    private String testName;
    private TestPaperLog testPaperLog;

    public String getMyScore() {
        return myScore == null ? "" : myScore;
    }

    public void setMyScore(String myScore) {
        this.myScore = myScore;
    }

    public String getTotalScore() {
        return totalScore == null ? "" : totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getAverageScore() {
        return averageScore == null ? "" : averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public int getRightNumRate() {
        return rightNumRate;
    }

    public void setRightNumRate(int rightNumRate) {
        this.rightNumRate = rightNumRate;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getUseTime() {
        return useTime == null ? "" : useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public int getWorkedNum() {
        return workedNum;
    }

    public void setWorkedNum(int workedNum) {
        this.workedNum = workedNum;
    }

    public int getUnworkedNum() {
        return unworkedNum;
    }

    public void setUnworkedNum(int unworkedNum) {
        this.unworkedNum = unworkedNum;
    }

    public String getTestName() {
        return testName == null ? "" : testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public TestPaperLog getTestPaperLog() {
        // When the field is null this builds a fresh TestPaperLog on every call without storing
        // it, so edits made to the returned object are lost and two calls return different
        // objects.
        return testPaperLog == null ? new TestPaperLog() : testPaperLog;
    }

    public void setTestPaperLog(TestPaperLog testPaperLog) {
        this.testPaperLog = testPaperLog;
    }
}
