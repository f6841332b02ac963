/*
 * Shows a popup anchored at the bottom of the screen with a wheel of 24 hour-per-day options. When
 * confirm is tapped, it reports the chosen option to a listener supplied by the caller. The
 * constructor inflates the layout, wires cancel and confirm, fills the wheel, stores the listener,
 * and only then creates the popup. The click handlers read pop and listener when a click happens,
 * so they work as long as clicks come after construction.
 */
package com.ralvario.widget.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.ralvario.R;
import com.ralvario.base.BasePopupWindow;
import com.ralvario.interfaces.WheelListener;
import com.ralvario.widget.wheel.WheelView;

import java.util.ArrayList;

public class PopAllHour {
    private WheelView<Hour> hours;

    private BasePopupWindow pop;

    public interface OnWheelViewListener<E extends WheelListener> {
        void onConfirmSelected(E item);
    }

    private OnWheelViewListener listener;

    public PopAllHour(Context context, View parent, OnWheelViewListener<Hour> onWheelViewListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_all_hour, null);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.hide();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the item currently selected on the wheel before hiding, so the listener
                // sees the confirmed value.
                listener.onConfirmSelected(hours.getSelectedItem());
                pop.hide();
            }
        });

        ArrayList<Hour> mHours = new ArrayList<>();
        // Builds labels 1 through 24, not 0 through 23: i=0 yields "1" and i=23 yields "24".
        for (int i = 0; i < 24; i++) {
            Hour hour = new Hour();
            hour.hour = String.valueOf(i+1);
            mHours.add(hour);
        }

        hours = view.findViewById(R.id.hours);
        // Index 0 preselects the first entry, "1".
        hours.setItems(mHours, 0);

        listener = onWheelViewListener;

        pop = new BasePopupWindow(context, parent, view, null, Gravity.BOTTOM);
    }

    public void show() {
        pop.show();
    }

    public class Hour implements WheelListener{
        public String hour;

        @Override
        public String getString() {
            // The label is the number followed by a fixed suffix, so "8" is shown as "8小时/天".
            return hour + "小时/天";
        }
    }
}
