/*
 * A RelativeLayout that shows one of three centred panels in place of content: an empty-data
 * panel, a loading panel and a retry panel. The constructor reads the styled attributes first,
 * then builds all three panels hidden, so each panel keeps the images and texts read at that time.
 * Every show method calls hideNoData before revealing its own panel, so at most one panel is
 * visible afterwards. The retry click and showLoadData report to an optional OnEmptyListener.
 * Background changes also go to a SkinCompatBackgroundHelper so that a skin change can reapply
 * them.
 */
package com.ralvario.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvario.R;
import com.ralvario.interfaces.IViewState;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

/**
 * 空布局
 */
public class EmptyView extends RelativeLayout implements SkinCompatSupportable , IViewState {
    private LinearLayout emptyView;                                     //空布局
    private View progressView;                                          //显示进度条
    private View retryView;                                             //点击重新加载
    /**
     * Defaults to 30 px unless the attribute at index 5 is set; it is truncated to int when
     * applied, so 30.6f becomes 30.
     */
    private float textMarginTop = 30;                                   //提醒文字离图片间距
    private int emptySrc, emptyRetrySrc;                                //空布局图片，重试布局图片
    private CharSequence progressText, retryText, tipText;              //默认文字
    /**
     * defaultColor is used only when the attribute at index 6 is absent; color holds the value
     * actually applied to the tip text.
     */
    private int defaultColor = 0xFF989898, color;                       //字体颜色
    private float textSize;                                             //字体大小
    /**
     * Read at call or click time rather than captured, so a listener set after construction still
     * receives callbacks.
     */
    private OnEmptyListener emptyListener;                              //重试接口
    private SkinCompatBackgroundHelper mBackgroundTintHelper;           //设置背景颜色（换肤需要）

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper loads background attributes here so applySkin and setBackgroundResource can
        // later reapply them for the current skin.
        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs,defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
        // Indices 0 to 7 are positions in R.styleable.EmptyView and must follow that styleable's
        // order, or values land in the wrong fields; both images fall back to
        // R.drawable.empty_svg.
        emptyRetrySrc = ta.getResourceId(0, R.drawable.empty_svg);
        emptySrc = ta.getResourceId(1, R.drawable.empty_svg);

        textMarginTop = ta.getDimension(5, textMarginTop);
        tipText = ta.getString(4);
        progressText = ta.getString(2);
        retryText = ta.getString(3);
        color = ta.getColor(6, defaultColor);
        // getDimension returns pixels, and the fallback 25 is also taken as 25 px, which matches
        // the COMPLEX_UNIT_PX used when the size is applied.
        textSize = ta.getDimension(7, 25);
        ta.recycle();
        // The builders copy texts, images, colour and size into the children, so they must run
        // after every attribute has been read.
        setEmptyView();
        setProgressView();
        setRetryView();
    }

    @Override
    public void showLoadData() {
        hideNoData();
        if (progressView != null)
            progressView.setVisibility(VISIBLE);
        // onLoading fires on every showLoadData call, after the progress panel is visible; nothing
        // fires if no listener is set yet.
        if (emptyListener != null)
            emptyListener.onLoading();
    }

    @Override
    public void showNoData() {
        hideNoData();
        if (emptyView != null)
            emptyView.setVisibility(VISIBLE);
    }

    @Override
    public void showRetryData() {
        hideNoData();
        if (retryView != null)
            retryView.setVisibility(VISIBLE);
    }

    @Override
    public void hideNoData() {
        // Also callable on its own to show no panel at all.
        if (emptyView != null)
            emptyView.setVisibility(GONE);
        if (progressView != null)
            progressView.setVisibility(GONE);
        if (retryView != null)
            retryView.setVisibility(GONE);
    }

    /**
     * Adds the image first and the text second; setTextTip depends on the text staying at child
     * index 1.
     */
    private void setEmptyView() {
        Context context = getContext();
        emptyView = new LinearLayout(context);
        emptyView.setBackgroundColor(Color.TRANSPARENT);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        int padding = 40;
        // The padding of 40 is raw pixels, not dp.
        emptyView.setPadding(padding, padding, padding, padding);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setLayoutParams(params);
        emptyView.setVisibility(GONE);

        ImageView img = new ImageView(context);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imgParams.gravity = Gravity.CENTER;
        img.setLayoutParams(imgParams);
        img.setImageResource(emptySrc);
        emptyView.addView(img);

        TextView textTip = new TextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) textMarginTop;
        textParams.gravity = Gravity.CENTER;
        textTip.setLayoutParams(textParams);
        // A null or empty tipText falls back to the built-in default text.
        textTip.setText((TextUtils.isEmpty(tipText) ? "暂无数据" : tipText));
        textTip.setTextColor(color);
        textTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        emptyView.addView(textTip);

        addView(emptyView);
    }


    private void setProgressView() {
        // Inflating with a null root drops the root's layout_ attributes, so layout params are set
        // explicitly below.
        progressView = View.inflate(getContext(), R.layout.progress_bar, null);
        progressView.setBackgroundColor(Color.TRANSPARENT);
        TextView textView = progressView.findViewById(R.id.tv_tip);
        textView.setText((TextUtils.isEmpty(progressText) ? "加载中" : progressText));
        LayoutParams progressParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progressParams.addRule(CENTER_IN_PARENT);
        progressView.setLayoutParams(progressParams);
        progressView.setVisibility(GONE);
        addView(progressView);
    }

    private void setRetryView() {
        retryView = View.inflate(getContext(), R.layout.retry_view, null);
        retryView.setBackgroundColor(Color.TRANSPARENT);
        TextView textView = retryView.findViewById(R.id.tv_tip);
        textView.setText((TextUtils.isEmpty(retryText) ? "点击重试" : retryText));
        ImageView imageView = retryView.findViewById(R.id.img);
        imageView.setImageResource(emptyRetrySrc);
        // Only the view with id retry handles clicks; without a listener the click does nothing.
        retryView.findViewById(R.id.retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (emptyListener != null)
                    emptyListener.onRetry();
            }
        });

        LayoutParams retryParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        retryParams.addRule(CENTER_IN_PARENT);
        retryView.setLayoutParams(retryParams);
        retryView.setVisibility(GONE);
        addView(retryView);
    }

    /**
     * 设置文字
     */
    public void setTextTip(String text) {
        // No default fallback here: null or empty text leaves the tip blank.
        TextView textTip = (TextView) emptyView.getChildAt(1);
        textTip.setText(text);
    }

    /**
     * 设置监听
     * */
    public void setEmptyListener(OnEmptyListener listener) {
        emptyListener = listener;
    }

    /**
     * 状态回调
     */
    public interface OnEmptyListener {
        void onRetry();            //重试回调

        void onLoading();          //加载中
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        // The null check covers any call that arrives before the constructor assigns the helper.
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resid);
        }
    }

    @Override
    public void applySkin() {
        if(mBackgroundTintHelper != null){
            mBackgroundTintHelper.applySkin();
        }
    }
}
