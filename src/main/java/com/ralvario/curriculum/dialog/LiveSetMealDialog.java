/*
 * Lets the user choose either one combined package or any number of single packages for one class
 * type, keeps a live count and price, and on confirmation sends the choice as a purchase that
 * opens order payment on success. show(...) resets the selection, filters both package lists by
 * class type and fills two adapters. Item taps go to setWhole or setSingle, which share cId,
 * tccIds, money and isCombination; picking one kind clears the other. Both lists are then
 * refreshed so their holders redraw the highlight. The buy button requires a selection, asks for
 * confirmation, tells an optional listener, then calls the buy service.
 */
package com.ralvario.curriculum.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseDialog;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.LiveClassSetMealBean;
import com.ralvario.bean.SingleSetMealBean;
import com.ralvario.bean.WholeSetMealBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.utils.JumpActivity;

import java.util.ArrayList;

/**
 * 购买套餐选择
 */
public class LiveSetMealDialog extends BaseDialog {
    @BindView(R.id.whole_ll)
    View whole_ll;
    @BindView(R.id.whole)
    CustomRecyclerView whole;
    @BindView(R.id.single)
    CustomRecyclerView single;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.buy)
    TextView buy;
    /**
     * Optional callback, told of each confirmed purchase just before the request is sent.
     */
    private OnClickLinstener onClickLinstener;
    private BaseNormalAdapter<WholeSetMealBean> wholeSetMealBeanBaseNormalAdapter;
    private BaseNormalAdapter<SingleSetMealBean> singleSetMealBeanBaseNormalAdapter;
    /**
     * Class id passed to show; while nonzero, binding a single package whose getTcId matches it
     * selects that package. setSingle and setWhole reset it to 0.
     */
    private int tcId;
    /**
     * Sum of the selected singles' discount prices, kept in hundredths of the displayed unit;
     * reset by setWhole and show.
     */
    private long money = 0;
    /**
     * "Y" after a combined pick, "U" after a single pick; it is null until the first pick.
     */
    private String isCombination;
    /**
     * Id of the chosen combined package; 0 means none is chosen.
     */
    private int cId;
    private BaseActivity activity;
    /**
     * Ids of the selected single packages in pick order; setSingle toggles them, so no id appears
     * twice.
     */
    private ArrayList<Integer> tccIds;

    public LiveSetMealDialog(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void initView() {
        // Must exist before show(...) or any holder binding reads it.
        tccIds = new ArrayList<>();
        wholeSetMealBeanBaseNormalAdapter = new BaseNormalAdapter<WholeSetMealBean>(getContext()) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup viewGroup, int i, View view) {
                return new WholeHolder(context, view);
            }

            @Override
            public int getCustomView(int i) {
                return R.layout.item_live_set_meal;
            }
        };
        wholeSetMealBeanBaseNormalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<WholeSetMealBean>() {
            @Override
            public void onItemClick(View view, WholeSetMealBean wholeSetMealBean, int i, long l) {
                setWhole(wholeSetMealBean);
                // Both lists are refreshed because a combined pick clears every single selection,
                // and each holder decides its highlight from the shared fields.
                wholeSetMealBeanBaseNormalAdapter.notifyDataSetChanged();
                singleSetMealBeanBaseNormalAdapter.notifyDataSetChanged();
            }
        });
        whole.setAdapter(wholeSetMealBeanBaseNormalAdapter);
        whole.setDivider(30, 0);

        singleSetMealBeanBaseNormalAdapter = new BaseNormalAdapter<SingleSetMealBean>(getContext()) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup viewGroup, int i, View view) {
                return new SingleHolder(context, view);
            }

            @Override
            public int getCustomView(int i) {
                return R.layout.item_live_set_meal;
            }
        };
        singleSetMealBeanBaseNormalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<SingleSetMealBean>() {
            @Override
            public void onItemClick(View view, SingleSetMealBean singleSetMealBean, int i, long l) {
                // Refreshing both lists is needed because a single pick sets cId to 0, which
                // unhighlights the combined package.
                setSingle(singleSetMealBean);
                wholeSetMealBeanBaseNormalAdapter.notifyDataSetChanged();
                singleSetMealBeanBaseNormalAdapter.notifyDataSetChanged();
            }
        });
        single.setAdapter(singleSetMealBeanBaseNormalAdapter);
        single.setDivider(30, 0);
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A selection exists only when a combined package is chosen (cId nonzero) or at
                // least one single is chosen.
                if (cId == 0 && tccIds.size() == 0) {
                    activity.toast("请选择要购买的套餐");
                    return;
                }
                new TitleDialog(activity).setMessage("确定购买该课程").setPositiveButton("立即购买", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Joins the single ids with commas, so [4, 7, 9] becomes "4,7,9"; after a
                        // combined pick the list is empty and the string is "".
                        StringBuilder tccs = new StringBuilder();
                        if (tccIds.size() > 0) {
                            for (int i = 0; i < tccIds.size(); i++) {
                                int id = tccIds.get(i);
                                if (i == 0) {
                                    tccs.append(id);
                                } else {
                                    tccs.append("," + id);
                                }
                            }
                        }
                        // The listener is only informed; the purchase request below is sent
                        // whether or not a listener is set.
                        if (onClickLinstener != null) {
                            onClickLinstener.buy(isCombination, tccs.toString(), cId);
                        }
                        RetrofitService.getInstance().buyLiveSetMeal(isCombination, tccs.toString(), cId, new RetrofitObserver<String>(activity, true) {
                            @Override
                            public void onSucess(String s) {
                                // The reply can arrive after the activity has closed, so no UI
                                // work is done then.
                                if (activity.isDestroyed() || activity.isFinishing()) return;
                                // The returned string is passed to the order payment screen, then
                                // this dialog closes.
                                JumpActivity.jumpOrderPayActivity(activity, s);
                                dismiss();
                            }

                            @Override
                            public void onFailure(String msg) {
                                if (activity.isDestroyed() || activity.isFinishing()) return;
                                activity.toast(msg);
                            }
                        });
                    }
                }).setNegativeButton("取消", null).show();
            }
        });
    }

    /**
     * Toggles one single package: if it is already picked, its price is subtracted and its id
     * removed; otherwise both are added. Any combined pick is cleared. For example, picking items
     * priced 1990 and 2500 gives money 4490, shown as "44.90"; picking the 2500 item again leaves
     * 1990, shown as "19.90".
     */
    private void setSingle(SingleSetMealBean singleSetMealBean) {
        tcId = 0;
        isCombination = "U";
        cId = 0;
        if (tccIds.contains(singleSetMealBean.getId())) {
            money -= singleSetMealBean.getDiscountPrice();
            // The Integer cast makes this remove(Object), so the id value is removed; an int
            // argument would remove by list position instead.
            tccIds.remove((Integer) singleSetMealBean.getId());
        } else {
            money += singleSetMealBean.getDiscountPrice();
            tccIds.add((Integer) singleSetMealBean.getId());
        }
        number.setText(String.valueOf(tccIds.size()));
        // The price is divided by 100 as a float and shown with two decimals.
        price.setText(String.format("%.02f", ((float) money) / 100));
    }

    /**
     * Replaces any single selection with one combined package. The count is always 1, and the
     * price label uses the package's own formatted price with a currency sign instead of money.
     */
    private void setWhole(WholeSetMealBean wholeSetMealBean) {
        money = 0;
        tcId = 0;
        isCombination = "Y";
        tccIds.clear();
        cId = wholeSetMealBean.getId();
        number.setText(String.valueOf(1));
        price.setText("￥" + wholeSetMealBean.getDiscountPriceStr());
    }

    /**
     * Highlights its row (white text, selected state) only when the row's package id equals cId.
     */
    class WholeHolder extends BaseViewHolder<WholeSetMealBean> {
        @BindView(R.id.title)
        TextView title;

        public WholeHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(final WholeSetMealBean data, int postion) {
            title.setText(data.getShortName());
            if (cId == data.getId()) {
                title.setTextColor(getContext().getResources().getColor(R.color.white));
                title.setSelected(true);
            } else {
                title.setTextColor(getContext().getResources().getColor(R.color.text_black));
                title.setSelected(false);
            }
        }
    }

    /**
     * Highlights its row when the package id is in tccIds, and may auto-select it when it matches
     * tcId.
     */
    class SingleHolder extends BaseViewHolder<SingleSetMealBean> {
        @BindView(R.id.title)
        TextView title;

        public SingleHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(final SingleSetMealBean data, int postion) {
            title.setText(data.getShortName());
            if (tcId != 0 && tcId == data.getTcId()) {
                // runOnUiThread runs the action at once on the UI thread, where rows are bound.
                // setSingle therefore updates tccIds before the check below, so this row is drawn
                // selected. It also sets tcId to 0, so later bindings do not toggle it again.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setSingle(data);
                    }
                });
            }
            if (tccIds.contains(data.getId())) {
                title.setTextColor(getContext().getResources().getColor(R.color.white));
                title.setSelected(true);
            } else {
                title.setTextColor(getContext().getResources().getColor(R.color.text_black));
                title.setSelected(false);
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_live_set_meal;
    }

    /**
     * Resets the selection and labels, then keeps only the groups whose class type equals
     * classType. For example, with classType 2, every group reporting 2 has its items merged into
     * one list, and all other groups are dropped. The combined section is hidden when no combined
     * package remains, and the dialog is then shown.
     */
    public void show(int tcId, int classType, ArrayList<LiveClassSetMealBean<SingleSetMealBean>> sets, ArrayList<LiveClassSetMealBean<WholeSetMealBean>> combineSets) {
        // Stored so that SingleHolder can auto-select the matching single package when its row is
        // bound.
        this.tcId = tcId;
        cId = 0;
        tccIds.clear();
        money = 0;
        number.setText(String.valueOf(0));
        price.setText(String.valueOf(0));
        ArrayList<WholeSetMealBean> wholeSetMealBeans = new ArrayList<>();
        for (int i = 0; i < combineSets.size(); i++) {
            if (combineSets.get(i).getClassType() == classType) {
                wholeSetMealBeans.addAll(combineSets.get(i).getDatas());
            }
        }
        ArrayList<SingleSetMealBean> singleSetMealBeans = new ArrayList<>();
        for (int i = 0; i < sets.size(); i++) {
            if (sets.get(i).getClassType() == classType) {
                singleSetMealBeans.addAll(sets.get(i).getDatas());
            }
        }
        wholeSetMealBeanBaseNormalAdapter.setNewDatas(wholeSetMealBeans);
        singleSetMealBeanBaseNormalAdapter.setNewDatas(singleSetMealBeans);
        if (wholeSetMealBeans.size() == 0) {
            whole_ll.setVisibility(View.GONE);
        } else {
            whole_ll.setVisibility(View.VISIBLE);
        }
        show();
    }

    /**
     * 设置点击事件回调
     */
    public void setOnClickLinstener(OnClickLinstener onClickLinstener) {
        this.onClickLinstener = onClickLinstener;
    }

    /**
     * Receives isCombination, the comma-joined single ids and cId, the same values the purchase
     * request is sent with.
     */
    public interface OnClickLinstener {
        void buy(String isCombination, String ids, int cid);
    }
}
