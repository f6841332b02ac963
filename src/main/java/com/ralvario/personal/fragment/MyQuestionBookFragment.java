/*
 * Lists questions of type "Ebook" one subject at a time, with one tab per subject group. When no
 * tabs exist, a refresh fetches the subject groups and builds the tabs; selecting a tab stores its
 * code in subjectCode and raises the spinner. Once tabs exist, a refresh loads the question list
 * for the current subjectCode. Each question row nests an answers list and an image grid, reusing
 * their adapters across binds, and offers a delete that rebuilds the tabs after it succeeds. One
 * shared PopQuestionNote popup takes replies from answer rows and raises the spinner again after a
 * successful save.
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
import com.ralvario.bean.BookBean;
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

public class MyQuestionBookFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled from SubjectGroupBean data by interactGroupBySubject. Its tab count doubles as the
     * flag onRefresh uses to decide whether groups still need loading.
     */
    @BindView(R.id.tablayout)
    BaseTabLayout<SubjectGroupBean> tablayout;

    private BaseNormalAdapter<MyQuestionBean> normalAdapter;
    private PopQuestionNote questionNote;
    /**
     * Starts at Constant.SUBJECT_CODE and is replaced by the code of whichever tab is selected;
     * loadMyQuestionList always sends the current value.
     */
    private String subjectCode = Constant.SUBJECT_CODE;


    /**
     * Sets up the list, its click and scroll behaviour, and the reply popup. This must run before
     * any refresh, because onRefresh and the row holders use normalAdapter and questionNote.
     */
    @Override
    public void onActivityCreated() {
        swipe.setOnRefreshListener(this);
        normalAdapter = new BaseNormalAdapter<MyQuestionBean>(mContext) {

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_my_question_book;
            }
        };
        normalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<MyQuestionBean>() {
            @Override
            public void onItemClick(View view, MyQuestionBean data, int position, long id) {
                // Only questions attached to an e-book open the detail screen, which receives the
                // question's subject code, dataTcId and dataId.
                if (data.getEbook() != null)
                    JumpActivity.jumpLibraryDetailsActivity(mContext, data.getSubjectCode(), data.getDataTcId(), data.getDataId());
            }
        });
        recycler.setDivider(2, getResources().getColor(R.color.line_bg));
        recycler.setAdapter(normalAdapter);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is enabled only when the list is empty or its first laid-out
                // child starts at or below the top edge. Example: after scrolling 50 px down, the
                // first child's top is negative, so swipe is disabled and a downward drag scrolls
                // the list instead of refreshing.
                swipe.setEnabled(recyclerView.getChildCount() == 0 || recyclerView.getChildAt(0).getTop() >= 0);
            }
        });

        // One popup instance serves every answer row; after a successful save it raises the
        // spinner again.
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
        // Every activity result is forwarded to the popup; the fragment itself handles none.
        questionNote.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onEventBusMain(EvenBusBean bean) {

    }

    @Override
    public void lazyLoad() {
        // Only raises the refresh indicator; no request is sent here.
        swipe.setRefreshing(true);
    }

    @Override
    public void onRefresh() {

        // With zero tabs (first load, or after an empty group result) the subject groups are
        // fetched instead of questions; otherwise the list for subjectCode is reloaded.
        if (tablayout.getTabCount() == 0)
            interactGroupBySubject();
        else
            loadMyQuestionList();
    }

    private void loadMyQuestionList() {
        // Requests questions of type "Ebook" for the current subject only.
        service.loadMyQuestionList(subjectCode, "Ebook", new RetrofitObserver<ArrayList<MyQuestionBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<MyQuestionBean> data) {
                swipe.setRefreshing(false);
                // Null and empty results both show the empty view. The result is still passed to
                // setNewDatas, so rows from an earlier subject are replaced.
                if (null == data || data.size() == 0) {
                    emp.showNoData();
                } else
                    emp.hideNoData();
                normalAdapter.setNewDatas(data);
            }

            @Override
            public void onFailure(String message) {
                toast(message);
                swipe.setRefreshing(false);
                // On failure the empty view is shown, but the adapter keeps its previous rows.
                emp.showNoData();
            }
        });
    }

    /**
     * 各科别习题有图书的数量
     */
    private void interactGroupBySubject() {
        service.questionGroupBySubject("Ebook", new RetrofitObserver<ArrayList<SubjectGroupBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<SubjectGroupBean> data) {
                // Old tabs are removed first, so a repeated call, for example after a delete, does
                // not append duplicate tabs.
                tablayout.removeAllTabs();
                if (null == data || data.size() == 0) {
                    tablayout.setVisibility(View.GONE);
                    swipe.setRefreshing(false);
                    emp.showNoData();
                    // With no groups the tabs are hidden and the list is cleared. Because the tab
                    // count stays zero, the next refresh fetches groups again.
                    normalAdapter.setNewDatas(null);
                } else {
                    tablayout.setVisibility(View.VISIBLE);
                    tablayout.setDatas(data);
                    // Selecting a tab stores its group code in subjectCode and raises the spinner
                    // for that subject.
                    tablayout.setOnSimpleListener(new BaseTabLayout.OnSimpleListener<SubjectGroupBean>() {
                        @Override
                        public void onTabSelected(SubjectGroupBean subjectGroupBean, int position) {
                            subjectCode = subjectGroupBean.getCode();
                            swipe.setRefreshing(true);
                        }
                    });
                    for (int i = 0; i < data.size(); i++) {
                        // One tab is added per returned group, in the order received, labelled
                        // with the group name.
                        tablayout.addCustomTab(data.get(i).getName());
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                toast(message);
                swipe.setRefreshing(false);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_my_question;
    }

    /**
     * Binds one question row, including a nested answers list and image grid whose adapters are
     * reused across binds.
     */
    class ViewHolder extends BaseViewHolder<MyQuestionBean> {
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

        @BindView(R.id.ll_book)
        View ll_book;

        @BindView(R.id.iv_book_head)
        TextView iv_book_head;

        @BindView(R.id.tv_book_name)
        TextView tv_book_name;

        @BindView(R.id.presser)
        TextView presser;

        @BindView(R.id.teacher)
        TextView teacher;

        @BindView(R.id.recycler)
        CustomRecyclerView recycler;

        @BindView(R.id.imgs)
        CustomRecyclerView imgs;

        /**
         * uid of the question owner for whom the current nested answers adapter was built; each
         * bind compares against it to decide whether that adapter can be reused.
         */
        private long answerOwnerUid;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(MyQuestionBean data, int position) {
            name.setText(data.getUidName());
            time.setText(data.getTime());
            title.setVisibility(View.GONE);
            if (TextUtils.isEmpty(data.getContent())) {
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
                content.setHtmlFromString(data.getContent());
            }
            // The book block is shown only when the question carries an e-book, filled from its
            // subject name, name, presser and author.
            if (data.getEbook() != null) {
                BookBean ebook = data.getEbook();
                ll_book.setVisibility(View.VISIBLE);
                iv_book_head.setText(ebook.getSubjectName());
                tv_book_name.setText(ebook.getName());
                presser.setText(ebook.getPresser());
                teacher.setText(ebook.getAuthor());
            } else {
                ll_book.setVisibility(View.GONE);
            }
            if (data.getAnswerlist().size() == 0) {
                recycler.setVisibility(View.GONE);
            } else {
                recycler.setVisibility(View.VISIBLE);
                // The nested adapter is created again whenever the question owner changes. When the
                // holder is recycled for another question of the same owner, only the data is swapped.
                if (recycler.getAdapter() == null || answerOwnerUid != data.getUid()) {
                    // A new adapter is needed when the owner changes, because every AnswerHolder
                    // it creates keeps the data.getUid() value it was given at creation. Reusing
                    // the old adapter would compare reply targets against the previous owner.
                    BaseNormalAdapter normalAdapter = new BaseNormalAdapter<AnswerListBean>(mContext, data.getAnswerlist()) {
                        @Override
                        public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                            return new AnswerHolder(context, view, data.getUid());
                        }

                        @Override
                        public int getCustomView(int viewType) {
                            return R.layout.item_answer;
                        }
                    };
                    // The divider is set only when the recycler had no adapter yet, that is for
                    // the first answers this holder shows, and not on each owner change.
                    if (recycler.getAdapter() == null)
                        recycler.setDivider(2, getResources().getColor(R.color.line_color));
                    answerOwnerUid = data.getUid();
                    recycler.setAdapter(normalAdapter);
                } else {
                    BaseNormalAdapter adapter = (BaseNormalAdapter) recycler.getAdapter();
                    // For the same owner, the existing adapter only receives the new answer list.
                    adapter.setNewDatas(data.getAnswerlist());
                }
            }

            if (data.getUrls().size() == 0) {
                imgs.setVisibility(View.GONE);
            } else {
                imgs.setVisibility(View.VISIBLE);
                // The image adapter is built once per holder, and a tap opens a full preview of
                // the tapped URL. Later binds only swap its URL list.
                if (imgs.getAdapter() == null) {
                    ImgsAdapter adapter = new ImgsAdapter(mContext, data.getUrls());
                    adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<String>() {
                        @Override
                        public void onItemClick(View view, String m, int position, long id) {
                            new PreviewDialog(mActivity).setImgUrl(m).show();
                        }
                    });
                    imgs.setDivider(20, 0);
                    imgs.setAdapter(adapter);
                } else {
                    BaseNormalAdapter adapter = (BaseNormalAdapter) imgs.getAdapter();
                    adapter.setNewDatas(data.getUrls());
                }
            }

            imgs.setFocusableInTouchMode(false);
            recycler.setFocusableInTouchMode(false);
            // The click listener is replaced on every bind because it captures this row's data, so
            // a recycled holder deletes the question it currently shows.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Asks for confirmation first. Only the positive button sends the delete
                    // request; the negative one just closes the dialog.
                    new TitleDialog(mActivity)
                            .setMessage("确认删除？")
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    service.questionDelete(data.getId(), new RetrofitObserver<Object>(getRetrofitExampleInterface(), true) {
                                        @Override
                                        public void onSucess(Object data) {
                                            toast("删除成功");
                                            dialog.dismiss();
                                            // After a deletion the whole tab set is rebuilt from a
                                            // fresh group list, instead of reloading only the
                                            // current subject's questions.
                                            interactGroupBySubject();
                                        }

                                        @Override
                                        public void onFailure(String message) {
                                            // On failure only a message is shown, and the dialog
                                            // stays open.
                                            toast(message);
                                        }
                                    });

                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();

                }
            });
        }
    }

    /**
     * Shows one image URL in a grid cell, loading it through GlideUtils on each bind.
     */
    class ImgsHolder extends BaseViewHolder<String> {

        @BindView(R.id.img)
        ImageView img;

        public ImgsHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(String data, int position) {
            GlideUtils.downloadImage(mContext, data, img);
        }
    }

    /**
     * Adapter over a list of image URLs, used by both question rows and answer rows; every item
     * uses item_question_img and an ImgsHolder.
     */
    class ImgsAdapter extends BaseNormalAdapter<String> {

        public ImgsAdapter(Context context, List<String> mDatas) {
            super(context, mDatas);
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

    /**
     * Binds one answer row. uid is the question owner's id, fixed when the nested adapter creates
     * the holder.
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

        private long uid;

        public AnswerHolder(Context context, View itemView, long uid) {
            super(context, itemView);
            this.uid = uid;
        }

        @Override
        public void setContent(final AnswerListBean data, int position) {
            String uidName = data.getUidName();
            String tagUidName = data.getTagUidName();
            // If the answer replies to the question owner, only the author's name is shown;
            // otherwise the line reads author, separator, then target name.
            String uidRtagUid = uid == data.getTagUid() ? uidName : String.format("%1$s%2$s%3$s", uidName, " 回复 ", tagUidName);
            SpannableString builder = new SpannableString(uidRtagUid);
            if (uid == data.getTagUid()) {
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main)), 0, uidName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Example: with "Ann" (3 chars), the 4-character separator and "Bo", the author
                // span covers 0 to 3 and the target span covers 7 to 9. The offset 4 must match
                // the separator's length.
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main)), 0, uidName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // skip the " 回复 " separator
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main)), (uidName.length()) + 4, uidRtagUid.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            name.setText(builder);
            // The answer text goes through RegexUtils.regexBr and gets a " : " prefix so it reads
            // after the name line.
            content.setHtmlFromString(String.format(" : %1$s", RegexUtils.regexBr(data.getContent())));

            time.setText(data.getTime());
            if (data.getUrls().size() == 0) {
                imgs.setVisibility(View.GONE);
            } else {
                imgs.setVisibility(View.VISIBLE);
                // As in question rows, the image adapter is created once per holder and later only
                // receives new URL lists.
                if (imgs.getAdapter() == null) {
                    ImgsAdapter adapter = new ImgsAdapter(mContext, data.getUrls());
                    adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<String>() {
                        @Override
                        public void onItemClick(View view, String m, int position, long id) {
                            new PreviewDialog(mActivity).setImgUrl(m).show();
                        }
                    });
                    imgs.setDivider(20, 0);
                    imgs.setAdapter(adapter);
                } else {
                    BaseNormalAdapter adapter = (BaseNormalAdapter) imgs.getAdapter();
                    adapter.setNewDatas(data.getUrls());
                }
            }
            imgs.setFocusableInTouchMode(false);

            rply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The reply button opens the shared popup for this answer's topic and
                    // question, passing the answer author's uid and user type.
                    questionNote.answerShow(data.getTopicId(), data.getQuesId(), data.getUid(), data.getUserType());
                }
            });
        }
    }
}
