package com.ralvario.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseDialog;

/**
 * Message dialog with an optional title and up to two buttons, built in a chain:
 * new TitleDialog(ctx).setTitle(..).setMessage(..).setNegativeButton(..).setPositiveButton(..).show().
 * A button is shown only once it is set. Tapping one closes the dialog (unless the positive
 * button was set not to) and then calls its listener, which may be null.
 */
public class TitleDialog extends BaseDialog {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.btn_negative)
    TextView negative;
    @BindView(R.id.btn_positive)
    TextView positive;
    @BindView(R.id.dividr)
    View dividr;

    public TitleDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_title;
    }

    @Override
    public void initView() {
        title.setVisibility(View.GONE);
        negative.setVisibility(View.GONE);
        positive.setVisibility(View.GONE);
        dividr.setVisibility(View.GONE);
    }

    public TitleDialog setTitle(String text) {
        title.setText(text);
        title.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TitleDialog setMessage(String text) {
        msg.setText(text);
        return this;
    }

    public TextView getMsg() {
        return msg;
    }

    public TitleDialog setPositiveButton(String text, final DialogInterface.OnClickListener listener) {
        return setPositiveButton(true, text, listener);
    }

    /**
     * With dismiss false the dialog stays open after the tap.
     */
    public TitleDialog setPositiveButton(final boolean dismiss, String text, final DialogInterface.OnClickListener listener) {
        positive.setText(text);
        positive.setVisibility(View.VISIBLE);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismiss) {
                    dismiss();
                }
                setOnClickListener(listener, DialogInterface.BUTTON_POSITIVE);
            }
        });
        updateDivider();
        return this;
    }

    public TitleDialog setNegativeButton(String text, final DialogInterface.OnClickListener listener) {
        negative.setText(text);
        negative.setVisibility(View.VISIBLE);
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                setOnClickListener(listener, DialogInterface.BUTTON_NEGATIVE);
            }
        });
        updateDivider();
        return this;
    }

    public TitleDialog setNegativeTextColor(int color) {
        negative.setTextColor(color);
        return this;
    }

    /**
     * The line between the buttons shows only when both are there.
     */
    private void updateDivider() {
        boolean both = negative.getVisibility() == View.VISIBLE && positive.getVisibility() == View.VISIBLE;
        dividr.setVisibility(both ? View.VISIBLE : View.GONE);
    }
}
