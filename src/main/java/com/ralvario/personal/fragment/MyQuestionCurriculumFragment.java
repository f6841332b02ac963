/*
 * Shows a pull-to-refresh list of questions fetched for the current subject code, with one tab per
 * subject group returned by the server. A refresh fetches the subject groups while no tabs exist,
 * otherwise it fetches the question list; choosing a tab stores its code in subjectCode and marks
 * the list refreshing. Each question row shows its text, an optional linked video, a nested list
 * of answers and a nested strip of images, and offers delete, which reloads the groups on success.
 * Answer rows open the shared PopQuestionNote to reply, and that popup's success also marks the
 * list refreshing.
 */
package com.ralvario.personal.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.torlevo.util.TorlevoParameterUtils;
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
import com.ralvario.bean.VideoBean;
import com.ralvario.constant.Constant;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.GlideUtils;
import com.ralvario.utils.RegexUtils;
import com.ralvario.widget.PreviewDialog;
import com.ralvario.widget.WordImgTextView;
import com.ralvario.widget.popupwindow.PopQuestionNote;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionCurriculumFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tablayout)
    BaseTabLayout<SubjectGroupBean> tablayout;
    /**
     * One popup shared by every answer row's reply action; it also receives this fragment's
     * activity results.
     */
    private PopQuestionNote questionNote;
    /**
     * Adapter for the outer question list; its data is replaced by loadMyQuestionList or set to
     * null when no subject groups come back.
     */
    private BaseNormalAdapter<MyQuestionBean> normalAdapter;
    /**
     * Starts at the default constant and is overwritten by the chosen tab's code;
     * loadMyQuestionList always sends the current value.
     */
    private String subjectCode= Constant.SUBJECT_CODE;

    @Override
    public int getContentView() {
        return R.layout.fragment_my_question;
    }

    @Override
    public void onEventBusMain(EvenBusBean bean) {

    }

    @Override
    public void onActivityCreated() {
        // Pull-to-refresh calls onRefresh, which decides between loading tabs and loading
        // questions.
        swipe.setOnRefreshListener(this);

        // Every question row uses the same layout and ViewHolder, so the view type argument is
        // ignored.
        normalAdapter = new BaseNormalAdapter<MyQuestionBean>(mContext) {

            @Override
            public int getCustomView(int viewtype) {
                return R.layout.item_my_question_curriculum;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewtype, View view) {
                return new ViewHolder(context, view);
            }
        };

        normalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<MyQuestionBean>() {
            @Override
            public void onItemClick(View view, final MyQuestionBean data, int position, long id) {
                // Rows without a video do nothing on click. A dataTcId of 0 goes to
                // TorlevoParameterUtils.knowledgeTo, any other value to courseTo, both with the
                // same two ids.
                if(data.getVideo()!=null){
                    if(data.getDataTcId() == 0) {
                        TorlevoParameterUtils.knowledgeTo(mContext, data.getDataTcId(), data.getDataId());
                    } else {
                        TorlevoParameterUtils.courseTo(mContext, data.getDataTcId(), data.getDataId());
                    }
                }
            }
        });

        recycler.setDivider(2, getResources().getColor(R.color.line_bg));
        recycler.setAdapter(normalAdapter);

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is enabled only when the list is empty or its first attached
                // child starts at or below the top edge, so a downward drag while scrolled into
                // the list scrolls instead of refreshing. Example: a first child top of -120
                // disables it, a top of 0 enables it.
                swipe.setEnabled(recyclerView.getChildCount() == 0 ? true : (recyclerView.getChildAt(0).getTop() >= 0 ? true : false));
            }
        });

        // The popup is created here because it needs the activity's root view; a successful save
        // marks the list refreshing again.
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
        // Results from screens the popup starts come back to the fragment, so they are forwarded
        // for the popup to handle.
        questionNote.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void lazyLoad() {
        // The first visible load only turns on the refresh indicator here.
        swipe.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // No tabs means the groups were never loaded or came back empty, so groups are fetched
        // first; otherwise only the questions for subjectCode are reloaded.
        if (tablayout.getTabCount() == 0) {
            interactGroupBySubject();
        } else {
            loadMyQuestionList();
        }
    }

    /**
     * 我的提问
     */
    private void loadMyQuestionList() {
        service.loadMyQuestionList(subjectCode, "Video", new RetrofitObserver<ArrayList<MyQuestionBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<MyQuestionBean> list) {
                swipe.setRefreshing(false);
                // A null or empty result shows the empty view; the list, null included, is still
                // handed to the adapter in both cases.
                if (list == null || list.size() == 0) {
                    emp.showNoData();
                } else {
                    emp.hideNoData();
                }
                normalAdapter.setNewDatas(list);
            }

            @Override
            public void onFailure(String str) {
                // On failure the old rows stay in the adapter while the empty view is shown and
                // the indicator stops.
                toast(str);
                emp.showNoData();
                swipe.setRefreshing(false);
            }
        });
    }

    /**
     * 提问学科分类
     */
    private void interactGroupBySubject() {
        service.questionGroupBySubject("Video", new RetrofitObserver<ArrayList<SubjectGroupBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<SubjectGroupBean> list) {
                // Tabs are cleared before rebuilding so a reload, such as the one after a delete,
                // does not append a second set.
                tablayout.removeAllTabs();
                // With no groups the tabs are hidden and the question list emptied; since the tab
                // count stays 0, the next refresh asks for groups again.
                if (list == null || list.size() == 0) {
                    tablayout.setVisibility(View.GONE);
                    swipe.setRefreshing(false);
                    emp.showNoData();
                    normalAdapter.setNewDatas(null);
                } else {
                    tablayout.setVisibility(View.VISIBLE);
                    tablayout.setDatas(list);
                    // The listener is set before the tabs are added, so any selection raised while
                    // adding them already updates subjectCode.
                    tablayout.setOnSimpleListener(new BaseTabLayout.OnSimpleListener<SubjectGroupBean>() {
                        @Override
                        public void onTabSelected(SubjectGroupBean data, int position) {
                            subjectCode=data.getCode();
                            swipe.setRefreshing(true);
                        }
                    });
                    for (int i=0;i<list.size();i++) {
                        tablayout.addCustomTab(list.get(i).getName());
                    }
                }
            }

            @Override
            public void onFailure(String str) {
                toast(str);
                // On failure the existing tabs and rows are left as they were.
                swipe.setRefreshing(false);
            }
        });
    }

    //问题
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
        @BindView(R.id.image)
        TextView image;
        @BindView(R.id.video_name)
        TextView video_name;
        @BindView(R.id.teacher)
        TextView teacher;
        @BindView(R.id.recycler)
        CustomRecyclerView recycler;
        @BindView(R.id.ll_video)
        LinearLayout ll_video;
        @BindView(R.id.imgs)
        CustomRecyclerView imgs;
        /**
         * uid of the question the nested answer adapter was built for; a recycled row compares
         * against it to decide whether that adapter can be reused.
         */
        private long answerUid;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(final MyQuestionBean data, int position) {
            name.setText(data.getUidName());
            time.setText(data.getTime());
            title.setVisibility(View.GONE);
            // Null or empty content hides the view so no blank HTML line remains.
            if (TextUtils.isEmpty(data.getContent())) {
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
                content.setHtmlFromString(
                        data.getContent());
            }
            // When a video is linked its block shows the name, teacher and subject name; otherwise
            // the whole block is hidden so a recycled row does not keep old video text.
            if (data.getVideo() != null) {
                VideoBean video = data.getVideo();
                ll_video.setVisibility(View.VISIBLE);
                video_name.setText(video.getName());
                teacher.setText(video.getTeacherName());
                image.setBackgroundResource(R.drawable.video_img_shape);
                image.setText(video.getSubjectName());
            } else {
                ll_video.setVisibility(View.GONE);
            }

            // getAnswerlist and getUrls are read without null checks, so the bean must supply
            // lists, empty when there is nothing.
            if (data.getAnswerlist().size() == 0) {
                recycler.setVisibility(View.GONE);
            } else {
                recycler.setVisibility(View.VISIBLE);
                // A new answer adapter is built when none exists or when this row now shows a
                // question from another uid, because each AnswerHolder keeps the uid it was
                // created with. Example: a row bound to a uid 7 question and recycled for uid 9
                // gets a new adapter; recycled for another uid 7 question it keeps the adapter and
                // only swaps the answers.
                if (recycler.getAdapter() == null || answerUid != data.getUid()) {
                    answerUid = data.getUid();
                    BaseNormalAdapter<AnswerListBean> adapter = new BaseNormalAdapter<AnswerListBean>(mContext, data.getAnswerlist()) {

                        @Override
                        public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup group, int info, View view) {
                            return new AnswerHolder(context, view, data.getUid());
                        }

                        @Override
                        public int getCustomView(int info) {
                            return R.layout.item_answer;
                        }
                    };
                    // The divider is added only with the first adapter, so it is set once per row.
                    if (recycler.getAdapter() == null) {
                        recycler.setDivider(2, getResources().getColor(R.color.line_color));
                    }
                    recycler.setAdapter(adapter);
                } else {
                    ((BaseNormalAdapter) recycler.getAdapter()).setNewDatas(data.getAnswerlist());
                }
            }


            if (data.getUrls().size() == 0) {
                imgs.setVisibility(View.GONE);
            } else {
                imgs.setVisibility(View.VISIBLE);
                // The image adapter does not depend on the question, so it is built once per row
                // and later binds only swap the URL list.
                if (imgs.getAdapter() == null) {
                    ImgsAdapter adapter = new ImgsAdapter(mContext, data.getUrls());
                    adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<String>() {
                        @Override
                        public void onItemClick(View view, String url, int position, long id) {
                            // Tapping a thumbnail opens a preview dialog for that URL.
                            new PreviewDialog(mActivity).setImgUrl(url).show();
                        }
                    });
                    imgs.setDivider(20, 0);
                    imgs.setAdapter(adapter);
                } else {
                    ((BaseNormalAdapter) imgs.getAdapter()).setNewDatas(data.getUrls());
                }
            }

            imgs.setFocusableInTouchMode(false);
            recycler.setFocusableInTouchMode(false);
            // The listener is set again on every bind so the dialog deletes the question this row
            // currently shows, not the one it first held.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new TitleDialog(mActivity).setMessage("确认删除？").setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int which) {
                            // This code dismisses the dialog only after a successful delete;
                            // success reloads the groups, which rebuilds the tabs and hides them
                            // if none remain.
                            service.questionDelete(data.getId(), new RetrofitObserver<Object>(getRetrofitExampleInterface(), true) {
                                @Override
                                public void onSucess(Object obj) {
                                    toast("删除成功");
                                    dialog.dismiss();
                                    interactGroupBySubject();
                                }

                                @Override
                                public void onFailure(String str) {
                                    toast(str);
                                }
                            });
                        }
                    }).setNegativeButton("取消", null).show();
                }
            });
        }
    }

    //回答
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
         * uid of the question author, fixed when the answer adapter creates this holder.
         */
        private long uid;

        public AnswerHolder(Context context, View itemView, long uid) {
            super(context, itemView);
            this.uid = uid;
        }

        @Override
        public void setContent(final AnswerListBean data, int position) {
            String strName = data.getUidName();
            String str = data.getTagUidName();
            // An answer aimed at the question author shows only the answerer's name; otherwise it
            // reads answerer, the four-character " 回复 " separator, then the target's name.
            String info = uid == data.getTagUid() ? strName : String.format("%1$s%2$s%3$s", strName, " 回复 ", str);
            SpannableString spannable = new SpannableString(info);
            // Both name parts get the main color; the second span skips the separator by starting
            // 4 characters after the answerer's name. Example: "Li" and "Wang" give "Li 回复 Wang"
            // of length 10, colored 0–2 and 6–10.
            if (uid == data.getTagUid()) {
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main)), 0,
                        strName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main)), 0,
                        strName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main)), strName.length() + 4,
                        info.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            name.setText(spannable);
            // Content is passed through RegexUtils.regexBr and prefixed with " : " so it reads as
            // following the name.
            content.setHtmlFromString(
                    String.format(" : %1$s", RegexUtils.regexBr(data.getContent())));
            time.setText(data.getTime());

            if (data.getUrls().size() == 0) {
                imgs.setVisibility(View.GONE);
            } else {
                imgs.setVisibility(View.VISIBLE);
                // Same once-per-row image adapter as in question rows; later binds only replace
                // the URLs.
                if (imgs.getAdapter() == null) {
                    ImgsAdapter adapter = new ImgsAdapter(mContext, data.getUrls());
                    adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<String>() {
                        @Override
                        public void onItemClick(View view, String url, int position, long id) {
                            new PreviewDialog(mActivity).setImgUrl(url).show();
                        }
                    });
                    imgs.setDivider(20, 0);
                    imgs.setAdapter(adapter);
                } else {
                    ((BaseNormalAdapter) imgs.getAdapter()).setNewDatas(data.getUrls());
                }
            }
            imgs.setFocusableInTouchMode(false);
            rply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reply targets this answer's author: the popup gets the topic and
                    // question ids plus the answer's uid and user type.
                    questionNote.answerShow(data.getTopicId(), data.getQuesId(), data.getUid(), data.getUserType());
                }
            });
        }
    }

    /**
     * Adapter for a strip of image URLs, shared by question and answer rows; each item uses the
     * question image layout and an ImgsHolder.
     */
    class ImgsAdapter extends BaseNormalAdapter<String> {

        public ImgsAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup group, int viewtype, View view) {
            return new ImgsHolder(context, view);
        }

        @Override
        public int getCustomView(int viewtype) {
            return R.layout.item_question_img;
        }
    }

    class ImgsHolder extends BaseViewHolder<String> {
        @BindView(R.id.img)
        ImageView img;

        public ImgsHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(String data, int position) {
            // Each URL is loaded into the row's image view through GlideUtils.
            GlideUtils.downloadImage(mContext, data, img);
        }
    }
}
