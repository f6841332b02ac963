/*
 * Shows a rating popup anchored at the bottom with four fixed evaluation questions, each rated by
 * tapping a row of star views. Ratings are kept in each EvaluateBean's level field, and the whole
 * list is redrawn after every tap. Confirm hands the adapter's list, with the chosen levels, to
 * the listener; cancel calls the listener's dismiss. The four beans are created once in the
 * constructor and reused by each show, so levels set during one showing remain in the next.
 */
package com.ralvario.widget.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BasePopupWindow;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.bean.EvaluateBean;

import java.util.ArrayList;

public class PopEvaluateTypeChoose {
    private BasePopupWindow pop;
    private CustomRecyclerView recycler;
    private View cancel;
    private View determine;
    private BaseNormalAdapter<EvaluateBean> adapter;
    private Context mContext;

    public PopEvaluateTypeChoose(Context context, View parent, final BasePopupWindow.OnPopClickListener<ArrayList<EvaluateBean>> l) {
        mContext = context;
        // The question list is built once here and owned by the adapter; confirm returns this same
        // list.
        ArrayList<EvaluateBean> datas = new ArrayList<>();
        EvaluateBean beanOne = new EvaluateBean();
        beanOne.title = "1.课程内容设置是否结构清晰、前后连贯呼应？";
        datas.add(beanOne);
        {
            EvaluateBean bean = new EvaluateBean();
            bean.title = "2.课程形式是否图文并茂，舒适恰当？";
            datas.add(bean);
        }
        {
            EvaluateBean bean = new EvaluateBean();
            bean.title = "3.老师的课程教授是否热情、清晰、明确、易懂？";
            datas.add(bean);
        }
        {
            EvaluateBean bean = new EvaluateBean();
            bean.title = "4.通过本次课程的学习你是否能够理解知识点并且解答问题？";
            datas.add(bean);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.pop_evaluate_type_choose, null);
        recycler = (CustomRecyclerView) view.findViewById(R.id.recycler);
        cancel = view.findViewById(R.id.cancel);
        determine = view.findViewById(R.id.determine);

        {
            adapter = new BaseNormalAdapter<EvaluateBean>(context, datas) {
                @Override
                public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                    return new ViewHolder(context, view);
                }

                @Override
                public int getCustomView(int itemType) {
                    return R.layout.item_evaluate_type_choose;
                }
            };
            recycler.setAdapter(adapter);
        }

        {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop.hide();
                    // The listener is optional; when it is null, both buttons just hide the popup.
                    if (l != null)
                        l.dismiss();
                }
            });

            determine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop.hide();
                    if (l != null)
                        l.onItemClick(0, adapter.getData());
                }
            });
        }

        pop = new BasePopupWindow(context, parent, view, l, Gravity.BOTTOM);
    }

    class ViewHolder extends BaseViewHolder<EvaluateBean> {

        @BindView(R.id.starts)
        LinearLayout starts;
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(Context context, View v) {
            super(context, v);
        }

        @Override
        public void setContent(final EvaluateBean data, int position) {
            this.title.setText(data.title);
            // A level above the number of star views is reset to 5, which selects every star when
            // the row has five or fewer. For example, level 7 with 5 stars becomes 5.
            if (data.level > starts.getChildCount())
                data.level = 5;
            for (int i = 0; i < starts.getChildCount(); i++) {
                View v = starts.getChildAt(i);
                // Star i is selected when i < level. Level 3 selects the first three stars
                // (indices 0, 1, 2) and clears the rest; level 0 clears all.
                if (i > data.level - 1) {
                    v.setSelected(false);
                } else {
                    v.setSelected(true);
                }
                // The tag holds the one-based star number, so tapping the third star (i=2) sets
                // level to 3.
                v.setTag(i + 1);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tap writes straight into the bean and redraws the whole list. That
                        // reruns setContent, which repaints the stars and attaches the listeners
                        // again on each bind.
                        data.level = (int) view.getTag();
                        PopEvaluateTypeChoose.this.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    public void show() {
        pop.show();
    }

    /**
     * Redraws every row from the beans' current levels.
     */
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }
}
