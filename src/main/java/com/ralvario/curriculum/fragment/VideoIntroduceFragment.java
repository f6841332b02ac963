/*
 * Shows a course introduction: the HTML remark passed in the arguments, and a list of the course's
 * teachers loaded on lazy load. Each teacher row shows the name and head image and a description
 * cut to at most 50 characters, followed by "..." and a colored, clickable "详情" link. Tapping the
 * link opens TeacherDetailsActivity with the teacher's worker id and this course id. The inner
 * ViewHolder relies on the fragment's id, resources and startActivity, which is why it is a
 * non-static inner class.
 */
package com.ralvario.curriculum.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.TeacherDetailsBean;
import com.ralvario.curriculum.activity.TeacherDetailsActivity;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.GlideUtils;
import com.ralvario.widget.WordImgTextView;

import java.util.ArrayList;

public class VideoIntroduceFragment extends BaseFragment {

    @BindView(R.id.remark)
    WordImgTextView remark;

    private BaseNormalAdapter<TeacherDetailsBean> normalAdapter;

    /**
     * Course id from the arguments, used both for the teacher request and as the "excludeId" extra
     * of each detail link.
     */
    private int id;

    @Override
    public void onActivityCreated() {
        id = getArguments().getInt("id");
        String str = getArguments().getString("remark");
        // The remark is rendered as HTML by WordImgTextView rather than as plain text.
        remark.setHtmlFromString(str);
        normalAdapter = new BaseNormalAdapter<TeacherDetailsBean>(mContext) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup mViewGroup, int viewType, View view) {
                return new ViewHolder(mContext, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_curriculum_introduce;
            }
        };
        recycler.setAdapter(normalAdapter);
    }

    @Override
    public void lazyLoad() {
        service.loadVideoTeachers(id, new RetrofitObserver<ArrayList<TeacherDetailsBean>>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(ArrayList<TeacherDetailsBean> teacherDetailsBean) {
                // Replaces the adapter's rows with the returned teachers.
                normalAdapter.setNewDatas(teacherDetailsBean);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.frag_curriculum_introduce;
    }

    @Override
    public void onEventBusMain(EvenBusBean bean) {

    }

    class ViewHolder extends BaseViewHolder<TeacherDetailsBean> {

        @BindView(R.id.headImg)
        ImageView headImg;
        @BindView(R.id.realName)
        TextView realName;
        @BindView(R.id.descp)
        TextView descp;

        public ViewHolder(Context mContext, View itemView) {
            super(mContext, itemView);
        }

        @Override
        public void setContent(TeacherDetailsBean item, int position) {
            realName.setText(item.getRealName());
            // With an empty description, descp is cleared so no earlier text or link remains.
            if (!TextUtils.isEmpty(item.getDescp())) {
                // Keeps the substring end inside the text: an 80-character description is cut to
                // 50, while a 30-character one keeps all 30.
                int size = item.getDescp().length() <= 50 ? item.getDescp().length() : 50;
                // The shortened text is written back into the item, so it also replaces the
                // description on the bean.
                item.setDescp(item.getDescp().substring(0, size));
                // The span range 0 to 2 covers both characters of this two-character label, so the
                // whole label is clickable.
                SpannableString spannableString = new SpannableString("详情");
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(mContext, TeacherDetailsActivity.class);
                        intent.putExtra("excludeId", id);
                        intent.putExtra("teacherId", item.getWorkerId());
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Draws the link in the app's main color with no underline, instead of the
                        // default link look.
                        ds.setColor(getResources().getColor(R.color.main));
                        ds.setUnderlineText(false);
                    }
                }, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                descp.setText(item.getDescp() + "...");
                descp.append(spannableString);
                // Without LinkMovementMethod the TextView would not pass touches to the
                // ClickableSpan, and the link would not respond.
                descp.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                descp.setText("");
            }
            // The head image is loaded whether or not a description exists.
            GlideUtils.downloadImage(mFragment, item.getHeadImg(), headImg);
        }
    }
}
