// Stand-in for com.gensee.view.GSImplChatView of the Gensee SDK (not served by any registry).
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;

import com.gensee.entity.ChatMsg;

/**
 * The chat of a live class: the messages of the class and a box to send one.
 */
public class GSImplChatView extends GSMessageView<ChatMsg> {

    public GSImplChatView(Context context) {
        this(context, null);
    }

    public GSImplChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSImplChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, "说点什么吧");
    }

    @Override
    CharSequence format(ChatMsg message) {
        return message.getSender() + "：" + message.getContent();
    }
}
