// Stand-in for com.gensee.player.OnQaListener of the Gensee SDK (not served by any registry).
package com.gensee.player;

/**
 * Q&A of a live class: room and Q&A muting, and each question or answer as it arrives. Times are
 * in seconds since the epoch; the answer fields are "" while a question is unanswered.
 */
public interface OnQaListener {
    void onRoomMute(boolean mute);

    void onQaMute(boolean mute);

    void onQa(String questionId, String question, String questionOwner, String answerId, String answer,
              String answerOwner, int questionTime, int answerTime, long questionOwnerId, boolean answered);
}
