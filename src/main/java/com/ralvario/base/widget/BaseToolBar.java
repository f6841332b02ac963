/*
 * A toolbar view that inflates a fixed layout holding a back image, a middle title and an optional
 * trailing text or icon, with initial content taken from XML attributes. The constructor copies
 * the attributes into fields, then init inflates the layout, binds the three child views and
 * decides what is shown. Clicks on the back image and the trailing view go to one OnClickListener,
 * which is set later through setListener and read at click time. After each layout pass, onLayout
 * pads the title on the side of the narrower neighbour so the two sides balance.
 */
package com.ralvario.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvario.R;

public class BaseToolBar extends FrameLayout {

    private ImageView back;
    private TextView tv,end;
    private int img;
    private String title,endTitle;
    /**
     * -1 means no trailing icon; the constructor uses it as the default when the attribute is
     * absent.
     */
    private int endDrawable;//后面的图片
    /**
     * 0 places the icon left, 1 top, 2 right and 3 bottom of the trailing text, as chosen by the
     * switch in init.
     */
    private int endDrawableDirec;//图片方向
    /**
     * Only one of these gets a drawable in init; the other three stay null, so
     * setCompoundDrawables draws a single icon.
     */
    private Drawable left, top, right, bottom = null;
    /**
     * Null until setListener is called; both click handlers check for null, so clicks before that
     * are ignored.
     */
    OnClickListener listener;

    public BaseToolBar(Context context) {
        this(context, null);
    }

    public BaseToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseToolBar);
        title = a.getString(R.styleable.BaseToolBar_middle_title);
        // A missing image attribute falls back to R.drawable.back.
        img = a.getResourceId(R.styleable.BaseToolBar_image, R.drawable.back);
        endTitle = a.getString(R.styleable.BaseToolBar_end_toolbar);
        endDrawable = a.getResourceId(R.styleable.BaseToolBar_end_draw, -1);
        endDrawableDirec = a.getInt(R.styleable.BaseToolBar_end_draw_direction, 0);
        // All values are already copied into fields, so the TypedArray can be recycled before init
        // reads them.
        a.recycle();
        init(context);
    }

    private void init(Context mContext) {
        // Attaches the tool_bar views as children of this FrameLayout, which is what lets the
        // findViewById calls below find them.
        inflate(mContext, R.layout.tool_bar,this);
        setId(R.id.basetool);
        back = findViewById(R.id.tool_back);
        tv = findViewById(R.id.tool_title);
        tv.setSelected(true);
        end = findViewById(R.id.tool_end);

        // INVISIBLE rather than GONE keeps the title's space in the layout; setTitle makes it
        // visible again.
        if (TextUtils.isEmpty(title)) {
            tv.setVisibility(View.INVISIBLE);
        } else {
            tv.setText(title);
        }
        back.setImageResource(img);
        // The trailing view is removed only when both text and icon are missing; either one alone
        // is enough to show it.
        if(TextUtils.isEmpty(endTitle)&&endDrawable==-1){
            end.setVisibility(View.GONE);
        }else {
            end.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(endTitle)) {//末尾文字。两者可能同时存在
                end.setText(endTitle);
            }
            if(endDrawable!=-1){
                // For example, direction 2 puts the icon in the right slot. A value outside 0 to 3
                // matches no case, so all four slots stay null and no icon is shown.
                switch (endDrawableDirec){
                    case 1:
                        top=getResources().getDrawable(endDrawable);
                        // setCompoundDrawables uses the bounds exactly as set, so they are sized
                        // here to the drawable's intrinsic size.
                        top.setBounds(0,0,top.getIntrinsicWidth(),top.getIntrinsicHeight());
                        break;
                    case 2:
                        right=getResources().getDrawable(endDrawable);
                        right.setBounds(0,0,right.getIntrinsicWidth(),right.getIntrinsicHeight());
                        break;
                    case 3:
                        bottom=getResources().getDrawable(endDrawable);
                        bottom.setBounds(0,0,bottom.getIntrinsicWidth(),bottom.getIntrinsicHeight());
                        break;
                    case 0:
                        left=getResources().getDrawable(endDrawable);
                        left.setBounds(0,0, left.getIntrinsicWidth(), left.getIntrinsicHeight());
                        break;
                }
                end.setCompoundDrawables(left,top,right,bottom);
            }
            // The right() callback is wired only when the trailing view is shown.
            end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null)
                        listener.right();
                }
            });
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null)
                    listener.back();
            }
        });
    }

    public interface OnClickListener {
        void back();

        void right();

        void centre();
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int sub;
        // sub is the back width minus the trailing width. With back 48 and trailing 120, sub is
        // -72, so the title gets 72 px of left padding. A positive sub goes to the right padding
        // instead.
        if ((sub = back.getMeasuredWidth()-end.getMeasuredWidth()) < 0) {
            tv.setPadding(Math.abs(sub),tv.getPaddingTop(),tv.getPaddingRight(),tv.getPaddingBottom());
        }else {
            tv.setPadding(tv.getPaddingLeft(),tv.getPaddingTop(),Math.abs(sub),tv.getPaddingBottom());
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // Also reverses the INVISIBLE state that init sets when no title attribute was given.
        tv.setVisibility(View.VISIBLE);
        tv.setText(title);
    }

    public void setTitle(int res){
        tv.setVisibility(View.VISIBLE);
        tv.setText(res);
    }

    /**
     * 获得标题
     */
    public String getTitle() {
        return tv.getText().toString();
    }

    /**
     * 设置右标题
     */
    public void setRightTitle(String title) {
        end.setText(title);
    }

    /**
     * 获得右标题
     */
    public String getRightTitle() {
        String text;
        // end is bound in init during construction; if it is null, this returns an empty string.
        if (end != null)
            text = end.getText().toString();
        else text = "";
        return text;
    }
}
