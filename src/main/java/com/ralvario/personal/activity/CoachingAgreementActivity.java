/*
 * Lists the user's study packages and, on a tap, fetches that package's coaching agreement and
 * shows it as HTML in HtmlTextActivity. init builds the adapter and its click handler and attaches
 * it to the base activity's recycler. It then requests the package list, and the empty view
 * follows whether that list has items. The agreement is fetched anew on every tap. A missing or
 * empty agreement gives a toast instead of opening the page.
 */
package com.ralvario.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.CoachingAgreementBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.StudyBean;
import com.ralvario.network.RetrofitObserver;

import java.util.ArrayList;

/**
 * 辅导协议: lists the user's study packages; tapping one shows the coaching agreement signed for
 * it.
 */
public class CoachingAgreementActivity extends BaseActivity {

    private BaseNormalAdapter<StudyBean> normalAdapter;

    @Override
    public void init() {
        // Every row uses item_study_plan whatever the view type, and is bound by the inner
        // ViewHolder.
        normalAdapter = new BaseNormalAdapter<StudyBean>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType,
                                                           View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_study_plan;
            }
        };
        normalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<StudyBean>() {
            @Override
            public void onItemClick(View view, StudyBean studyBean, int position, long id) {
                // Each tap makes a new request keyed by the tapped package's id; nothing from
                // earlier taps is reused.
                service.loadCoachingAgreement(studyBean.getId(), new RetrofitObserver<CoachingAgreementBean>(
                        getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(CoachingAgreementBean agreement) {
                        // A null body and an agreement with empty content are both treated as no
                        // agreement.
                        if (agreement == null || TextUtils.isEmpty(agreement.getContent())) {
                            toast("暂无辅导协议");
                            return;
                        }
                        // The agreement text is followed by the two parties, as on the signing
                        // screen. The party values are escaped before they join the HTML.
                        String html = agreement.getContent()
                                + "<p>甲方：" + TextUtils.htmlEncode(agreement.getKehuName()) + "</p>"
                                + "<p>身份证号：" + TextUtils.htmlEncode(agreement.getIdentityCard()) + "</p>"
                                + "<p>乙方：" + TextUtils.htmlEncode(agreement.getCompanyName()) + "</p>";
                        Intent intent = new Intent(context, HtmlTextActivity.class);
                        // A blank agreement title falls back to this screen's toolbar title.
                        intent.putExtra("title", TextUtils.isEmpty(agreement.getTitle())
                                ? getBaseToolBar().getTitle() : agreement.getTitle());
                        intent.putExtra("html", html);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(String msg) {
                        toast(msg);
                    }
                });
            }
        });
        recycler.setAdapter(normalAdapter);
        // Requested after the adapter is attached, so the result goes straight into it.
        service.loadStuCourse(new RetrofitObserver<ArrayList<StudyBean>>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(ArrayList<StudyBean> arrayList) {
                // A null or empty list shows the empty view. setNewDatas is called in both
                // branches, so the result replaces whatever rows were there.
                if (arrayList == null || arrayList.size() == 0) {
                    emp.showNoData();
                } else {
                    emp.hideNoData();
                }
                normalAdapter.setNewDatas(arrayList);
            }

            @Override
            public void onFailure(String msg) {
                // On failure the rows and the empty view stay as they were.
                toast(msg);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_coaching_agreement;
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {
    }

    /**
     * One package row: its subject name.
     */
    class ViewHolder extends BaseViewHolder<StudyBean> {
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(StudyBean data, int pos) {
            // A row shows only the package's subject name.
            title.setText(data.getSubjectName());
        }
    }
}
