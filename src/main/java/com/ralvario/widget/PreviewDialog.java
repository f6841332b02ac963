/*
 * A dialog that fills the whole window and shows a single picture, loaded through GlideUtils by
 * setImgUrl; tapping the picture dismisses it.
 */
package com.ralvario.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseDialog;
import com.ralvario.utils.GlideUtils;

/**
 * Full-screen view of one picture (a URL or a local path) on black; a tap closes it.
 */
public class PreviewDialog extends BaseDialog {

    @BindView(R.id.img)
    ImageView img;

    public PreviewDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_preview;
    }

    /**
     * The picture covers the dialog, so a tap almost anywhere on it closes the dialog.
     */
    @Override
    public void initView() {
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void buildSize(int size) {
        // The base sizing runs first and then both dimensions are widened to MATCH_PARENT, so this
        // full-screen size overrides whatever the base set.
        super.buildSize(size);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * Returns this so the call can be chained straight into show(), as PhotoGridView does.
     */
    public PreviewDialog setImgUrl(String url) {
        GlideUtils.downloadImage(getContext(), url, img);
        return this;
    }
}
