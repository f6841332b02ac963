/*
 * Shows the videos for one knowledge point as a list. The point's code comes from the fragment
 * arguments, a network request fetches a page of videos into a generic adapter, and tapping a row
 * hands that video to a navigation helper. The empty view switches between loading, no-data and
 * hidden states around the request. An event bus message tagged "loadsectionvideo" repeats the
 * request, and the inner holder fills each row from one video bean.
 */
package com.ralvario.qesbank.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlevo.util.TorlevoParameterUtils;
import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.VideoDetailsBean;
import com.ralvario.bean.base.BasePage;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.GlideUtils;

public class KnowledgePagesVideoFragment extends BaseFragment {


    /**
     * Read from the "code" argument in onActivityCreated and sent with every list request, so the
     * arguments must be set before the fragment starts.
     */
    private String mCode;

    private BaseNormalAdapter<VideoDetailsBean> normalAdapter;

    @Override
    public int getContentView() {
        return R.layout.frag_pages_video;
    }

    @Override
    public void onActivityCreated() {
        mCode = getArguments().getString("code");
        // Every view type uses the same row layout and the inner ViewHolder.
        normalAdapter=new BaseNormalAdapter<VideoDetailsBean>(mContext) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new ViewHolder(context,itemView);
            }
            @Override
            public int getCustomView(int viewType) {
                return R.layout.pages_video_item;
            }
        };
        normalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<VideoDetailsBean>() {
            @Override
            public void onItemClick(View view, VideoDetailsBean data, int position, long id) {
                // The bean's id is copied into its video id before navigating, so the helper
                // receives the bean with the video id filled.
                data.setVideoId(data.getId());
                TorlevoParameterUtils.knowledgeTo(KnowledgePagesVideoFragment.this.mContext, data);
            }
        });
        recycler.setAdapter(normalAdapter);
        loadSectionVideo();
    }
    //根据知识点加载视频
    private void loadSectionVideo() {
        emp.showLoadData();
        service.loadSectionVideo(mCode,new RetrofitObserver<BasePage<VideoDetailsBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(BasePage<VideoDetailsBean> data) {
                // A null or empty page shows the no-data state, but setNewDatas is still called
                // with that same value.
                if(data.datas==null || data.datas.size()==0){
                    KnowledgePagesVideoFragment.this.emp.showNoData();
                }else{
                    KnowledgePagesVideoFragment.this.emp.hideNoData();
                }
                KnowledgePagesVideoFragment.this.normalAdapter.setNewDatas(data.datas);
            }

            @Override
            public void onFailure(String message) {
                // On failure only the empty view is hidden; the adapter is not touched and keeps
                // its earlier rows.
                KnowledgePagesVideoFragment.this.emp.hideNoData();
            }
        });
    }
    @Override
    public void onEventBusMain(EvenBusBean even) {
        if(even.isTag("loadsectionvideo")){
            //刷新列表
            loadSectionVideo();
        }
    }
    /**
     * Fills one row from a video bean; its views are set by the generated binding class.
     */
    class ViewHolder extends BaseViewHolder<VideoDetailsBean> {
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

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(VideoDetailsBean data, int position) {
            // The banner image is used when there is one; otherwise two built-in drawables
            // alternate. Position 1 gives (1+1)%2==0 and knowlog_1, and position 0 gives
            // knowlog_2.
            if(!TextUtils.isEmpty(data.getBannerUrl())){
                GlideUtils.downloadImage(KnowledgePagesVideoFragment.this.mFragment,data.getBannerUrl(),video_img);
            }else{
                if((position+1)%2==0){
                    video_img.setImageResource(R.drawable.knowlog_1);
                }else{
                    video_img.setImageResource(R.drawable.knowlog_2);
                }
            }
            title.setText(data.getName());
            // The teacher name fills the %1$s slot after a fixed label.
            teacher.setText(String.format("讲师:   %1$s",data.getTeacherName()));
            // Duration is shown with a minutes unit appended, and the bar takes the watched
            // progress value as given.
            time.setText(data.getDuration()+"分钟");
            progress.setProgress(data.getWatchedProgress());

        }
    }
}
