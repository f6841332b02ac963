// Stand-in for com.gensee.taskret.OnTaskRet of the Gensee SDK (not served by any registry).
package com.gensee.taskret;

/**
 * Result of a request to the class: whether it worked, a code and a message.
 */
public interface OnTaskRet {
    void onTaskRet(boolean success, int code, String message);
}
