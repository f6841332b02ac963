/*
 * Collects invoice details for one order and submits them as a BillBean. The two checkboxes act as
 * an either-or category switch. Each toggle clears the chosen type, hides every detail row through
 * setGoneView and loads the popup with that category's list of types. Picking a type in the popup
 * calls setView, which sets the bill type code and shows only the rows that type needs. On submit,
 * isNull checks exactly the visible rows, copies their text into billBean and, if nothing is
 * missing, the bean is sent through service.saveBill.
 */
package com.ralvario.personal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BasePopupWindow;
import com.ralvario.bean.BillBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.widget.popupwindow.PopInvoiceType;

import java.util.Arrays;

public class IssueInvoiceActivity extends BaseActivity {
    @BindView(R.id.type_rb1)
    AppCompatCheckBox type_rb1;
    @BindView(R.id.type_rb2)
    AppCompatCheckBox type_rb2;
    @BindView(R.id.title)
    EditText title;
    //发票类型
    @BindView(R.id.type)
    TextView type;
    //发票金额
    @BindView(R.id.money)
    TextView money;

    //纳税号
    @BindView(R.id.identifyNumber)
    EditText identifyNumber;
    @BindView(R.id.identifyNumber_ll)
    View identifyNumber_ll;
    //邮箱地址
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.email_ll)
    View email_ll;
    //发票内容
    @BindView(R.id.desc)
    EditText desc;
    @BindView(R.id.desc_ll)
    View desc_ll;
    //注册地址
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.address_ll)
    View address_ll;
    //开户行
    @BindView(R.id.o_bank)
    EditText o_bank;
    @BindView(R.id.o_bank_ll)
    View o_bank_ll;
    //银行账号
    @BindView(R.id.bank)
    EditText bank;
    @BindView(R.id.bank_ll)
    View bank_ll;
    //开户行电话
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.phone_ll)
    View phone_ll;

    /**
     * Built once in init and sent on submit. The order id from the intent stays set, while the
     * type-specific fields are reset by setGoneView and refilled by isNull.
     */
    private BillBean billBean;
    /**
     * Created in init, so OnClick depends on init having run. The list it shows is replaced on
     * every checkbox toggle.
     */
    private PopInvoiceType popInvoiceType;

    @Override
    public int getContentView() {
        return R.layout.activity_issue_invoice;
    }

    @Override
    public void init() {
        billBean = new BillBean();
        // Read as a String extra; if the extra is absent the bean's order id is null.
        String ordID = getIntent().getStringExtra("orderId");
        billBean.setOrdId(ordID);

        String billMoney = getIntent().getStringExtra("billMoney");
        money.setText(billMoney + " 元");

        popInvoiceType = new PopInvoiceType(IssueInvoiceActivity.this, getRootView(), new BasePopupWindow.OnPopClickListener<String>() {
            @Override
            public void show() {
            }
            @Override
            public void dismiss() {
            }
            @Override
            public void onItemClick(int position, String data) {
                // position indexes the list last passed to notifyDataSetChanged, so for the second
                // checkbox positions 0, 1 and 2 map to the three cases in setView.
                type.setText(data);
                setView(position);
            }
        });
        // With neither checkbox selected, setView only hides every optional row and leaves the
        // bill type empty, so submit is refused until a type is picked.
        setView(0);
    }

    @Override
    public void onEventBusMain(EvenBusBean eventBean) {

    }

    /**
     * One handler serves both checkboxes, the type field and the submit button, and branches on
     * the clicked view's id.
     */
    @OnClick({R.id.type, R.id.type_rb1, R.id.type_rb2, R.id.submit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.type_rb1:
                // Clearing the type text and calling setGoneView here leaves the bill type empty
                // after any toggle, even when the list has one option, until the user picks again
                // from the popup.
                title.setHint("请输入您的姓名");
                type.setText("");
                setGoneView();
                // Selection is tracked with setSelected, not the checked state. If this box goes
                // from false to true, the other box is forced to false. If it goes back to false,
                // both boxes end up unselected and the popup list is set to null.
                type_rb1.setSelected(!type_rb1.isSelected());
                if (type_rb1.isSelected()) {
                    popInvoiceType.notifyDataSetChanged(Arrays.asList("增值税普通发票-电子发票"));
                    type_rb2.setSelected(!type_rb1.isSelected());
                } else {
                    popInvoiceType.notifyDataSetChanged(null);
                }
                break;
            case R.id.type_rb2:
                title.setHint("请输入发票抬头");
                type.setText("");
                setGoneView();
                type_rb2.setSelected(!type_rb2.isSelected());
                if (type_rb2.isSelected()) {
                    type_rb1.setSelected(!type_rb2.isSelected());
                    popInvoiceType.notifyDataSetChanged(Arrays.asList("增值税普通发票-电子发票","增值税普通发票-纸质发票","增值税专用发票-纸质发票"));
                } else {
                    popInvoiceType.notifyDataSetChanged(null);
                }
                break;
            case R.id.type:
                // The popup opens only while a category is selected, since with neither selected
                // its list was set to null.
                if (!type_rb1.isSelected() && !type_rb2.isSelected()) {
                    toast("请选择发票种类");
                } else {
                    popInvoiceType.show();
                }
                break;
            case R.id.submit:
                // isNull returns true after a toast for the first missing field, so the request is
                // only sent when it returns false.
                if (!isNull()) {
                    service.saveBill(billBean, new RetrofitObserver(getRetrofitExampleInterface(), true) {
                        @Override
                        public void onSucess(Object data) {
                            // On success the bill_success tag is posted, the receiver address
                            // screen opens and this screen finishes. On failure the same tag is
                            // posted and the error is shown while the form stays open.
                            busPost("bill_success");
                            startActivity(new Intent(context, com.ralvario.personal.activity.ReceiverAddressActivity.class));
                            finish();
                        }

                        @Override
                        public void onFailure(String msg) {
                            busPost("bill_success");
                            toast(msg);
                        }
                    });
                }
                break;
        }

    }

    /**
     * Returns the form to its no-type state. The bill type becomes the empty string, which isNull
     * rejects. Each type-specific bean field is nulled so values from an earlier type are not
     * sent, and every optional row is hidden. The title and the order id are left as they are.
     */
    private void setGoneView() {
        billBean.setBillType("");
        billBean.setTaxNo(null);
        billBean.setRemark(null);
        billBean.setBillAddress(null);
        billBean.setBillBank(null);
        billBean.setBillBankno(null);
        billBean.setBillPhone(null);
        identifyNumber_ll.setVisibility(View.GONE);
        email_ll.setVisibility(View.GONE);
        desc_ll.setVisibility(View.GONE);

        address_ll.setVisibility(View.GONE);
        o_bank_ll.setVisibility(View.GONE);
        bank_ll.setVisibility(View.GONE);
        phone_ll.setVisibility(View.GONE);
    }

    /**
     * type is the popup position and matters only for the second checkbox; the first always gives
     * Electron with the email and description rows. For the second, the tax number and description
     * rows always show; position 0 adds email, 1 adds nothing, and 2 adds the address, bank,
     * account and phone rows. With neither box selected, only setGoneView's reset applies.
     */
    private void setView(int type) {
        setGoneView();
        if (type_rb1.isSelected()) {
            //"增值税普通发票-电子发票"
            billBean.setBillType("Electron");
            email_ll.setVisibility(View.VISIBLE);
            desc_ll.setVisibility(View.VISIBLE);
        } else if (type_rb2.isSelected()) {
            identifyNumber_ll.setVisibility(View.VISIBLE);
            desc_ll.setVisibility(View.VISIBLE);
            switch (type) {
                case 0:
                    //"增值税普通发票-电子发票";
                    email_ll.setVisibility(View.VISIBLE);
                    billBean.setBillType("Electron");
                    break;
                case 1:
                    //"增值税普通发票-纸质发票";"//普通发票"
                    billBean.setBillType("Normal");
                    break;
                case 2:
                    //"增值税专用发票-纸质发票";//专用发票
                    address_ll.setVisibility(View.VISIBLE);
                    o_bank_ll.setVisibility(View.VISIBLE);
                    bank_ll.setVisibility(View.VISIBLE);
                    phone_ll.setVisibility(View.VISIBLE);
                    billBean.setBillType("Special");
                    break;
            }
        }
    }

    /**
     * Returns true when the form is incomplete. It checks in a fixed order and stops at the first
     * missing value, so earlier values are already copied into billBean when it returns true. A
     * row is required only while VISIBLE, so setView decides which fields are mandatory.
     * Description and phone are optional even when shown.
     */
    private boolean isNull() {
        if (TextUtils.isEmpty(billBean.getBillType())) {
            toast("请选择发票类型");
            return true;
        }

        if (TextUtils.isEmpty(title.getText().toString())) {
            toast("请输入发票抬头");
            return true;
        } else {
            billBean.setTitle(title.getText().toString());
        }

        if (identifyNumber_ll.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(identifyNumber.getText().toString())) {
                toast("请输入纳税人识别号");
                return true;
            } else {
                billBean.setTaxNo(identifyNumber.getText().toString());
            }
        }

        if (email_ll.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(email.getText().toString())) {
                toast("请输入电子发票的邮箱地址");
                return true;
            } else {
                // The email goes into the bill address field. The address row writes the same
                // field, but it shows only for position 2, where the email row is hidden, so the
                // two never both apply.
                billBean.setBillAddress(email.getText().toString());
            }
        }

        if (desc_ll.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(desc.getText().toString())) {
            billBean.setRemark(desc.getText().toString());
        }

        if (address_ll.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(address.getText().toString())) {
                toast("请输入地址");
                return true;
            } else {
                billBean.setBillAddress(address.getText().toString());
            }
        }

        if (o_bank_ll.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(o_bank.getText().toString())) {
                toast("请输入开户行");
                return true;
            } else {
                billBean.setBillBank(o_bank.getText().toString());
            }
        }

        if (bank_ll.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(bank.getText().toString())) {
                toast("请输入银行账号");
                return true;
            } else {
                billBean.setBillBankno(bank.getText().toString());
            }
        }

        if (phone_ll.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(phone.getText().toString())) {
            billBean.setBillPhone(phone.getText().toString());
        }

        return false;
    }
}
