/*
 * Popup with year and month wheels that writes the chosen value as text into a view passed to
 * show. show remembers the target view and rebuilds both item lists on every call. confirm formats
 * the selection as the year, a hyphen and a two-digit month, then hides the popup; cancel only
 * hides it.
 */
package com.ralvario.widget.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvario.R;
import com.ralvario.base.BasePopupWindow;
import com.ralvario.interfaces.WheelListener;
import com.ralvario.widget.wheel.WheelView;

import java.util.ArrayList;

public class PopTimeExpr {
    private BasePopupWindow pop;
    private WheelView<Year> year;
    private WheelView<Month> month;

    /**
     * Set by show and read only on confirm, so show must run before confirm can be pressed.
     */
    private View timeView;

    public PopTimeExpr(Context context, View anchor) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_time_expr, null);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.hide();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // %02d pads the month, so 7 becomes 07, while the year is printed unchanged.
                String s = year.getSelectedItem().year + "-" + String.format("%02d", month.getSelectedItem().month);
                // A view that is not a TextView is left untouched, but the popup still hides.
                if (timeView instanceof TextView) {
                    ((TextView) timeView).setText(s);
                } else if (timeView instanceof EditText) {
                    ((EditText) timeView).setText(s);
                }
                pop.hide();
            }
        });
        year = (WheelView<Year>) view.findViewById(R.id.year);
        month = (WheelView<Month>) view.findViewById(R.id.month);
        pop = new BasePopupWindow(context, anchor, view, null, Gravity.BOTTOM);
    }

    public void show(View timeView) {
        this.timeView = timeView;
        ArrayList<Year> years = new ArrayList<>();
        // The bound is exclusive, so the wheel holds 1990 through 2099, 110 entries.
        for (int i = 1990; i < 2100; i++) {
            Year y = new Year();
            y.year = i;
            years.add(y);
        }
        ArrayList<Month> months = new ArrayList<>();
        // Months 1 through 12.
        for (int i = 1; i < 13; i++) {
            Month m = new Month();
            m.month = i;
            months.add(m);
        }
        year.setItems(years, 0);
        month.setItems(months, 0);
        pop.show();
    }

    /**
     * Wheel item whose label is the number followed by the character 年.
     */
    public class Year implements WheelListener {
        public int year;

        @Override
        public String getString() {
            return year + "年";
        }
    }

    /**
     * Wheel item whose label is the month number followed by 月.
     */
    public class Month implements WheelListener {
        public int month;

        @Override
        public String getString() {
            return month + "月";
        }
    }
}
