/*
 * Shows a popup listing RankBean entries and reports the tapped entry to an optional listener. The
 * adapter is built over the shared datas list. show copies the given entries into that list and
 * hands it to the adapter before showing. An item tap hides the popup and then reads the tapped
 * entry back from datas by position. Because the click handler indexes datas, the list the adapter
 * displays and datas must stay the same list.
 */
package com.ralvario.widget.popupwindow;

import android.content.Context;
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
import com.ralvario.bean.RankBean;

import java.util.ArrayList;

public class PopCharpterPracticeTypeChoose {


    private BasePopupWindow pop;
    private CustomRecyclerView recycler;
    private BaseNormalAdapter<RankBean> adapter;
    /**
     * Shared by the adapter and the item click handler; the handler looks up the tapped entry here
     * by position.
     */
    private ArrayList<RankBean> datas = new ArrayList<>();


    public PopCharpterPracticeTypeChoose(Context context, View parent, final BasePopupWindow.OnPopClickListener<RankBean> l) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_charpter_practice_type_choose, null);
        recycler = (CustomRecyclerView) view.findViewById(R.id.recycler);
        {
            adapter = new BaseNormalAdapter<RankBean>(context, datas) {
                @Override
                public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                    return new ViewHolder(context, view);
                }

                @Override
                public int getCustomView(int itemType) {
                    return R.layout.item_charpter_practice_type_choose;
                }
            };
            adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<RankBean>() {
                @Override
                public void onItemClick(View view, RankBean rankBean, int position, long id) {
                    pop.hide();
                    // The listener may be null, in which case a tap only hides the popup.
                    if (l != null)
                        l.onItemClick(position, datas.get(position));
                }
            });
            recycler.setAdapter(adapter);
        }

        // The same listener is also handed to the popup itself.
        pop = new BasePopupWindow(context, parent, view, l);
    }

    class ViewHolder extends BaseViewHolder<RankBean> {

        @BindView(R.id.title)
        TextView title;

        public ViewHolder(Context context, View v) {
            super(context, v);
        }

        @Override
        public void setContent(RankBean bean, int position) {
            // Each row shows only the string the bean returns from getStr.
            title.setText(bean.getStr());
        }
    }

    public void show(ArrayList<RankBean> datas) {
        // Copying first keeps the caller's list separate from this.datas. If the caller passes the
        // list this popup already holds, clear() would otherwise empty it before addAll runs.
        ArrayList<RankBean> items = new ArrayList<>(datas);
        this.datas.clear();
        this.datas.addAll(items);
        adapter.setNewDatas(this.datas);
        pop.show();
    }

    public void notifyDataSetChanged(ArrayList<RankBean> datas) {
        // Replaces the held list with the caller's own instance. Later taps then read entries from
        // that list, so changes the caller makes to it affect which entry is reported.
        this.datas = datas;
        adapter.setNewDatas(datas);
    }
}
