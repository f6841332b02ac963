/*
 * Holds the state of one item: scores, the given answer as text and as a nested list, and flags
 * kept as "Y"/"N" strings. Each such flag has a boolean getter that is true only for exact "Y", a
 * boolean setter that writes "Y" or "N", and a string setter that stores any value unchanged. copy
 * fills the item fields from a SubjectDetailsBean. The answer-list getter creates its list on
 * first use.
 */
package com.ralvario.bean;

import java.util.ArrayList;

public class ScantronDetailsBean {

    private int id;
    private int paperLogId;
    private int uid;
    private String realName;
    private int tcId;
    private int stId;
    private int stType;
    private String subjectCode;
    private String sectionCode;
    private String createTime;
    private String score;
    private String myScore;
    private String myAnswer;
    /**
     * marked and worked start as "N", so a new item reads as not marked and not worked. isRight
     * has no default and reads as "", so isRight() gives false until it is set.
     */
    private String marked = "N";
    private String worked = "N";
    private int tccId;
    private int ordNum;
    private boolean collection;
    private String subjectiveAnswer;
    private String subjectiveAnswerImg;
    private String introduction;
    private String introductionImg;
    private ArrayList<ArrayList<String>> myAnswerArray;
    private String subjectName;
    private String isRight;
    /** 是否是解析模式 */
    private boolean isAnalysis = false;
    private boolean isSynchronization;

    public ScantronDetailsBean(){

    }

    /**
     * Exact, case-sensitive test: setMarked("Y") makes this true, while setMarked("y") or
     * setMarked("") makes it false.
     */
    public boolean isMarked() {
        return getMarked().equals("Y");
    }

    public boolean isWorked() {
        return getWorked().equals("Y");
    }
    /** 设置标记 */
    public void setMarked(boolean isMarked){
        marked = isMarked? "Y" : "N";
    }
    /** 设置做过 */
    public void setWorked(boolean isWorked){
        worked = isWorked? "Y" : "N";
    }

    /**
     * Reads through getIsRight, so an unset value is "" and gives false rather than throwing.
     */
    public boolean isRight() {
        return getIsRight().equals("Y");
    }
    public void setIsRight(boolean isRight){
        this.isRight = isRight? "Y" : "N";
    }

    /**
     * Copies the item fields from bean. id is reset to 0, bean's id goes into stId, and bean's
     * answer and answer list become myAnswer and myAnswerArray. The list is stored as returned,
     * with no copy made here. paperLogId, uid, tcId, tccId, ordNum, myScore, the Y/N flags and the
     * analysis and synchronization booleans are left as they were, so reusing an instance keeps
     * those old values.
     */
    public void copy(SubjectDetailsBean bean){
        // A null bean is replaced by a new default SubjectDetailsBean, so the fields are
        // overwritten with whatever its getters return for an empty object rather than throwing.
        if(bean == null) {
            bean = new SubjectDetailsBean();
        }
        setId(0);
        setStId(bean.getId());
        setStType(bean.getStType());
        setSubjectCode(bean.getSubjectCode());
        setSectionCode(bean.getSectionCode());
        setCreateTime(bean.getCreateTime());
        setSubjectName(bean.getSubjectName());
        setScore(bean.getScore());
        setMyAnswer(bean.getAnswer());
        setMyAnswerArray(bean.getAnswerArray());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPaperLogId() {
        return paperLogId;
    }

    public void setPaperLogId(int paperLogId) {
        this.paperLogId = paperLogId;
    }

    /**
     * uid is an int here, unlike the string uid of the other beans, so an unset value reads as 0.
     */
    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getRealName() {
        return realName==null? "" : realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public int getStId() {
        return stId;
    }

    public void setStId(int stId) {
        this.stId = stId;
    }


    public String getScore() {
        return score==null? "" : score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getMyScore() {
        return myScore==null? "" : myScore;
    }

    public void setMyScore(String myScore) {
        this.myScore = myScore;
    }

    public String getCreateTime() {
        return createTime==null? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMyAnswer() {
        return myAnswer==null? "" : myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public int getTccId() {
        return tccId;
    }

    public void setTccId(int tccId) {
        this.tccId = tccId;
    }


    public String getSubjectCode() {
        return subjectCode==null? "" : subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSectionCode() {
        return sectionCode==null? "" : sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public String getMarked() {
        return marked==null? "" : marked;
    }

    /**
     * Stores any string, so a value other than "Y" or "N" is kept and reads as not marked.
     */
    public void setMarked(String marked) {
        this.marked = marked;
    }

    public int getStType() {
        return stType;
    }

    public void setStType(int stType) {
        this.stType = stType;
    }

    public String getWorked() {
        return worked==null? "" : worked;
    }

    public void setWorked(String worked) {
        this.worked = worked;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public int getOrdNum() {
        return ordNum;
    }

    public void setOrdNum(int ordNum) {
        this.ordNum = ordNum;
    }

    public String getSubjectiveAnswer() {
        return subjectiveAnswer==null? "" : subjectiveAnswer;
    }

    public void setSubjectiveAnswer(String subjectiveAnswer) {
        this.subjectiveAnswer = subjectiveAnswer;
    }

    public String getSubjectiveAnswerImg() {
        return subjectiveAnswerImg==null? "" : subjectiveAnswerImg;
    }

    public void setSubjectiveAnswerImg(String subjectiveAnswerImg) {
        this.subjectiveAnswerImg = subjectiveAnswerImg;
    }

    public String getIntroduction() {
        return introduction==null? "" : introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getIntroductionImg() {
        return introductionImg==null? "" : introductionImg;
    }

    public void setIntroductionImg(String introductionImg) {
        this.introductionImg = introductionImg;
    }

    /**
     * Creates and stores an empty list when none is held, so items added to the returned list stay
     * in this bean.
     */
    public ArrayList<ArrayList<String>> getMyAnswerArray() {
        if(myAnswerArray == null){
            myAnswerArray = new ArrayList<>();
        }
        return myAnswerArray;
    }

    public void setMyAnswerArray(ArrayList<ArrayList<String>> myAnswerArray) {
        this.myAnswerArray = myAnswerArray;
    }

    public String getSubjectName() {
        return subjectName==null? "" : subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getIsRight() {
        return isRight==null? "" : isRight;
    }

    public void setIsRight(String isRight) {
        this.isRight = isRight;
    }

    public boolean isAnalysis() {
        return isAnalysis;
    }

    public void setAnalysis(boolean analysis) {
        isAnalysis = analysis;
    }

    /**
     * Neither copy nor any other method here changes this flag; only setSynchronization does.
     */
    public boolean isSynchronization() {
        return isSynchronization;
    }

    public void setSynchronization(boolean synchronization) {
        isSynchronization = synchronization;
    }
}
