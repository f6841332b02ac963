// Stand-in for com.gensee.entity.ChatMsg of the Gensee SDK (not served by any registry).
package com.gensee.entity;

/**
 * One chat message of a class: who sent it, what and when (epoch milliseconds).
 */
public class ChatMsg {
    private final String sender;
    private final String content;
    private final long time;

    public ChatMsg(String sender, String content, long time) {
        this.sender = sender;
        this.content = content;
        this.time = time;
    }

    public String getSender() {
        return sender;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
