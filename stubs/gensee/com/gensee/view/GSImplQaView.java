// Stand-in for com.gensee.view.GSImplQaView of the Gensee SDK (not served by any registry).
package com.gensee.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.gensee.entity.QAMsg;

/**
 * The questions of a live class with their answers, and a box to ask one.
 */
public class GSImplQaView extends GSMessageView<QAMsg> {

    public GSImplQaView(Context context) {
        this(context, null);
    }

    public GSImplQaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSImplQaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, "输入您的问题");
    }

    @Override
    CharSequence format(QAMsg message) {
        String text = "问（" + message.getQuestionOwner() + "）：" + message.getQuestion();
        if (!TextUtils.isEmpty(message.getAnswer())) {
            text += "\n答（" + message.getAnswerOwner() + "）：" + message.getAnswer();
        }
        return text;
    }
}
