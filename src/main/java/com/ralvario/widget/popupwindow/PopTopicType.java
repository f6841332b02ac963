/*
 * Popup listing a fixed set of topic types; tapping one hides the popup and passes that TopicBean
 * to the caller's listener. The constructor builds the view and adapter once. show rebuilds the
 * same five entries on every call and displays them, and each ViewHolder shows only the entry's
 * name.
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

import java.util.ArrayList;

public class PopTopicType {
    private BasePopupWindow pop;
    /**
     * Kept as a field so show can replace its data on every call.
     */
    private BaseNormalAdapter<TopicBean> adapter;

    public PopTopicType(Context context, View anchor, final BasePopupWindow.OnPopClickListener<TopicBean> clickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_topic_type, null);
        CustomRecyclerView recyclerView = (CustomRecyclerView) view.findViewById(R.id.recycler);
        adapter = new BaseNormalAdapter<TopicBean>(context) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new ViewHolder(context, itemView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_topic_type;
            }
        };
        // The listener is required; it is called without a null check whenever a row is tapped.
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<TopicBean>() {
            @Override
            public void onItemClick(View view, TopicBean bean, int position, long id) {
                // Hides first, then passes the tapped position and TopicBean to the listener.
                pop.hide();
                clickListener.onItemClick(position, bean);
            }
        });
        recyclerView.setAdapter(adapter);
        // Uses the constructor that takes no gravity argument, unlike the other popups here, which
        // pass Gravity.BOTTOM.
        pop = new BasePopupWindow(context, anchor, view, clickListener);
    }

    public void show() {
        // A new five-entry list is built on every show, so entries never pile up across calls;
        // each type string travels to the listener inside the tapped bean.
        ArrayList<TopicBean> list = new ArrayList<>();
        TopicBean bean = new TopicBean();
        bean.name = "章节练习";
        bean.type = "AfterClassPractice";
        list.add(bean);
        bean = new TopicBean();
        bean.name = "历年真题";
        bean.type = "ZhenTi";
        list.add(bean);
        bean = new TopicBean();
        bean.name = "模拟试卷";
        bean.type = "Analog";
        list.add(bean);
        bean = new TopicBean();
        bean.name = "每日一练";
        bean.type = "DailyPractice";
        list.add(bean);
        bean = new TopicBean();
        bean.name = "全部";
        bean.type = "";
        list.add(bean);
        adapter.setNewDatas(list);
        pop.show();
    }

    /**
     * Binds a row's name; the type field is not shown.
     */
    class ViewHolder extends BaseViewHolder<TopicBean> {
        @BindView(R.id.name)
        TextView name;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(TopicBean bean, int position) {
            name.setText(bean.name);
        }
    }

    /**
     * Plain holder pairing a display name with the type string handed back on a tap.
     */
    public class TopicBean {
        public String name;
        public String type;
    }
}
