/*
 * Shows a course's teachers as a card list and the course's HTML detail in webView.
 * onActivityCreated installs the adapter; lazyLoad then fires two independent requests, one
 * feeding the adapter with teacher details and one loading the page text. Each card cuts the
 * description to at most 50 characters and appends a tappable link that opens the teacher's detail
 * screen, passing this fragment's id as excludeId.
 */
package com.ralvario.curriculum.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.TeacherBean;
import com.ralvario.bean.TeacherDetailsBean;
import com.ralvario.curriculum.activity.TeacherDetailsActivity;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.GlideUtils;
import com.ralvario.widget.CircleImageView;

import java.util.ArrayList;

public class LiveIntroduceFragment extends BaseFragment {
    private BaseNormalAdapter<TeacherDetailsBean> normalAdapter;
    private int id;

    @Override
    public void onActivityCreated() {
        // Kept in a field because every card's link passes it as excludeId.
        id = getArguments().getInt("id");
        normalAdapter = new BaseNormalAdapter<TeacherDetailsBean>(mContext) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int i, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int position) {
                return R.layout.item_curriculum_introduce;
            }
        };
        recycler.setAdapter(normalAdapter);
    }

    @Override
    public void lazyLoad() {
        String teacherIds = getArguments().getString("teacherIds");
        int tcId = getArguments().getInt("tcId");
        service.loadTeacherResult(teacherIds, new RetrofitObserver<ArrayList<TeacherBean>>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(ArrayList<TeacherBean> list) {
                // Each TeacherBean is unwrapped to its TeacherDetailsBean; the adapter only ever
                // sees the inner details, in response order.
                ArrayList<TeacherDetailsBean> listAll = new ArrayList<>();
                for (int i=0; i<list.size();i++){
                    listAll.add(list.get(i).getTeacher());
                }
                // Replaces the adapter's data with the full unwrapped list in one call.
                normalAdapter.setNewDatas(listAll);
            }
        });
        service.loadMobileDetailByTcId(tcId, new RetrofitObserver<String>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(String s) {
                // TextUtils.isEmpty covers both null and an empty body, so either one shows the
                // no-data state instead of a blank page.
                if (TextUtils.isEmpty(s)){
                    webView.noData();
                }else {
                    webView.loadDataWithBaseURL("about:blank", s, "text/html", "utf-8", null);
                }
            }
        });
    }

    class ViewHolder extends BaseViewHolder<TeacherDetailsBean>{
        @BindView(R.id.headImg)
        CircleImageView headImg;
        @BindView(R.id.realName)
        TextView realName;
        @BindView(R.id.descp)
        TextView descp;
        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(final TeacherDetailsBean teacher, int pos) {
            realName.setText(teacher.getRealName());

            if (!TextUtils.isEmpty(teacher.getDescp())){
                //提取文字长度
                teacher.setDescp(teacher.getDescp().substring(0,teacher.getDescp().length() <= 50? teacher.getDescp().length() : 50));
                SpannableString spannableString = new SpannableString("详情");
                // The clickable span covers indexes 0 to 2, the whole two-character label, and
                // draws it in the main color without underline.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, TeacherDetailsActivity.class);
                        intent.putExtra("excludeId", id);
                        intent.putExtra("teacherId", teacher.getWorkerId());
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.main));
                        ds.setUnderlineText(false);
                    }
                }, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                descp.setText(teacher.getDescp() + "...");
                descp.append(spannableString);
                // Without LinkMovementMethod the TextView would not route taps to the
                // ClickableSpan.
                descp.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // Clears text left by a previous item when this row is recycled.
                descp.setText("");
            }
            GlideUtils.downloadImage(mFragment, teacher.getHeadImg(), headImg);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.frag_live_introduce;
    }

    @Override
    public void onEventBusMain(EvenBusBean evenBusBean) {

    }
}
