package com.ralvario.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Supplies drawables for <img> tags during Html.fromHtml. Each one starts as an empty UrlDrawable
 * placeholder, returned at once, while Glide loads the bitmap asynchronously. When the bitmap
 * arrives, BitmapTarget copies it, sizes the placeholder to the bitmap's pixel dimensions, caches
 * it by URL, and resets the TextView's text so layout picks up the new size. Later requests for
 * the same source reuse the cached drawable while something else still references it.
 */
public class ImgGetter implements Html.ImageGetter {
    TextView mTextView;
    /**
     * The values are weak so the cache does not keep drawables alive. An entry whose drawable has
     * been collected behaves like a cache miss.
     */
    Map<String, WeakReference<UrlDrawable>> bmps;
    Context mContext;
    int containerWidth;
    boolean isContainerWidthSetted;

    public ImgGetter(TextView textView, Context context) {
        mTextView = textView;
        mContext = context;
        bmps = new HashMap<>();
    }

    public void setContainerWidth(int containerWidth) {
        this.containerWidth = containerWidth;
        isContainerWidthSetted = true;
    }

    public boolean isContainerWidthSetted() {
        return isContainerWidthSetted;
    }

    private class BitmapTarget extends SimpleTarget<Bitmap> {

        private final UrlDrawable urlDrawable;

        private String url;

        public BitmapTarget(String url, UrlDrawable urlDrawable) {
            super();
            this.urlDrawable = urlDrawable;
            this.url = url;
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            if (resource != null) {
                int originalWidth = resource.getWidth();
                int originalHeight = resource.getHeight();

                // Bitmap.createBitmap throws for a zero width or height, so such a resource leaves
                // the placeholder empty.
                if (originalWidth <= 0 || originalHeight <= 0) {
                    return;
                }

                Bitmap bitmap = Bitmap.createBitmap(resource, 0, 0, originalWidth, originalHeight);
                if (bitmap != null) {
                    urlDrawable.setBitmap(bitmap);
                    urlDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    bmps.put(url, new WeakReference<>(urlDrawable));
                    // 重新设置setText
                    mTextView.setText(mTextView.getText());
                    mTextView.invalidate();
                }

            }
        }
    }

    @Override
    public Drawable getDrawable(String source) {
        UrlDrawable urlDrawable = null;
        // An entry is added only after a load finishes, so two requests for one URL made before
        // then each start their own load.
        if (bmps.get(source) != null) {
            urlDrawable = bmps.get(source).get();
        }
        if (urlDrawable != null) {
            return urlDrawable;
        }

        urlDrawable = new UrlDrawable();
        RequestManager requestManager = GlideUtils.with(mContext);
        // With no RequestManager nothing is loaded and the empty placeholder stays in the text.
        if (requestManager != null) {
            requestManager.asBitmap().load(source).into(new BitmapTarget(source, urlDrawable));
        }
        return urlDrawable;
    }
}
