/*
 * Shows the payment records of one order. The header shows the amount passed in the intent, and
 * the list shows the records fetched for the intent's order id. init builds an adapter whose rows
 * use the inner ViewHolder and attaches it to the inherited recycler. It then requests the records
 * through the inherited service. The callback switches the empty view on or off and hands the
 * result to the adapter.
 */
package com.ralvario.personal.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.KafeiMingXiBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.widget.EmptyView;

import java.util.ArrayList;

public class KaFeiDetailedActivity extends BaseActivity {
    private BaseNormalAdapter<KafeiMingXiBean> normalAdapter;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.emp)
    EmptyView emp;

    @Override
    public int getContentView() {
        return R.layout.activity_kafei_detailed;
    }

    @Override
    public void init() {
        // If the "money" extra is absent, the concatenation renders null as text, so the header
        // reads "￥null".
        money.setText("￥" + getIntent().getStringExtra("money"));
        // A missing orderId defaults to 0, and that value is still sent with the request.
        int orderId = getIntent().getIntExtra("orderId", 0);
        normalAdapter = new BaseNormalAdapter<KafeiMingXiBean>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int position) {
                return R.layout.item_kafei_mingxi;
            }
        };
        recycler.setAdapter(normalAdapter);
        recycler.setDivider(2, getResources().getColor(R.color.line_bg));
        service.saveKafeiMingXi(orderId, new RetrofitObserver<ArrayList<KafeiMingXiBean>>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(ArrayList<KafeiMingXiBean> result) {
                // A null or empty result shows the empty view. setNewDatas runs in both branches,
                // so the adapter receives the result either way.
                if (result == null || result.size() == 0) {
                    emp.showNoData();
                } else {
                    emp.hideNoData();
                }
                normalAdapter.setNewDatas(result);
            }

            @Override
            public void onFailure(String error) {
                // On failure the adapter is left untouched; only a toast and the empty view
                // appear.
                toast(error);
                emp.showNoData();
            }
        });
    }


    @Override
    public void onEventBusMain(EvenBusBean tags) {

    }

    /**
     * As a non-static inner class, each holder keeps a reference to the activity.
     */
    class ViewHolder extends BaseViewHolder<KafeiMingXiBean> {
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(KafeiMingXiBean o, int position) {
            // The positional arguments fill two lines: pay way "Cash" and amount "12.50" give
            // "支付方：Cash；支付金额：12.50元；", and the pay time goes on the second line.
            title.setText(String.format("支付方：%1$s；支付金额：%2$s元；\n时间：%3$s", o.getPayWayName(), o.getPayAmountYuanStr(), o.getPayTime()));
        }
    }
}
