/*
 * Shows a month calendar that opens on the current month and marks with a filled circle each day
 * on which a given catalog item starts. initView turns off date selection, highlights today and
 * sets the current year and month. loadLiveChildList turns each item's start time into a date key,
 * hands the keys to the shared DPCManager as decorated days, and installs a decor that paints a
 * circle in the main color behind those days. getContentView names the layout resource.
 */
package com.ralvario.curriculum.dialog;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import butterknife.BindView;

import cn.aigestudio.datepicker.bizs.calendars.DPCManager;
import cn.aigestudio.datepicker.bizs.decors.DPDecor;
import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.ralvario.R;
import com.ralvario.base.BaseDialog;
import com.ralvario.bean.LiveCatalogBean;
import com.ralvario.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LiveCalendarDialog extends BaseDialog {

    @BindView(R.id.datepicker)
    DatePicker datePicker;

    public LiveCalendarDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void initView() {
        //设置DatePicker的模式
        datePicker.setMode(DPMode.NONE);
        datePicker.setTodayDisplay(true);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so one is added to get months 1 to 12; for example, March
        // gives 2 and is passed as 3.
        datePicker.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }


    /**
     * 加载日历列表数据
     */
    public void loadLiveChildList(ArrayList<LiveCatalogBean> childArr) {
        List<String> decor = new ArrayList<>();
        for (int i = 0; i < childArr.size(); i++) {
            // The "yyyy-M-d" pattern writes month and day without leading zeros, so each key has
            // the same shape as the day keys the picker's manager is given.
            decor.add(DateUtil.StringToString(childArr.get(i).getStartTime(),"yyyy-M-d"));
        }
        DPCManager.getInstance().setDecorBG(decor);
        datePicker.setDPDecor(new DPDecor() {
            @Override
            public void drawDecorBG(Canvas canvas, Rect rect, Paint paint) {
                super.drawDecorBG(canvas, rect, paint);
                paint.setColor(activity.getResources().getColor(R.color.main));
                // The radius is half the cell width, so the circle is as wide as the day cell and
                // centred in it.
                canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 2f, paint);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_live_calendar;
    }
}
