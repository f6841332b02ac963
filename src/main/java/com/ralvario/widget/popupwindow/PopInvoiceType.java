/*
 * Shows a bottom-anchored popup that lists plain strings and reports which one the user taps. The
 * constructor inflates the popup layout, wires a cancel button and a RecyclerView adapter whose
 * rows use ViewHolder, then wraps the view in a BasePopupWindow. Callers fill the list through
 * notifyDataSetChanged or a show overload. Each show(list) replaces the rows before displaying the
 * popup, while show() keeps the current rows.
 */
package com.ralvario.widget.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.List;

public class PopInvoiceType {
    private BasePopupWindow pop;
    private CustomRecyclerView recycler;
    private BaseNormalAdapter<String> adapter;

    public PopInvoiceType(Context mContext, View rootView, final BasePopupWindow.OnPopClickListener<String> listener) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_invoice_type, null);
        // The click handlers read pop, which is only assigned at the end of this constructor. They
        // can fire only after a tap, and by then pop is set.
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.hide();
            }
        });

        recycler = view.findViewById(R.id.recycler);
        adapter = new BaseNormalAdapter<String>(mContext) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(mContext, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_xue_li;
            }
        };
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String data, int position, long itemId) {
                // The caller receives the position and string before the popup closes.
                listener.onItemClick(position, data);
                pop.hide();
            }
        });
        recycler.setAdapter(adapter);
        recycler.setDivider(1, mContext.getResources().getColor(R.color.line_bg));
        pop = new BasePopupWindow(mContext, rootView, view, listener, Gravity.BOTTOM);
    }

    /**
     * The ArrayList and List overloads behave the same; Java picks this one for ArrayList
     * arguments because it is the more specific type.
     */
    public void notifyDataSetChanged(ArrayList<String> strings) {
        adapter.setNewDatas(strings);
    }

    public void notifyDataSetChanged(List<String> strings) {
        adapter.setNewDatas(strings);
    }

    public void show(ArrayList<String> strings) {
        adapter.setNewDatas(strings);
        pop.show();
    }

    public void show(List<String> strings) {
        adapter.setNewDatas(strings);
        pop.show();
    }

    public void show() {
        pop.show();
    }

    /**
     * Row holder whose title field is filled by the matching _ViewBinding class; setContent writes
     * the row's string into it.
     */
    class ViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(Context mContext, View itemView) {
            super(mContext, itemView);
        }

        @Override
        public void setContent(String bean, int position) {
            title.setText(bean);
        }
    }
}
