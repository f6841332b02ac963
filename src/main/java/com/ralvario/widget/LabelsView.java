/*
 * Keeps a copy of the items beside one TextView child per item; setLabels rebuilds both and clears
 * the selection. onMeasure and onLayout walk the children the same way: left to right with spacing
 * between them, starting a new line when the next child would not fit, each line as tall as its
 * tallest child. The selected index is mirrored onto the children's selected state, which picks
 * the text color.
 */
package com.ralvario.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvario.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels laid out in lines that wrap at the view's width. Each label shows the text its
 * LabelTextProvider gives for the item; a tap selects that label (one at a time) and reports it
 * to the OnLabelClickListener.
 */
public class LabelsView<T> extends ViewGroup {

    /**
     * In the same order as the children, so index i belongs to child i.
     */
    private final ArrayList<T> labels = new ArrayList<>();
    private OnLabelClickListener<T> onLabelClickListener;
    /**
     * -1 means nothing is selected.
     */
    private int selected = -1;
    /**
     * Gap between labels in a line and between lines; 8 dp is 24 px at density 3.
     */
    private int spacing;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setLabels(List<T> list, LabelTextProvider<T> provider) {
        removeAllViews();
        labels.clear();
        // Old indices no longer match the new children, so the selection is dropped.
        selected = -1;
        // A null list leaves the view empty.
        if (list == null) {
            return;
        }
        labels.addAll(list);
        // Selected labels take the main color; the empty state set matches every other state and
        // gives text_black.
        ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{getResources().getColor(R.color.main), getResources().getColor(R.color.text_black)});
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            final TextView label = new TextView(getContext());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setTextColor(colors);
            label.setBackgroundResource(R.drawable.label_bg);
            label.setPadding(dp(12), dp(5), dp(12), dp(5));
            // The provider gets the label view as well as the item and its position.
            label.setText(provider.getLabelText(label, position, labels.get(position)));
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (onLabelClickListener != null) {
                        onLabelClickListener.onLabelClick(label, labels.get(position), position);
                    }
                }
            });
            addView(label);
        }
    }

    /**
     * Only the child at position is marked selected and all others are cleared; tapping the
     * selected label again keeps it selected.
     */
    private void select(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * The selected item, in a list; empty when none is selected.
     */
    public List<T> getSelectLabelDatas() {
        ArrayList<T> list = new ArrayList<>();
        if (selected >= 0 && selected < labels.size()) {
            list.add(labels.get(selected));
        }
        return list;
    }

    public void setOnLabelClickListener(OnLabelClickListener<T> onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width nothing wraps: every child goes on one line and the width
        // becomes the widest line plus padding.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0, lineHeight = 0, height = 0, widest = 0;
        int available = maxWidth - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child may be at most the available width, so a label longer than a line is
            // narrowed to it; its height is free.
            child.measure(MeasureSpec.makeMeasureSpec(unbounded ? 0 : available, unbounded ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (lineWidth > 0 && !unbounded && lineWidth + spacing + w > available) {
                height += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? spacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            widest = Math.max(widest, lineWidth);
        }
        // The last line's height is added after the loop; with no children the height is the
        // padding alone.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // A bounded width always takes the full width offered.
        int width = unbounded ? widest + getPaddingLeft() + getPaddingRight() : maxWidth;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // available here is the right edge in the view's own coordinates; since x already holds
        // the left padding and the trailing spacing, x + w > available is the same test as in
        // onMeasure, so both walks wrap at the same child.
        int available = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // x > left padding plays the part of lineWidth > 0: a line's first child is never
            // pushed down.
            if (x > getPaddingLeft() && x + w > available) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener<T> {
        void onLabelClick(TextView label, T data, int position);
    }
}
