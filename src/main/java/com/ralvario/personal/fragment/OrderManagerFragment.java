/*
 * Shows one tab of the user's order list, filtered by the ordState string taken from the fragment
 * arguments, and pull-to-refresh reloads it from the service. Each order row builds its own nested
 * adapter for the order's items. It sets the status text and payment buttons from the main order's
 * status, and wires clicks for selection, invoicing, cancelling and paying. Selection is shared
 * across rows through selectOrd, and a click redraws the whole outer adapter. Event bus messages
 * for a finished invoice or a successful payment turn the refresh indicator back on.
 */
package com.ralvario.personal.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.OrderBean;
import com.ralvario.bean.OrderChildBean;
import com.ralvario.bean.OrderMainBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.personal.activity.IssueInvoiceActivity;
import com.ralvario.utils.JumpActivity;
import com.ralvario.utils.OrderStateUtils;

import java.util.ArrayList;

public class OrderManagerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Outer list adapter. Row holders reach it as OrderManagerFragment.this.adapter, because each
     * ViewHolder declares a local adapter of the same name for its item list.
     */
    private BaseNormalAdapter<OrderBean> adapter;
    private String ordState;
    /**
     * The order whose header was clicked last. It is used to clear that order's select flag when
     * another header is clicked, so clicks leave at most one flag set.
     */
    private OrderBean selectOrd;

    @Override
    public void onActivityCreated() {
        swipe.setOnRefreshListener(this);
        emp.setTextTip("暂无订单");
        // getArguments() must be non-null here; the ordState value is sent unchanged to
        // loadOrderList.
        ordState = getArguments().getString("ordState");
        adapter = new BaseNormalAdapter<OrderBean>(mContext) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup view, int viewType, View mView) {
                return new ViewHolder(mContext, mView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_order_manager;
            }
        };

        recycler.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        swipe.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        service.loadOrderList(ordState, new RetrofitObserver<ArrayList<OrderBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<OrderBean> data) {
                // A null or empty result shows the empty tip. The data, even null, is still passed
                // to setNewDatas, and the spinner is stopped in both branches.
                if (data == null || data.size() == 0) {
                    emp.showNoData();
                } else {
                    emp.hideNoData();
                }
                adapter.setNewDatas(data);
                swipe.setRefreshing(false);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                // The spinner is stopped on failure too, so the list can be pulled again.
                swipe.setRefreshing(false);
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusBean bean) {
        if (bean.isTag("bill_success")) {
            swipe.setRefreshing(true);
        } else if (bean.isTag("pay_status")) {
            // The pay_status payload must be a Boolean; a failed payment leaves the list as it is.
            boolean isSuccess = (boolean) bean.getData();
            if (isSuccess) {
                swipe.setRefreshing(true);
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.frag_order_manager;
    }

    class ViewHolder extends BaseViewHolder<OrderBean> {

        @BindView(R.id.order_id)
        TextView id;

        @BindView(R.id.order_status)
        TextView status;

        @BindView(R.id.order_recycle)
        CustomRecyclerView order_recycle;

        @BindView(R.id.order_cancel)
        TextView cancel;

        @BindView(R.id.order_buy)
        TextView buy;

        @BindView(R.id.pay_ll)
        View pay_ll;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(OrderBean data, int position) {

            OrderMainBean mainBean = data.getMainOrder();

            // A fresh item adapter is built on every bind. Because of this, the item-click
            // listener set below for Payed orders does not carry over to a reused row that now
            // shows another order.
            BaseNormalAdapter<OrderChildBean> adapter = new BaseNormalAdapter<OrderChildBean>(mContext, data.getOrderItemList()) {
                @Override
                public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup view, int viewType, View mView) {
                    return new ChildHolder(mContext, mView);
                }

                @Override
                public int getCustomView(int viewType) {
                    return R.layout.item_child_order_manager;
                }
            };
            order_recycle.setAdapter(adapter);
            order_recycle.setFocusable(false);
            order_recycle.setFocusableInTouchMode(false);
            id.setText(String.format("订单号： %1$s", mainBean.getShowTradeNo()));
            id.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with order A selected, a click on B sets A.select false and
                    // B.select true. A second click on B turns it off while selectOrd stays B.
                    // notifyDataSetChanged rebinds every row, so setSelected below shows the new
                    // flags.
                    if (selectOrd != null && selectOrd != data) {
                        selectOrd.select = false;
                    }
                    if (data.select) {
                        data.select = false;
                    } else {
                        data.select = true;
                    }
                    selectOrd = data;
                    OrderManagerFragment.this.adapter.notifyDataSetChanged();
                }
            });
            id.setSelected(data.select);
//       待支付
            if (mainBean.getStatus().equals("Paying") || mainBean.getStatus().equals("PartPayed")) {
                // getStatus() must be non-null. Unpaid orders show the real price in the status
                // slot and show the pay row. PartPayed hides cancel and labels the button 部分支付,
                // while Paying keeps cancel and uses 立即支付.
                status.setText(mainBean.getRealPriceYuanStr());
                pay_ll.setVisibility(View.VISIBLE);
                if (mainBean.getStatus().equals("PartPayed")) {
                    cancel.setVisibility(View.GONE);
                    buy.setText("部分支付");
                } else {
                    cancel.setVisibility(View.VISIBLE);
                    buy.setText("立即支付");
                }
            } else {
                if (TextUtils.isEmpty(mainBean.getShowButton())) {
                    status.setText(mainBean.getStatusName());
                } else {
                    // Example: statusName S with showButton Billed gives S(已开票). Any other
                    // non-empty value, such as Button, gives S(未开票).
                    status.setText(String.format("%1$s(%2$s)", mainBean.getStatusName(), mainBean.getShowButton().equals("Billed") ? "已开票" : "未开票"));
                }
                pay_ll.setVisibility(View.GONE);
            }

            status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unpaid orders ignore status clicks. Otherwise the invoice form opens only
                    // when showButton equals Button, and it receives the order id and bill amount.
                    if (mainBean.getStatus().equals("Paying") || mainBean.getStatus().equals("PartPayed")) {
                        return;
                    }
                    if ("Button".equals(mainBean.getShowButton())) {
                        Intent intent = new Intent(mContext, IssueInvoiceActivity.class);
                        intent.putExtra("orderId", String.valueOf(mainBean.getId()));
                        intent.putExtra("billMoney", mainBean.getBillPriceYuanStr());
                        startActivity(intent);
                    }
                }
            });


//        判断订单的购买状态
            if (mainBean.getStatus().equals("Payed")) {
                // Only Payed orders get item clicks, which hand the clicked item to
                // OrderStateUtils.getOrderLink.
                adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<OrderChildBean>() {
                    @Override
                    public void onItemClick(View v, OrderChildBean data, int position, long id) {
                        OrderStateUtils.getOrderLink(mActivity, data);
                    }
                });
            }

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new TitleDialog(mActivity).setMessage("确定取消订单?").setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The id is read from data when the user confirms, but
                                    // position is the one captured when this row was bound. On
                                    // success, that index is removed from the outer list.
                                    service.deleteOrder(data.getMainOrder().getId(), new RetrofitObserver(getRetrofitExampleInterface(), true) {
                                        @Override
                                        public void onSucess(Object o) {
                                            OrderManagerFragment.this.adapter.removeDatas(position);
                                        }

                                        @Override
                                        public void onFailure(String msg) {
                                            toast(msg);
                                        }
                                    });
                                }
                            }).show();

                }
            });

            buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Payment is keyed by the display trade number, not by the numeric id used for
                    // cancelling and invoicing.
                    JumpActivity.jumpOrderPayActivity(mContext, data.getMainOrder().getShowTradeNo());
                }
            });

        }
    }

    class ChildHolder extends BaseViewHolder<OrderChildBean> {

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

        @BindView(R.id.img)
        TextView img;

        public ChildHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(OrderChildBean data, int position) {
            // getClassTypeName() is trimmed before the empty check, so it must be non-null. A
            // blank type leaves just the name; otherwise name N and type T give N (T).
            if (TextUtils.isEmpty(data.getClassTypeName().trim())) {
                order_title.setText(data.getTcName());
            } else {
                order_title.setText(String.format("%1$s (%2$s)", data.getTcName(), data.getClassTypeName()));
            }
            // OrderStateUtils fills both the validity text and the img label from the item.
            OrderStateUtils.getOrderState(data, order_indate, img);
            // order_price shows the real price string and order_realprice shows the list price
            // string; the second is hidden when getRealPrice() equals getPrice().
            order_price.setText(data.getRealPriceStr());
            order_realprice.setText(data.getPriceStr());
            if (data.getRealPrice() == data.getPrice()) {
                order_realprice.setVisibility(View.GONE);
            } else {
                order_realprice.setVisibility(View.VISIBLE);
            }
            order_type.setText(data.getTrainTypeName());
        }
    }

}
