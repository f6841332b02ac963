/*
 * A ViewPager that records its scroll state, can move one page right after a delay, swaps its
 * scroller for one with a set duration, and reports swipes past either end. A page-change listener
 * added in init stores the scroll state, which isScroll reads and arrowScroll checks before
 * moving. onTouchEvent stores each gesture's start x, and on release it compares the distance
 * travelled against 50 px to call the FlipListener. Reflection on the private mScroller field is
 * what lets setDuration replace the scroller.
 */
package com.ralvario.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ShadowPager extends ViewPager {

    private FlipListener listener;
    /**
     * The gesture's start x, valid only while isSetted is true.
     */
    private int x;
    private boolean isSetted;
    //ViewPager当前状态
    private int state = 0;

    public ShadowPager(Context context) {
        this(context,null);
    }

    public ShadowPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                state=i;
            }
        });
    }

    public boolean isScroll(){
        // True while the pager is being dragged or is settling.
        return state!=0;
    }

    public void setOnFlipListener(FlipListener listener){
        this.listener=listener;
    }

    public interface FlipListener{
        void onFirstPageFlipBack();
        void onLastPageFlipForward();
    }

    /**
     * 延时300毫秒后，若未在滚动则向右翻一页
     */
    public void arrowScroll(){

        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The state is checked when the runnable runs, not when it is posted. If the pager
                // is still scrolling at that time, nothing happens and there is no retry.
                if(!isScroll())
                    arrowScroll(FOCUS_RIGHT);

            }
        },300);
    }

    /**
     * 设置viewpager的滚动时间
     * @param duration 滚动时间
     * */
    public void setDuration(int duration) {
        try {
            // Reflection depends on the exact class and field names. Any failure is caught and
            // printed, and the pager keeps its default scroller.
            Class c = Class.forName("androidx.viewpager.widget.ViewPager");
            Field field = c.getDeclaredField("mScroller");//通过Java反射获取父类ViewPager的"mScroller"属性,这个mScroller属性
            //就是ViewPager在初始化的时候自动new出来的那个私有的  默认会有一个Scroller，这个对象是设置viewpager的滚动时间的关键。

            FixedSpeedScroller scroller = new FixedSpeedScroller(getContext(), new LinearOutSlowInInterpolator());
            scroller.setmDuration(duration);
            //然后可以不用通过set方法把我们自己new出来的配置好滚动时间的   LinearOutSlowInInterpolator（
            //就是用属性动画常用的丝滑在减速度滚动）这个Scroller设置进去
            //设置可访问  true 要不然报错：Caused by: java.lang.IllegalAccessException: Class
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Start x is taken from the first event of a gesture and cleared on ACTION_UP or ACTION_CANCEL.
        if(!isSetted){
            x= (int) ev.getX();
            isSetted=true;
        }
        switch (ev.getActionMasked()){
            case MotionEvent.ACTION_UP:
                int item=getCurrentItem();
                // A negative x - getX() means the finger moved right. For example, start 100 and
                // release 200 gives -100, which is past the -50 threshold on page 0.
                if(item==0&&x-ev.getX()<-50){
                    if(listener!=null)
                        listener.onFirstPageFlipBack();
                }
                // getAdapter() is dereferenced on every ACTION_UP, so an adapter must be set
                // before the user touches the pager.
                int count=getAdapter().getCount()-1;
                // On the last page, moving more than 50 px left triggers the forward callback.
                if(item==count&&x-ev.getX()>50){
                    if(listener!=null)
                        listener.onLastPageFlipForward();
                }
                isSetted=false;
                break;
            case MotionEvent.ACTION_CANCEL:
                isSetted=false;

        }

        // super still handles every event, so normal paging runs alongside the flip callbacks.
        return super.onTouchEvent(ev);
    }

}
