/*
 * Loads pages of exam papers and shows them in a RecyclerView whose adapter is picked at
 * construction: a load-more adapter or a plain one. For each page, a second request fetches info
 * for all of that page's papers at once, keyed by comma-joined ids, and each paper's PaperDatiList
 * is copied from the matching entry. Only after both requests succeed is the page added, replacing
 * the list on page 1 and appending otherwise. The optional LoadMoreDataListener receives
 * load-more, success and failure events. Each row shows a styled title, scores, an expandable
 * nested list and buttons that check permission through TopicTool before starting an exam.
 */
package com.ralvario.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseRecycleLoadmoreAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.base.recycle.OnLoadMoreListener;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.ExamPaperBean;
import com.ralvario.bean.ExamPaperInfoBean;
import com.ralvario.bean.ExamPaperInfoChildBean;
import com.ralvario.bean.base.BasePage;
import com.ralvario.network.RetrofitExampleInterface;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.widget.EmptyView;
import com.ralvario.widget.RoundBackgroundColorSpan;
import com.ralvario.widget.WordImgTextView;

import java.util.ArrayList;

/**
 * 拉取试卷列表并显示到列表中
 */
public class ExaminationPaperUtil {

    /**
     * Supplies the activity context for both adapters, is passed to every RetrofitObserver, and is
     * handed to TopicTool when a row button is clicked.
     */
    private RetrofitExampleInterface exampleInterface;
    /**
     * Shown only when page 1 comes back empty; hidden after any page is merged and shown.
     */
    private EmptyView emp;
    /**
     * Created once in the constructor; every load result writes to this adapter.
     */
    private RecycleBaseAdapter<ExamPaperBean> adapter;
    /**
     * May be null; the three private helpers check for that before forwarding.
     */
    private LoadMoreDataListener dataListener;

    /**
     * Delegates with hasLoad true, so this form always gets the load-more adapter.
     */
    public ExaminationPaperUtil(RetrofitExampleInterface exampleInterface, EmptyView emp, RecyclerView recyclerView, LoadMoreDataListener dataListener) {
        this(exampleInterface, emp, recyclerView, dataListener,true);
    }

    public ExaminationPaperUtil(RetrofitExampleInterface exampleInterface, EmptyView emp, RecyclerView recyclerView, LoadMoreDataListener dataListener, boolean hasLoad) {
        this.exampleInterface = exampleInterface;
        this.dataListener = dataListener;
        this.emp = emp;
        // Both branches use the same row layout and ViewHolder; only the load-more variant gets a
        // load-more listener.
        if (hasLoad) {
            adapter = new BaseRecycleLoadmoreAdapter<ExamPaperBean>(exampleInterface.getActivityExample()) {

                @Override
                public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup viewGroup, int i, View view) {
                    return new ViewHolder(context, view);
                }

                @Override
                public int getCustomView(int viewType) {
                    return R.layout.chapter_practice_item;
                }
            };
            // This class keeps no page counter: reaching the list end only notifies the listener,
            // so the caller must request the next page through loadPaperDataList.
            adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void loadMore() {
                    onDataLoadMore();
                }
            });
        } else {
            adapter = new BaseNormalAdapter<ExamPaperBean>(exampleInterface.getActivityExample()) {

                @Override
                public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup viewGroup, int i, View view) {
                    return new ViewHolder(context, view);
                }

                @Override
                public int getCustomView(int viewType) {
                    return R.layout.chapter_practice_item;
                }
            };
        }
        // Item sliding is enabled for both variants before the adapter is attached.
        adapter.setItemSlideHelper(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 拉取数据
     *
     * @param keyword 关键字
     * @param page    页码
     */
    public void loadPaperDataList(String keyword, int page) {
        // Passes an empty paperType; the three-argument overload then adds an empty
        // parentSubjectId.
        loadPaperDataList(keyword, page, "");
    }

    public void loadPaperDataList(String keyword, int page, String paperType) {
        loadPaperDataList(keyword, page, "", paperType);
    }

    /**
     * Page 1 is treated as a fresh load and replaces the list; any other page appends to it.
     */
    public void loadPaperDataList(String keyword, int page, String parentSubjectId, String paperType) {
        // Passed to both observers, so it is false for page 1 and true for every later page.
        final boolean hideDialog = page != 1;

        // Requests a fixed page size of 15, with an empty string as the final argument.
        RetrofitService.getInstance().loadPaperDataList(keyword, page, 15, parentSubjectId, paperType, "", new RetrofitObserver<BasePage<ExamPaperBean>>(exampleInterface, hideDialog) {
            @Override
            public void onSucess(final BasePage<ExamPaperBean> pageBean) {
                // On an empty or null page, page 1 clears the list and shows the empty view, while
                // a later page marks the data as drained; the listener hears success in both
                // cases.
                if (pageBean.datas == null || pageBean.datas.size() == 0) {
                    onDataSuccess();
                    if (page == 1) {
                        adapter.setNewDatas(pageBean.datas);
                        adapter.setLoadSuccess();
                        emp.showNoData();
                    } else {
                        adapter.setDataDrain();
                    }
                    return;
                }
                // Joins the page's ids with commas, e.g. ids 7, 12 and 30 give "7,12,30", with no
                // trailing comma.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < pageBean.datas.size(); i++) {
                    String str = String.valueOf(pageBean.datas.get(i).getId());
                    if (i == 0) {
                        sb.append(str);
                    } else {
                        sb.append(",").append(str);
                    }
                }
                // Papers reach the adapter only inside this callback, so if the info request fails
                // the page is not shown.
                RetrofitService.getInstance().loadPaperDataInfo(sb.toString(), new RetrofitObserver<ArrayList<ExamPaperInfoBean>>(exampleInterface, hideDialog) {

                    @Override
                    public void onSucess(ArrayList<ExamPaperInfoBean> examPaperInfoBeans) {
                        // For each paper, the first info entry with the same id supplies the list.
                        // A paper with no match keeps whatever list it already had. For n papers
                        // and m entries this costs up to n×m comparisons.
                        for (int i = 0; i < pageBean.datas.size(); i++) {
                            ExamPaperBean parentBean = pageBean.datas.get(i);
                            for (int j = 0; j < examPaperInfoBeans.size(); j++) {
                                ExamPaperInfoBean childBean = examPaperInfoBeans.get(j);
                                if (parentBean.getId() == childBean.getId()) {
                                    parentBean.setPaperDatiList(childBean.getPaperDatiList());
                                    break;
                                }
                            }
                        }

                        // Replacing on page 1 drops rows from any earlier load; later pages are
                        // appended in server order.
                        if (page == 1) {
                            adapter.setNewDatas(pageBean.datas);
                        } else {
                            adapter.addDatas(pageBean.datas);
                        }

                        // The listener is told of success before the empty view is hidden and the
                        // adapter is marked loaded.
                        onDataSuccess();
                        emp.hideNoData();
                        adapter.setLoadSuccess();
                    }

                    // A failure in the info request is handled exactly like a failure of the list
                    // request.
                    @Override
                    public void onFailure(String result) {
                        onDataFail(result);
                        adapter.setLoadFailed();
                    }
                });
            }

            @Override
            public void onFailure(String result) {
                onDataFail(result);
                adapter.setLoadFailed();
            }
        });
    }




    /**
     * The helpers below let callbacks run without checking for a null listener themselves.
     */
    private void onDataLoadMore() {
        if (dataListener != null) {
            dataListener.loadMore();
        }
    }

    private void onDataSuccess() {
        if (dataListener != null) {
            dataListener.onSuccess();
        }
    }

    private void onDataFail(String result) {
        if (dataListener != null) {
            dataListener.onFail(result);
        }
    }

    /**
     * Implemented by the caller to fetch the next page and to react when a load ends.
     */
    public interface LoadMoreDataListener {//加载更多的回调接口

        void loadMore();

        void onSuccess();

        void onFail(String error);

    }

    /**
     * Inner rather than static so row clicks can reach exampleInterface.
     */
    class ViewHolder extends BaseViewHolder<ExamPaperBean> {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.exam)
        TextView exam;
        @BindView(R.id.total)
        TextView total;
        @BindView(R.id.average)
        TextView average;
        @BindView(R.id.doQ)
        TextView doQ;
        @BindView(R.id.testLog)
        TextView testLog;
        @BindView(R.id.details)
        View details;
        @BindView(R.id.desc_recycle)
        CustomRecyclerView desc;


        public ViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(final ExamPaperBean data, int position) {
            String zyName = data.getPaperShitiTypeName();
            String Name = data.getName();
            // A paper marked necessary gets the （必） suffix appended after its name.
            String Add = data.isNecessary() ? "（必）" : "";
            // With a 2-char type name and a 5-char name plus the 3-char suffix, the text is 10
            // chars long. The badge span covers 0–2 and the orange span covers 7–10.
            SpannableString sp = new SpannableString(zyName + Name + Add);
            // Uses the main color for both of its color arguments, and a size of 1 dip converted
            // to pixels.
            RoundBackgroundColorSpan colorSpan = new RoundBackgroundColorSpan(
                    mContext.getResources().getColor(R.color.main),
                    mContext.getResources().getColor(R.color.main),
                    1,
                    CommonUtil.dip2px(mContext, 1.0F));

            //设置span样式
            sp.setSpan(colorSpan, 0, zyName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (data.isNecessary()) {
                sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_orange)), (zyName + Name + Add).length() - Add.length(), (zyName + Name + Add).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            title.setText(sp);

            // A score that is empty after trimming shows "0.0"; otherwise the untrimmed value is
            // shown.
            total.setText(TextUtils.isEmpty(data.getPaperScore().trim()) ? "0.0" : data.getPaperScore());
            average.setText(TextUtils.isEmpty(data.getAvgScore().trim()) ? "0.0" : data.getAvgScore());
            exam.setText(data.getFirstParentSubjectName());
            // A new child adapter is built on every bind over the PaperDatiList that was merged in
            // during loading.
            BaseNormalAdapter<ExamPaperInfoChildBean> childAdapter = new BaseNormalAdapter<ExamPaperInfoChildBean>(mContext, data.getPaperDatiList()) {
                @Override
                public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup viewGroup, int i, View view) {
                    return new ChildHolder(context, view);
                }

                @Override
                public int getCustomView(int viewType) {
                    return R.layout.item_child_chapter_practice;
                }
            };
            desc.setAdapter(childAdapter);
            // Keeping the inner list unfocusable stops it from taking focus from the outer row.
            desc.setFocusable(false);
            desc.setFocusableInTouchMode(false);
            // Expansion is stored on the bean, so a reused holder restores the right visibility
            // from the data on each bind.
            if (data.isExpand) {
                details.setVisibility(View.VISIBLE);
            } else {
                details.setVisibility(View.GONE);
            }
            // Each tap flips both the bean flag and the details visibility, keeping the two in
            // step.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data.isExpand) {
                        data.isExpand = false;
                        details.setVisibility(View.GONE);
                    } else {
                        data.isExpand = true;
                        details.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Reset on every bind because holders are reused; only a "Y" paper shows the log
            // button.
            testLog.setVisibility(View.GONE);
            // "N" starts a new attempt, "Y" offers a retry and the log, and any other value offers
            // to continue.
            if (data.getWorked().equals("N"))
                doQ.setText("开始做题");
            else if (data.getWorked().equals("Y")) {
                testLog.setVisibility(View.VISIBLE);
                doQ.setText("重新做题");
            } else
                doQ.setText("继续做题");
            // After permission is granted, opens the exam screen with the fixed flags false and
            // true, the analysis setting, the paper and log ids and the type description. A
            // refusal does nothing.
            testLog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopicTool.getInstance().getExamPermission(exampleInterface, data, new BaseActivity.OnIsListener() {
                        @Override
                        public void yes() {
                            TopicTool.getInstance().startExamActivity(exampleInterface.getActivityExample(), false, true, data.isOpenAnalysis(), data.getId(), data.getTestPaperLogId(), data.getPaperType().getNameDescp());
                        }

                        @Override
                        public void no() {

                        }
                    });

                }
            });
            // After permission is granted, starts the paper by id with its analysis setting and
            // type description; a refusal does nothing.
            doQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopicTool.getInstance().getExamPermission(exampleInterface, data, new BaseActivity.OnIsListener() {
                        @Override
                        public void yes() {
                            TopicTool.getInstance().startExam(exampleInterface, data.getId(), data.isOpenAnalysis(), data.getPaperType().getNameDescp());
                        }

                        @Override
                        public void no() {
                        }
                    });
                }
            });
        }
    }


    /**
     * One row of a paper's nested list, built from a child entry.
     */
    class ChildHolder extends BaseViewHolder<ExamPaperInfoChildBean> {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.desc)
        WordImgTextView desc;

        public ChildHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(ExamPaperInfoChildBean data, int position) {
            title.setText(data.getStTypeName());
            // The description is passed as an HTML string to the custom text view rather than set
            // as plain text.
            desc.setHtmlFromString(data.getDescp());
        }
    }

}
