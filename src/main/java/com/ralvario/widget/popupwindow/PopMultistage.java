/*
 * Shows a two-wheel province and city picker whose data comes from
 * RetrofitService.loadByParentCode. loadProvince() requests the top-level list under code "0",
 * fills the province wheel and then calls loadCity(), which fills the city wheel and shows the
 * popup. Callers therefore start with loadProvince() rather than show(). To preselect a province
 * and city, call setParentAreaCode() and setAreaCode() before loadProvince(). The loading flag and
 * the cityRequest counter keep confirm blocked while data is loading and make the picker ignore
 * responses to city requests that a newer one has replaced.
 */
package com.ralvario.widget.popupwindow;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BasePopupWindow;
import com.ralvario.bean.LocationBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.widget.wheel.WheelView;

import java.util.ArrayList;

/**
 * 省市级联选择器
 */

public class PopMultistage {


    /**
     * True from loadProvince() or a province change until the city list arrives or either request
     * fails; confirm is ignored meanwhile.
     */
    private boolean loading = false;
    // Number of the latest city request; older responses are ignored.
    private int cityRequest = 0;
    // 弹窗基类
    private BasePopupWindow pop;
    /**
     * Receives the confirmed province and city pair.
     */
    private OnWheelViewListener listener;
    private WheelView<LocationBean> parentArea;
    private WheelView<LocationBean> area;
    private BaseActivity activity;
    /**
     * Codes to preselect. They are compared after trimming, and null counts as no preselection.
     */
    private String areaCode;
    private String parentAreaCode;

    public PopMultistage(BaseActivity activity, View showView, final OnWheelViewListener listener) {
        this.activity = activity;
        // 绑定布局
        View viewPopup = LayoutInflater.from(activity).inflate(R.layout.pop_multistage, null);
        this.listener = listener;
        viewPopup.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.hide();
            }
        });
        viewPopup.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does nothing until loading has cleared and completedFuture() returns
                // true on both wheels.
                if (loading) {
                    return;
                }
                if (!parentArea.completedFuture()) {
                    return;
                }
                if (!area.completedFuture()) {
                    return;
                }
                // The popup hides only after the listener has been called.
                listener.onConfirmSelected(parentArea.getSelectedItem(), area.getSelectedItem());
                pop.hide();
            }
        });

        parentArea = viewPopup.findViewById(R.id.parentArea);
        area = viewPopup.findViewById(R.id.area);


        // 实例化弹窗
        pop = new BasePopupWindow(activity, showView, viewPopup, null, Gravity.BOTTOM);

    }

    // 显示弹窗
    public void show() {
        pop.show();
    }

    private void setParentArea(ArrayList<LocationBean> list, int position) {
        // init() empties and hides both wheels, so no city list from an earlier province stays
        // visible until the new cities arrive.
        init();
        parentArea.setVisibility(View.VISIBLE);
        parentArea.setItems(list, position);
        // This replaces the listener on every call, so only one province-change handler is active.
        parentArea.setOnItemSelectedListener(new WheelView.OnItemSelectedListener<LocationBean>() {
            @Override
            public void onItemSelected(int position, LocationBean locationBean) {
                // Each province change requests its cities and raises loading until they arrive.
                loading = true;
                loadCity(locationBean.getCode());
            }
        });

    }

    private void init() {
        parentArea.setVisibility(View.GONE);
        area.setVisibility(View.GONE);
        parentArea.setItems(null, 0);
        area.setItems(null, 0);

    }

    private void setArea(ArrayList<LocationBean> list, int position) {
        area.setVisibility(View.VISIBLE);
        area.setItems(list, position);

    }

    public void loadProvince() {
        loading = true;
        RetrofitService.getInstance().loadByParentCode("0", new RetrofitObserver<ArrayList<LocationBean>>(activity, true) {
            @Override
            public void onSucess(ArrayList<LocationBean> list) {
                int position = 0;
                // The empty check is part of the loop condition. With no preselected code the loop
                // never runs and position stays 0. For example, a code of " 11 " matches an item
                // with code "11" at index 5, which gives position 5.
                for (int i = 0; !TextUtils.isEmpty(getParentAreaCode().trim()) && i < list.size(); i++) {
                    if (getParentAreaCode().trim().equals(list.get(i).getCode().trim())) {
                        position = i;
                        break;
                    }
                }
                setParentArea(list, position);
                // Cities are requested for whichever province the wheel ended on, and loading
                // stays true until they arrive.
                loadCity(parentArea.getSelectedItem().getCode().trim());

            }

            @Override
            public void onFailure(String msg) {
                // If the province request fails, loading is cleared so confirm is no longer
                // blocked.
                loading = false;
            }
        });
    }

    private void loadCity(String parentAreaCode) {
        // Each request gets a new number. For example, if the user picks province A (request 1)
        // and then B (request 2), and A's reply arrives last, then 1 != 2 and that reply is
        // dropped.
        final int request = ++cityRequest;
        RetrofitService.getInstance().loadByParentCode(parentAreaCode, new RetrofitObserver<ArrayList<LocationBean>>(activity, true) {
            @Override
            public void onSucess(ArrayList<LocationBean> list) {
                if (request != cityRequest) {
                    return;
                }
                int position = 0;
                for (int i = 0; !TextUtils.isEmpty(getAreaCode().trim()) && i < list.size(); i++) {
                    if (getAreaCode().trim().equals(list.get(i).getCode().trim())) {
                        position = i;
                        break;
                    }
                }
                setArea(list, position);
                // show() runs each time a city list arrives, including every province change while
                // the popup is already open.
                show();
                // loading is cleared only after the city wheel is filled, so confirm never sees a
                // half-loaded pair.
                loading = false;

            }

            @Override
            public void onFailure(String msg) {
                // Stale failures are also ignored, so they cannot clear the loading flag that
                // belongs to a newer request.
                if (request != cityRequest) {
                    return;
                }
                loading = false;
            }
        });

    }

    /**
     * Returns "" for null, so callers can call trim() without checking for null.
     */
    public String getParentAreaCode() {
        return parentAreaCode == null ? "" : parentAreaCode;
    }

    public void setParentAreaCode(String parentAreaCode) {
        this.parentAreaCode = parentAreaCode;
    }

    public String getAreaCode() {
        return areaCode == null ? "" : areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }


    public interface OnWheelViewListener {
        void onConfirmSelected(LocationBean provinceBean, LocationBean cityBean);

    }
}
