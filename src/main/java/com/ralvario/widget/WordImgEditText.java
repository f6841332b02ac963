/*
 * An edit box that turns an HTML string into styled text through Html.fromHtml, with images
 * fetched through an ImgGetter tied to this view.
 */
package com.ralvario.widget;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralvario.utils.ImgGetter;

/**
 * Answer box that can be filled from a saved HTML answer, pictures included; null or empty
 * clears it.
 */
public class WordImgEditText extends AppCompatEditText {

    private ImgGetter imgGetter;

    public WordImgEditText(Context context) {
        this(context, null);
    }

    public WordImgEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public WordImgEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The getter is built with this view, so each HTML string set later loads its pictures
        // through the same getter.
        imgGetter = new ImgGetter(this, context);
    }

    public void setHtmlFromString(String html) {
        if (TextUtils.isEmpty(html)) {
            setText("");
        } else if (Build.VERSION.SDK_INT < 24) {
            setText(Html.fromHtml(html, imgGetter, null));
        } else {
            setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, imgGetter, null));
        }
    }
}
