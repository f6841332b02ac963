// Stand-in for com.gensee.vote.VotePlayerAnswer of the Gensee SDK (not served by any registry).
package com.gensee.vote;

/**
 * One choice of a vote question: its text, whether this user chose it and, in a result, how many
 * participants chose it.
 */
public class VotePlayerAnswer {
    private String m_strText;
    private boolean m_bChoose;
    private int total;

    public String getM_strText() {
        return m_strText;
    }

    public void setM_strText(String m_strText) {
        this.m_strText = m_strText;
    }

    public boolean isM_bChoose() {
        return m_bChoose;
    }

    public void setM_bChoose(boolean m_bChoose) {
        this.m_bChoose = m_bChoose;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
