/*
 * Shows one learning package for a subject, with its prices and a purchase button. init builds the
 * subject popup, then asks the service for the packages grouped by subject; on success it loads
 * the HTML description into the inherited webView and chooses an initial package and subject.
 * initData copies the chosen package into the views, and it runs again whenever the popup reports
 * a new choice. Buying posts the package id and hands the reply string to the order payment
 * screen.
 */
package com.ralvario.curriculum.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.LearningPackBean;
import com.ralvario.bean.LearningPackContent;
import com.ralvario.bean.LearningPackSubject;
import com.ralvario.constant.Constant;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.JumpActivity;
import com.ralvario.widget.LineTextView;
import com.ralvario.widget.popupwindow.PopLearningSubject;

import java.util.ArrayList;

/**
 * 说明：学习包
 */
public class LearningPackageActivity extends BaseActivity {
    @BindView(R.id.subjectName)
    TextView subjectName;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.original)
    LineTextView original;

    @BindView(R.id.discount2)
    TextView discount2;
    @BindView(R.id.original2)
    LineTextView original2;
    @BindView(R.id.subject_name)
    TextView subject_name;

    /**
     * packContent and packSubject hold the current choice; they stay null until the first response
     * or popup click, and onClick checks packContent before it acts.
     */
    private PopLearningSubject popSubject;
    private LearningPackContent packContent;
    private LearningPackSubject packSubject;
    private String subjectCode;

    @Override
    public int getContentView() {
        return R.layout.activity_learning_package;
    }

    @Override
    public boolean loginFinish() {
        return false;
    }

    @Override
    public void onEventBusMain(EvenBusBean evenBusBean) {

    }

    @Override
    public void init() {
        // The request below uses this intent extra, while the initial selection matches against
        // Constant.SUBJECT_CODE.
        subjectCode = getIntent().getStringExtra("subjectCode");
        // A choice in the popup replaces both fields together and refreshes the views.
        popSubject = new PopLearningSubject(this, getRootView(), new PopLearningSubject.OnClickLiListener() {
            @Override
            public void onClick(LearningPackSubject subject, LearningPackContent content) {
                packSubject = subject;
                packContent = content;
                initData();
            }
        });
        service.loadLearningPackDetail(subjectCode, new RetrofitObserver<ArrayList<LearningPackBean>>(getRetrofitExampleInterface(), true) {

            @Override
            public void onSucess(ArrayList<LearningPackBean> listBean) {
                // A null or empty list shows a dialog that cannot be dismissed by tapping outside
                // it; confirming the dialog finishes the activity.
                if (listBean == null || listBean.size() == 0) {
                    new TitleDialog(activity).setMessage("该科目下暂无学习包").setTitle("温馨提示").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    }).setCancelableOutside(false).show();
                } else {
                    // The description request is sent before the selection runs and renders on its
                    // own; an empty body or a failure shows the no-data state.
                    service.loadPkgMobileDetail(new RetrofitObserver<String>(getRetrofitExampleInterface()) {
                        @Override
                        public void onSucess(String bean) {
                            if (TextUtils.isEmpty(bean))
                                webView.noData();
                            else
                                webView.loadDataWithBaseURL("about:blank", bean, "text/html", "utf-8", null);
                        }

                        @Override
                        public void onFailure(String msg) {
                            webView.noData();
                        }
                    });
                    // 优先选中当前科目的第一个学习包
                    for (int i = 0; i < listBean.size(); i++) {
                        // Takes the first package of the group whose subject code matches; that
                        // group's subject is kept even when its package list is empty.
                        if (Constant.SUBJECT_CODE.equals(listBean.get(i).getSubject().getCode())) {
                            if (listBean.get(i).getPackList().size() > 0) {
                                packContent = listBean.get(i).getPackList().get(0);
                            }
                            packSubject = listBean.get(i).getSubject();
                            break;
                        }
                    }
                    // Fallback: if no package has been chosen yet, the first package of the first
                    // group is used, whichever subject was matched above.
                    if (packContent == null) {
                        if (listBean.size() > 0 && listBean.get(0).getPackList().size() > 0) {
                            packContent = listBean.get(0).getPackList().get(0);
                        }
                    }
                    if (packSubject == null) {
                        if (listBean.size() > 0) {
                            packSubject = listBean.get(0).getSubject();
                        }
                    }
                    // The popup receives the full list and the current choice before the views are
                    // filled.
                    popSubject.setData(packContent, packSubject, listBean);
                    initData();
                }
            }

            @Override
            public void onFailure(String message) {
                toast(message);
            }
        });
    }

    private void initData() {
        // Without a package, the labels are blanked and all four price fields read ￥0.
        if (packContent == null) {
            subjectName.setText("");
            title.setText("");
            discount.setText("￥0");
            original.setText("￥0");

            discount2.setText("￥0");
            original2.setText("￥0");
        } else {
            subject_name.setText(packContent.getSubjectName());
            subjectName.setText(packContent.getSubjectName());
            title.setText(packContent.getRealName());
            // When the discount price equals the list price, both original-price views are hidden.
            if (packContent.getDiscountPrice() == packContent.getPrice()) {
                original.setVisibility(View.GONE);
                original2.setVisibility(View.GONE);
            } else {
                original.setVisibility(View.VISIBLE);
                original2.setVisibility(View.VISIBLE);
            }
            discount.setText(packContent.getDiscountPriceStr());
            original.setText(packContent.getPriceYuanStr());

            // Prices are divided by 100 and shown with two decimals, so 12990 becomes 129.90;
            // String.format here uses the default locale, which decides the decimal separator.
            discount2.setText(String.format("%.02f", packContent.getDiscountPrice() / 100f));
            original2.setText(String.format("%.02f", packContent.getPrice() / 100f));
        }


    }

    @OnClick({R.id.buy, R.id.subject})
    public void onClick(View view) {
        // Until a pack is loaded, both buttons do nothing, except that the subject popup opens once
        // the subject list is loaded.
        if (packContent == null && (view.getId() != R.id.subject || packSubject == null))
            return;
        switch (view.getId()) {
            case R.id.buy:
                if (packContent == null) {
                    toast("请选择学习包..");
                    return;
                }
                // Posts the package id; on success the returned string goes unchanged to the order
                // payment screen, and on failure the message is shown as a toast.
                service.buyLearningPackage(packContent.getId(), new RetrofitObserver<String>(getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(String resultString) {
                        JumpActivity.jumpOrderPayActivity(context, resultString);
                    }

                    @Override
                    public void onFailure(String msg) {
                        toast(msg);
                    }
                });
                break;

            case R.id.subject:
                popSubject.show();
                break;
        }
    }
}
