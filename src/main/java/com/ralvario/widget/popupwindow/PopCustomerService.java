/*
 * Popup anchored at the bottom with three contact choices, qq, phone and online, each forwarded to
 * the caller's OnClickListener. Close and cancel hide the popup, but the three choice buttons
 * leave it open, so the caller decides whether to dismiss it through hide. The listener is not
 * checked for null, so it must be set before a choice is tapped.
 */
package com.ralvario.widget.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.ralvario.R;
import com.ralvario.base.BasePopupWindow;

public class PopCustomerService {
    private BasePopupWindow pop;

    public interface OnClickListener {
        void qq();

        void phone();

        void online();
    }

    public PopCustomerService(Context context, View parent, OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_customer_service, null);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.hide();
            }
        });
        view.findViewById(R.id.qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup stays visible after this call; the caller can close it with hide.
                listener.qq();
            }
        });
        view.findViewById(R.id.phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.phone();
            }
        });
        view.findViewById(R.id.online).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.online();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.hide();
            }
        });
        pop = new BasePopupWindow(context, parent, view, null, Gravity.BOTTOM);
    }

    public void show() {
        pop.show();
    }

    /**
     * Lets a listener callback close the popup after acting on a choice.
     */
    public void hide() {
        pop.hide();
    }
}
