// Stand-in for com.gensee.vote.VotePlayerQuestion of the Gensee SDK (not served by any registry).
package com.gensee.vote;

import java.util.ArrayList;

/**
 * One question of a vote. Its type is "single", "text" or, for several choices, "multi"; a text
 * question is answered in m_strAnwser. In a result, total is the number of participants.
 */
public class VotePlayerQuestion {
    private String m_strText;
    private String m_strType;
    private String m_strAnwser = "";
    private ArrayList<VotePlayerAnswer> m_answers = new ArrayList<>();
    private int total;

    public String getM_strText() {
        return m_strText;
    }

    public void setM_strText(String m_strText) {
        this.m_strText = m_strText;
    }

    public String getM_strType() {
        return m_strType;
    }

    public void setM_strType(String m_strType) {
        this.m_strType = m_strType;
    }

    public String getM_strAnwser() {
        return m_strAnwser;
    }

    public void setM_strAnwser(String m_strAnwser) {
        this.m_strAnwser = m_strAnwser;
    }

    public ArrayList<VotePlayerAnswer> getM_answers() {
        return m_answers;
    }

    public void setM_answers(ArrayList<VotePlayerAnswer> m_answers) {
        this.m_answers = m_answers;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
