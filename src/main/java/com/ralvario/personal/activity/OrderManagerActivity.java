/*
 * Shows the user's orders in four tabs, one per order state. Each page is an OrderManagerFragment
 * that gets an "ordState" string argument chosen by its position. init adds the tab labels before
 * it sets the adapter, because getCount reads the tab count. A pay_status event whose data is true
 * switches the view to the paid tab.
 */
package com.ralvario.personal.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseTabLayout;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.personal.fragment.OrderManagerFragment;

public class OrderManagerActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    public void init() {
        tablayout.addCustomTab("全部订单");
        tablayout.addCustomTab("待付款");
        tablayout.addCustomTab("已付款");
        tablayout.addCustomTab("已过期");
        // A FragmentStatePagerAdapter may drop pages and rebuild them later, and getItem supports
        // that because each page is built from its position alone.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {

                Bundle bundle = new Bundle();
                // Position 0 gives an empty string, 1 gives Paying, 2 gives Payed and 3 gives
                // Invalid. The labels added above must stay in the same order.
                switch (i) {
                    case 0:
                        bundle.putString("ordState", "");
                        break;
                    case 1:
                        bundle.putString("ordState", "Paying");
                        break;
                    case 2:
                        bundle.putString("ordState", "Payed");
                        break;
                    case 3:
                        bundle.putString("ordState", "Invalid");
                        break;
                }
                OrderManagerFragment fragtment = new OrderManagerFragment();
                fragtment.setArguments(bundle);
                return fragtment;
            }

            @Override
            public int getCount() {
                return tablayout.getTabCount();
            }
        });
        // With four tabs the limit is 4, so every order page stays in memory.
        pager.setOffscreenPageLimit(tablayout.getTabCount());
        tablayout.setSimpleViewPager(pager);
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {
        // isTag is checked first, so getData is cast to boolean only for pay_status events. A true
        // value selects index 2, the page built with ordState Payed.
        if (event.isTag("pay_status") && (boolean) event.getData()) {
            tablayout.getTabAt(2).select();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_order_manager;
    }
}
