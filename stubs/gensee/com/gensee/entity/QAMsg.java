// Stand-in for com.gensee.entity.QAMsg of the Gensee SDK (not served by any registry).
package com.gensee.entity;

/**
 * One question of a class with its answer; the answer and its owner are "" while unanswered. The
 * time is when the question was asked (epoch milliseconds).
 */
public class QAMsg {
    private final String question;
    private final String questionOwner;
    private final String answer;
    private final String answerOwner;
    private final long time;

    public QAMsg(String question, String questionOwner, String answer, String answerOwner, long time) {
        this.question = question;
        this.questionOwner = questionOwner;
        this.answer = answer;
        this.answerOwner = answerOwner;
        this.time = time;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionOwner() {
        return questionOwner;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswerOwner() {
        return answerOwner;
    }

    public long getTime() {
        return time;
    }
}
