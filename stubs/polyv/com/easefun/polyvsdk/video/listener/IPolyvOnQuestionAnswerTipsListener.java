// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), which no registry serves.
package com.easefun.polyvsdk.video.listener;

/**
 * Receives tips after a question was answered; the second form also says how long to show it (ms).
 */
public interface IPolyvOnQuestionAnswerTipsListener {
    void onTips(String message);

    void onTips(String message, int duration);
}
