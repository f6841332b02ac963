/*
 * Shows the user's own questions in a swipe-to-refresh list, optionally split into subject tabs,
 * and each row nests its answers and image thumbnails. While no tabs exist, a refresh fetches the
 * subject groups. Otherwise it fetches the questions for subjectCode, which tab selection
 * replaces. ViewHolder binds each row and builds or reuses nested adapters for AnswerHolder and
 * ImgsHolder rows. Deleting a question reloads the subject groups. The reply button on each answer
 * opens the shared PopQuestionNote, and a successful save there turns the refresh indicator back
 * on.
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

import com.ralvario.R;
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
import com.ralvario.utils.JumpActivity;
import com.ralvario.utils.RegexUtils;
import com.ralvario.widget.PreviewDialog;
import com.ralvario.widget.WordImgTextView;
import com.ralvario.widget.popupwindow.PopQuestionNote;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionQsBankFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.tablayout)
    BaseTabLayout<SubjectGroupBean> tablayout;
    /**
     * Adapter for the top-level question list; it is created in onActivityCreated and refilled by
     * both network callbacks.
     */
    private BaseNormalAdapter<MyQuestionBean> normalAdapter;
    /**
     * Shared reply popup used by every AnswerHolder. It must be created in onActivityCreated
     * before any answer is clicked or an activity result arrives.
     */
    private PopQuestionNote questionNote;
    /**
     * Subject passed to loadMyQuestionList. It starts at the app-wide default and is replaced by
     * the code of each selected tab.
     */
    private String subjectCode = Constant.SUBJECT_CODE;

    @Override
    public void onEventBusMain(EvenBusBean bean) {

    }

    @Override
    public int getContentView() {
        return R.layout.fragment_my_question;
    }

    @Override
    public void onActivityCreated() {
        // The fragment handles pull-to-refresh itself, so onRefresh decides between loading tabs
        // and loading questions.
        swipe.setOnRefreshListener(this);
        normalAdapter = new BaseNormalAdapter<MyQuestionBean>(mContext) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int itemType, View view) {
                return new ViewHolder(context,view);
            }

            @Override
            public int getCustomView(int itemType) {
                return R.layout.item_my_question;
            }
        };
        normalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<MyQuestionBean>() {
            @Override
            public void onItemClick(View view, MyQuestionBean myQuestionBean, int position, long itemId) {
                // Only questions that carry a shiti object open the analysis screen; taps on other
                // rows do nothing.
                if (myQuestionBean.getShiti()!=null){
                    JumpActivity.jumpTopicAnalysisActivitiy(mContext,myQuestionBean.getDataId(),0,"C");
                }
            }
        });
        recycler.setDivider(2,getResources().getColor(R.color.line_bg));
        recycler.setAdapter(normalAdapter);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh stays enabled only while the list is empty or its first attached
                // child starts at or below the top edge, so scrolling back up inside the list is
                // not taken as a refresh. Example: a first child with top -40 disables it, and top
                // 0 enables it.
                swipe.setEnabled(recyclerView.getChildCount() == 0 || recyclerView.getChildAt(0).getTop() >= 0);
            }
        });

        // The popup's success callback only turns the refresh indicator on; a failure leaves the
        // list as it is.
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
        // Runs after the base handling, so the reply popup also receives every result delivered to
        // this fragment.
        questionNote.onActivityResult(requestCode,resultCode,data);

    }

    @Override
    public void lazyLoad() {
        // Only turns the refresh indicator on; this method sends no request itself.
        swipe.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // With no tabs yet, the subject groups are fetched first; once tabs exist, only the
        // questions for subjectCode are reloaded. Example: the first refresh with 0 tabs calls
        // interactGroupBySubject, and a later one with 3 tabs calls loadMyQuestionList.
        if (tablayout.getTabCount()==0){
            interactGroupBySubject();
        }else {
            loadMyQuestionList();
        }
    }

    //我的问答
    private void loadMyQuestionList() {
        service.loadMyQuestionList(subjectCode, "ShiTi",new RetrofitObserver<ArrayList<MyQuestionBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<MyQuestionBean> bean) {
                swipe.setRefreshing(false);
                // A null or empty result shows the empty view, but the result is still handed to
                // the adapter and replaces any earlier rows.
                if (bean != null && bean.size() != 0) {
                    emp.hideNoData();
                } else {
                    emp.showNoData();
                }
                normalAdapter.setNewDatas(bean);
            }


            @Override
            public void onFailure(String message) {
                toast(message);
                // On failure the empty view is shown while the adapter keeps its previous rows.
                emp.showNoData();
                swipe.setRefreshing(false);
            }
        });
    }

    //根据科目分组问题
    private void interactGroupBySubject() {
        service.questionGroupBySubject("ShiTi",new RetrofitObserver<ArrayList<SubjectGroupBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<SubjectGroupBean> bean) {
                // Old tabs are removed first, so a repeat call after a delete rebuilds them from
                // scratch.
                tablayout.removeAllTabs();
                // With no groups, the tab bar is hidden, the indicator is stopped, the empty view
                // is shown and the list data is cleared through setNewDatas(null).
                if (bean == null || bean.size() == 0) {
            tablayout.setVisibility(View.GONE);
            swipe.setRefreshing(false);
            emp.showNoData();
            normalAdapter.setNewDatas(null);
        } else {
            tablayout.setVisibility(View.VISIBLE);
            // The listener is set before any tab is added, so it is already in place for any
            // selection that happens while tabs are being created.
            tablayout.setOnSimpleListener(new BaseTabLayout.OnSimpleListener<SubjectGroupBean>() {
                @Override
                public void onTabSelected(SubjectGroupBean bean, int position) {
                    subjectCode = bean.getCode();
                    swipe.setRefreshing(true);
                }
            });
            // The data list is handed over before the titles are added in the same list order.
            tablayout.setDatas(bean);
            for (int i = 0; i < bean.size(); i++) {
                tablayout.addCustomTab(bean.get(i).getName());
            }
                }

            }


            @Override
            public void onFailure(String message) {
                // A failure leaves the existing tabs and rows untouched and only stops the
                // indicator.
                toast(message);
                swipe.setRefreshing(false);
            }
        });
    }

    /**
     * Binds one question row: author, time, optional content and shiti text, a nested answer list,
     * an image strip and a delete button.
     */
    class ViewHolder extends BaseViewHolder<MyQuestionBean>{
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
        WordImgTextView tigan;
        @BindView(R.id.recycler)
        CustomRecyclerView recycler;
        @BindView(R.id.imgs)
        CustomRecyclerView imgs;
        /**
         * Uid of the question author the current nested answer adapter was built for. Each bind
         * compares it to decide whether that adapter can be reused.
         */
        private long answerUid;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(MyQuestionBean myQuestionBean, int position) {
            name.setText(myQuestionBean.getUidName());
            time.setText(myQuestionBean.getTime());
            title.setVisibility(View.GONE);
            // Null or empty content hides the view, so no blank HTML block takes up space.
            if (TextUtils.isEmpty(myQuestionBean.getContent())){
                content.setVisibility(View.GONE);
            }else {
                content.setVisibility(View.VISIBLE);
                content.setHtmlFromString(myQuestionBean.getContent());
            }
            if (myQuestionBean.getShiti()!=null){
                tigan.setVisibility(View.VISIBLE);
                // Clicks are turned off before the shiti text is run through RegexUtils.regexBr
                // and rendered as HTML.
                tigan.setNoClick(true);
                tigan.setHtmlFromString(RegexUtils.regexBr(myQuestionBean.getShiti().getTigan()));
            }else {
                tigan.setVisibility(View.GONE);
            }

            // Rows without answers hide the nested list but keep its adapter for later rebinding.
            if (myQuestionBean.getAnswerlist().size()==0){
                recycler.setVisibility(View.GONE);
            }else {
                recycler.setVisibility(View.VISIBLE);
                // The nested adapter is built once per holder and question author, and reused when
                // the row is rebound; later rows only swap its data.
                if (recycler.getAdapter()==null || answerUid != myQuestionBean.getUid()){
                    // Example: a holder last bound to a question by uid 7 that is rebound to
                    // another question by uid 7 only swaps data. Rebinding it to uid 9 builds a
                    // new adapter, because each AnswerHolder keeps the uid it was created with.
                    answerUid = myQuestionBean.getUid();
                    BaseNormalAdapter answerAdapter = new BaseNormalAdapter<AnswerListBean>(mContext,myQuestionBean.getAnswerlist()) {
                        @Override
                        public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int itemType, View view) {
                            return new AnswerHolder(context,view,myQuestionBean.getUid());
                        }

                        @Override
                        public int getCustomView(int itemType) {
                            return R.layout.item_answer;
                        }
                    };
                    // The divider is set only when the recycler had no adapter yet, so replacing
                    // the adapter later does not configure it again.
                    if (recycler.getAdapter()==null){
                        recycler.setDivider(2,getResources().getColor(R.color.line_color));
                    }
                    recycler.setAdapter(answerAdapter);
                }else {
                    ((BaseNormalAdapter)recycler.getAdapter()).setNewDatas(myQuestionBean.getAnswerlist());
                }
            }
            if (myQuestionBean.getUrls().size()==0){
                imgs.setVisibility(View.GONE);
            }else {
                imgs.setVisibility(View.VISIBLE);
                // The image adapter and its click listener are created on first use only; later
                // binds just replace the URL list.
                if (imgs.getAdapter()==null){
                    ImgsAdapter adapter = new ImgsAdapter(mContext,myQuestionBean.getUrls());
                    adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<String>() {
                        @Override
                        public void onItemClick(View view, String s, int position, long itemId) {
                            // Tapping a thumbnail opens a preview dialog for that URL.
                            PreviewDialog dialog =  new PreviewDialog(mActivity);
                            dialog.setImgUrl(s).show();
                        }
                    });
                    imgs.setDivider(20,0);
                    imgs.setAdapter(adapter);
                }else {
                    ((BaseNormalAdapter)imgs.getAdapter()).setNewDatas(myQuestionBean.getUrls());
                }
            }
            imgs.setFocusableInTouchMode(false);
            recycler.setFocusableInTouchMode(false);

            // The listener is replaced on every bind, so it always deletes the question this
            // holder currently shows, not one it showed before.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new TitleDialog(mActivity)
                            .setMessage("确认删除？")
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The request runs only after confirmation in the TitleDialog.
                                    // The dialog is dismissed only when the request succeeds; a
                                    // failure just shows the message and leaves the dialog open.
                                    service.questionDelete(myQuestionBean.getId(),new RetrofitObserver(getRetrofitExampleInterface(),true) {
                                        @Override
                                        public void onSucess(Object o) {
                                            toast("删除成功");
                                            dialog.dismiss();
                                            // Success reloads the subject groups rather than only
                                            // the list, which removes and rebuilds the tabs.
                                            interactGroupBySubject();
                                        }

                                        @Override
                                        public void onFailure(String message) {
                                            toast(message);
                                        }
                                    });
                                }
                            })
                            .setNegativeButton("取消",null)
                            .show();
                }
            });
        }
    }
    /**
     * Adapter for a strip of image URLs, used both for question images and for answer images.
     */
    class ImgsAdapter extends BaseNormalAdapter<String>{

        public ImgsAdapter(Context context, List<String> datas) {
            super(context,datas);
        }

        @Override
        public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int itemType, View itemView) {
            return new ImgsHolder(context,itemView);
        }

        @Override
        public int getCustomView(int viewType) {
            return R.layout.item_question_img;
        }
    }
    class ImgsHolder extends BaseViewHolder<String>{
        @BindView(R.id.img)
        ImageView img;
        public ImgsHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(String str, int position) {
            GlideUtils.downloadImage(mContext,str,img);
        }
    }
    /**
     * Binds one answer inside a question row. uid is the question author's uid, fixed when the
     * holder is created.
     */
    class AnswerHolder extends BaseViewHolder<AnswerListBean>{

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
        private long uid;

        public AnswerHolder(Context context, View itemView,long uid) {
            super(context, itemView);
            this.uid = uid;
        }

        @Override
        public void setContent(AnswerListBean data, int position) {
            String uidName = data.getUidName();
            String tagUidName = data.getTagUidName();
            String text;
            // When the tag uid equals the question author's uid, only the answerer's name is
            // shown. Otherwise the text reads answerer, separator, target.
            if (uid==data.getTagUid()){
                text = uidName;
            }else {
                text = String.format("%1$s%2$s%3$s",uidName," 回复 ",tagUidName);
            }

            SpannableString spannableString = new SpannableString(text);
            if (uid==data.getTagUid()){
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main)),0,uidName.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main)),0,uidName.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The second span starts after the name plus the four-character separator (space,
                // two characters, space). Example: uidName "Ann" and tagUidName "Bo" give a
                // 9-character text, with spans covering 0–3 and 7–9.
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main)),uidName.length()+4,text.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            name.setText(spannableString);
            // Content is shown after a " : " prefix, processed by RegexUtils.regexBr and rendered
            // as HTML.
            content.setHtmlFromString(String.format(" : %1$s", RegexUtils.regexBr(data.getContent())));
            time.setText(data.getTime());

            if (data.getUrls().size()==0){
                imgs.setVisibility(View.GONE);
            }else {
                imgs.setVisibility(View.VISIBLE);
                // As in ViewHolder, the image adapter is created once per holder, and rebinds only
                // replace its data.
                if (imgs.getAdapter()==null){
                    ImgsAdapter adapter = new ImgsAdapter(mContext,data.getUrls());
                    adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<String>() {
                        @Override
                        public void onItemClick(View view, String s, int position, long itemId) {
                            PreviewDialog dialog =  new PreviewDialog(MyQuestionQsBankFragment.this.getContext());
                            dialog.setImgUrl(s).show();
                        }
                    });
                    imgs.setDivider(20,0);
                    imgs.setAdapter(adapter);
                }else {
                    ((BaseNormalAdapter)imgs.getAdapter()).setNewDatas(data.getUrls());
                }

            }
            imgs.setFocusableInTouchMode(false);
            rply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reply opens the shared popup with this answer's topic, question, answerer
                    // uid and user type; a successful save there turns the list's refresh
                    // indicator on.
                    questionNote.answerShow(data.getTopicId(),data.getQuesId(), data.getUid(), data.getUserType());
                }
            });
        }
    }
}
