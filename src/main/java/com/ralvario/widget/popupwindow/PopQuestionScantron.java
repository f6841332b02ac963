/*
 * A bottom popup shows an answer sheet: a grid of numbered cells, one per ScantronDetailsBean,
 * with a flag on marked items. The constructor connects the close, next and end buttons and item
 * clicks to the callback. show then supplies the items, the answered ids and the current id, and
 * opens the popup. Callers update the enshrine and mark views and the time and page labels through
 * the accessors.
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
import com.ralvario.bean.ScantronDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class PopQuestionScantron {
    private OnClickListener<ScantronDetailsBean> callback;
    private Context context;
    private BasePopupWindow pop;
    private BaseNormalAdapter<ScantronDetailsBean> adapter;
    private TextView enshrine;
    private TextView mark;
    private TextView time;
    private TextView pagination;
    private CustomRecyclerView recyclerView;
    /**
     * Id of the current item. show sets it along with workIds before the new data goes to the
     * adapter, so setContent sees both values when it binds rows.
     */
    private int stId = 0;
    /**
     * Ids of answered items. It must be non-null when rows bind, because setContent calls contains
     * on it for every row that is not current.
     */
    private List<Integer> workIds;

    public PopQuestionScantron(final Context context, View showView, final OnClickListener<ScantronDetailsBean> callback, boolean hasNext) {
        this.callback = callback;
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_question_answer_card, null);
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.hide();
            }
        });
        TextView next = (TextView) contentView.findViewById(R.id.next);
        // Without hasNext, the next button is removed rather than disabled.
        if (hasNext) {
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.next();
                    }
                    pop.hide();
                }
            });
        } else {
            next.setVisibility(View.GONE);
        }
        // end passes the popup to the callback and does not hide it, so closing is left to the
        // callback.
        contentView.findViewById(R.id.end).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.end(pop);
                }
            }
        });
        enshrine = (TextView) contentView.findViewById(R.id.enshrine);
        mark = (TextView) contentView.findViewById(R.id.mark);
        time = (TextView) contentView.findViewById(R.id.time);
        pagination = (TextView) contentView.findViewById(R.id.pagination);
        recyclerView = (CustomRecyclerView) contentView.findViewById(R.id.recycler);
        adapter = new BaseNormalAdapter<ScantronDetailsBean>(this.context) {
            @Override
            public int getCustomView(int position) {
                return R.layout.pop_item_answer_card;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup parent, int viewType, View view) {
                return new CardHolder(mContext, view);
            }
        };
        // Item clicks call the callback without a null check, so a non-null callback is needed,
        // and the popup closes after each pick.
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<ScantronDetailsBean>() {
            @Override
            public void onItemClick(View v, ScantronDetailsBean data, int position, long id) {
                callback.onItemClick(position, data);
                pop.hide();
            }
        });
        recyclerView.setAdapter(adapter);

        // The callback is also passed to BasePopupWindow as its OnPopClickListener.
        pop = new BasePopupWindow(context, showView, contentView, callback, Gravity.BOTTOM);
    }

    public void show(ArrayList<ScantronDetailsBean> datas, List<Integer> workIds, int stId) {
        this.stId = stId;
        this.workIds = workIds;
        adapter.setNewDatas(datas);
        pop.show();
    }

    class CardHolder extends BaseViewHolder<ScantronDetailsBean> {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.mark)
        View mark;

        public CardHolder(Context mContext, View view) {
            super(mContext, view);
        }

        @Override
        public void setContent(ScantronDetailsBean ob, int position) {
            // Cells are numbered from 1, so position 0 shows "1".
            tv.setText(String.valueOf(position + 1));
            // The current style takes priority: an item whose stId is also in workIds still shows
            // as current.
            if (stId == ob.getStId()) {
                tv.setTextColor(PopQuestionScantron.this.context.getResources().getColor(R.color.white));
                tv.setBackgroundResource(R.drawable.answer_current);
            } else if (workIds.contains(ob.getStId())) {
                tv.setTextColor(PopQuestionScantron.this.context.getResources().getColor(R.color.white));
                tv.setBackgroundResource(R.drawable.answer_work);
            } else {
                tv.setTextColor(PopQuestionScantron.this.context.getResources().getColor(R.color.text_grey));
                tv.setBackgroundResource(R.drawable.answer_nowork);
            }
            if (ob.isMarked()) {
                mark.setVisibility(View.VISIBLE);
            } else {
                mark.setVisibility(View.GONE);
            }
        }
    }

    public TextView getEnshrine() {
        return enshrine;
    }

    public TextView getMark() {
        return mark;
    }

    public void setTime(String time) {
        this.time.setText(time);
    }

    public void setPagination(String pagination) {
        this.pagination.setText(pagination);
    }

    /**
     * Adds next and end to the base listener; item picks arrive through the inherited onItemClick.
     */
    public interface OnClickListener<T> extends BasePopupWindow.OnPopClickListener<T> {

        void next();

        void end(BasePopupWindow pop);
    }
}
