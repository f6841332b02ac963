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

import com.gensee.util.GenseeParameterUtils;
import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseTabLayout;
import com.ralvario.base.adapter.CustomPagerAdapter;
import com.ralvario.base.dialog.ListDialog;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.bean.ClassBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.LiveDetailsBean;
import com.ralvario.bean.LiveSetMealBean;
import com.ralvario.curriculum.dialog.LiveCalendarDialog;
import com.ralvario.curriculum.dialog.LiveSetMealDialog;
import com.ralvario.curriculum.fragment.CurriculumPracticeFragment;
import com.ralvario.curriculum.fragment.LiveCatalogFragment;
import com.ralvario.curriculum.fragment.LiveIntroduceFragment;
import com.ralvario.interfaces.ListDialogListener;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.JumpActivity;
import com.ralvario.utils.TopicTool;

import java.util.ArrayList;

/**
 * Shows one live course: title, dates, price and three tabs (catalog, introduction, practice).
 * The catalog posts "live_start" with a plan id to join a running session, and "live_buy" when the
 * user has no access; the buy button posts "live_buy" too. Buying picks a class type and a set
 * meal and ends at the order payment screen. Experience courses (train types 122 and 123) are
 * added to the user's courses through an order instead.
 */
public class LiveDetailsActivity extends BaseActivity {

    @BindView(R.id.subjectName)
    TextView subjectName;
    @BindView(R.id.classRoom)
    TextView classRoom;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.enshrine)
    TextView enshrine;
    @BindView(R.id.buy_ll)
    View buy_ll;
    @BindView(R.id.buy)
    TextView buy;

    private int id;
    private String dataType = "Zhibo";
    private LiveDetailsBean data;
    private String subjectCode;

    @Override
    public int getContentView() {
        return R.layout.activity_live_details;
    }

    @Override
    public boolean loginFinish() {
        return false;
    }

    @Override
    public void init() {
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume loads the details; later resumes only recheck favourite and access,
        // which may have changed on the login or payment screens.
        if (data == null)
            setData();
        else
            changeStatus();
    }

    private boolean isExperience() {
        return data.getTrainType() == 122 || data.getTrainType() == 123;
    }

    private void setData() {
        service.loadLiveDetails(id, new RetrofitObserver<LiveDetailsBean>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(LiveDetailsBean bean) {
                // Results can arrive after the screen is closed.
                if (isDestroyed() || isFinishing() || bean == null)
                    return;
                data = bean;
                subjectCode = bean.getSubjectCode();
                subjectName.setText(bean.getSubjectName());
                classRoom.setText(bean.getTrainTypeName());
                title.setText(bean.getName());
                // The same wording as the course lists: a validity period for experience
                // courses, the opening date for the others.
                if (isExperience()) {
                    time.setText(String.format("有效期：%1$s 天", bean.getTimeLimit()));
                    buy.setText("加入我的课程");
                } else {
                    time.setText(String.format("%1$s开课", bean.getOpenDateStr()));
                    buy.setText("立即购买");
                }
                price.setText(TextUtils.isEmpty(bean.getPriceYuanStr()) ? "" : "￥ " + bean.getPriceYuanStr());
                // Tabs are built only after data is set, so the fragments receive real course
                // values.
                if (pager.getAdapter() == null)
                    initTab();
                changeStatus();
            }

            @Override
            public void onFailure(String message) {
                toast(message);
            }
        });
    }

    private void initTab() {
        tablayout.addCustomTab("课程目录");
        tablayout.addCustomTab("课程介绍");
        tablayout.addCustomTab("课程练习");
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        pager.setOffscreenPageLimit(tablayout.getTabCount());
        tablayout.setSimpleViewPager(pager);
    }

    private void changeStatus() {
        if (isLogin()) {
            service.isCollect(data.getId(), dataType, subjectCode, new RetrofitObserver<String>(getRetrofitExampleInterface()) {
                @Override
                public void onSucess(String data) {
                    // Any non-empty reply other than "N" counts as favourited.
                    enshrine.setSelected(!TextUtils.isEmpty(data) && !data.equals("N"));
                }
            });
        } else {
            enshrine.setSelected(false);
        }
        // "yes" (access already granted) hides the buy bar; a logged-out user gets "no".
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

    @OnClick({R.id.enshrine, R.id.buy, R.id.calendar})
    public void onClick(final View view) {
        // The buttons act on the loaded course, so they do nothing before it arrives.
        if (data == null)
            return;
        switch (view.getId()) {
            case R.id.enshrine:
                if (!isLogin()) {
                    toLogin();
                    return;
                }
                // The selected state only changes after the server accepts the call.
                final boolean collect = !view.isSelected();
                TopicTool.getInstance().collect(collect, data.getId(), subjectCode, data.getTcId(), dataType, new RetrofitObserver(getRetrofitExampleInterface()) {
                    @Override
                    public void onSucess(Object bean) {
                        view.setSelected(collect);
                    }

                    @Override
                    public void onFailure(String msg) {
                        toast(msg);
                    }
                });
                break;
            case R.id.calendar:
                // A new dialog each time: a dismissed BaseDialog has lost its context.
                LiveCalendarDialog calendarDialog = new LiveCalendarDialog(this);
                calendarDialog.loadLiveChildList(data.getPlanList());
                calendarDialog.show();
                break;
            case R.id.buy:
                // Buying goes through the event bus, as from the catalog; onEventBusMain handles
                // it.
                busPost("live_buy");
                break;
        }
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {
        if (data == null)
            return;
        if (event.isTag("live_start")) {
            // The catalog has already checked login and access for this plan.
            GenseeParameterUtils.playLiveGensee(context, data.getTcId(), data.getId(), (Integer) event.getData(), subjectCode, data.getName());
        } else if (event.isTag("live_buy")) {
            buy();
        }
    }

    private void buy() {
        // Orders belong to a user, so buying needs a login first.
        if (!isLogin()) {
            toLogin();
            return;
        }
        if (isExperience()) {
            new TitleDialog(this)
                    .setMessage("确定将该体验课加入我的课程")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            service.genExperienceOrder(data.getTcId(), new RetrofitObserver<String>(getRetrofitExampleInterface(), true) {
                                @Override
                                public void onSucess(String showTradeNo) {
                                    // The order goes to the payment screen like any other.
                                    JumpActivity.jumpOrderPayActivity(context, showTradeNo);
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
            return;
        }
        // The set meals are offered per class type, so the class type is chosen first: at once
        // when the course has one, from a list otherwise.
        service.loadLiveClass(data.getTcId(), new RetrofitObserver<ArrayList<ClassBean>>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(ArrayList<ClassBean> list) {
                if (isDestroyed() || isFinishing())
                    return;
                if (list == null || list.size() == 0) {
                    toast("暂无可购买的班型");
                } else if (list.size() == 1) {
                    showSetMeal(list.get(0));
                } else {
                    new ListDialog<ClassBean>(activity, new ListDialogListener<ClassBean>() {
                        @Override
                        public String getStr(ClassBean classBean, int position) {
                            return classBean.getClassTypeName() + "  ￥" + classBean.getDiscountPriceStr();
                        }
                    }).setOnItemClickListener(new ListDialog.OnItemClickListener<ClassBean>() {
                        @Override
                        public void onClick(ClassBean item) {
                            showSetMeal(item);
                        }
                    }).setNewDatas(list).show();
                }
            }

            @Override
            public void onFailure(String message) {
                toast(message);
            }
        });
    }

    /**
     * Loads the set meals of one class type and lets the user pick; the dialog's buy creates the
     * order and opens its payment.
     */
    private void showSetMeal(final ClassBean classBean) {
        service.loadLiveSetMeal(subjectCode, String.valueOf(data.getTrainType()), data.getTcId(), classBean.getClassType(),
                new RetrofitObserver<LiveSetMealBean>(getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(LiveSetMealBean bean) {
                        if (isDestroyed() || isFinishing())
                            return;
                        if (bean == null) {
                            toast("暂无可购买的套餐");
                            return;
                        }
                        new LiveSetMealDialog(LiveDetailsActivity.this).show(data.getTcId(), classBean.getClassType(),
                                bean.getClassData(), bean.getZhiboComb());
                    }

                    @Override
                    public void onFailure(String message) {
                        toast(message);
                    }
                });
    }

    /**
     * Main and class teacher, comma-joined, for the introduction's teacher list; 0 means none.
     */
    private String getTeacherIds() {
        StringBuilder ids = new StringBuilder();
        if (data.getMainTeacherId() != 0) {
            ids.append(data.getMainTeacherId());
        }
        if (data.getClassTeacherId() != 0 && data.getClassTeacherId() != data.getMainTeacherId()) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(data.getClassTeacherId());
        }
        return ids.toString();
    }

    private class ViewPagerAdapter extends CustomPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("tcId", data.getTcId());
            switch (position) {
                case 0:
                    LiveCatalogFragment catalogFragment = new LiveCatalogFragment();
                    bundle.putSerializable("planList", data.getPlanList());
                    bundle.putInt("trainType", data.getTrainType());
                    bundle.putString("accessId", data.getAccessId());
                    catalogFragment.setArguments(bundle);
                    return catalogFragment;
                case 1:
                    LiveIntroduceFragment introduceFragment = new LiveIntroduceFragment();
                    bundle.putInt("id", data.getId());
                    bundle.putString("teacherIds", getTeacherIds());
                    introduceFragment.setArguments(bundle);
                    return introduceFragment;
                case 2:
                    CurriculumPracticeFragment practiceFragment = new CurriculumPracticeFragment();
                    bundle.putInt("trainType", data.getTrainType());
                    bundle.putString("subjectCode", data.getSubjectCode());
                    bundle.putBoolean("live", true);
                    bundle.putString("accessId", data.getAccessId());
                    practiceFragment.setArguments(bundle);
                    return practiceFragment;
                default:
                    return new Fragment();
            }
        }

        @Override
        public int getCount() {
            return tablayout.getTabCount();
        }
    }
}
