/*
 * Popup anchored at the bottom that offers two clear actions, all and present. Each calls the
 * matching OnClearLinstener method and then hides the popup; close and cancel only hide it. The
 * popup object is created last, after the handlers that reference it, so it must be set before any
 * click arrives.
 */
package com.ralvario.widget.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.ralvario.R;
import com.ralvario.base.BasePopupWindow;

public class PopClearError {
    private BasePopupWindow pop;

    public PopClearError(Context context, View parent, OnClearLinstener linstener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_clear_error, null);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.hide();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.hide();
            }
        });
        view.findViewById(R.id.all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the popup hides. It is not checked for null, so callers
                // must supply one.
                linstener.clearAll();
                pop.hide();
            }
        });
        view.findViewById(R.id.present).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linstener.clearPresent();
                pop.hide();
            }
        });
        pop = new BasePopupWindow(context, parent, view, null, Gravity.BOTTOM);
    }

    public void show() {
        pop.show();
    }

    /**
     * Callbacks for the two clear choices; each confirming tap calls exactly one of them.
     */
    public interface OnClearLinstener {
        void clearAll();

        void clearPresent();
    }
}
