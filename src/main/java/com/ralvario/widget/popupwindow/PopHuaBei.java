/*
 * Shows a list of instalment terms anchored at the bottom, built from a map of term count to
 * amount. The user picks one, and it is passed to an OnPayListener when pay is tapped. The
 * selected term is held in the termInfo field, which is shared by the item click handler, the row
 * binder and the pay button. A tap stores the tapped TermInfo and redraws the list; each row marks
 * its check as selected only when it holds that same object; pay sends it on. show preselects the
 * first term it builds so that pay has a value.
 */
package com.ralvario.widget.popupwindow;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BasePopupWindow;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.base.recycle.RecycleBaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PopHuaBei {
    private BasePopupWindow pop;
    /**
     * The current selection, compared by reference in the row binder; set by show and by item
     * taps.
     */
    private TermInfo termInfo;
    private BaseNormalAdapter<TermInfo> normalAdapter;
    private OnPayListener listener;

    public PopHuaBei(Context context, View parent, OnPayListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_hua_bei, null);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.hide();
            }
        });
        view.findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whichever term is selected at the moment of tapping; the listener is
                // called before the popup hides.
                PopHuaBei.this.listener.pay(termInfo);
                pop.hide();
            }
        });

        CustomRecyclerView recycler = view.findViewById(R.id.recycler);
        normalAdapter = new BaseNormalAdapter<TermInfo>(context) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(mContext, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_huabei;
            }
        };
        recycler.setDivider(2, context.getResources().getColor(R.color.line_bg));
        recycler.setAdapter(normalAdapter);
        normalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<TermInfo>() {
            @Override
            public void onItemClick(View view, TermInfo data, int position, long id) {
                termInfo = data;
                // Redrawing the whole list moves the check mark, since every row recomputes its
                // selected state against the new selection.
                normalAdapter.notifyDataSetChanged();
            }
        });

        this.listener = listener;
        pop = new BasePopupWindow(context, parent, view, null, Gravity.BOTTOM);
    }

    public void show(HashMap<String, String> ss) {

        List<TermInfo> datas = new ArrayList<>();
        // Each key becomes the term count and its value the amount per term. The first entry the
        // map yields becomes the preselected term, and HashMap does not define that order. With an
        // empty map the list is empty and termInfo keeps its previous value.
        for (String key : ss.keySet()) {
            datas.add(new TermInfo(key, ss.get(key)));
            if (datas.size() == 1)
                termInfo = datas.get(0);
        }
        // show creates new TermInfo objects each time, so a selection from an earlier showing no
        // longer matches any row.
        normalAdapter.setNewDatas(datas);
        pop.show();
    }

    public class TermInfo {
        String day;
        String money;

        public TermInfo(String day, String money) {
            this.day = day;
            this.money = money;
        }

        public String getDay() {
            // A null field reads back as an empty string, so the row text never contains "null".
            return day == null ? "" : day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getMoney() {
            return money == null ? "" : money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }

    class ViewHolder extends BaseViewHolder<TermInfo> {

        @BindView(R.id.check)
        ImageView check;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.desc)
        TextView desc;

        public ViewHolder(Context context, View v) {
            super(context, v);
        }

        @Override
        public void setContent(TermInfo termInfo, int position) {
            // Reference equality: only the exact object stored as the selection shows as checked,
            // not a different object with the same values.
            check.setSelected(PopHuaBei.this.termInfo == termInfo);
            String money = "￥ " + termInfo.getMoney();
            String text = String.format("每期%1$s × %2$s 期", money, termInfo.getDay());
            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_orange));
            // The span starts at index 2, right after the two-character prefix, and covers the
            // amount string. For amount "50", the text "￥ 50" at indices 2 through 6 is coloured.
            spannableString.setSpan(colorSpan, 2, money.length() + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setText(spannableString);

            // A term count of "1" gets its own fixed description; any other count is inserted into
            // the general template.
            String descStr = termInfo.getDay().equals("1") ? "0 手续费，最高30天免息" : String.format("0 手续费，%1$s 期免息", termInfo.getDay());
            desc.setText(descStr);
        }
    }

    /**
     * Receives the term selected when pay is tapped, which may be the preselected first term.
     */
    public interface OnPayListener {
        public void pay(TermInfo termInfo);
    }
}
