// Stand-in for com.gensee.entity.BroadCastMsg of the Gensee SDK (not served by any registry).
package com.gensee.entity;

/**
 * A broadcast the teacher sends to the whole class.
 */
public class BroadCastMsg {
    private String content;

    public String getContent() {
        return content;
    }
}
