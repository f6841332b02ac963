/*
 * Loads the saved receiver address when the screen starts, fills the region label and three edit
 * fields from it, and lets the user pick a province and city from a PopMultistage popup. The bean
 * field is shared state: the popup's confirm callback writes the area code into it, and toolRight
 * writes the address, receiver and phone into it before sending it to saveRecvAddr. The load
 * result replaces the whole bean, so a region picked before the load returns is not kept.
 */
package com.ralvario.personal.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.LocationBean;
import com.ralvario.bean.ReceiverAddressBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.VerifyUtil;
import com.ralvario.widget.popupwindow.PopMultistage;

public class ReceiverAddressActivity extends BaseActivity {
    @BindView(R.id.areaname)
    TextView areaname;
    @BindView(R.id.manual_areaname)
    EditText manual_areaname;
    @BindView(R.id.contact_name)
    EditText contact_name;
    @BindView(R.id.contact_phone)
    EditText contact_phone;
    private ReceiverAddressBean bean;
    private PopMultistage location;

    @Override
    public void init() {
        // Starts with an empty bean so that a region pick or a save still has an object to write
        // into if the load below fails.
        bean = new ReceiverAddressBean();
        //初始化城市数据
        location = new PopMultistage(this, getRootView(), new PopMultistage.OnWheelViewListener() {
            @Override
            public void onConfirmSelected(LocationBean provinceBean, LocationBean cityBean) {
                // A null city stores an empty area code. The label joins the province and city
                // names with four spaces, and a null side adds empty text, so a province with no
                // city shows "Province    ".
                bean.setAreaCode(cityBean == null ? "" : cityBean.getCode());
                areaname.setText((provinceBean == null ? "" : provinceBean.getName()) + "    " + (cityBean == null ? "" : cityBean.getName()));
            }
        });

        service.loadRecvAddr(new RetrofitObserver<ReceiverAddressBean>(this.getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(ReceiverAddressBean date) {
                bean = date;
                // The saved parent and area codes are handed to the popup, which then holds the
                // same codes as the bean.
                location.setParentAreaCode(date.getParentAreaCode());
                location.setAreaCode(date.getAreaCode());

                // The label is only rewritten when at least one name is non-empty, so an address
                // with no region keeps the layout's text.
                if (!TextUtils.isEmpty(date.getParentAreaName()) || !TextUtils.isEmpty(date.getAreaName()))
                    areaname.setText((date.getParentAreaName()) + "    " + (date.getAreaName()));
                if (!TextUtils.isEmpty(bean.getAddr()))
                    manual_areaname.setText(date.getAddr());
                // An empty saved receiver or phone falls back to the logged-in user's display name
                // and phone from the base class's user field.
                contact_name.setText(TextUtils.isEmpty(date.getReceiver()) ? user.getShowName() : date.getReceiver());

                contact_phone.setText(TextUtils.isEmpty(date.getPhone()) ? user.getPhone() : date.getPhone());
                // Each field's cursor goes to the end of the filled text, so typing appends to it.
                manual_areaname.setSelection(manual_areaname.getText().length());
                contact_name.setSelection(contact_name.getText().length());
                contact_phone.setSelection(contact_phone.getText().length());
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });

    }

    @OnClick({R.id.areaname_ll})
    public void OnClick(View view) {
        if (view.getId() == R.id.areaname_ll) {
            // Opens the popup at the province level. The chosen pair comes back through
            // onConfirmSelected in init.
            location.loadProvince();
        }
    }

    /**
     * After the base handler runs, the three trimmed inputs must all be non-empty and the phone
     * must pass VerifyUtil. Otherwise the method returns without saving. The area code is not
     * checked here and goes out as the last pick or load left it.
     */
    @Override
    public void toolRight() {
        super.toolRight();
        String addr = manual_areaname.getText().toString().trim();
        String receiver = contact_name.getText().toString().trim();
        String phone = contact_phone.getText().toString().trim();

        if (TextUtils.isEmpty(addr) || TextUtils.isEmpty(receiver) || TextUtils.isEmpty(phone)) {
            toast("请填写完整的信息");
            return;
        }
        if (!VerifyUtil.verisfyPhone(context, phone))
            return;
        bean.setAddr(addr);
        bean.setReceiver(receiver);
        bean.setPhone(phone);
        service.saveRecvAddr(bean, new RetrofitObserver<Object>(this.getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(Object date) {
                toast("保存成功");
                // The screen closes only after a successful save. On failure it shows the server
                // message and stays open with the input intact.
                finish();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });

    }

    @Override
    public int getContentView() {
        return R.layout.activity_receiver_address;
    }


    /**
     * This screen ignores bus events.
     */
    @Override
    public void onEventBusMain(EvenBusBean bean) {

    }
}
