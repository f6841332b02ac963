package com.ralvario.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralvario.interfaces.HtmlTagClickListener;
import com.ralvario.utils.HtmlUtil;

import skin.support.SkinCompatManager;
import skin.support.widget.SkinCompatSupportable;

/**
 * TextView showing an HTML string with its pictures (HtmlUtil): tapping a picture previews it,
 * tapping a link opens it in WebUrlActivity and tapping a term goes to the HtmlTagClickListener.
 * Its android:textColor resource follows the current reading skin.
 */
public class WordImgTextView extends AppCompatTextView implements SkinCompatSupportable {

    private HtmlUtil htmlUtil;
    private int textColorResId;

    public WordImgTextView(Context context) {
        this(context, null);
    }

    public WordImgTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public WordImgTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor}, defStyleAttr, 0);
        textColorResId = a.getResourceId(0, 0);
        a.recycle();
        htmlUtil = new HtmlUtil(context, this);
        SkinCompatManager.getInstance().addSkinSupportable(this);
        applySkin();
    }

    public void setHtmlFromString(String html) {
        htmlUtil.setHtmlFromString(html);
    }

    public void setHtmlTagClickListener(HtmlTagClickListener listener) {
        htmlUtil.setHtmlTagClickListener(listener);
    }

    /**
     * With true, links and pictures are not made clickable.
     */
    public void setNoClick(boolean noClick) {
        htmlUtil.setNoClick(noClick);
    }

    @Override
    public void applySkin() {
        if (textColorResId != 0) {
            int target = SkinCompatManager.getInstance().getTargetResId(getContext(), textColorResId);
            setTextColor(getContext().getResources().getColorStateList(target));
        }
    }
}
