/*
 * Lets the user enter or edit a delivery address after payment and save it to the server. init
 * loads any saved address into the fields and the area picker. Save checks the input, writes it
 * into the same bean and sends it. Both saving and going back post a "pay_status" true event
 * before finishing, so the order-pay screen closes as well.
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

public class PayAddressActivity extends BaseActivity {

    @BindView(R.id.contact_name)
    EditText contact_name;
    @BindView(R.id.contact_phone)
    EditText contact_phone;
    @BindView(R.id.manual_areaname)
    EditText manual_areaname;
    @BindView(R.id.areaname)
    TextView areaname;
    private ReceiverAddressBean bean;
    private PopMultistage location;
    private String showTradeNo;

    @Override
    public void init() {
        showTradeNo = getIntent().getStringExtra("showTradeNo");
        // Starts empty so an area picked before the load finishes still has a bean to write into.
        bean = new ReceiverAddressBean();
        location = new PopMultistage(this, getRootView(), new PopMultistage.OnWheelViewListener() {
            @Override
            public void onConfirmSelected(LocationBean province, LocationBean area) {
                // The picker may return no province or area. Each missing part becomes an empty
                // string, and an absent area clears the saved code.
                bean.setAreaCode(area == null ? "" : area.getCode());
                areaname.setText((province == null ? "" : province.getName()) + "    " + (area == null ? "" : area.getName()));
            }
        });
        service.loadRecvAddr(new RetrofitObserver<ReceiverAddressBean>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(ReceiverAddressBean data) {
                // The loaded bean replaces the empty one and carries its id and fields into the
                // later save.
                bean = data;
                location.setParentAreaCode(data.getParentAreaCode());
                location.setAreaCode(data.getAreaCode());
                // The stored area label is used only if either part is present, so the layout's
                // default text stays otherwise.
                if (!TextUtils.isEmpty(data.getParentAreaName()) || !TextUtils.isEmpty(data.getAreaName()))
                    areaname.setText(data.getParentAreaName() + "    " + data.getAreaName());
                if (!TextUtils.isEmpty(data.getAddr())) manual_areaname.setText(data.getAddr());
                contact_name.setText(data.getReceiver());
                contact_phone.setText(data.getPhone());
                // Moves each cursor to the end of the loaded text so typing appends to it.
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

    @OnClick({R.id.areaname_ll, R.id.save})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.areaname_ll:
                location.loadProvince();
                break;
            case R.id.save:
                String address = manual_areaname.getText().toString().trim();
                String name = contact_name.getText().toString().trim();
                String phone = contact_phone.getText().toString().trim();
                // The fields are trimmed first, so input made only of spaces counts as empty.
                if (TextUtils.isEmpty(address) || TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
                    toast("请填写完整的信息");
                    return;
                }
                // Saving stops here when the phone check fails.
                if (!VerifyUtil.verisfyPhone(context, phone)) return;
                bean.setAddr(address);
                bean.setReceiver(name);
                bean.setPhone(phone);
                service.saveRecvAddr(bean, new RetrofitObserver(getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(Object data) {
                        toast("保存成功");
                        // Tells the order-pay screen that it can close now that the address is
                        // stored.
                        busPost("pay_status", true);
                        // This screen closes only when this call reports completion, not right
                        // after the save succeeds.
                        getZhiBoQQ(showTradeNo, new OnZhiBoQQListener() {
                            @Override
                            public void compele() {
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onFailure(String msg) {
                        toast(msg);
                    }
                });
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_pay_address;
    }

    @Override
    public void onEventBusMain(EvenBusBean busBean) {

    }

    @Override
    public void toolBack() {
        super.toolBack();
        busPost("pay_status", true);
        finish();
    }
}
