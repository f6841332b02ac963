/*
 * Draws a ring in a background colour with a rounded arc over it showing progress out of max,
 * starting at the top. init reads two colours and the stroke width from styled attributes and
 * builds both paints. onSizeChanged fits the circle to the smaller side. onDraw paints the full
 * circle and then the arc, and setProgress clamps the value and schedules a redraw.
 */
package com.ralvario.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ralvario.R;
import com.ralvario.manager.LogManager;

/**
 * 自定义圆形进度条
 */

public class CircleProgressBar extends View{
    private int mCircleBgColor = Color.BLUE;
    private float mCircleWidth = 50f;
    private int mProgressColor = Color.GREEN;
    // 最大进度为100
    private int max = 100;

    private Paint paint;
    private Paint arcPaint;
    private int center;
    private int radius;
    private RectF oval;
    private int progress;

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CircleProgressBar(Context context) {
        this(context,null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * Attributes are read by index: 0 as the background colour, 2 as the progress colour and 1 as
     * the stroke width, which falls back to 20 px.
     */
    public void init(Context context, AttributeSet attrs){
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.CircleProgressBar);
        mCircleBgColor = array.getColor(0,context.getResources().getColor(R.color.progress_grey));
        mProgressColor = array.getColor(2,context.getResources().getColor(R.color.text_orange));
        mCircleWidth = array.getDimension(1,20);
        array.recycle();

        paint = new Paint();
        paint.setColor(mCircleBgColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        // arcPaint is created before setmCircleWidth, which sets the width on both paints; a later
        // color change keeps the width.
        setmProgressColor(mProgressColor);
        setmCircleWidth(mCircleWidth);
    }

    /**
     * Replaces arcPaint with a new paint that copies the current mCircleWidth, then redraws.
     */
    public void setmProgressColor(int mProgressColor) {
        arcPaint = new Paint();
        arcPaint.setColor(mProgressColor);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(mCircleWidth);
        invalidate();
    }

    /**
     * radius and oval only take the new width at the next onSizeChanged.
     */
    public void setmCircleWidth(float mCircleWidth) {
        this.mCircleWidth = mCircleWidth;
        paint.setStrokeWidth(mCircleWidth);
        arcPaint.setStrokeWidth(mCircleWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // A zero width or height draws nothing.
        if(width > 0 && height > 0) {
            // 以宽或者高中较小值的一半作为圆心
            LogManager.e("width:"+width+"  height:"+height);
            // Example: a 200 by 300 view with a 20 px stroke gives center 100 and radius 90, so
            // the stroke's outer edge touches the shorter sides.
            center = Math.min(width, height) / 2; //控制progress的大小，让进度条和圆一起缩放
            // 最终减去一个线宽的一半
            radius = (int) (center - mCircleWidth / 2f);
            // 创建圆形
            oval = new RectF(center - radius, center - radius, center + radius, center + radius);
        }else{
            center = radius = 0;
            oval = new RectF();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(center, center, radius, paint);
        // The sweep uses integer arithmetic, so progress 25 of 100 gives 90 degrees; the start
        // angle of 270 is the top, and a positive sweep runs clockwise.
        canvas.drawArc(oval, 270, progress * 360 / max, false, arcPaint);
    }

    /**
     * Values above max are clamped to max; postInvalidate lets this be called from a thread other
     * than the UI thread.
     */
    public void setProgress(int progress){
        if(progress > max) progress = max;
        if(progress <= max){
            this.progress = progress;
            postInvalidate();
        }
    }
}
