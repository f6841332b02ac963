/*
 * Shows a bottom answer-card popup that lists question groups by type, each with its own inner
 * list of numbered cards. The constructor builds the view, the close, next and end buttons and the
 * outer adapter once. show then stores the current question id and the workIds list before handing
 * over the groups, because every CardHolder reads both while it binds. Each TypeHolder builds an
 * inner adapter of CardHolders for its group, and taps on cards, next or end go back through the
 * OnClickListener.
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
import com.ralvario.bean.ScantronDataBean;
import com.ralvario.bean.ScantronDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class PopScantron {
    /**
     * This class never fills enshrine or mark itself; callers reach them through the getters,
     * while time and pagination are set through setTime and setPagination.
     */
    private TextView enshrine, mark, time, pagination;
    /**
     * Read by every card bind; stays null until show has been called once.
     */
    private List<Integer> workIds;
    /**
     * The card whose getStId equals this value gets the answer_current style.
     */
    private int stId = 0;
    private BasePopupWindow pop;
    private BaseNormalAdapter<ScantronDataBean> adapter;
    private CustomRecyclerView recyclerView;
    private OnClickListener<ScantronDetailsBean> clickListener;
    private Context context;

    public PopScantron(final Context context, View anchor, final OnClickListener<ScantronDetailsBean> clickListener, boolean is_next) {
        this.clickListener = clickListener;
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_answer_card, null);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pop is only read when the button is clicked, after the constructor's last step
                // has assigned it, so the listener can refer to it even though it is null while
                // the listener is created.
                pop.hide();
            }
        });
        TextView next = (TextView) view.findViewById(R.id.next);
        // Without is_next the button is set to GONE, so it takes no space in the layout.
        if (is_next) {
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // next and end both check for a null listener, so these buttons do nothing
                    // without one.
                    if (clickListener != null) {
                        clickListener.next(pop);
                    }
                }
            });
        } else {
            next.setVisibility(View.GONE);
        }
        view.findViewById(R.id.end).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.end(pop);
                }
            }
        });
        enshrine = (TextView) view.findViewById(R.id.enshrine);
        mark = (TextView) view.findViewById(R.id.mark);
        time = (TextView) view.findViewById(R.id.time);
        pagination = (TextView) view.findViewById(R.id.pagination);
        recyclerView = (CustomRecyclerView) view.findViewById(R.id.recycler);
        // Outer adapter with one TypeHolder row per ScantronDataBean, each row inflated from
        // pop_item_answer_type.
        adapter = new BaseNormalAdapter<ScantronDataBean>(context) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new TypeHolder(context, itemView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.pop_item_answer_type;
            }
        };
        recyclerView.setAdapter(adapter);
        // Built last, which is why the click listeners above must read pop lazily instead of
        // capturing a value.
        pop = new BasePopupWindow(context, anchor, view, clickListener, Gravity.BOTTOM);
    }

    /**
     * stId and workIds are stored before setNewDatas because binding the cards reads them; each
     * call replaces the previous groups.
     */
    public void show(ArrayList<ScantronDataBean> bean, List<Integer> workIds, int stId) {
        this.stId = stId;
        this.workIds = workIds;
        adapter.setNewDatas(bean);
        pop.show();
    }

    public TextView getEnshrine() {
        return enshrine;
    }

    public TextView getMark() {
        return mark;
    }

    public void setTime(String bean) {
        time.setText(bean);
    }

    public void setPagination(String bean) {
        pagination.setText(bean);
    }
    /**
     * One row per question group, showing the group's type name above its own list of cards.
     */
    class TypeHolder extends BaseViewHolder<ScantronDataBean> {
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.type_recycler)
        CustomRecyclerView recycler;

        public TypeHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(ScantronDataBean bean, int position) {
            // getPaperDati() must return a non-null value for every group, or binding fails here.
            type.setText(bean.getPaperDati().getStTypeName());
            // A fresh inner adapter is built on every bind, so a recycled row never keeps the
            // cards of the group it showed before.
            BaseNormalAdapter<ScantronDetailsBean> adapter = new BaseNormalAdapter<ScantronDetailsBean>(PopScantron.this.context, bean.getShitiLogList()) {
                @Override
                public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                    return new CardHolder(context, itemView);
                }

                @Override
                public int getCustomView(int viewType) {
                    return R.layout.pop_item_answer_card;
                }
            };
            adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<ScantronDetailsBean>() {
                @Override
                public void onItemClick(View v, ScantronDetailsBean bean, int position, long id) {
                    // clickListener must be non-null here because it is called without a check.
                    // The position it gets counts within this group only, and the popup hides
                    // after the listener returns.
                    clickListener.onItemClick(position, bean);
                    pop.hide();
                }
            });
            recycler.setAdapter(adapter);
        }
    }

    /**
     * A single numbered card; its colour shows whether it is the current question, is listed in
     * workIds, or is neither.
     */
    class CardHolder extends BaseViewHolder<ScantronDetailsBean> {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.mark)
        View mark;

        public CardHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(ScantronDetailsBean bean, int position) {
            // Numbering restarts in every group: position 0 shows 1 and position 4 shows 5.
            tv.setText(position + 1 + "");
            // The current question is checked first, so a card whose id is also in workIds still
            // gets answer_current.
            if (stId == bean.getStId()) {
                tv.setTextColor(PopScantron.this.context.getResources().getColor(R.color.white));
                tv.setBackgroundResource(R.drawable.answer_current);
            } else {
                // workIds must be non-null by now, which show guarantees once it has been called.
                if (workIds.contains(bean.getStId())) {
                    tv.setTextColor(PopScantron.this.context.getResources().getColor(R.color.white));
                    tv.setBackgroundResource(R.drawable.answer_work);
                } else {
                    tv.setTextColor(PopScantron.this.context.getResources().getColor(R.color.text_grey));
                    tv.setBackgroundResource(R.drawable.answer_nowork);
                }
            }
            // The mark badge follows isMarked on every bind, so a recycled card never keeps a
            // stale badge.
            if (bean.isMarked()) {
                mark.setVisibility(View.VISIBLE);
            } else {
                mark.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds end and next to the base popup listener; both receive the popup so the handler can hide
     * or reuse it.
     */
    public interface OnClickListener<T> extends BasePopupWindow.OnPopClickListener<T> {
        void end(BasePopupWindow pop);

        void next(BasePopupWindow pop);
    }
}
