/*
 * Runs the question-bank home tab: a grid of shortcut entrances, a mastery progress ring with
 * right and total counts, and a paper list switched by three tabs. onRefresh reloads the banner,
 * the progress figures and the list for the selected tab. The list is loaded through
 * ExaminationPaperUtil, whose callbacks stop the swipe spinner. Entrance choices are saved per
 * user through EntranceManager and come back through an EventBus event, which rebuilds the grid
 * with a trailing "全部" (all) cell. Login and subject-switch events rerun the progress request or
 * raise the spinner.
 */
package com.ralvario.home;

import android.content.Context;
import android.text.TextUtils;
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
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.AssessmentBean;
import com.ralvario.bean.EntranceBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.manager.EntranceManager;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.ExaminationPaperUtil;
import com.ralvario.utils.GlideUtils;
import com.ralvario.widget.CircleProgressBar;

import java.util.ArrayList;

public class TikuHomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;   //试卷分类的tablayout

    @BindView(R.id.progress_tv)
    TextView progress_tv;  //掌握进度

    @BindView(R.id.progress)
    CircleProgressBar progress;  //掌握进度动画

    @BindView(R.id.entrance_grid)
    CustomRecyclerView grid;  //顶部入口recycleview

    @BindView(R.id.right)
    TextView right;  //正确数

    @BindView(R.id.total)
    TextView total;  //总做题数

    private ExaminationPaperUtil paperUtil;  //试卷列表的工具类
    private BaseNormalAdapter<EntranceBean> entranceNormalAdapter;  //顶部入口的数据类

    @Override
    public void onActivityCreated() {  //activity创建完成的回调
        swipe.setOnRefreshListener(this);//顶层下拉刷新

        //试卷列表的顶部标签，简单来说，就是每日一练那些
        tablayout.addCustomTab("每日一练");
        tablayout.addCustomTab("历年真题");
        tablayout.addCustomTab("章节练习");
        tablayout.setOnSimpleListener(new BaseTabLayout.OnSimpleListener() {
            @Override
            public void onTabSelected(Object view, int position) {
                // Each tab selection reloads page 1 of that tab's paper list.
                getData();  //顶部标签点击的请求接口
            }
        });

        //试卷列表工具类，简单来说，就是一个包含请求接口和RecycleView刷新之类的总和
        paperUtil = new ExaminationPaperUtil(this, emp, recycler, new ExaminationPaperUtil.LoadMoreDataListener() {
            @Override
            public void onSuccess() {           //加载成功,停止刷新，这里没有上拉，所以只有刷新
                swipe.setRefreshing(false);
            }

            @Override
            public void onFail(String msg) {  //加载失败
                swipe.setRefreshing(false);      //这里在弹一个toast提示失败
                toast(msg);
            }

            @Override
            public void loadMore() { //上拉加载，因为没有上拉，所以不写

            }
        }, false);

        setTopEntrance();   //入口
    }

    @Override
    public int getContentView() {
        return R.layout.frag_home_tiku;  //题库界面的xml
    }

    @Override
    public void lazyLoad() { //懒加载
        super.lazyLoad();
        swipe.setRefreshing(true);   //刷新
    }

    @Override
    public void onRefresh() {  //刷新
        getBanner(95);   //刷新轮播图
        getProgress();  //学习进度
        getData();  //试卷列表与入口不同，需要一次刷新
    }

    //学习进度
    private void getProgress() {
        // Both figures are reset to 0 first. onFailure does nothing, so after a failed request
        // they stay at 0 rather than showing an older value.
        progress.setProgress(0);
        progress_tv.setText(String.valueOf(0));
        if (isLogin()) {   //是否登录
            service.findallAccuracy(new RetrofitObserver<AssessmentBean>(getRetrofitExampleInterface()) {
                @Override
                public void onSucess(AssessmentBean bean) {
                    // The same int feeds both the ring and the text. For example, 75 sets the ring
                    // to 75 and shows "75".
                    int accuracy = bean.getAccuracy();
                    progress.setProgress(accuracy);
                    progress_tv.setText(String.valueOf(accuracy));
                    right.setText(bean.getMy_right_num());
                    total.setText(bean.getMy_worked_not_repeat_num());
                }

                @Override
                public void onFailure(String msg) {

                }
            });
        } else {
            // When logged out, no request is made and all four figures are set to 0.
            progress.setProgress(0);
            progress_tv.setText(String.valueOf(0));
            right.setText(String.valueOf(0));
            total.setText(String.valueOf(0));
        }
    }

    //试卷列表数据
    private void getData() {
        // Returns without loading when the tab view is not bound.
        if (tablayout == null) {
            return;
        }
        // Any position other than 0, 1 or 2 loads nothing.
        switch (tablayout.getSelectedTabPosition()) {  //获取当前选中的tab下标，然后进行判断
            case 0:
                paperUtil.loadPaperDataList("DailyPractice", 1, "");  //每日一练
                break;
            case 1:
                paperUtil.loadPaperDataList("ZhenTi", 1, "");  //历年真题
                break;
            case 2:
                // Chapter practice uses the four-argument overload with the sort
                // "discountPrice.asc". The other two tabs pass no sort.
                paperUtil.loadPaperDataList("AfterClassPractice", 1, "discountPrice.asc", "");  //章节练习
                break;
        }
    }

    //顶部入口
    private void setTopEntrance() {
        //获取上次存储的科目所对应的入口数据
        entranceNormalAdapter = new BaseNormalAdapter<EntranceBean>(mContext, EntranceManager.getInstance(mContext).getTiKuHHomeEntrance(user)) {
            @Override
            public int getCustomView(int position) {
                return R.layout.entrance_item;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewtype, View view) {
                return new GirdViewHolder(context, view);
            }
        };
        entranceNormalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<EntranceBean>() { //recycleview每一个子view的点击事件
            @Override
            public void onItemClick(View view, EntranceBean data, int position, long id) {
                // The tag passed here, "home_tiku_entrance_select", is the one onEventBusMain
                // listens for. The selection screen's result therefore comes back there, along
                // with the current grid's type list.
                if (data.type == -1) {
                    //如果是“全部”，则跳转整个入口页面
                    //tag：回调标记，list：当前入口的类型列表
                    data.start(mActivity, "home_tiku_entrance_select", EntranceManager.getInstance(mContext).getTypes(entranceNormalAdapter.getData()));
                } else {
                    //正常的入口点击事件
                    data.start(mActivity);
                }
            }
        });
        grid.setAdapter(entranceNormalAdapter);   //设置数据类
        grid.setDivider(40, 0);   //设置间隔
    }

    @Override
    public void onEventBusMain(EvenBusBean busBean) {
        if (busBean.isTag("home_tiku_entrance_select")) {  //入口选择页面的回调
            // Raw cast: the event data must be an ArrayList of selections. It is saved for the
            // user before being turned into beans.
            ArrayList selects = (ArrayList) busBean.getData();  //获取选中的入口数据
            EntranceManager.getInstance(mContext).saveTiKuHomeEntrance(user, selects);  //保存选中的入口信息
            ArrayList<EntranceBean> datas = EntranceManager.getInstance(mContext).getSelectEntrances(selects);  //获取这些实体
            // The all cell is rebuilt and appended on every selection event, so it stays the last
            // item in the grid.
            EntranceBean entranceBean = new EntranceBean();  //加一个全部到最后
            entranceBean.drawable = getResources().getDrawable(R.drawable.entrance_all);
            entranceBean.type = -1; //标记是一个点击按钮
            entranceBean.title = "全部";
            datas.add(entranceBean);
            entranceNormalAdapter.setNewDatas(datas);   //刷新列表
        } else if (busBean.isTag("switch_subject")) {   //当主界面切换的科目的时候，触发刷新
            if (isLazyLoad) {
                swipe.setRefreshing(true);
            }
        } else if (busBean.isTag("login_success")) {  //登录成功
            // Logging in changes which branch getProgress takes, so it runs at once rather than
            // waiting for a refresh.
            getProgress();  //当学习进度展示之后，需要立刻刷新
        }
    }

    //入口的viewholder
    class GirdViewHolder extends BaseViewHolder<EntranceBean> {
        @BindView(R.id.item_img)
        ImageView img;   //入口图标
        @BindView(R.id.item_tv)
        TextView item_tv;  //入口内容

        public GirdViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(EntranceBean data, int position) {  //数据填充
            // A non-empty imgUrl is loaded from the network. A null or empty one falls back to the
            // local drawable.
            if (TextUtils.isEmpty(data.imgUrl)) {  //如果没有网络图片
                img.setImageDrawable(data.drawable);  //就加载本地
            } else {
                GlideUtils.downloadImage(mFragment, data.imgUrl, img);  //有就加载网络
            }
            item_tv.setText(data.title);
        }
    }
}
