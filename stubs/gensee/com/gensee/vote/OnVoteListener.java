// Stand-in for com.gensee.vote.OnVoteListener of the Gensee SDK (not served by any registry).
package com.gensee.vote;

/**
 * Votes of a live class: a vote published to the class, the result of this user's submission, a
 * published result and a vote that is answered on a web page.
 */
public interface OnVoteListener {
    void onVotePublish(VotePlayerGroup group);

    void onVoteSubmitRet(int result);

    void onVotePublishResult(VotePlayerGroup group);

    void onVotePostUrl(String url, long time);
}
