/*
 * Lists the subject tree in a RecyclerView. The first show starts the load, which flattens the
 * tree into Row entries and hands them to the adapter; later shows only rebind. A picked row
 * reports its subject and list position to the listener and then dismisses, and the same listener
 * hears each show and each close. Whether a row is the current subject is checked against
 * Constant.SUBJECT_CODE at bind time.
 */
package com.ralvario.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseDialog;
import com.ralvario.base.BasePopupWindow;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.bean.ExamSubjectBean;
import com.ralvario.constant.Constant;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.utils.ToastUtil;

import java.util.ArrayList;

/**
 * Subject chooser of the main screen (shown by itself on first start). It loads the subject tree
 * (loadTreeByParentId with Constant.PARENT_ID) the first time it opens and lists it: a subject
 * with children is a heading over its children, the others can be picked. Picking one closes the
 * dialog and reports it; the current subject is highlighted. The listener also hears when the
 * dialog shows and when it closes.
 */
public class MainTypeChooseDialog extends BaseDialog {

    @BindView(R.id.recycler)
    CustomRecyclerView recycler;
    @BindView(R.id.cancel)
    View cancel;

    /**
     * Passed to RetrofitObserver and used for the failure toast.
     */
    private BaseActivity baseActivity;
    /**
     * Created in initView; show() reads its data, so it relies on initView having run first.
     */
    private BaseNormalAdapter<Row> adapter;
    private OnItemClickListener onItemClickListener;

    public MainTypeChooseDialog(BaseActivity activity) {
        super(activity);
        baseActivity = activity;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_main_type_choose;
    }

    @Override
    public void initView() {
        adapter = new BaseNormalAdapter<Row>(activity) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new ViewHolder(context, itemView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_main_type_choose;
            }
        };
        recycler.setAdapter(adapter);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void show() {
        // Empty data means the tree has not loaded, the last load failed or it came back empty, so
        // each of these cases loads again on the next show.
        if (adapter.getData().size() == 0) {
            load();
        } else {
            // Rebinds, so the highlight follows the current subject.
            adapter.notifyDataSetChanged();
        }
        // The listener hears show before the dialog is actually shown.
        if (onItemClickListener != null) {
            onItemClickListener.show();
        }
        super.show();
    }

    /**
     * Reports each close to the listener, including those from the cancel button and from a picked
     * row.
     */
    @Override
    protected void onDismiss(DialogInterface dialog) {
        if (onItemClickListener != null) {
            onItemClickListener.dismiss();
        }
    }

    private void load() {
        RetrofitService.getInstance().loadTreeByParentId(Constant.PARENT_ID,
                new RetrofitObserver<ArrayList<ExamSubjectBean>>(baseActivity, null, true) {
                    @Override
                    public void onSucess(ArrayList<ExamSubjectBean> tree) {
                        ArrayList<Row> rows = new ArrayList<>();
                        // A null tree leaves rows empty, so the list stays blank and the next show
                        // loads again.
                        for (int i = 0; tree != null && i < tree.size(); i++) {
                            ExamSubjectBean subject = tree.get(i);
                            ArrayList<ExamSubjectBean> children = subject.getChildren();
                            // Only one level of children is flattened: [A without children, B with
                            // B1 and B2] becomes A, heading B, B1, B2, four rows, and the children
                            // of B1 or B2 are not shown.
                            if (children == null || children.size() == 0) {
                                rows.add(new Row(subject, false));
                            } else {
                                rows.add(new Row(subject, true));
                                for (ExamSubjectBean child : children) {
                                    rows.add(new Row(child, false));
                                }
                            }
                        }
                        // Replaces whatever rows the adapter held.
                        adapter.setNewDatas(rows);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Only a toast; the data stays empty, so the next show retries.
                        ToastUtil.toast(baseActivity, msg);
                    }
                });
    }

    /**
     * One line of the list: a subject, or a heading over its children.
     */
    static class Row {
        final ExamSubjectBean subject;
        final boolean heading;

        Row(ExamSubjectBean subject, boolean heading) {
            this.subject = subject;
            this.heading = heading;
        }
    }

    class ViewHolder extends BaseViewHolder<Row> {
        TextView tvType;

        ViewHolder(Context context, View itemView) {
            super(context, itemView);
            tvType = itemView.findViewById(R.id.tv_type);
        }

        @Override
        public void setContent(final Row row, final int position) {
            tvType.setText(row.subject.getName());
            // Holders are reused for both kinds of row, so each branch sets the typeface, color
            // and click listener; without that a heading could keep a listener or a subject could
            // stay bold.
            if (row.heading) {
                tvType.setTypeface(Typeface.DEFAULT_BOLD);
                tvType.setTextColor(mContext.getResources().getColor(R.color.text_grey));
                itemView.setOnClickListener(null);
                itemView.setClickable(false);
                return;
            }
            tvType.setTypeface(Typeface.DEFAULT);
            // Colored by comparing with Constant.SUBJECT_CODE when bound, so the rebind in show()
            // follows a changed subject.
            tvType.setTextColor(mContext.getResources().getColor(
                    row.subject.getCode().equals(Constant.SUBJECT_CODE) ? R.color.chooes_select : R.color.chooes_unselect));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // position counts headings too: in the A, B, B1, B2 example a tap on B1
                        // reports 2.
                        onItemClickListener.onItemClick(position, row.subject);
                    }
                    // Dismissing after the report also makes onDismiss call the listener's
                    // dismiss.
                    dismiss();
                }
            });
        }
    }

    /**
     * Reuses the popup listener's callbacks, typed to ExamSubjectBean: onItemClick, show and
     * dismiss.
     */
    public interface OnItemClickListener extends BasePopupWindow.OnPopClickListener<ExamSubjectBean> {
    }
}
