/*
 * A dialog that fills its name text and QR image from a WxGroupBean and shows itself; the close
 * button dismisses it.
 */
package com.ralvario.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseDialog;
import com.ralvario.bean.WxGroupBean;
import com.ralvario.utils.GlideUtils;

/**
 * Invitation to the subject's WeChat study group: its name and QR code, and a button that closes
 * the dialog.
 */
public class WeiXinDialog extends BaseDialog {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.close)
    View close;

    public WeiXinDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_weixin;
    }

    @Override
    public void initView() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Fills the views before calling show(), so the dialog never appears with the previous group's
     * content; bean must not be null.
     */
    public void show(WxGroupBean bean) {
        name.setText(bean.getName());
        GlideUtils.downloadImage(getContext(), bean.getImgUrl(), img);
        show();
    }
}
