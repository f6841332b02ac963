/*
 * Appends one InputFilter after any filters already set; it drops each character whose Unicode
 * type is SURROGATE or OTHER_SYMBOL from every insertion. This removes every character outside the
 * Basic Multilingual Plane, since both halves of its surrogate pair go, and also symbol characters
 * such as ©.
 */
package com.ralvario.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that drops emoji (and other pictographic symbols) as they are typed or pasted.
 */
public class NoEmojiEditText extends AppCompatEditText {

    public NoEmojiEditText(Context context) {
        this(context, null);
    }

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public NoEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Existing filters, such as a maximum length from XML, are kept and run before this one.
        InputFilter[] filters = getFilters();
        InputFilter[] all = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, all, 0, filters.length);
        all[filters.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // kept stays null until the first dropped character, then holds what came before
                // it and gets each later character that is kept. "a😀b" gives "a" at the high
                // surrogate, drops the low one, then appends 'b' to make "ab"; input made only of
                // dropped characters returns an empty string.
                StringBuilder kept = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    int type = Character.getType(c);
                    boolean emoji = type == Character.SURROGATE || type == Character.OTHER_SYMBOL;
                    if (emoji && kept == null) {
                        kept = new StringBuilder(source.subSequence(start, i));
                    } else if (!emoji && kept != null) {
                        kept.append(c);
                    }
                }
                // null keeps the input as typed.
                return kept;
            }
        };
        setFilters(all);
    }
}
