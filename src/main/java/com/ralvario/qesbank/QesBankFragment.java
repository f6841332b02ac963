/*
 * Builds the question-bank tab and keeps it in step with the server. onActivityCreated sets up the
 * entrance grid, the empty knowledge list and the click targets. Each refresh then sends four
 * independent requests, for the banner, accuracy, mock notice and knowledge videos, and each reply
 * writes straight into its views after checking that they are still bound. Event-bus messages
 * rebuild the entrance grid after the picker, set the refresh state again on a subject switch, and
 * re-read accuracy after login or logout. The two inner holders fill one entrance cell and one
 * video row.
 */
package com.ralvario.qesbank;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.torlevo.util.TorlevoParameterUtils;
import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.AssessmentBean;
import com.ralvario.bean.EntranceBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.MkFloat;
import com.ralvario.bean.VideoDetailsBean;
import com.ralvario.bean.base.BasePage;
import com.ralvario.constant.ConstantEventBus;
import com.ralvario.manager.EntranceManager;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.GlideUtils;
import com.ralvario.utils.JumpActivity;
import com.ralvario.widget.CircleProgressBar;

import java.util.ArrayList;

/**
 * 题库 tab of MainActivity: banner, the user's question-bank entrances, the accuracy ring, four
 * paper shortcuts, the knowledge-point videos and the mock-exam notice.
 */
public class QesBankFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.entrance_grid)
    CustomRecyclerView grid;  //入口
    @BindView(R.id.knowledge)
    CustomRecyclerView knowledge;  //知识点讲解
    @BindView(R.id.circle_progress)
    CircleProgressBar circle_progress;  //正确率
    @BindView(R.id.progress_tv)
    TextView progress_tv;
    @BindView(R.id.tiku_1)
    LinearLayout view1;  //章节练习
    @BindView(R.id.tiku_2)
    LinearLayout view2;  //历年真题
    @BindView(R.id.tiku_3)
    LinearLayout view3;  //模拟试卷
    @BindView(R.id.tiku_4)
    LinearLayout view4;  //考点知识
    @BindView(R.id.mock_ll)
    View mock_ll;  //模考浮窗
    @BindView(R.id.mock)
    ImageView mock;
    @BindView(R.id.knowledge_ll)
    View knowledge_ll;

    /**
     * Its list always ends with the "全部" entry added by withAll.
     */
    private BaseNormalAdapter<EntranceBean> entranceAdapter;
    private BaseNormalAdapter<VideoDetailsBean> knowledgeAdapter;
    /**
     * Set only when the server reports the notice as active; a tap on the image does nothing while
     * it is empty.
     */
    private String mkUrl;

    @Override
    public int getContentView() {
        return R.layout.frag_qesbank;
    }

    @Override
    public void onActivityCreated() {
        // swipe is inherited from the base fragment; its pull gesture calls onRefresh.
        swipe.setOnRefreshListener(this);
        setEntrance();
        setKnowledge();

        view1.setOnClickListener(v -> JumpActivity.jumpChapterPracticeActivity(mActivity));
        view2.setOnClickListener(v -> JumpActivity.jumpYearSubjectActivity(mActivity));
        view3.setOnClickListener(v -> JumpActivity.jumpSimulationPaperActivity(mActivity));
        // Gated inside JumpActivity: student, or a paid "Section" package.
        view4.setOnClickListener(v -> JumpActivity.jumpKnowledgePointActivity(mActivity));
        mock.setImageResource(R.drawable.entrance_mock);
        // A tap made before any active notice has arrived has no URL and is ignored.
        mock.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mkUrl)) {
                JumpActivity.jumpMock(mActivity, mkUrl);
            }
        });
    }

    @Override
    public void lazyLoad() {
        swipe.setRefreshing(true);
    }

    /**
     * The four requests run side by side and can finish in any order. Only the knowledge request
     * stops the spinner, on success and failure alike, so the spinner can stop before the banner,
     * accuracy or notice replies arrive.
     */
    @Override
    public void onRefresh() {
        getBanner(95);
        getProgress();
        getMock();
        getKnowledge();
    }

    /**
     * The saved entrances of this user (default 5,8,7,9,4,10,6,11) plus a trailing "全部".
     */
    private void setEntrance() {
        entranceAdapter = new BaseNormalAdapter<EntranceBean>(mContext, withAll(EntranceManager.getInstance(mContext).getQesBankEntrance(user))) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.entrance_item;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new GirdViewHolder(context, view);
            }
        };
        entranceAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<EntranceBean>() {
            @Override
            public void onItemClick(View view, EntranceBean data, int position, long id) {
                // The trailing entry built by withAll is recognised by its type of -1 and opens
                // the picker instead of a target screen.
                if (data.type == -1) {
                    // The picker answers on the same tag with the new list of types.
                    data.start(mActivity, ConstantEventBus.QESBANKENTRANCE_SELECT, EntranceManager.getInstance(mContext).getTypes(entranceAdapter.getData()));
                } else {
                    data.start(mActivity);
                }
            }
        });
        grid.setAdapter(entranceAdapter);
        grid.setDivider(40, 0);
    }

    /**
     * Mutates the given list: it appends a new "全部" entry and returns the same list, so passing a
     * list that already holds that entry would add a second one. For example, eight saved
     * entrances give nine cells with "全部" last, and an empty list gives a grid holding only "全部".
     */
    private ArrayList<EntranceBean> withAll(ArrayList<EntranceBean> entrances) {
        EntranceBean all = new EntranceBean();
        all.drawable = getResources().getDrawable(R.drawable.entrance_all);
        all.type = -1;
        all.title = "全部";
        entrances.add(all);
        return entrances;
    }

    private void setKnowledge() {
        // Starts empty; rows arrive only through getKnowledge.
        knowledgeAdapter = new BaseNormalAdapter<VideoDetailsBean>(mContext) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.pages_video_item;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new KnowledgeHolder(context, view);
            }
        };
        knowledgeAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<VideoDetailsBean>() {
            @Override
            public void onItemClick(View view, VideoDetailsBean data, int position, long id) {
                // As in KnowledgePagesVideoFragment: the player reads the id as videoId.
                data.setVideoId(data.getId());
                TorlevoParameterUtils.knowledgeTo(mContext, data);
            }
        });
        knowledge.setAdapter(knowledgeAdapter);
        // The list is made non-focusable so that it does not take focus when its rows arrive.
        knowledge.setFocusable(false);
        knowledge.setFocusableInTouchMode(false);
    }

    //正确率
    private void getProgress() {
        // Accuracy is reset to 0 before the login check, so a logged-out user, or one whose
        // request fails, sees 0. The %% prints a literal percent sign, giving "正确率：0%".
        circle_progress.setProgress(0);
        progress_tv.setText(String.format("正确率：%1$s%%", 0));
        if (!isLogin()) {
            return;
        }
        service.findallAccuracy(new RetrofitObserver<AssessmentBean>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(AssessmentBean bean) {
                // The reply can arrive after the views are unbound, when the bound fields are
                // null; in that case it is dropped.
                if (circle_progress == null) return;
                circle_progress.setProgress(bean.getAccuracy());
                // The accuracy value is shown as returned; for example, an accuracy of 85 reads
                // "正确率：85%".
                progress_tv.setText(String.format("正确率：%1$s%%", bean.getAccuracy()));
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    //模考浮窗
    private void getMock() {
        service.loadmkfloatApp(new RetrofitObserver<MkFloat>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(MkFloat bean) {
                if (mock_ll == null) return;
                // A null reply, or one whose isCas is false, hides the notice; mkUrl is not
                // cleared in that case.
                if (bean != null && bean.isCas()) {
                    mkUrl = bean.getMkUrl();
                    mock_ll.setVisibility(View.VISIBLE);
                } else {
                    mock_ll.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    //知识点讲解视频；列表回来后停止刷新
    private void getKnowledge() {
        service.loadHomeKnowVideo(new RetrofitObserver<BasePage<VideoDetailsBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(BasePage<VideoDetailsBean> page) {
                if (swipe == null) return;
                swipe.setRefreshing(false);
                // A null or empty page hides the whole knowledge section; the adapter still
                // receives the page's list.
                if (page.datas == null || page.datas.size() == 0) {
                    knowledge_ll.setVisibility(View.GONE);
                } else {
                    knowledge_ll.setVisibility(View.VISIBLE);
                }
                knowledgeAdapter.setNewDatas(page.datas);
            }

            @Override
            public void onFailure(String msg) {
                // On failure the spinner stops and the list keeps whatever it showed before.
                if (swipe == null) return;
                swipe.setRefreshing(false);
                toast(msg);
            }
        });
    }

    /**
     * "close" only hides the mock notice until the next refresh.
     */
    public void onClikc(View view) {
        mock_ll.setVisibility(View.GONE);
    }

    @Override
    public void onEventBusMain(EvenBusBean bean) {
        if (bean.isTag(ConstantEventBus.QESBANKENTRANCE_SELECT)) {
            // The event data must be the list of selected entrance types sent back by the picker.
            ArrayList<Integer> selects = (ArrayList<Integer>) bean.getData();
            // The selection is saved for this user, and the grid is rebuilt from it with "全部"
            // appended again.
            EntranceManager.getInstance(mContext).saveQesBankEntrance(user, selects);
            entranceAdapter.setNewDatas(withAll(EntranceManager.getInstance(mContext).getSelectEntrances(selects)));
        } else if (bean.isTag("switch_subject")) {
            // Acts only when isLazyLoad is set.
            if (isLazyLoad) {
                swipe.setRefreshing(true);
            }
        } else if (bean.isTag("login_success") || bean.isTag("login_out")) {
            if (isLazyLoad) {
                // Only accuracy depends on the login state here; on logout, getProgress resets the
                // ring to 0 and sends no request.
                getProgress();
            }
        }
    }

    class GirdViewHolder extends BaseViewHolder<EntranceBean> {
        @BindView(R.id.item_img)
        ImageView img;
        @BindView(R.id.item_tv)
        TextView item_tv;

        public GirdViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(EntranceBean data, int position) {
            // Entries without an image URL, such as "全部", use their local drawable.
            if (TextUtils.isEmpty(data.imgUrl)) {
                img.setImageDrawable(data.drawable);
            } else {
                GlideUtils.downloadImage(mFragment, data.imgUrl, img);
            }
            item_tv.setText(data.title);
        }
    }

    class KnowledgeHolder extends BaseViewHolder<VideoDetailsBean> {
        @BindView(R.id.video_img)
        ImageView video_img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.progress)
        ProgressBar progress;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.teacher)
        TextView teacher;

        public KnowledgeHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(VideoDetailsBean data, int position) {
            // Without a banner URL, the two placeholder images alternate by position: position 0
            // gives knowlog_2 because (0+1)%2 is 1, and position 1 gives knowlog_1.
            if (!TextUtils.isEmpty(data.getBannerUrl())) {
                GlideUtils.downloadImage(mFragment, data.getBannerUrl(), video_img);
            } else if ((position + 1) % 2 == 0) {
                video_img.setImageResource(R.drawable.knowlog_1);
            } else {
                video_img.setImageResource(R.drawable.knowlog_2);
            }
            title.setText(data.getName());
            teacher.setText(String.format("讲师:   %1$s", data.getTeacherName()));
            // The duration is shown with a minutes suffix, so 45 reads "45分钟".
            time.setText(data.getDuration() + "分钟");
            // The watched progress goes to the bar unchanged, so its scale must match the bar's
            // maximum.
            progress.setProgress(data.getWatchedProgress());
        }
    }
}
