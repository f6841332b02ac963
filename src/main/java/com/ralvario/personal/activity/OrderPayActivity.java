/*
 * Shows an order awaiting payment, lets the user pick a payment way and starts the payment.
 * onRefresh loads the order by its showTradeNo and fills the header and item list. It then asks
 * canCoffeePay which payment ways to offer, and addPayWay builds those rows. Binding a selected
 * row stores it in wayBean, and the buy button reads wayBean to choose a request. A successful
 * request returns a URL that pay hands to PayWebActivity. A "pay_status" event carrying true
 * closes the screen.
 */
package com.ralvario.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.HuaBeiBean;
import com.ralvario.bean.OrderBean;
import com.ralvario.bean.OrderChildBean;
import com.ralvario.bean.OrderMainBean;
import com.ralvario.bean.PayWayBean;
import com.ralvario.exception.ApiException;
import com.ralvario.network.RetrofitExampleInterface;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.AppUtils;
import com.ralvario.utils.JumpActivity;
import com.ralvario.utils.OrderStateUtils;
import com.ralvario.widget.popupwindow.PopHuaBei;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderPayActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.order_price)
    TextView order_price;
    @BindView(R.id.order_id)
    TextView order_id;
    @BindView(R.id.order_recycle)
    CustomRecyclerView order_recycle;
    @BindView(R.id.payRecycler)
    CustomRecyclerView payRecycler;
    private BaseNormalAdapter<OrderChildBean> adapter;
    /**
     * Comes from the loaded order and is sent with every payment request, so it stays 0 until
     * onRefresh succeeds.
     */
    private int orderId;
    /**
     * Type of the row that starts out selected; nothing here changes it, so type 1 is preselected
     * whenever it is offered.
     */
    private int WAY = 1;
    private BaseNormalAdapter<PayWayBean> payAdapter;
    /**
     * Set only when PlayHolder binds a row whose select flag is true. It stays null until the pay
     * list has been drawn, and the buy button does nothing while it is null.
     */
    private PayWayBean wayBean;
    private String ordType;
    /**
     * Starts as the intent extra and is replaced by the value in each loaded order. pay forwards
     * it to the next screen.
     */
    private String showTradeNo;
    @BindView(R.id.reminder)
    View reminder;
    private PopHuaBei popHuaBei;

    @Override
    public void init() {
        swipe.setOnRefreshListener(this);
        showTradeNo = getIntent().getStringExtra("showTradeNo");
        payAdapter = new BaseNormalAdapter<PayWayBean>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {

                return new PlayHolder(context, itemView);
            }

            @Override
            public int getCustomView(int layoutId) {
                return R.layout.item_pay_way;
            }
        };
        payAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<PayWayBean>() {
            @Override
            public void onItemClick(View v, PayWayBean data, int position, long id) {
                // Clearing the old choice first makes a tap on the already selected row keep it
                // selected. For example, with row 1 selected, a tap on row 1 sets it false here
                // and then back to true below. A tap on row 0 instead leaves only row 0 true.
                if (wayBean != null) wayBean.select = false;
                if (data.select) {
                    data.select = false;
                } else {
                    data.select = true;
                }

                // The full redraw rebinds every row, and that rebinding is what moves wayBean to
                // the newly selected row.
                payAdapter.notifyDataSetChanged();
            }
        });
        payRecycler.setAdapter(payAdapter);
        adapter = new BaseNormalAdapter<OrderChildBean>(context) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View
                    itemView) {
                return new ChildHolder(context, itemView);
            }

            @Override
            public int getCustomView(int layoutId) {
                return R.layout.item_child_order_manager;
            }
        };
        order_recycle.setAdapter(adapter);

        // The installment popup calls back with the chosen term, and its day count goes to
        // payZhiFuBao. The click path sends an empty string in that slot.
        popHuaBei = new PopHuaBei(this, getRootView(), new PopHuaBei.OnPayListener() {
            @Override
            public void pay(PopHuaBei.TermInfo termInfo) {
                if (!AppUtils.isAppInstalled(context, 1)) {
                    toast("您的手机上未安装支付宝~");
                    return;
                }
                service.payZhiFuBao(orderId, termInfo.getDay(), new MyRetrofitObserver(getRetrofitExampleInterface(), true));
            }
        });
        // Puts the swipe layout into its refreshing state so the first load shows progress.
        swipe.setRefreshing(true);
    }

    @OnClick(R.id.order_buy)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_buy:

                // Nothing happens until a pay row has been bound as selected.
                if (wayBean == null) return;
                switch (wayBean.getType()) {
                    case 0:
                        //微信支付
                        if (!AppUtils.isAppInstalled(context, 0)) {
                            toast("您的手机上未安装微信~");
                            return;
                        }
                        service.payWeiXin(orderId, new MyRetrofitObserver(getRetrofitExampleInterface(), true));
                        break;
                    case 1:
                        if (!AppUtils.isAppInstalled(context, 1)) {
                            toast("您的手机上未安装支付宝~");
                            return;
                        }
                        service.payZhiFuBao(orderId, "", new MyRetrofitObserver(getRetrofitExampleInterface(), true));
                        break;
                    case 2:
                        //花呗支付
                        service.payHuabei(orderId, new RetrofitObserver<HuaBeiBean>(getRetrofitExampleInterface(), true) {
                            @Override
                            public void onSucess(HuaBeiBean data) {
                                popHuaBei.show(data.getTermInfo());
                            }

                            @Override
                            public void onFailure(String msg) {
                                toast(msg);
                            }
                        });
                        break;
                    case 3:
                        // Type 3 leaves this screen with only the order id and makes no request
                        // here.
                        JumpActivity.jumpKaFeiActivity(this, orderId);
                        break;
                }
                break;
        }
    }

    /**
     * Opens PayWebActivity with the returned URL and the payment type. It also passes the order
     * type and trade number so that screen can identify the order.
     */
    private void pay(String url, int paytype) {
        Intent intent = new Intent(context, PayWebActivity.class);
        intent.putExtra("Paytype", paytype);
        intent.putExtra("url", url);
        intent.putExtra("ordType", ordType);
        intent.putExtra("showTradeNo", showTradeNo);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        service.loadOrderDetailByOldTradeNo(showTradeNo, new RetrofitObserver<OrderBean>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(OrderBean result) {
                OrderMainBean bean = result.getMainOrder();
                // An order without a main part falls back to an empty bean, so the getters below
                // still run and the header shows its defaults.
                if (bean == null) bean = new OrderMainBean();
                ordType = bean.getOrdType();
                // The reminder is shown only when the order type equals "Sign"; an empty or null
                // type hides it.
                if (!TextUtils.isEmpty(ordType) && ordType.equals("Sign")) reminder.setVisibility(View.VISIBLE);
                else reminder.setVisibility(View.GONE);
                orderId = bean.getId();
                // Later loads use the trade number returned by the server, not the intent extra.
                showTradeNo = bean.getShowTradeNo();
                order_price.setText(bean.getRealPriceYuanStr());
                order_id.setText(bean.getShowTradeNo());
                adapter.setNewDatas(result.getOrderItemList());
                // Runs only after orderId is known. Types 0 to 2 are always offered; type 3 is
                // added only when the server answers true, and a failed check falls back to types
                // 0 to 2.
                service.canCoffeePay(orderId, new RetrofitObserver<Boolean>(getRetrofitExampleInterface()) {
                    @Override
                    public void onSucess(Boolean data) {
                        if (data)
                            addPayWay(0, 1, 2, 3);
                        else
                            addPayWay(0, 1, 2);
                    }

                    @Override
                    public void onFailure(String msg) {
                        addPayWay(0, 1, 2);
                    }
                });
                // The spinner stops as soon as the order is shown, without waiting for the
                // payment-way check.
                swipe.setRefreshing(false);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                swipe.setRefreshing(false);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_order_pay;
    }

    /**
     * Builds one row per type passed in, always in the order 0, 1, 2, 3, whatever order the
     * arguments come in. A row starts selected when its type equals WAY.
     */
    private void addPayWay(Integer... way) {
        // Clears the old rows first, so repeated refreshes do not stack duplicate pay ways.
        payAdapter.setNewDatas(null);
        ArrayList<PayWayBean> list = new ArrayList<>();
        List<Integer> total = Arrays.asList(way);
        if (total.contains(0)) {
            list.add(new PayWayBean(R.drawable.weixin, 0, WAY == 0, "微信支付"));
        }
        if (total.contains(1)) {
            list.add(new PayWayBean(R.drawable.zhifubao, 1, 1 == WAY, "支付宝支付"));
        }
        if (total.contains(2)) {
            PayWayBean payWayBean = new PayWayBean(R.drawable.huabei, 2, 2 == WAY, "花呗支付", "在线分期，0手续费");
            list.add(payWayBean);
        }
        if (total.contains(3)) {
            list.add(new PayWayBean(R.drawable.kafei, 3, 3 == WAY, "咖啡易融支付"));
        }
        payAdapter.addDatas(list);
    }

    class ChildHolder extends BaseViewHolder<OrderChildBean> {
        @BindView(R.id.img)
        TextView img;
        @BindView(R.id.order_title)
        TextView order_title;
        @BindView(R.id.order_indate)
        TextView order_indate;
        @BindView(R.id.order_price)
        TextView order_price;
        @BindView(R.id.order_realprice)
        TextView order_realprice;
        @BindView(R.id.order_type)
        TextView order_type;

        public ChildHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(OrderChildBean data, int pos) {
            OrderStateUtils.getOrderState(data, order_indate, img);
            // With a blank class type the title is just the name; otherwise it reads like "Name
            // (Type)".
            if (TextUtils.isEmpty(data.getClassTypeName().trim())) {
                order_title.setText(data.getTcName());
            } else {
                order_title.setText(String.format("%1$s (%2$s)", data.getTcName(), data.getClassTypeName()));
            }
            order_price.setText(data.getRealPriceStr());
            order_realprice.setText(data.getPriceStr());
            // The second price is shown only when the two prices differ, for example a discounted
            // item.
            if (data.getRealPrice() == data.getPrice()) {
                order_realprice.setVisibility(View.GONE);
            } else {
                order_realprice.setVisibility(View.VISIBLE);
            }
            order_type.setText(data.getTrainTypeName());
        }

    }

    @Override
    public void onEventBusMain(EvenBusBean busBean) {
        // Both PayAddressActivity's save and its back button post this tag with true, which closes
        // this screen too.
        if (busBean.isTag("pay_status")) {
            boolean post = (boolean) busBean.getData();
            if (post) finish();
        }
    }

    class PlayHolder extends BaseViewHolder<PayWayBean> {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.check)
        ImageView check;

        public PlayHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(PayWayBean data, int pos) {
            img.setImageResource(data.getDrawable());
            name.setText(data.getName());
            check.setSelected(data.select);
            if (data.select) {
                // Binding is the only place wayBean is assigned, so the selection follows
                // whichever selected row was drawn last.
                wayBean = data;
            }
            // INVISIBLE keeps the row height the same whether or not a description exists.
            if (TextUtils.isEmpty(data.getDesc())) {
                desc.setVisibility(View.INVISIBLE);
            } else {
                desc.setVisibility(View.VISIBLE);
                desc.setText(data.getDesc());
            }
        }
    }

    /**
     * Handles the requests that return a payment URL and opens it with the type of the current
     * selection.
     */
    private class MyRetrofitObserver extends RetrofitObserver<String> {

        public MyRetrofitObserver(RetrofitExampleInterface service, boolean showDialog) {
            super(service, showDialog);
        }

        @Override
        public void onSucess(String result) {
            pay(result, wayBean.getType());
        }

        @Override
        public boolean onFailure(ApiException e) {
            // When the server reports ORDER_CHG, the swipe layout goes back into refreshing; false
            // is returned in every case.
            if (e.getCode().equals("ORDER_CHG")) {
                swipe.setRefreshing(true);
            }
            return false;
        }

        @Override
        public void onFailure(String msg) {
            toast(msg);
        }
    }
}
