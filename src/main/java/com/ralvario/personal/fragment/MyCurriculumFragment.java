/*
 * Lists the user's courses, either live or recorded depending on the "live" argument, in a
 * pull-to-refresh RecyclerView. onActivityCreated builds a single-layout adapter and a click
 * listener that opens a details screen according to the item's class. onRefresh loads the matching
 * list and replaces the adapter's data, hiding the indicator on success or failure. The inner
 * ViewHolder fills each row from either a LiveBean or a VideoBean.
 */
package com.ralvario.personal.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.LiveBean;
import com.ralvario.bean.VideoBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.JumpActivity;

import java.util.ArrayList;

/**
 * 我的课程 -- 直播课和录播课
 */
public class MyCurriculumFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Holds untyped items; the click listener and ViewHolder tell live and video entries apart
     * with instanceof.
     */
    private BaseNormalAdapter adapter;
    /**
     * Chooses loadMyLives when true and loadMyVideos when false; a missing key counts as false.
     */
    private boolean live;


    @Override
    public int getContentView() {
        return R.layout.frag_my_curriculum;
    }

    @Override
    public void onActivityCreated() {

        // getArguments() must be non-null, or this line throws.
        live = getArguments().getBoolean("live");

        swipe.setOnRefreshListener(this);

        // Every viewType maps to item_my_curriculum and the same ViewHolder, so live and video
        // rows share one layout.
        adapter = new BaseNormalAdapter(mContext) {

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_my_curriculum;
            }

        };
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object object, int position, long flags) {
                // Items that are neither LiveBean nor VideoBean are ignored on click.
                if (object instanceof LiveBean) {
                    JumpActivity.jumpLiveDetailsActivity(mContext, ((LiveBean) object).getId());
                } else if (object instanceof VideoBean) {
                    JumpActivity.jumpVideoDetailsActivity(mContext, ((VideoBean) object).getId());
                }
            }
        });
        recycler.setAdapter(adapter);
    }

    /**
     * 实现懒加载
     */
    @Override
    public void lazyLoad() {
        swipe.setRefreshing(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLazyLoad){
            swipe.setRefreshing(true);
        }
    }

    @Override
    public void onEventBusMain(EvenBusBean msg) {

    }

    @Override
    public void onRefresh() {
        // Typed as a list of Object because the same observer serves both calls, whose items
        // differ in class.
        RetrofitObserver<ArrayList<Object>> retrofitObserver = new RetrofitObserver<ArrayList<Object>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<Object> list) {
                // The loaded list replaces the adapter's data rather than being appended.
                adapter.setNewDatas(list);
                swipe.setRefreshing(false);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                // Failure shows the message and stops the indicator but leaves the previous rows
                // in place.
                swipe.setRefreshing(false);
            }
        };
        if (live) {
            service.loadMyLives(retrofitObserver);
        } else {
            service.loadMyVideos(retrofitObserver);
        }
    }


    /**
     * Each row reuses the same five views; setContent picks the drawable and texts by the item's
     * class.
     */
    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.img)
        TextView img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.order_indate)
        TextView order_indate;
        @BindView(R.id.progress)
        ProgressBar progress;
        @BindView(R.id.progress_tv)
        TextView progress_tv;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(Object o, int position) {
            // Items of any other class leave the views as they were last set.
            if (o instanceof LiveBean) {
                LiveBean liveBean = (LiveBean) o;
                img.setBackgroundResource(R.drawable.live_img_shape);
                img.setText(liveBean.getSubjectName());
                title.setText(liveBean.getName());
                // Live rows fill the validity line from getExpireTimeStr.
                order_indate.setText(String.format("有效期至：%s", liveBean.getExpireTimeStr()));
                // getStuStudyLog() must be non-null. With a rate of 40, the bar is set to 40 and
                // the label reads "学习进度：  40%".
                int rate = liveBean.getStuStudyLog().getRate();
                progress.setProgress(rate);
                progress_tv.setText("学习进度：  "+rate+"%");

            } else if (o instanceof VideoBean) {
                VideoBean videoBean = (VideoBean) o;
                img.setBackgroundResource(R.drawable.video_img_shape);
                img.setText(videoBean.getSubjectName());
                title.setText(videoBean.getName());
                // Video rows fill the same validity line from getCreateTimeStr instead of an
                // expiry value.
                order_indate.setText(String.format("有效期至：%s", videoBean.getCreateTimeStr()));
                int rate = videoBean.getStuStudyLog().getRate();

                progress.setProgress(rate);
                progress_tv.setText("学习进度：  "+rate+"%");
            }
        }

    }
}
