/*
 * Shows a popup for choosing an exam subject. On every show() the list is reloaded from
 * ExamCodeUtils.getExamList(), and the row whose code equals Constant.SUBJECT_CODE is drawn in the
 * selected colour. A subject tap, the change-exam view and the more view each hide the popup first
 * and then call the matching method of the optional OnItemClickListener. That listener is also
 * passed to BasePopupWindow.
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
import com.ralvario.bean.ExamSubjectBean;
import com.ralvario.constant.Constant;
import com.ralvario.utils.ExamCodeUtils;

/**
 * 首页科目选择弹窗
 */
public class PopMainTypeChoose {

    // 弹窗对象
    private BasePopupWindow pop;
    // recyclerView包装类
    private CustomRecyclerView recycler;
    // item的样式类
    private BaseNormalAdapter<ExamSubjectBean> adapter;

    private View tvChangeExam, tvMore;
    private Context mContext;

    public PopMainTypeChoose(Context context, View showView, final OnItemClickListener onItemClickListener) {
        mContext = context;
        // 绑定布局
        View viewPopup = LayoutInflater.from(context).inflate(R.layout.pop_main_type_choose, null);
        recycler = viewPopup.findViewById(R.id.recycler);
        tvChangeExam = viewPopup.findViewById(R.id.change_exam);
        // The change-exam view is hidden here. Its click handler is still registered below, but it
        // cannot be tapped while the view is GONE.
        tvChangeExam.setVisibility(View.GONE);
        tvMore = viewPopup.findViewById(R.id.tv_more);
        // 实例化适配器
        adapter = new BaseNormalAdapter<ExamSubjectBean>(context) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_main_type_choose;
            }
        };
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<ExamSubjectBean>() {
            @Override
            public void onItemClick(View view, ExamSubjectBean bean, int position, long type) {
                // The popup is hidden before the callback runs, so the listener can open other UI
                // without this popup staying on top.
                pop.hide();
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position, bean);
            }

        });


        tvChangeExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.hide();
                if (onItemClickListener != null)
                    onItemClickListener.onChangeExamClik();
            }
        });
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.hide();
                if (onItemClickListener != null)
                    onItemClickListener.onMoreExamClik();
            }
        });

        // 实例化弹窗
        pop = new BasePopupWindow(context, showView, viewPopup, onItemClickListener);
    }

    // 显示弹窗
    public void show() {
        // The subject list is fetched again on each show, so any changes since the last show
        // appear.
        adapter.setNewDatas(ExamCodeUtils.getExamList());
        pop.show();
    }

    class ViewHolder extends BaseViewHolder<ExamSubjectBean> {


        @BindView(R.id.tv_type)
        TextView tvType;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(ExamSubjectBean bean, int position) {
            // getCode() must not be null. The current Constant.SUBJECT_CODE is compared each time
            // a row binds, so the highlight follows the latest selection once the list is shown
            // again.
            if (bean.getCode().equals(Constant.SUBJECT_CODE)) {
                tvType.setTextColor(mContext.getResources().getColor(R.color.chooes_select));
            } else {
                tvType.setTextColor(mContext.getResources().getColor(R.color.chooes_unselect));
            }
            tvType.setText(bean.getName());
        }
    }


    /**
     * Adds change-exam and more-exam callbacks to the inherited subject-click callback.
     */
    public interface OnItemClickListener extends BasePopupWindow.OnPopClickListener<ExamSubjectBean> {
        void onChangeExamClik();

        void onMoreExamClik();

    }
}
