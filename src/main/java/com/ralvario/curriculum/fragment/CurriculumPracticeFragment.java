/*
 * Shows a course practice list. It reads options from the fragment arguments and fetches the
 * papers for either an experience camp or a subject. It then fetches the question-group details
 * for all of them in one batch request and merges them in before filling the list. Each row
 * renders a styled title, score and subject, an expandable nested list of question groups, and
 * buttons whose label depends on the paper's worked state. Both buttons go through startExam,
 * which checks exam permission when sale is set and otherwise requires a logged-in student before
 * running the row's action.
 */
package com.ralvario.curriculum.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.ExamPaperBean;
import com.ralvario.bean.ExamPaperInfoBean;
import com.ralvario.bean.ExamPaperInfoChildBean;
import com.ralvario.network.RetrofitExampleInterface;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.utils.CommonUtil;
import com.ralvario.utils.TopicTool;
import com.ralvario.widget.RoundBackgroundColorSpan;

import java.util.ArrayList;

/**
 *课程体系练习页
 */

public class CurriculumPracticeFragment extends BaseFragment {
    /**
     * Stays null until onActivityCreated runs, which is why onResume checks it before reloading.
     */
    private BaseNormalAdapter<ExamPaperBean> adapter;
    /**
     * sale defaults to true when the argument is missing and selects which access check startExam
     * applies.
     */
    private boolean sale,live;
    private String subjectCode,accessId;
    private int tcId,trainType;//tcId体验课训练营ID
    @Override
    public int getContentView() {
        return R.layout.frag_curriculum_practice;
    }

    @Override
    public void onActivityCreated() {
        // The arguments bundle must be present; a missing int key reads as 0 and a missing string
        // key as null, so with no trainType the subject branch of getDate is taken.
        Bundle b=getArguments();
        tcId = b.getInt("tcId");
        trainType = b.getInt("trainType");
        subjectCode=b.getString("subjectCode");
        sale=b.getBoolean("sale",true);
        live=b.getBoolean("live");
        accessId = b.getString("accessId");
        // Every row inflates chapter_practice_item regardless of view type and is wrapped in the
        // row ViewHolder below.
        adapter=new BaseNormalAdapter<ExamPaperBean>(mContext) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View convertView) {
                return new ViewHolder(context,convertView);
            }

            @Override
            public int getCustomView(int type) {
                return R.layout.chapter_practice_item;
            }
        };
        recycler.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only once an earlier load has filled the list, so returning to the fragment
        // refreshes rows without firing a request before lazyLoad has run.
        if(adapter!=null&&adapter.getData().size()>0){
            getDate();
        }
    }

    @Override
    public void onEventBusMain(EvenBusBean n) {

    }

    @Override
    public void lazyLoad() {
        getDate();
    }

    private void getDate() {
        // trainType 122 and 123 load the experience practice list by tcId
        if (trainType == 122 || trainType == 123) {
            service.loadExperiencePracticeList(tcId, new ObserverCall(getRetrofitExampleInterface(), true));
        } else {
            service.loadPracticeList(subjectCode, new ObserverCall(getRetrofitExampleInterface(), true));
        }
    }

    private class ObserverCall extends RetrofitObserver<ArrayList<ExamPaperBean>>{

        public ObserverCall(RetrofitExampleInterface retrofitExampleInterface, boolean showProgress) {
            super(retrofitExampleInterface, showProgress);
        }

        @Override
        public void onSucess(final ArrayList<ExamPaperBean> examPaperBeans) {
            // A null or empty list shows the empty state and skips the detail request entirely.
            if(examPaperBeans==null||examPaperBeans.size()==0){
                emp.showNoData();
                return;
            }else {
                //一次性获取所有试卷习题列表
                StringBuilder sb = new StringBuilder();
                // Joins the paper ids with commas, e.g. ids 5, 8 and 13 become "5,8,13", so a
                // single request covers every paper.
                for (int i = 0; i < examPaperBeans.size(); i++) {
                    String id = String.valueOf(examPaperBeans.get(i).getId());
                    if (i == 0)
                        sb.append(id);
                    else {
                        sb.append(",").append(id);
                    }
                }
                // The list is filled only inside this second observer, so nothing new is shown
                // until the detail request succeeds.
                RetrofitService.getInstance().loadPaperDataInfo(sb.toString(), new RetrofitObserver<ArrayList<ExamPaperInfoBean>>(getRetrofitExampleInterface()) {
                    @Override
                    public void onSucess(ArrayList<ExamPaperInfoBean> examPaperInfoBeans) {
                        // Matches each paper to its detail by id with a nested scan, stopping at
                        // the first match. A paper with no matching detail keeps whatever
                        // question-group list it already had.
                        for (int j = 0; j < examPaperBeans.size(); j++) {
                           ExamPaperBean bean = examPaperBeans.get(j);
                            for (int i = 0; i < examPaperInfoBeans.size(); i++) {
                                ExamPaperInfoBean paperInfoBean = examPaperInfoBeans.get(i);
                                if (bean.getId() == paperInfoBean.getId()) {
                                    bean.setPaperDatiList(paperInfoBean.getPaperDatiList());
                                    break;
                                }
                            }
                        }
                        adapter.setNewDatas(examPaperBeans);
                        emp.hideNoData();
                    }
                });

            }
        }
    }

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
        public ViewHolder(Context mContext, View itemView) {
            super(mContext, itemView);
        }
        @Override
        public void setContent(final ExamPaperBean data, int position) {

            // The title is type name, then paper name, then the required marker. E.g. a 2-char
            // type, a 4-char name and the 3-char marker give a 9-char string: the rounded span
            // covers 0–2 and the orange span covers 6–9.
            String necessary = "";
            String type = data.getPaperShitiTypeName();
            String mTitle = data.getName();
            if (data.isNecessary())
                necessary = "（必）";
            //设置标题
            String t = type + mTitle + necessary;
            SpannableString mSpan = new SpannableString(t);

            // Draws a rounded background in the main color over the type prefix only.
            mSpan.setSpan(new RoundBackgroundColorSpan(getResources().getColor(R.color.main), getResources().getColor(R.color.main), 1, CommonUtil.dip2px(mContext, 1.0F)),
                    0, type.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            if (data.isNecessary()) {
                // The marker's start is computed from the end of the string, so it stays correct
                // whatever the lengths of type and name.
                mSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_orange)),
                        t.length() - necessary.length(), t.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            title.setText(mSpan);
            total.setText(String.valueOf(data.getPaperScore()));
            exam.setText(data.getFirstParentSubjectName());
            // A fresh child adapter is built on every bind, so a recycled row never shows another
            // paper's question groups.
            BaseNormalAdapter<ExamPaperInfoChildBean> childAdapter = new BaseNormalAdapter<ExamPaperInfoChildBean>(mContext, data.getPaperDatiList()) {
                @Override
                public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View convertView) {
                    return new ChildHolder(context, convertView);
                }

                @Override
                public int getCustomView(int type) {
                    return R.layout.item_child_chapter_practice;
                }
            };
            desc.setAdapter(childAdapter);
            // The nested list is made non-focusable so it does not take focus inside the scrolling
            // row.
            desc.setFocusable(false);
            desc.setFocusableInTouchMode(false);

            // isExpand lives on the bean rather than the view, so the expanded state survives view
            // recycling.
            if(data.isExpand)
                details.setVisibility(View.VISIBLE);
            else
                details.setVisibility(View.GONE);

            // Tapping the row flips isExpand and the details visibility together, keeping them in
            // step.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(data.isExpand){
                        data.isExpand=false;
                        details.setVisibility(View.GONE);
                    }else {
                        data.isExpand=true;
                        details.setVisibility(View.VISIBLE);
                    }
                }
            });
            // testLog is hidden first so a recycled row cannot keep it visible from an earlier
            // bind. "N" shows start, "Y" shows redo plus the log button, and any other value shows
            // continue; getWorked must not be null.
            testLog.setVisibility(View.GONE);
            if (data.getWorked().equals("N")) {
                doQ.setText("开始做题");
            } else if (data.getWorked().equals("Y")) {
                testLog.setVisibility(View.VISIBLE);
                doQ.setText("重新做题");
            } else
                doQ.setText("继续做题");
            // The log button reopens the recorded attempt via startExamActivity with the paper's
            // log id, after the same access check as the main button.
            testLog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startExam(data, new BaseActivity.OnIsListener() {
                        @Override
                        public void yes() {
                            TopicTool.getInstance().startExamActivity(mActivity, false, true, data.isOpenAnalysis(),
                                    data.getId(), data.getTestPaperLogId(), data.getPaperType().getNameDescp());
                        }

                        @Override
                        public void no() {

                        }
                    });
                }
            });
            // The main button starts an exam for this paper once startExam's access check passes.
            doQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   startExam(data, new BaseActivity.OnIsListener() {
                       @Override
                       public void yes() {
                           TopicTool.getInstance().startExam(getRetrofitExampleInterface(), data.getId(), data.isOpenAnalysis(), data.getPaperType().getNameDescp());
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
     * Shows one question group's type name and description inside a paper's expanded details.
     */
    class ChildHolder extends BaseViewHolder<ExamPaperInfoChildBean> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.desc)
        TextView desc;

        public ChildHolder(Context mContext, View itemView) {
            super(mContext, itemView);
        }

        @Override
        public void setContent(ExamPaperInfoChildBean data, int position) {
            title.setText(data.getStTypeName());
            desc.setText(data.getDescp());
        }
    }


    /**
     * Runs onIsListener.yes only once access is granted. With sale set, it hands the listener to
     * the permission tool. Otherwise it checks login and student status for subjectCode and shows
     * a not-a-student dialog on failure; in that branch the caller's no() is never called.
     */
    private void startExam(ExamPaperBean data,BaseActivity.OnIsListener onIsListener){
        if (sale) {
            TopicTool.getInstance().getExamPermission(this, data, onIsListener);
        } else {
            isLoginAndStudent(subjectCode, true, new BaseActivity.OnIsListener() {
                @Override
                public void yes() {
                    onIsListener.yes();
                }

                @Override
                public void no() {
                    new TitleDialog(mActivity).setMessage("你不是学员，无法做学员试卷").setPositiveButton("确定", null).show();

                }
            });
        }
    }
}
