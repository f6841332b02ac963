/*
 * Shows a horizontal, self-scrolling banner carousel built on RecyclerView, with taps turned into
 * navigation. Banner sets up a BannerRecyclerAdapter whose click and touch callbacks route back
 * here, and a PagerSnapHelper so each swipe settles on one page. A scroll listener records the
 * selected page in currentIndex, and the TimerUtil callback advances from that index. Callers hand
 * data to setBanners, which stops the timer, swaps the data and restarts it. destroy also drops
 * the timer and resets the position.
 */
package com.ralvario.base.banner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.activity.WebUrlActivity;
import com.ralvario.base.recycle.RecyclerViewPageChangeListenerHelper;
import com.ralvario.bean.BannerBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.utils.CustomJumpUtil;
import com.ralvario.utils.GsonUtils;
import com.ralvario.utils.JumpActivity;
import com.ralvario.widget.TimerUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class Banner extends RecyclerView {

    /**
     * Created in init, and created again by start after destroy has set it to null.
     */
    private TimerUtil timerUtil;
    /**
     * Keeps start from launching a second timer while one is running; stop and destroy clear it.
     */
    private boolean isStart;
    private BannerRecyclerAdapter adapter;
    /**
     * Adapter position of the page on screen, not an index into the banner list; the adapter maps
     * it back with a modulo, so it may grow past the list size.
     */
    private int currentIndex;
    /**
     * Used as the navigation context by most type 2 targets; it stays null until setActivity is
     * called.
     */
    private BaseActivity activity;

    public Banner(Context context) {
        super(context);
        init(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setActivity(BaseActivity activity) {
        this.activity=activity;
    }

    private void init(Context context) {
        timerUtil = new TimerUtil();
        // Horizontal and not reversed, so higher positions lie to the right and the timer's
        // increasing index scrolls left to right.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new BannerRecyclerAdapter(context) {
            @Override
            public int getContentView() {
                return R.layout.banner_item;
            }
        };
        adapter.setOnItemClickListener(new BannerRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BannerBean data, int index) {// 直播与视频点击
                // The link URL drives the action, and the banner's type picks how it is read: 1
                // web page, 2 a keyword or keyword-with-id, 3 a JSON description of a screen; any
                // other type does nothing.
                String linkType = data.getLinkUrl();
                int jumpType = data.getType();
                switch (jumpType) {
                    case 1:// 网页地址
                        // Only links whose first four characters are "http" open, which covers
                        // "https" too; shorter or other values are ignored.
                        if (linkType.length() >= 4 && linkType.substring(0, 4).equals("http")) {
                            WebUrlActivity.startActivity(context, "", linkType);
                        }
                        break;
                    case 2:// 常规页面
                        // Exact matches on the bare keywords are tested before the prefixed
                        // "zhibo:" and "shipin:" forms, so a bare keyword posts a home tab change
                        // event carrying the tab index instead of opening a detail page.
                        if (linkType.equals("tiku")) {
                            EventBus.getDefault().post(new EvenBusBean("home_tag_change", 2));
                        } else if (linkType.equals("shipin")) {
                            EventBus.getDefault().post(new EvenBusBean("home_tag_change", 1));
                        } else if (linkType.equals("zhibo")) {
                            EventBus.getDefault().post(new EvenBusBean("home_tag_change", 0));
                        } else if (linkType.equals("gongkaike")) {
                            JumpActivity.jumpPublicClassActivity(context);
                        } else if (linkType.contains("zhibo:")) {
                            // For "zhibo:12" the prefix is removed and "12" is parsed, so the live
                            // detail screen opens with id 12; non-numeric text is caught below and
                            // nothing opens.
                            String linkString = linkType.replace("zhibo:", "").trim();
                            if (!TextUtils.isEmpty(linkString)) {
                                try {
                                    Integer liveId = Integer.valueOf(linkString);
                                    JumpActivity.jumpLiveDetailsActivity(context, liveId);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }

                        } else if (linkType.contains("shipin:")) {
                            // Same parsing as the live case above, but the id goes to the video
                            // detail screen.
                            String linkString = linkType.replace("shipin:", "").trim();
                            if (!TextUtils.isEmpty(linkString)) {
                                try {
                                    Integer liveId = Integer.valueOf(linkString);
                                    JumpActivity.jumpVideoDetailsActivity(context, liveId);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if(linkType.equals("xuexibao")){//学习包
                            JumpActivity.jumpLearningPackageActivity(context);
                        }else if(linkType.equals("wodekecheng")){
                            // This and the later keyword branches pass the activity field rather
                            // than the adapter's context.
                            JumpActivity.jumpMyCurriculumActivity(activity);//我的课程

                        }else if(linkType.equals("lixiankecheng")){
                            JumpActivity.jumpOfflineCurriculumActivity(activity);//离线课程

                        }else if(linkType.equals("zhishidianlianxi")){
                            JumpActivity.jumpKnowledgePointActivity(activity);//知识点练习

                        }else if(linkType.equals("meiriyilian")){
                            JumpActivity.jumpDailyPracticeActivity(activity);//每日一练

                        }else if(linkType.equals("gaopincuoti")){
                            JumpActivity.jumpHighErrorTopicActivity(activity);//高频错题

                        }else if(linkType.equals("monishijuan")){
                            JumpActivity.jumpSimulationPaperActivity(activity);//模拟试卷

                        }else if(linkType.equals("linianzhenti")){//历年真题
                            JumpActivity.jumpYearSubjectActivity(activity);

                        }else if(linkType.equals("zhangjielianxi")){
                            JumpActivity.jumpChapterPracticeActivity(activity);//章节练习

                        }else if(linkType.equals("gaopinkaodian")){
                            JumpActivity.jumpHighFrequencyActivity(activity);//高频考点

                        }else if(linkType.equals("lunwenfanwen")){
                            JumpActivity.jumpPresentSituationActivity(activity);//论文范文

                        }else if(linkType.equals("kechengshoucang")){
                            JumpActivity.jumpCurriculumEnshrineActivity(activity);//课程收藏

                        }else if(linkType.equals("shitishoucang")){
                            JumpActivity.jumpTopicCollectionActivitiy(activity);//试题收藏

                        }else if(linkType.equals("zuotijilu")){
                            JumpActivity.jumpDoTopicRecordActivity(activity);//做题记录

                        }else if(linkType.equals("cuotiku")){
                            JumpActivity.jumpErrorTopicRecordActivity(activity);//错题库

                        }else if(linkType.equals("tikubiji")){
                            JumpActivity.jumpQsBankNoteActivity(activity);//题库笔记
                        }
                        break;
                    case 3:// 本类跳转
                        // The link is parsed as JSON into a string map; if the result is null
                        // nothing happens, and absent keys are passed on as null.
                        Map<String, String> map = GsonUtils.fromJsonToString(linkType);
                        if (map != null) {
                            CustomJumpUtil.jumpLocalClass(context, map.get("Activity"), map.get("ObjectName"), map.get("ObjectValue"), map.get("ObjectKey"), map.get("Data"));
                        }
                        break;
                }
            }

            @Override
            public void onTouch(View v, MotionEvent event) {
                // Pressing a page pauses auto-scrolling and releasing or cancelling resumes it, so
                // the carousel does not move under the user's finger.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: // 按住事件发生后执行代码的区域
                        stop();
                        break;
                    case MotionEvent.ACTION_MOVE: // 移动事件发生后执行代码的区域
                        break;
                    case MotionEvent.ACTION_UP: // 松开事件发生后执行代码的区域
                    case MotionEvent.ACTION_CANCEL:
                        start();
                        break;
                    default:
                        break;
                }
            }
        });
        setAdapter(adapter);
        // Snaps each fling to a single item, which makes the list behave like a pager and gives
        // the page-change helper its selected position.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(this);
        addOnScrollListener(new RecyclerViewPageChangeListenerHelper(pagerSnapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onPageSelected(int pageIndex) {
                // Keeps the timer in step with manual swipes, so the next automatic step follows
                // on from the page the user left.
                currentIndex = pageIndex;
            }
        }));
    }

    public void setBanners(ArrayList<BannerBean> banners) {
        // An empty list gets one blank BannerBean added to the caller's list, so the adapter
        // reports one item and shows the default image instead of nothing.
        if (banners.size() == 0) {
            BannerBean banner = new BannerBean();
            banners.add(banner);
        }
        // Stopping first clears isStart; without it start would skip because the old timer is
        // still marked running.
        stop();
        adapter.notifyDataSetChanged(banners);
        start();
    }

    public void setBanners(List<BannerBean> banners) {
        // Same as the ArrayList overload, except the adapter stores a copy of this list.
        if (banners.size() == 0) {
            BannerBean banner = new BannerBean();
            banners.add(banner);
        }
        stop();
        adapter.notifyDataSetChanged(banners);
        start();
    }

    public void start() {
        // Needs at least two banners; with one the adapter reports a single item and there is
        // nowhere to scroll.
        if (adapter.getBanners().size() > 1 && !isStart) {
            if (timerUtil == null) {
                timerUtil = new TimerUtil();
            }
            isStart = true;
            timerUtil.start(5L, new TimerUtil.OnTimeElapseListener() {
                @Override
                public void onChanged(int hour, int minute, int second, int millisecond) {
                    // The index is raised before scrolling, so from page 4 the carousel moves to
                    // position 5; with three banners that shows banners.get(2).
                    smoothScrollToPosition(++currentIndex);
                }

                @Override
                public void onEnd() {
                }
            });
        }
    }

    public void stop() {
        // Halts any smooth scroll in progress and destroys the timer, but keeps the TimerUtil
        // object so start can use it again.
        isStart = false;
        stopScroll();
        if (timerUtil != null) {
            timerUtil.destroy();
        }
    }

    public void destroy() {
        // Unlike stop, also resets the position and drops the timer; a later start creates a new
        // TimerUtil.
        isStart = false;
        currentIndex = 0;
        stopScroll();
        if (timerUtil != null) {
            timerUtil.destroy();
        }
        timerUtil = null;
    }
}
