/*
 * Shows a bottom popup where the user picks a subject, then one of that subject's learning packs,
 * and returns both through OnClickLiListener on confirm. Two adapters share the selection held in
 * packSubject and packContent. A click on the subject list loads that subject's packs into the
 * second list, a pack click sets packContent, and both holders read the two fields to highlight
 * the chosen rows. initData mirrors packContent into the name and price texts. setData fills the
 * lists and the preselection, and show only displays the popup.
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
import com.ralvario.bean.LearningPackBean;
import com.ralvario.bean.LearningPackContent;
import com.ralvario.bean.LearningPackSubject;
import com.ralvario.widget.EmptyView;
import com.ralvario.widget.LineTextView;

import java.util.ArrayList;

public class PopLearningSubject {
    private TextView learningImg;
    private EmptyView emp;
    private View learningPack_content;
    private TextView discount;
    private LineTextView original;
    private CustomRecyclerView subject;
    private BaseNormalAdapter<LearningPackBean> subjectAdapter;
    private CustomRecyclerView learningPack;
    private BaseNormalAdapter<LearningPackContent> learningPackAdapter;
    private BasePopupWindow pop;
    /**
     * Current selection, read by both holders for highlighting and by initData for the price area.
     */
    private LearningPackSubject packSubject;
    private LearningPackContent packContent;
    private Context mContext;

    public PopLearningSubject(Context mContext, View rootView, final OnClickLiListener listener) {
        this.mContext = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_learning_subject, null);

        learningImg = (TextView) view.findViewById(R.id.learningImg);
        emp = (EmptyView) view.findViewById(R.id.emp);
        learningPack_content = view.findViewById(R.id.learningPack_content);
        discount = (TextView) view.findViewById(R.id.discount);
        original = (LineTextView) view.findViewById(R.id.original);

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.hide();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm needs no selection: either argument may be null when nothing was chosen
                // or the subject was just switched.
                listener.onClick(packSubject, packContent);
                pop.hide();
            }
        });

        subject = (CustomRecyclerView) view.findViewById(R.id.subject);
        subjectAdapter = new BaseNormalAdapter<LearningPackBean>(mContext) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup parent, int viewType, View view) {
                return new SubjectHolder(mContext, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_learning_subject;
            }
        };
        subjectAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<LearningPackBean>() {
            @Override
            public void onItemClick(View view, LearningPackBean data, int position, long itemId) {
                // Switching to another subject clears packContent and blanks the price area until
                // a new pack is tapped.
                if (packSubject == null || !packSubject.getCode().equals(data.getSubject().getCode())) {
                    packContent = null;
                    initData();
                }
                // Set after the comparison above, so tapping the same subject again keeps the
                // chosen pack.
                packSubject = data.getSubject();
                // An empty pack list shows the empty view in place of the second list.
                if (data.getPackList().size() == 0) {
                    emp.showNoData();
                } else {
                    emp.hideNoData();
                }
                // Every subject row is refreshed so the highlight moves, since each holder
                // compares its code with packSubject.
                subjectAdapter.notifyDataSetChanged();
                learningPackAdapter.setNewDatas(data.getPackList());
            }
        });
        subject.setAdapter(subjectAdapter);
        subject.setDivider(30, 0);

        learningPack = (CustomRecyclerView) view.findViewById(R.id.learningPack);
        learningPackAdapter = new BaseNormalAdapter<LearningPackContent>(mContext) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup parent, int viewType, View view) {
                return new LearningPackHolder(mContext, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_learning_subject;
            }
        };
        learningPackAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<LearningPackContent>() {
            @Override
            public void onItemClick(View view, LearningPackContent data, int position, long itemId) {
                packContent = data;
                initData();
                // All pack rows are redrawn so that only the row whose id matches packContent
                // stays highlighted.
                learningPackAdapter.notifyDataSetChanged();
            }
        });
        learningPack.setAdapter(learningPackAdapter);
        learningPack.setDivider(30, 0);

        pop = new BasePopupWindow(mContext, rootView, view, null, Gravity.BOTTOM);
    }

    private void initData() {
        if (packContent != null) {
            learningImg.setText(packContent.getRealName());
            // The original price view is hidden when the discount price and the price are equal.
            if (packContent.getDiscountPrice() == packContent.getPrice()) {
                original.setVisibility(View.GONE);
            } else {
                original.setVisibility(View.VISIBLE);
            }
            // Prices are divided by 100 after a float cast, which avoids integer division: 1999
            // becomes "19.99", while 1999 / 100 in integer arithmetic would give 19.
            discount.setText(String.format("%.02f", (float) packContent.getDiscountPrice() / 100));
            original.setText(String.format("%.02f", (float) packContent.getPrice() / 100));
        } else {
            learningImg.setText("");
            discount.setText("");
            original.setText("");
        }
    }

    /**
     * Replaces the subject list and the preselection. packContent may be null, but bean is
     * iterated when packContent is non-null, so bean must not be null then.
     */
    public void setData(LearningPackContent packContent, LearningPackSubject packSubject, ArrayList<LearningPackBean> bean) {
        this.packSubject = packSubject;
        this.packContent = packContent;
        subjectAdapter.setNewDatas(bean);
        if (packContent == null) {
            // With no preselected pack, the pack list keeps whatever rows it held and is only
            // redrawn, and the empty view is shown over it.
            learningPackAdapter.notifyDataSetChanged();
            emp.showNoData();
        } else {
            // Finds the subject whose pack list contains a pack with packContent's id and loads
            // that list; if several match, the last one loaded wins. If none match, the pack list
            // is left unchanged.
            for (int i = 0; i < bean.size(); i++) {
                ArrayList<LearningPackContent> datas = bean.get(i).getPackList();
                for (int j = 0; j < datas.size(); j++) {
                    if (datas.get(j).getId() == packContent.getId()) {
                        learningPackAdapter.setNewDatas(datas);
                    }
                }
            }
            emp.hideNoData();
        }
        initData();
    }

    public void show() {
        pop.show();
    }

    /**
     * Receives the selection when the confirm button is tapped, just before the popup hides.
     */
    public interface OnClickLiListener {
        void onClick(LearningPackSubject subject, LearningPackContent packContent);
    }

    /**
     * Subject row that shows the subject name. It is selected with white text when its code equals
     * packSubject's code, and otherwise unselected with black text.
     */
    class SubjectHolder extends BaseViewHolder<LearningPackBean> {
        @BindView(R.id.title)
        TextView title;

        public SubjectHolder(Context mContext, View itemView) {
            super(mContext, itemView);
        }

        @Override
        public void setContent(LearningPackBean bean, int position) {
            title.setText(bean.getSubject().getName());
            if (packSubject != null && packSubject.getCode().equals(bean.getSubject().getCode())) {
                title.setSelected(true);
                title.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                title.setSelected(false);
                title.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Pack row with the same highlighting as SubjectHolder, but matched by pack id against
     * packContent.
     */
    class LearningPackHolder extends BaseViewHolder<LearningPackContent> {
        @BindView(R.id.title)
        TextView title;

        public LearningPackHolder(Context mContext, View itemView) {
            super(mContext, itemView);
        }

        @Override
        public void setContent(LearningPackContent bean, int position) {
            title.setText(bean.getRealName());
            if (packContent != null && bean.getId() == packContent.getId()) {
                title.setSelected(true);
                title.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                title.setSelected(false);
                title.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }
    }
}
