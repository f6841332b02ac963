// Stand-in for com.gensee.taskret.AbsTaskRet of the Gensee SDK (not served by any registry).
package com.gensee.taskret;

/**
 * Result of a request to the class: a result object and a message.
 */
public abstract class AbsTaskRet {
    public abstract void onTaskRet(Object result, String message);
}
