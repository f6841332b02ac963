package com.ralvario.utils;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.ralvario.base.BaseActivity;
import com.ralvario.bean.AgreementBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.OrderBean;
import com.ralvario.bean.OrderMainBean;
import com.ralvario.interfaces.AgreeListener;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.personal.activity.PayAddressActivity;
import com.ralvario.personal.activity.ServiceAgreementActivity;

import org.greenrobot.eventbus.EventBus;

public class JsInterface {
    private BaseActivity activity;

    public JsInterface(BaseActivity activity) {
        this.activity = activity;
    }

    private void finish(){
        activity.finish();
    }

    private void toast(String text){
        ToastUtil.toast(activity,text);
    }

    private void post(String key,Object value){
        EventBus.getDefault().post(new EvenBusBean(key, value));
    }

    private void post(String key){
        EventBus.getDefault().post(new EvenBusBean(key));
    }



    @JavascriptInterface
    public void payError() {
        // Listeners receive the failure before the activity closes.
        post("pay_status", false);
        finish();
    }

    @JavascriptInterface
    public void paySuccess(String tradeNo) {
        RetrofitService.getInstance().loadOrderDetailByOldTradeNo(tradeNo,new RetrofitObserver<OrderBean>(activity,true){

            @Override
            public void onSucess(OrderBean bean) {
                OrderMainBean mainOrder = bean.getMainOrder();
                String orderType = mainOrder.getOrdType();
                // The shown trade number from the server shadows the parameter and is what later
                // screens receive as "showTradeNo".
                String tradeNo = mainOrder.getShowTradeNo();
                // Any other status only shows a toast. Nothing is posted and the activity stays
                // open, so the page can retry.
                if (mainOrder.getStatus().equals("Payed")){
                    post("pay_status",true);
                    Intent intent = new Intent();
                    intent.putExtra("showTradeNo",tradeNo);
                    if (orderType.equals("Pkg")){
                        // 跳转至地址页面
                        intent.setClass(JsInterface.this.activity, PayAddressActivity.class);
                        JsInterface.this.activity.startActivity(intent);
                        // The payment page is closed after the address page starts, so going back
                        // does not return to it.
                        JsInterface.this.activity.finish();
                    }else if (orderType.equals("Sign")){
                        ServiceAgreementActivity.getOrderNoAgree(tradeNo, new AgreeListener() {
                            @Override
                            public void exist(AgreementBean agreementBean) {
                                if (agreementBean.isNoSign()){
                                    // The agreement screen gets the intent already carrying
                                    // "showTradeNo". The page is closed whether or not an
                                    // agreement still needs signing.
                                    ServiceAgreementActivity.toIntent(JsInterface.this.activity,intent,agreementBean);
                                }
                                finish();
                            }
                            @Override
                            public void noexist() {
                                finish();
                            }
                        });
                    }else {
                        finish();
                    }
                }else {
                    toast("暂未支付");
                }

            }

            @Override
            public void onFailure(String errorText) {
                // A failed lookup shows the error but neither posts a status nor closes the page.
                toast(errorText);
            }
        });

    }

    @JavascriptInterface
    public void appLogin(){
        PermissionUtil.toLogin(activity);
    }

    @JavascriptInterface
    public void payOrder(String orderNo){
        JumpActivity.jumpOrderPayActivity(activity,orderNo);
    }

}
