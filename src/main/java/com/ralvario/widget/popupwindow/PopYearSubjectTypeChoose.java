/*
 * Shows a popup list of RankBean choices anchored to a view. The constructor inflates the popup
 * layout, attaches an adapter backed by the shared datas list and then builds the BasePopupWindow.
 * show() loads a list into datas and opens the popup. Tapping a row hides the popup first and then
 * reports the position, and the item at that position in datas, to the caller's listener.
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

public class PopYearSubjectTypeChoose {

    private CustomRecyclerView recycler;
    private BasePopupWindow pop;
    private BaseNormalAdapter<RankBean> adapter;
    private ArrayList<RankBean> datas = new ArrayList<>();

    public PopYearSubjectTypeChoose(Context context, View anchor, BasePopupWindow.OnPopClickListener<RankBean> clickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_year_subject_type_choose, null);

        recycler = view.findViewById(R.id.recycler);
        adapter = new BaseNormalAdapter<RankBean>(context, datas) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View icvView) {
                return new ViewHolder(context, icvView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_year_subject_type_choose;
            }
        };
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<RankBean>() {
            @Override
            public void onItemClick(View view, RankBean bean, int position, long id) {
                // pop is assigned at the end of the constructor, after this listener is
                // registered. Clicks only arrive once the popup has been shown, so pop is set by
                // then.
                pop.hide();
                if (clickListener != null) {
                    clickListener.onItemClick(position, datas.get(position));
                }
            }
        });
        recycler.setAdapter(adapter);
        recycler.setDivider(20, 0);
        pop = new BasePopupWindow(context, anchor, view, clickListener);
    }

    public void show(ArrayList<RankBean> data) {
        // Skips the copy when the caller passes datas itself. Clearing the list first would also
        // empty the source, and then nothing would be left to add back.
        if (data != datas) {
            datas.clear();
            datas.addAll(data);
        }
        adapter.setNewDatas(datas);
        pop.show();
    }

    /**
     * Replaces datas by reference with the caller's list. Later show() calls compare against that
     * list and copy into it.
     */
    public void notifyDataSetChanged(ArrayList<RankBean> data) {
        datas = data;
        adapter.setNewDatas(data);
    }

    class ViewHolder extends BaseViewHolder<RankBean> {
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(RankBean bean, int position) {
            // Mirrors the bean's select flag onto the title's selected state, so the item layout
            // can style the current choice.
            title.setSelected(bean.select);
            title.setText(bean.getStr());
        }
    }
}
