/*
 * Shows a service agreement passed in by the caller, prefills the signer's details from it and,
 * when the signer agrees, saves those details to the server against the agreement's order id. The
 * agreement object from the intent feeds init, the area picker and the save call, so the screen
 * must be started with it, as both toIntent overloads do. After a successful save the flow
 * continues through getZhiBoQQ and then opens SchoolCardActivity. The static helpers let other
 * screens ask the server whether an agreement exists and hear back through an AgreeListener.
 */
package com.ralvario.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.MyApplication;
import com.ralvario.bean.AgreementBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.LocationBean;
import com.ralvario.interfaces.AgreeListener;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.utils.VerifyUtil;
import com.ralvario.widget.WordImgTextView;
import com.ralvario.widget.popupwindow.PopMultistage;

import java.util.ArrayList;

/**
 * 服务协议
 */
public class ServiceAgreementActivity extends BaseActivity {


    private AgreementBean data;
    /**
     * Holds the code of the chosen city only. It starts from the stored area, is empty when the
     * picker returns no city, and is sent as-is on agree.
     */
    private String areaCode;
    /**
     * Passed to getZhiBoQQ after a successful save; only the intent given to the first toIntent
     * overload can carry it.
     */
    private String showTradeNo;
    @BindView(R.id.content_tv)
    WordImgTextView content_tv;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.idcard)
    EditText idcard;
    @BindView(R.id.areaname)
    TextView areaname;
    private PopMultistage location;
    @BindView(R.id.contact_phone)
    EditText contact_phone;
    @BindView(R.id.manual_areaname)
    EditText manual_areaname;

    @Override
    public int getContentView() {
        return R.layout.activity_service_agreement;
    }

    @Override
    public void init() {
        getBaseToolBar().setTitle(getString(R.string.app_name)+"辅导协议");
        showTradeNo = getIntent().getStringExtra("showTradeNo");
        data= (AgreementBean) getIntent().getSerializableExtra("data");


        location = new PopMultistage(this, getRootView(), new PopMultistage.OnWheelViewListener() {
            @Override
            public void onConfirmSelected(LocationBean province, LocationBean city) {
                // A missing city clears areaCode, and a missing part of the label becomes empty;
                // e.g. with neither picked the label is four spaces, which checkinput trims to
                // empty and rejects.
                areaCode=city==null?"":city.getCode();
                areaname.setText((province==null?"":province.getName())+"    "+(city!=null?city.getName():""));
            }
        });
        // Only non-blank stored values are written; the name field is not prefilled here, so it
        // starts empty.
        setEdite(idcard,data.getIdentityCard());
        setEdite(contact_phone,data.getPhone());
        setEdite(manual_areaname,data.getAddr());
        areaname.setText(data.getParentAreaName()+"    "+data.getAreaName());
        areaCode=data.getAreaCode();
        // The stored province and city codes are handed to the picker before it is first opened by
        // areaname_ll.
        location.setParentAreaCode(data.getParentAreaCode());
        location.setAreaCode(data.getAreaCode());
        content_tv.setHtmlFromString(data.getContent());
        company.setText(String.format("乙方：%1$s",data.getCompanyName()));
    }

    @OnClick({R.id.areaname_ll,R.id.agree})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.areaname_ll:
                // Tapping the area row starts the picker by loading provinces; the choice arrives
                // later in onConfirmSelected.
                location.loadProvince();
                break;
            case R.id.agree:
                if(checkinput()){
                    service.saveAgree(data.getOrdId(), name.getText().toString(), idcard.getText().toString(), contact_phone.getText().toString(), areaCode, manual_areaname.getText().toString(), new RetrofitObserver(getRetrofitExampleInterface(),true) {
                        @Override
                        public void onSucess(Object model) {
                            toast("保存成功");
                            // Only after the save succeeds does the flow move on: getZhiBoQQ runs
                            // with the trade number, and its completion opens the school-card form
                            // and closes this screen.
                            getZhiBoQQ(showTradeNo, new OnZhiBoQQListener() {
                                @Override
                                public void compele() {
                                    startActivity(new Intent(context,SchoolCardActivity.class));
                                    finish();
                                }
                            });
                        }
                        @Override
                        public void onFailure(String erro) {
                            toast(erro);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Checks run in order name, area label, detailed address, id card, phone; the first failure
     * stops the rest, and the first three show their own toast.
     */
    private boolean checkinput() {
        if (TextUtils.isEmpty(name.getText().toString().trim())) {
            toast("请输入您的真实姓名");
            return false;
        }
        if (TextUtils.isEmpty(areaname.getText().toString().trim())) {
            toast("请选择您所在的联系地址");
            return false;
        }
        if(TextUtils.isEmpty(manual_areaname.getText().toString().trim())){
            toast("请输入您所在的详细地址");
            return false;
        }
        if(!VerifyUtil.verisfyidentityCard(this, idcard.getText().toString())){
            return false;
        }
        if(!VerifyUtil.verisfyPhone(this, contact_phone.getText().toString())){
            return false;
        }
        return true;
    }

    @Override
    public void toolBack() {
        super.toolBack();
        // Leaving by the toolbar posts pay_status with true on the event bus, then finishes.
        busPost("pay_status",true);
        finish();
    }




    @Override
    public void onEventBusMain(EvenBusBean even) {

    }


    public static void toIntent(Context context, Intent intent, AgreementBean data){
        intent.setClass(context,ServiceAgreementActivity.class);
        intent.putExtra("data",data);
        context.startActivity(intent);
    }
    public static void toIntent(Context context, AgreementBean data){
        Intent intent=new Intent(context,ServiceAgreementActivity.class);
        intent.putExtra("data",data);
        context.startActivity(intent);
    }
    /**
     * Asks the server for the agreement of one order; when no user is logged in nothing is
     * requested and the listener is never called.
     */
    public static void getOrderNoAgree(String orderNo, final AgreeListener listener){
        if(MyApplication.getMyApplication().isLogin()){
            RetrofitService.getInstance().getOrderNoAgree(orderNo, new RetrofitObserver<AgreementBean>() {
                @Override
                public void onSucess(AgreementBean model) {
                    // An ordId of 0 counts as no agreement, the same as a null model or a failed
                    // request.
                    if(model!=null&&model.getOrdId()!=0){
                        listener.exist(model);
                    }else{
                        listener.noexist();
                    }
                }
                @Override
                public void onFailure(String erro) {
                    listener.noexist();
                }
            });
        }
    }

    public static void getSubjectCodeAgree(final AgreeListener listener){
        if(MyApplication.getMyApplication().isLogin()){
            RetrofitService.getInstance().getSubjectCodeAgree(new RetrofitObserver<ArrayList<AgreementBean>>() {
                @Override
                public void onSucess(ArrayList<AgreementBean> model) {
                    // Only the first agreement of the returned list is reported; a null or empty
                    // list, or a failure, reports noexist.
                    if(model==null||model.size()<=0){
                        listener.noexist();
                    }else{
                        AgreementBean data = model.get(0);
                        listener.exist(data);
                    }
                }
                @Override
                public void onFailure(String erro) {
                    listener.noexist();
                }
            });
        }
    }

    private void setEdite(EditText edite,String value){
       // value is trimmed only for the blank test; the untrimmed text is what gets shown.
       if(!TextUtils.isEmpty(value.trim())){
           edite.setText(value);
           edite.setSelection(edite.getText().length());
       }

    }


}
