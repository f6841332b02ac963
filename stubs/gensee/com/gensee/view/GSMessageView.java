// Part of the stand-in for the Gensee SDK's chat and Q&A views (not served by any registry).
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.function.Consumer;

/**
 * A list of messages above an input box with a send button. The Player it is given to receives
 * what is sent and appends what the class passes back.
 */
abstract class GSMessageView<T> extends LinearLayout {
    private final ScrollView scroll;
    private final LinearLayout messages;
    private final EditText input;
    private Consumer<String> onSend;

    GSMessageView(Context context, AttributeSet attrs, int defStyleAttr, String hint) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        scroll = new ScrollView(context);
        messages = new LinearLayout(context);
        messages.setOrientation(VERTICAL);
        scroll.addView(messages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        input = new EditText(context);
        input.setHint(hint);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = input.getText().toString().trim();
                if (text.isEmpty() || onSend == null) {
                    return;
                }
                input.setText("");
                onSend.accept(text);
            }
        });
        bar.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Set by the Player the view is attached to; null detaches it. */
    public void setOnSend(Consumer<String> onSend) {
        this.onSend = onSend;
    }

    /** Adds a message the class passed back at the end of the list. */
    public void append(T message) {
        TextView row = new TextView(getContext());
        row.setText(format(message));
        messages.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scroll.post(new Runnable() {
            @Override
            public void run() {
                scroll.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    abstract CharSequence format(T message);
}
