/*
 * Shows the user's own questions for one subject at a time, with one tab per subject group,
 * pull-to-refresh, answers and images nested in each row, and a button for asking an expert. While
 * no tab exists, onRefresh fetches the subject groups and builds the tabs; once tabs exist, it
 * loads the question list for subjectCode, which tab selection changes. Each question row hosts
 * its own answers list and image grid, and both reuse their adapters across bindings. The shared
 * questionNote popup handles both new questions and replies.
 */
package com.ralvario.personal.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.BaseTabLayout;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.AnswerListBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.MyQuestionBean;
import com.ralvario.bean.SubjectGroupBean;
import com.ralvario.constant.Constant;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.GlideUtils;
import com.ralvario.utils.RegexUtils;
import com.ralvario.widget.PreviewDialog;
import com.ralvario.widget.WordImgTextView;
import com.ralvario.widget.popupwindow.PopQuestionNote;
import com.ralvario.widget.selectdelete.SelectHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的提问
 */
public class MyProfessionQtFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tablayout)
    BaseTabLayout<SubjectGroupBean> tablayout;
    @BindView(R.id.experts_questions)
    View experts_questions;
    /**
     * Adapter for the outer question list; its data is replaced on every successful list load.
     */
    private BaseNormalAdapter<MyQuestionBean> normalAdapter;
    /**
     * Popup shared by the ask-expert button and every answer's reply button; it also receives this
     * fragment's activity results.
     */
    private PopQuestionNote questionNote;
    /**
     * Subject shown now. It starts at the default subject, changes when a tab is selected, and
     * decides which list is loaded and which subject a new question goes to.
     */
    private String subjectCode = Constant.SUBJECT_CODE;

    @Override
    public int getContentView() {
        return R.layout.fragment_my_question;
    }

    @Override
    public void onActivityCreated() {
        // Refresh gestures go to onRefresh, which picks between loading tabs and loading the list.
        swipe.setOnRefreshListener(this);

        normalAdapter = new BaseNormalAdapter<MyQuestionBean>(mContext) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_my_question;
            }
        };
        recycler.setDivider(2, getResources().getColor(R.color.line_bg));
        recycler.setAdapter(normalAdapter);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is allowed only when the list is empty or the first laid-out
                // row's top is at or below the list's top edge, so a downward drag in the middle
                // of the list scrolls instead of refreshing.
                swipe.setEnabled(recyclerView.getChildCount() == 0 ?
                        true : recyclerView.getChildAt(0).getTop() >= 0);
            }
        });

        experts_questions.setVisibility(View.VISIBLE);

        // A successful save only turns on the refresh state; fail does nothing.
        questionNote = new PopQuestionNote(this, mActivity.getRootView(), new PopQuestionNote.SaveLinstener() {

            @Override
            public void success() {
                swipe.setRefreshing(true);
            }

            @Override
            public void fail() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to questionNote, which was built with this fragment, whatever
        // the request code.
        questionNote.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void lazyLoad() {
        // Only sets the refresh state here; no request is made directly.
        swipe.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Zero tabs means the subject groups have not been loaded yet, so they are fetched first;
        // after that, a refresh reloads only the current subject's questions.
        if (tablayout.getTabCount() == 0) {
            interactGroupBySubject();
        } else {
            loadMyQuestionList();
        }
    }

    @Override
    public void onEventBusMain(EvenBusBean evenBusBean) {

    }

    @OnClick({R.id.experts_questions})
    public void onClick(View view) {
        // isLoginAndStudent picks one of the two callbacks for the current subject: yes opens the
        // ask-expert popup, no shows a dialog saying the user cannot ask.
        isLoginAndStudent(subjectCode, true, new BaseActivity.OnIsListener() {
            @Override
            public void yes() {
                questionNote.professionShow(subjectCode);
            }

            @Override
            public void no() {
                new TitleDialog(mActivity).setMessage("你不是学员，无法向专家提问")
                        .setPositiveButton("确定", null).show();
            }
        });
    }

    /**
     * 获取我的提问
     */
    private void loadMyQuestionList() {
        // Loads questions of type Question for the current subject; the spinner stops on both
        // success and failure.
        service.loadMyQuestionList(subjectCode, "Question", new RetrofitObserver<ArrayList<MyQuestionBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<MyQuestionBean> data) {
                swipe.setRefreshing(false);
                if (data == null || data.size() == 0) {
                    emp.showNoData();
                } else {
                    emp.hideNoData();
                }
                // The adapter gets data even when it is null or empty, after the empty view has
                // been shown.
                normalAdapter.setNewDatas(data);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                // A failed load shows the empty view but keeps whatever rows the adapter already
                // holds.
                emp.showNoData();
                swipe.setRefreshing(false);
            }
        });
    }

    private void interactGroupBySubject() {
        service.questionGroupBySubject("Question", new RetrofitObserver<ArrayList<SubjectGroupBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<SubjectGroupBean> data) {
                // When tabs already exist and the current subject is still among the returned
                // groups, the tabs are kept: only the refresh state is set and the method returns.
                if (tablayout.getTabCount() != 0) {
                    for (int i = 0; i < data.size(); i++) {
                        SubjectGroupBean subjectGroupBean = data.get(i);
                        if (subjectGroupBean.getCode().equals(subjectCode)) {
                            swipe.setRefreshing(true);
                            return;
                        }
                    }
                }

                // Otherwise the tabs are rebuilt from scratch, with the default subject always
                // first under its constant name.
                tablayout.removeAllTabs();
                ArrayList<SubjectGroupBean> groups = new ArrayList<>();
                SubjectGroupBean bean = new SubjectGroupBean();
                bean.setCode(Constant.SUBJECT_CODE);
                bean.setName(Constant.SUBJECT_NAME);
                groups.add(bean);
                if (data != null && data.size() != 0) {
                    for (int i = 0; i < data.size(); i++) {
                        // A returned group whose code equals the default one is skipped so it is
                        // not listed twice. For example, returned codes [default, A, B] give tabs
                        // [default, A, B], with the default tab named from Constant.SUBJECT_NAME
                        // instead of the server's name.
                        if (!data.get(i).getCode().equals(groups.get(0).getCode())) {
                            groups.add(data.get(i));
                        }
                    }
                }
                tablayout.setDatas(groups);
                // Selecting a tab switches subjectCode and sets the refresh state for the new
                // subject.
                tablayout.setOnSimpleListener(new BaseTabLayout.OnSimpleListener<SubjectGroupBean>() {
                    @Override
                    public void onTabSelected(SubjectGroupBean data, int index) {
                        subjectCode = data.getCode();
                        swipe.setRefreshing(true);
                    }
                });
                // Tabs are added after the listener is set, in the same order as groups.
                for (int i = 0; i < groups.size(); i++) {
                    tablayout.addCustomTab(groups.get(i).getName());
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                swipe.setRefreshing(false);
            }
        });
    }

    /**
     * Row for one question; it extends the select-to-delete holder and shows title, content,
     * answers and images, hiding each part that is empty.
     */
    class ViewHolder extends SelectHolder<MyQuestionBean> {
        @BindView(R.id.delete)
        View delete;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        WordImgTextView content;
        @BindView(R.id.tigan)
        View tigan;
        @BindView(R.id.recycler)
        CustomRecyclerView recycler;
        @BindView(R.id.imgs)
        CustomRecyclerView imgs;
        /**
         * Uid of the question author whose answers adapter this holder currently hosts; 0 until
         * the first answer list is bound.
         */
        private long answerUid;

        public ViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContentData(final MyQuestionBean data, int position) {
            tigan.setVisibility(View.GONE);
            name.setText(data.getUidName());
            time.setText(data.getTime());
            if (TextUtils.isEmpty(data.getTitle())) {
                title.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
                title.setText(data.getTitle());
            }
            if (TextUtils.isEmpty(data.getContent())) {
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);

                content.setHtmlFromString(data.getContent());
            }

            if (data.getAnswerlist().size() == 0) {
                recycler.setVisibility(View.GONE);
            } else {
                recycler.setVisibility(View.VISIBLE);
                // Holders are reused across rows. The nested adapter is built once per holder and
                // question author, and later bindings only swap in the new row's answers.
                if (recycler.getAdapter() == null || answerUid != data.getUid()) {
                    answerUid = data.getUid();
                    // The new adapter captures this row's data, so every AnswerHolder it creates
                    // gets the question author's uid; reusing the adapter for a later row with the
                    // same author therefore keeps that uid correct.
                    BaseNormalAdapter<AnswerListBean> adapter = new BaseNormalAdapter<AnswerListBean>(mContext, data.getAnswerlist()) {
                        @Override
                        public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                            return new AnswerHolder(context, view, data.getUid());
                        }

                        @Override
                        public int getCustomView(int viewType) {
                            return R.layout.item_answer;
                        }
                    };
                    // The divider is set only when the first adapter is installed, so replacing
                    // the adapter later does not set it again.
                    if (recycler.getAdapter() == null) {
                        recycler.setDivider(2, getResources().getColor(R.color.line_color));
                    }
                    recycler.setAdapter(adapter);
                } else {
                    ((BaseNormalAdapter) (recycler.getAdapter())).setNewDatas(data.getAnswerlist());
                }
            }

            if (data.getUrls().size() == 0) {
                imgs.setVisibility(View.GONE);
            } else {
                imgs.setVisibility(View.VISIBLE);
                // The image adapter is created once per holder and later bindings swap its urls;
                // the click listener stays valid because it previews whichever url was tapped.
                if (imgs.getAdapter() == null) {
                    ImgsAdapter adapter = new ImgsAdapter(mContext, data.getUrls());
                    adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<String>() {
                        @Override
                        public void onItemClick(View itemView, String data, int position, long itemViewType) {
                            new PreviewDialog(mActivity).setImgUrl(data).show();
                        }
                    });
                    imgs.setDivider(20, 0);
                    imgs.setAdapter(adapter);
                } else {
                    ((BaseNormalAdapter) (imgs.getAdapter())).setNewDatas(data.getUrls());
                }
            }

            imgs.setFocusableInTouchMode(false);
            recycler.setFocusableInTouchMode(false);
            // The listener is set again on each binding so it deletes the question of the row now
            // shown, not one from an earlier binding.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new TitleDialog(mActivity).setMessage("确认删除？")
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialogInterface1, int i) {
                                    // After a successful delete the tabs are fetched again, which
                                    // keeps them when the current subject still exists and
                                    // rebuilds them otherwise.
                                    service.questionDelete(data.getId(), new RetrofitObserver<Object>(getRetrofitExampleInterface(), true) {
                                        @Override
                                        public void onSucess(Object data) {
                                            toast("删除成功");
                                            dialogInterface1.dismiss();
                                            interactGroupBySubject();
                                        }

                                        @Override
                                        public void onFailure(String msg) {
                                            toast(msg);
                                        }
                                    });
                                }
                            }).setNegativeButton("取消", null).show();


                }
            });
        }
    }

    /**
     * Row for one answer inside a question; it colours the author and reply-target names and holds
     * the question author's uid given at construction.
     */
    class AnswerHolder extends BaseViewHolder<AnswerListBean> {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.content)
        WordImgTextView content;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.rply)
        TextView rply;
        @BindView(R.id.imgs)
        CustomRecyclerView imgs;
        /**
         * Uid of the question author, fixed for the life of this holder.
         */
        private long uid;

        public AnswerHolder(Context context, View view, long uid) {
            super(context, view);
            this.uid = uid;
        }

        @Override
        public void setContent(final AnswerListBean data, int position) {
            String uidName = data.getUidName();
            String tagUidName = data.getTagUidName();
            // A reply to the question author shows only the answer's author; any other reply reads
            // author, ' 回复 ', target. For a 3-character author and a 2-character target, the text
            // is 9 characters long.
            String html = uid == data.getTagUid() ? uidName : String.format("%1$s%2$s%3$s", uidName, " 回复 ", tagUidName);
            SpannableString spanString = new SpannableString(html);

            // The author's name is always coloured; the target name is coloured only when the
            // reply goes to someone other than the question author or the answer's own author. The
            // second span starts at uidName.length() + 4 because the separator is 4 characters, so
            // in the example above it covers 7 to 9.
            if (uid == data.getTagUid() || data.getTagUid() == data.getUid()) {
                ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.main));
                spanString.setSpan(blueSpan, 0, uidName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.main));
                spanString.setSpan(blueSpan, 0, uidName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.main));
                spanString.setSpan(blueSpan2, uidName.length() + 4, html.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            name.setText(spanString);
            // The content follows the name after ' : ' and is passed through RegexUtils.regexBr
            // before it is rendered as HTML.
            content.setHtmlFromString(String.format(" : %1$s",
                    RegexUtils.regexBr(data.getContent())));
            time.setText(data.getTime());
            if (data.getUrls().size() == 0) {
                imgs.setVisibility(View.GONE);
            } else {
                imgs.setVisibility(View.VISIBLE);
                // Same once-per-holder image adapter pattern as in the question row.
                if (imgs.getAdapter() == null) {
                    ImgsAdapter adapter = new ImgsAdapter(mContext, data.getUrls());
                    adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<String>() {
                        @Override
                        public void onItemClick(View itemView, String data, int position, long itemViewType) {
                            new PreviewDialog(mActivity).setImgUrl(data).show();
                        }
                    });
                    imgs.setDivider(20, 0);
                    imgs.setAdapter(adapter);
                } else {
                    ((BaseNormalAdapter) (imgs.getAdapter())).setNewDatas(data.getUrls());
                }
            }

            imgs.setFocusableInTouchMode(false);
            rply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Replying opens the shared popup with this answer's topic, question, author
                    // uid and user type.
                    questionNote.answerShow(data.getTopicId(), data.getQuesId(), data.getUid(), data.getUserType());
                }
            });
        }
    }

    /**
     * Image grid adapter used by both question and answer rows, with one item per url.
     */
    class ImgsAdapter extends BaseNormalAdapter<String> {
        public ImgsAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
            return new ImgsHolder(context, view);
        }

        @Override
        public int getCustomView(int viewType) {
            return R.layout.item_question_img;
        }
    }

    class ImgsHolder extends BaseViewHolder<String> {
        @BindView(R.id.img)
        ImageView img;

        public ImgsHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(String data, int position) {
            // Each cell loads its url into img through GlideUtils.
            GlideUtils.downloadImage(mContext, data, img);
        }
    }

}
