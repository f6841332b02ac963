// Stand-in for com.gensee.vote.VotePlayerGroup of the Gensee SDK (not served by any registry).
package com.gensee.vote;

import java.util.ArrayList;

/**
 * A vote published to a live class: its id and title, its questions, whether answering is forced,
 * whether its deadline has passed and whether it carries published results.
 */
public class VotePlayerGroup {
    private String m_strId;
    private String m_strText;
    private boolean m_bForce;
    private boolean m_bDeadline;
    private boolean m_bPublishResult;
    private ArrayList<VotePlayerQuestion> m_questions = new ArrayList<>();

    public String getM_strId() {
        return m_strId;
    }

    public void setM_strId(String m_strId) {
        this.m_strId = m_strId;
    }

    public String getM_strText() {
        return m_strText;
    }

    public void setM_strText(String m_strText) {
        this.m_strText = m_strText;
    }

    public boolean isM_bForce() {
        return m_bForce;
    }

    public void setM_bForce(boolean m_bForce) {
        this.m_bForce = m_bForce;
    }

    public boolean isM_bDeadline() {
        return m_bDeadline;
    }

    public void setM_bDeadline(boolean m_bDeadline) {
        this.m_bDeadline = m_bDeadline;
    }

    public boolean isM_bPublishResult() {
        return m_bPublishResult;
    }

    public void setM_bPublishResult(boolean m_bPublishResult) {
        this.m_bPublishResult = m_bPublishResult;
    }

    public ArrayList<VotePlayerQuestion> getM_questions() {
        return m_questions;
    }

    public void setM_questions(ArrayList<VotePlayerQuestion> m_questions) {
        this.m_questions = m_questions;
    }
}
