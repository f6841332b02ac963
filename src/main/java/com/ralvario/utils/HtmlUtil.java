/*
 * Renders an HTML string into a TextView as styled text. ImgGetter loads the images and a per-call
 * MyTagHandler processes custom tags. Unless noClick is set, images are made to open a
 * PreviewDialog and links to open WebUrlActivity. setHtmlFromString parses the content, then
 * setImgClick and setUrlClik add clickable spans and record in isClickableSpan whether any exist.
 * Only when that flag or the tag handler reports spans does the TextView get LinkMovementMethod.
 * An empty string leaves the TextView's current text unchanged.
 */
package com.ralvario.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.ralvario.base.activity.WebUrlActivity;
import com.ralvario.interfaces.HtmlTagClickListener;
import com.ralvario.widget.MyTagHandler;
import com.ralvario.widget.PreviewDialog;

public class HtmlUtil {

    private TextView textView;
    private ImgGetter imgGetter;
    private Context context;
    private HtmlTagClickListener HtmlTagClickListener;
    private boolean noClick; //是否可以点击超链接 默认是可以点击的
    /**
     * Once true it stays true for the life of this object, because each check ORs in its previous
     * value. It is never reset between setHtmlFromString calls.
     */
    private boolean isClickableSpan;

    public boolean isNoClick() {
        return noClick;
    }

    public void setNoClick(boolean noClick) {
        this.noClick = noClick;
    }

    public HtmlUtil(Context context, TextView textView) {
        this.textView = textView;
        this.context = context;
        imgGetter = new ImgGetter(textView, context);
    }

    public void setHtmlFromString(String content){
        setContent(content);
    }

    /**
     * The tag handler is built inside each setContent call from this field, so the listener must
     * be set before setHtmlFromString to take effect.
     */
    public void setHtmlTagClickListener(HtmlTagClickListener HtmlTagClickListener) {
        this.HtmlTagClickListener = HtmlTagClickListener;
    }

    private void setUrlClik(SpannableStringBuilder spannableStringBuilder){
        URLSpan[]  urlSpans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), URLSpan.class);
        // Either images or links make the text clickable. If setImgClick has already set the flag,
        // it stays true here even when there are no links.
        if (isClickableSpan || (urlSpans != null && urlSpans.length > 0)){
            isClickableSpan = true;
        }else {
            isClickableSpan = false;
        }
        for (URLSpan url:urlSpans) {
            int start = spannableStringBuilder.getSpanStart(url);
            int end = spannableStringBuilder.getSpanEnd(url);
            // The title is the visible anchor text. For example, <a href="x">Help</a> gives a
            // start-to-end range covering "Help".
            String title = spannableStringBuilder.toString().substring(start, end);
            // The ClickableSpan replaces the URLSpan over the same range. The
            // tapped link text becomes the page title.
            spannableStringBuilder.removeSpan(url);
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    //点击事件
                    Intent intent = new Intent(context, WebUrlActivity.class);
                    intent.putExtra("url", url.getURL());
                    intent.putExtra("title", title);
                    context.startActivity(intent);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false); //是否显示下划线
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void setImgClick(SpannableStringBuilder spannableStringBuilder){
        int len=spannableStringBuilder.length();
        ImageSpan[] imageSpans = spannableStringBuilder.getSpans(0,len,ImageSpan.class);
        if (isClickableSpan || (imageSpans != null && imageSpans.length > 0)){
            isClickableSpan = true;
        }else {
            isClickableSpan = false;
        }
        if (imageSpans != null){
            // The sources are copied first so that each click handler can look up its own URL by
            // the captured index finalI.
            String[] imgUrls = new String[imageSpans.length];
            for (int i = 0; i < imageSpans.length; i++) {
                imgUrls[i] = imageSpans[i].getSource();
            }
            for (int i = 0; i < imageSpans.length; i++) {
                int start = spannableStringBuilder.getSpanStart(imageSpans[i]);
                int end = spannableStringBuilder.getSpanEnd(imageSpans[i]);
                final int finalI = i;
                // Unlike links, the ImageSpan is kept so the image is still drawn. The
                // ClickableSpan is layered over the same range.
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        //图片点击
                        new PreviewDialog(context).setImgUrl(imgUrls[finalI]).show();
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private void setContent(String content) {
        if (imgGetter != null){
            if (!TextUtils.isEmpty(content)){
                Spanned spanned;
                SpannableStringBuilder spannableStringBuilder = null;

                MyTagHandler myTagHandler = new MyTagHandler(HtmlTagClickListener);
                if (content.contains("<>")){
                    // Each segment between "<>" markers is parsed separately and the literal "<>"
                    // text is put back between them. For example, "a<>b" becomes parsed "a", then
                    // "<>", then parsed "b". String.split drops trailing empty pieces, so "a<>"
                    // yields only "a". This path always uses the older fromHtml overload.
                    String[] content1 = content.split("<>");
                    for (int i = 0; i < content1.length; i++) {
                        if (i == 0){
                            spannableStringBuilder = (SpannableStringBuilder) Html.fromHtml(content1[i], imgGetter, myTagHandler);
                        }else {
                            if (spannableStringBuilder == null){
                                spannableStringBuilder = (SpannableStringBuilder) Html.fromHtml(content1[i], imgGetter, myTagHandler);
                            }else {
                                spannableStringBuilder.append("<>").append(Html.fromHtml(content1[i], imgGetter, myTagHandler));
                            }
                        }
                    }
                    if (spannableStringBuilder == null){
                        spannableStringBuilder = new SpannableStringBuilder();
                    }
                }else {
                    // The flags overload with FROM_HTML_MODE_COMPACT exists only from API 24.
                    // Compact mode separates block elements with a single line break.
                    if (Build.VERSION.SDK_INT < 24){
                        spanned = Html.fromHtml(content, imgGetter, myTagHandler);
                    }else {
                        spanned = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT, imgGetter, myTagHandler);
                    }
                    // The code depends on fromHtml returning a SpannableStringBuilder, because
                    // both click steps add and remove spans in place.
                    spannableStringBuilder = (SpannableStringBuilder) spanned;
                }

                if (noClick){
                    textView.setText(spannableStringBuilder);
                }else {
                    setImgClick(spannableStringBuilder);
                    setUrlClik(spannableStringBuilder);
                    textView.setText(spannableStringBuilder);
                    // ClickableSpan receives taps only when the TextView uses a link-aware
                    // movement method, so this is skipped when nothing is clickable.
                    if (isClickableSpan || myTagHandler.isSpan()){
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
            }
        }
    }

}
