package com.ralvario.widget;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ralvario.interfaces.HtmlTagClickListener;

import org.xml.sax.XMLReader;

/**
 * Handles the &lt;term&gt; tag of rendered HTML: with a listener, the enclosed word becomes
 * clickable and a tap calls HtmlTagClickListener.onTermClick(word). isSpan() tells whether such
 * a span was added, so the text view needs a LinkMovementMethod.
 */
public class MyTagHandler implements Html.TagHandler {

    private static final String TAG_TERM = "term";

    private HtmlTagClickListener listener;
    private int start;
    private boolean span;

    public MyTagHandler(HtmlTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!TAG_TERM.equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            start = output.length();
            return;
        }
        int end = output.length();
        if (listener == null || end <= start) {
            return;
        }
        final String word = output.subSequence(start, end).toString();
        output.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onTermClick(word);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span = true;
    }

    public boolean isSpan() {
        return span;
    }
}
