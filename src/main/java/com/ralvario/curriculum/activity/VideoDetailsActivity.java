/*
 * Shows the details of one video course whose id comes from the launching intent. It fetches the
 * course, fills the title, subject, type and price views, then builds a two-tab pager of catalog
 * and introduction fragments. Each resume either loads the course or, once loaded, only re-queries
 * the favourite and purchase state through changeStatus, so coming back to the screen refreshes
 * the buy bar without fetching the course again. Favourite clicks toggle through TopicTool, while
 * a buy click goes through the event bus to onEventBusMain, which asks for confirmation, creates
 * the order and opens payment.
 */
package com.ralvario.curriculum.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseTabLayout;
import com.ralvario.base.adapter.CustomPagerAdapter;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.VideoDetailsBean;
import com.ralvario.curriculum.fragment.VideoCatalogFragment;
import com.ralvario.curriculum.fragment.VideoIntroduceFragment;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.JumpActivity;
import com.ralvario.utils.TopicTool;
import com.ralvario.widget.LineTextView;

public class VideoDetailsActivity extends BaseActivity {

    @BindView(R.id.subjectName)
    TextView subjectName;
    @BindView(R.id.classRoom)
    TextView classRoom;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.original)
    LineTextView original;
    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.discount2)
    TextView discount2;
    @BindView(R.id.original2)
    LineTextView original2;
    @BindView(R.id.enshrine)
    TextView enshrine;
    @BindView(R.id.buy_ll)
    View buy_ll;
    @BindView(R.id.price_ll)
    View price_ll;

    /**
     * Course id from the intent; it is 0 when the extra is absent and is passed as is to the
     * details request.
     */
    private int id;
    /**
     * Type tag sent with every favourite lookup and toggle.
     */
    private String dataType = "Video";
    /**
     * Null until the first successful load; onResume uses that to choose between a full fetch and
     * a status refresh.
     */
    private VideoDetailsBean data;
    /**
     * Copied from the loaded course and reused by the favourite calls.
     */
    private String subjectCode;

    @Override
    public int getContentView() {
        return R.layout.activity_video_details;
    }

    @Override
    public boolean loginFinish() {
        return false;
    }

    @Override
    public void init() {
        id = getIntent().getIntExtra("id", 0);
    }

    private void initTab() {
        tablayout.addCustomTab("课程目录");
        tablayout.addCustomTab("课程介绍");
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // With the limit equal to the tab count (two here), both fragments are kept alive rather
        // than destroyed when switching tabs.
        pager.setOffscreenPageLimit(tablayout.getTabCount());
        tablayout.setSimpleViewPager(pager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any resume before a load has succeeded fetches the course; later resumes only re-query
        // the favourite and purchase state.
        if (data == null)
            setData();
        else
            changeStatus();
    }

    private void setData() {
        service.loadVideoCourseDetails(id, new RetrofitObserver<VideoDetailsBean>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(VideoDetailsBean data) {
                // The response may arrive after the activity is closing, in which case no view is
                // touched.
                if (isDestroyed() || isFinishing())
                    return;
                VideoDetailsActivity.this.data = data;
                // Courses flagged isStuSpecial never show the buy bar, and changeStatus also
                // returns early for them.
                if (VideoDetailsActivity.this.data.isStuSpecial())
                    buy_ll.setVisibility(View.GONE);
                else {
                    buy_ll.setVisibility(View.VISIBLE);
                }
                subjectCode = VideoDetailsActivity.this.data.getSubjectCode();
                // Both price labels show the free literal when the discounted price is 0, and
                // otherwise show "￥ " followed by getCourseDiscountPriceYuanStr().
                discount.setText(data.getDiscountPrice() == 0 ? "免费" : "￥ " + data.getCourseDiscountPriceYuanStr());
                discount2.setText(data.getDiscountPrice() != 0 ? "￥ " + data.getCourseDiscountPriceYuanStr() : "免费");
                // When the list price equals the discounted price, for example both 500, the
                // struck-through original prices are hidden but keep their space (INVISIBLE, not
                // GONE).
                if (data.getPrice() == data.getDiscountPrice()) {
                    original.setVisibility(View.INVISIBLE);
                    original2.setVisibility(View.INVISIBLE);
                } else {
                    original.setText("￥ " + data.getPriceYuanStr());
                    original2.setText("￥ " + data.getPriceYuanStr());
                }
                subjectName.setText(data.getSubjectName());
                classRoom.setText(data.getTrainTypeName());
                title.setText(data.getName());
                // The pager is built only once; a repeated load keeps the existing adapter and
                // fragments.
                if (pager.getAdapter() == null)
                    initTab();
                // Runs after the field is assigned because changeStatus reads it directly.
                changeStatus();
            }

            @Override
            public void onFailure(String message) {
                toast(message);
            }
        });
    }

    private void changeStatus() {
        // Flagged courses need no favourite or purchase check.
        if (data.isStuSpecial())
            return;
        // A free course viewed without login skips the favourite and purchase lookups entirely,
        // on the first load and on every later resume.
        if (data.getDiscountPrice() == 0 && !isLogin()) {
            enshrine.setSelected(false);
            buy_ll.setVisibility(View.GONE);
            return;
        }
        // Any reply other than an empty string or "N" marks the star selected; "N" or "" leaves it
        // unselected.
        service.isCollect(data.getId(), dataType, subjectCode, new RetrofitObserver<String>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(String data) {
                if (!TextUtils.isEmpty(data) && !data.equals("N")) {
                    enshrine.setSelected(true);
                } else {
                    enshrine.setSelected(false);
                }
            }
        });
        // The callback hides the buy bar on yes and shows it on no.
        checkIsFree(data.getAccessId(), true, new OnIsListener() {
            @Override
            public void yes() {
                buy_ll.setVisibility(View.GONE);
            }

            @Override
            public void no() {
                buy_ll.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.enshrine, R.id.buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.enshrine:
                // The selected state mirrors the last known favourite status: a selected star
                // removes the favourite and an unselected one adds it. The view flips only after
                // the call succeeds, and the course id is passed in both id positions.
                if (view.isSelected()) {
                    TopicTool.getInstance().collect(false, data.getId(), subjectCode, data.getId(), dataType, new RetrofitObserver(getRetrofitExampleInterface()) {
                        @Override
                        public void onSucess(Object bean) {
                            view.setSelected(false);
                        }
                    });
                } else {
                    TopicTool.getInstance().collect(true, data.getId(), subjectCode, data.getId(), dataType, new RetrofitObserver(getRetrofitExampleInterface()) {
                        @Override
                        public void onSucess(Object bean) {
                            view.setSelected(true);
                        }
                    });
                }
                break;
            case R.id.buy:
                // Buying does not start here; the tag is posted on the event bus and handled in
                // onEventBusMain.
                busPost("video_buy");
                break;
        }
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {
        // Only the "video_buy" tag is handled; other events are ignored.
        if (event.isTag("video_buy")) {
            new TitleDialog(this)
                    .setMessage("确定购买该课程")
                    .setPositiveButton("立即购买", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The order request needs the loaded course. Its string result goes to
                            // the payment screen, and a failure only shows a toast.
                            service.buyVideo(data.getId(), new RetrofitObserver<String>(getRetrofitExampleInterface(), true) {
                                @Override
                                public void onSucess(String data) {
                                    JumpActivity.jumpOrderPayActivity(context, data);
                                }

                                @Override
                                public void onFailure(String message) {
                                    toast(message);
                                }
                            });
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    /**
     * Supplies one fragment per tab, chosen by tab position.
     */
    private class ViewPagerAdapter extends CustomPagerAdapter {
        /**
         * Return the Fragment associated with a specified position.
         *
         * @param position
         */
        @Override
        public Fragment getItem(int position) {
            // Ensures a non-null bean so the getters below can run even before a load.
            if (data == null)
                data = new VideoDetailsBean();
            // This local Bundle shadows the field of the same name, which is why the course is
            // read through VideoDetailsActivity.this.data. Both tabs receive live set to false.
            Bundle data = new Bundle();
            data.putBoolean("live", false);
            switch (position) {
                case 0:
                    VideoCatalogFragment videoCatalogFragment = new VideoCatalogFragment();
                    data.putInt("tcId", VideoDetailsActivity.this.data.getId());
                    data.putString("accessId", VideoDetailsActivity.this.data.getAccessId());
                    data.putBoolean("sale", VideoDetailsActivity.this.data.isStuSpecial());
                    data.putString("subjectCode", VideoDetailsActivity.this.data.getSubjectCode());
                    videoCatalogFragment.setArguments(data);
                    return videoCatalogFragment;
                case 1:
                    VideoIntroduceFragment introduceFragment = new VideoIntroduceFragment();
                    data.putInt("id", VideoDetailsActivity.this.data.getId());
                    data.putString("remark", VideoDetailsActivity.this.data.getRemark());
                    introduceFragment.setArguments(data);
                    return introduceFragment;
                default:
                    // Positions beyond the two handled tabs yield an empty Fragment.
                    return new Fragment();
            }
        }

        @Override
        public int getCount() {
            // The page count follows the tab count, so a tab added in initTab without a matching
            // case here shows an empty page.
            return tablayout.getTabCount();
        }

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }
    }
}
