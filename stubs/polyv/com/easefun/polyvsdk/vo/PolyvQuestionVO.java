// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), which no registry serves.
package com.easefun.polyvsdk.vo;

/**
 * A question that comes up during playback.
 */
public class PolyvQuestionVO {
    private final int type;
    private final String question;

    public PolyvQuestionVO(int type, String question) {
        this.type = type;
        this.question = question;
    }

    /**
     * 0 for a question to answer, 1 for an audition prompt.
     */
    public int getType() {
        return type;
    }

    /**
     * The text to show.
     */
    public String getQuestion() {
        return question;
    }
}
