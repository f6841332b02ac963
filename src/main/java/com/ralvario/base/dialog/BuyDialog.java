/*
 * Chained setters fill the bound message and button views and return the dialog. Each button click
 * dismisses the dialog first. It then passes its listener, tagged BUTTON_NEGATIVE or
 * BUTTON_POSITIVE, to BaseDialog.setOnClickListener.
 */
package com.ralvario.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseDialog;

/**
 * Offer to buy a paid item: the message is its price, with a cancel and a buy button. Either
 * button closes the dialog and then calls its listener.
 */
public class BuyDialog extends BaseDialog {

    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.btn_negative)
    TextView cancel;
    @BindView(R.id.btn_positive)
    TextView buy;

    public BuyDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_buy;
    }

    /**
     * There is nothing to prepare here; the setters give the views their text and handlers.
     */
    @Override
    public void initView() {
    }

    public BuyDialog setMessage(String text) {
        // The text is shown as given, for example the price line of the item.
        msg.setText(text);
        return this;
    }

    public BuyDialog setCancelButton(String text, final DialogInterface.OnClickListener listener) {
        cancel.setText(text);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the listener runs with the dialog already
                // closed.
                dismiss();
                setOnClickListener(listener, DialogInterface.BUTTON_NEGATIVE);
            }
        });
        return this;
    }

    public BuyDialog setBuyButton(String text, final DialogInterface.OnClickListener listener) {
        buy.setText(text);
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // BUTTON_POSITIVE tells the shared handler that the buy button fired, not cancel.
                setOnClickListener(listener, DialogInterface.BUTTON_POSITIVE);
            }
        });
        return this;
    }
}
