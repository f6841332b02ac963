/*
 * Drives the video home tab, which has three horizontal lists: featured videos, teachers and
 * newest videos, each with its own EmptyView for the no-data state. onRefresh starts the banner
 * request and the three list requests together. Each list request sets its load flag before the
 * call. Its success or failure callback fills or hides that list, clears the flag and calls end.
 * end stops the inherited swipe spinner only when all three flags are false. Teacher rows open
 * TeacherDetailsActivity, and the two "more" buttons open the full video list.
 */
package com.ralvario.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.TeacherDetailsBean;
import com.ralvario.bean.VideoBean;
import com.ralvario.bean.base.BasePage;
import com.ralvario.curriculum.activity.TeacherDetailsActivity;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.GlideUtils;
import com.ralvario.utils.JumpActivity;
import com.ralvario.utils.VideoLiveUtil;
import com.ralvario.widget.EmptyView;

import java.util.ArrayList;

public class ShiPinHomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.fine_emp)
    EmptyView fine_emp;   //直播精选异常view

    @BindView(R.id.fine_recycle)
    CustomRecyclerView fine_recycle;  //直播精选的列表

    @BindView(R.id.teacher_emp)
    EmptyView teacher_emp;  //超牛名师异常view

    @BindView(R.id.teacher_recycle)
    CustomRecyclerView teacher_recycle;  //超牛名师的列表

    @BindView(R.id.new_emp)
    EmptyView new_emp;   //本期上新异常view

    @BindView(R.id.new_recycle)
    CustomRecyclerView new_recycle;  //本期上新的列表

    private VideoLiveUtil<VideoBean> fineAdapter;    //直播精选的工具类
    private BaseNormalAdapter<TeacherDetailsBean> teacherAdapter;    //超牛名师的数据类
    private VideoLiveUtil<VideoBean> newAdapter;   //本期上新的工具类

    /**
     * These three flags are the state that end() reads. Each one is true from the start of its
     * request until its callback runs, so the spinner keeps going until the slowest of the three
     * replies.
     */
    private boolean loadFine = false;  //直播精选是否正在加载
    private boolean loadTeacher = false;   //超牛名师是否正在加载
    private boolean loadNew = false;   //本期上新是否正在加载

    @Override
    public void onActivityCreated() {   //视频 activity创建完成的回调
        // Registers this fragment as the pull-down listener, so a pull gesture calls onRefresh.
        swipe.setOnRefreshListener(this);

        //直播精选
        fineAdapter = new VideoLiveUtil<VideoBean>(this);
        // Both video lists use the curriculum_video_item2 row and a 25 divider. The VideoLiveUtil
        // wrapper owns the adapter that is handed to the RecyclerView.
        fineAdapter.setNormalAdapter(R.layout.curriculum_video_item2);
        fine_recycle.setDivider(25, 0);
        fine_recycle.setAdapter(fineAdapter.getAdapter());
        //禁止焦点
        fine_recycle.setFocusable(false);
        fine_recycle.setFocusableInTouchMode(false);

        //超牛名师
        teacherAdapter = new BaseNormalAdapter<TeacherDetailsBean>(mContext) {
            @Override
            public int getCustomView(int position) {
                return R.layout.item_shipin_teacher;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewtype, View view) {
                return new TeacherHolder(context, view);
            }
        };
        teacherAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<TeacherDetailsBean>() {  //recyclerview的item点击
            @Override
            public void onItemClick(View view, TeacherDetailsBean data, int position, long id) {
                Intent intent = new Intent(mContext, TeacherDetailsActivity.class);   //跳转老师详情
                // The detail screen receives the teacher's worker id under the extra key
                // "teacherId".
                intent.putExtra("teacherId", data.getWorkerId());
                startActivity(intent);
            }
        });
        teacher_recycle.setAdapter(teacherAdapter);
        //禁止焦点
        teacher_recycle.setFocusable(false);
        teacher_recycle.setFocusableInTouchMode(false);

        //本期上新
        newAdapter = new VideoLiveUtil<VideoBean>(this);
        newAdapter.setNormalAdapter(R.layout.curriculum_video_item2);
        new_recycle.setDivider(25, 0);
        new_recycle.setAdapter(newAdapter.getAdapter());
        //禁止焦点
        new_recycle.setFocusable(false);
        new_recycle.setFocusableInTouchMode(false);

    }

    @OnClick({R.id.fine_more, R.id.new_more})
    public void onClick(View view) {  //点击事件
        switch (view.getId()) {
            case R.id.new_more:
                // The boolean picks which list jumpMoreShipinActivity opens: true for the newest
                // list, false for the featured list.
                JumpActivity.jumpMoreShipinActivity(mContext, true);  //跳转本期上新
                break;
            case R.id.fine_more:
                JumpActivity.jumpMoreShipinActivity(mContext, false);  //跳转直播精选
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.frag_home_shipin;
    }

    //直播精选接口
    private void getFines() {
        loadFine = true;
        // Requests page 1 with 4 items sorted by "virt_view_num.desc". getNews makes the same call
        // with "create_time.desc", so the two lists differ only in sort order.
        service.loadVideoList(1, "virt_view_num.desc", "39", 4, new RetrofitObserver<BasePage<VideoBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(BasePage<VideoBean> bean) {
                ArrayList<VideoBean> datas = bean.datas;
                // A null list and an empty list both count as no data. setNewDatas is called in
                // either case with whatever the page held.
                if (datas == null || datas.size() == 0) {
                    fine_emp.showNoData();  //没有数据就显示异常view
                } else {
                    fine_emp.hideNoData(); //有数据就隐藏
                }
                fineAdapter.setNewDatas(datas);
                loadFine = false;
                end();    //这个就是避免请求数据之后同时结束了刷新控件
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);    //这是显示Toast的方法

                fine_emp.hideNoData(); //防止失败之后显示无数据
                loadFine = false;   //与上面的end()一样
                // The flag must be cleared before end(), because end() checks all three flags. If
                // it stayed set, the spinner would never stop.
                end();
            }
        });

    }

    //超牛名师接口
    private void getTeachers() {
        loadTeacher = true;
        // loadTeachers returns a plain list rather than a page, so the null/empty check is made on
        // the list itself.
        service.loadTeachers(new RetrofitObserver<ArrayList<TeacherDetailsBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<TeacherDetailsBean> list) {
                if (list == null || list.size() == 0) {
                    teacher_emp.showNoData(); //显示异常页
                } else {
                    teacher_emp.hideNoData(); //隐藏异常页
                }
                teacherAdapter.setNewDatas(list);
                loadTeacher = false;
                end();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                teacher_emp.hideNoData(); //同样
                loadTeacher = false;
                end();
            }
        });
    }

    //本期上新
    private void getNews() {
        loadNew = true;
        // Same request as getFines but sorted by create_time descending, which gives the most
        // recently created videos.
        service.loadVideoList(1, "create_time.desc", "39", 4, new RetrofitObserver<BasePage<VideoBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(BasePage<VideoBean> bean) {
                ArrayList<VideoBean> datas = bean.datas;
                if (datas == null || datas.size() == 0) {
                    new_emp.showNoData();
                } else {
                    new_emp.hideNoData();
                }
                newAdapter.setNewDatas(datas);
                loadNew = false;
                end();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                new_emp.hideNoData();
                loadNew = false;
                end();
            }
        });
    }

    //结束请求
    private void end() {
        // Example: fines and teachers have returned but news is still pending. loadNew is true, so
        // end returns here. Later the news callback calls end, finds all three flags false and
        // stops the spinner. The order of the replies does not matter.
        if (loadFine || loadTeacher || loadNew) { //因为是三个接口，所有刷新结束的等待需要三者都结束之后
            return;
        }
        swipe.setRefreshing(false);
    }

    //懒加载
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Shows the spinner for the first visible load. end() clears it once all three lists have
        // replied.
        swipe.setRefreshing(true);
    }

    @Override
    public void onRefresh() {  //刷新，这里是当刷新真正被触发
        // No flag tracks the banner request, so the spinner can stop before the banner arrives.
        getBanner(95);   //轮播图的接口
        getFines();  //直播精选
        getTeachers(); //超牛名师
        getNews();   //本期上新
    }

    @Override
    public void onEventBusMain(EvenBusBean busBean) {  //这是主线程的EventBus回调方法
        if (busBean.isTag("switch_subject")) { //当主界面切换的科目的时候，触发刷新，只有在当前界面显示的时候才触发
            if (isLazyLoad) {
                swipe.setRefreshing(true);  //刷新
            }
        }
    }

    //超牛名师recycle的自定义itemview
    class TeacherHolder extends BaseViewHolder<TeacherDetailsBean> {
        @BindView(R.id.headImg)
        ImageView headImg;
        @BindView(R.id.realName)
        TextView realName;
        @BindView(R.id.descp)
        TextView descp;

        public TeacherHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(TeacherDetailsBean data, int position) {
            realName.setText(data.getRealName());
            descp.setText(data.getDescp());
            // The name and description are set directly. The avatar is loaded through GlideUtils
            // from the bean's headImg URL.
            GlideUtils.downloadImage(mFragment, data.getHeadImg(), headImg);
        }
    }

}
