/*
 * Bottom popup that lists XueLiBean entries for picking one. The constructor wires the cancel
 * button, builds the adapter and a divided list, and creates the popup. show replaces the list
 * with the caller's entries and displays it. Tapping a row first notifies the listener with the
 * position and bean, then hides the popup.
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
import com.ralvario.bean.XueLiBean;

import java.util.ArrayList;

public class PopXueLi {
    private BasePopupWindow pop;
    private BaseNormalAdapter<XueLiBean> adapter;
    /**
     * Kept as a field, though it is only used during construction.
     */
    private CustomRecyclerView recycler;

    public PopXueLi(Context context, View anchor, final BasePopupWindow.OnPopClickListener<XueLiBean> clickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_xue_li, null);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pop is read at click time, after the constructor has assigned it.
                pop.hide();
            }
        });
        recycler = (CustomRecyclerView) view.findViewById(R.id.recycler);

        adapter = new BaseNormalAdapter<XueLiBean>(context) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new ViewHolder(context, itemView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_xue_li;
            }
        };
        // The listener is required; it is called without a null check.
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<XueLiBean>() {
            @Override
            public void onItemClick(View view, XueLiBean bean, int position, long id) {
                // Notifies before hiding, the reverse order of PopTopicType.
                clickListener.onItemClick(position, bean);
                pop.hide();
            }
        });
        recycler.setAdapter(adapter);
        // Divider colour comes from line_bg; the first argument is passed to CustomRecyclerView as
        // is.
        recycler.setDivider(1, context.getResources().getColor(R.color.line_bg));
        pop = new BasePopupWindow(context, anchor, view, clickListener, Gravity.BOTTOM);
    }

    /**
     * Each call replaces the previous entries in the adapter.
     */
    public void show(ArrayList<XueLiBean> list) {
        adapter.setNewDatas(list);
        pop.show();
    }

    class ViewHolder extends BaseViewHolder<XueLiBean> {
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(XueLiBean bean, int position) {
            // The row shows only getName().
            title.setText(bean.getName());
        }
    }
}
