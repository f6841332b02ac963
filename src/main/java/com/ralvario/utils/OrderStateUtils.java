/*
 * Fills an order row from an OrderChildBean according to its trainType. One method sets the
 * validity text, the badge background and the badge label on two TextViews; the other sends a tap
 * to the screen that matches the type. Types 122 and 123 are treated like live courses in both.
 */
package com.ralvario.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torlevo.util.TorlevoParameterUtils;
import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.bean.ExamPaperBean;
import com.ralvario.bean.OrderChildBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;

/**
 * 根据TrainType判断
 */
public class OrderStateUtils {

    public static void getOrderState(OrderChildBean bean, TextView timeText, TextView typeText) {
        // These two types show a day count from timeLimit; for example, timeLimit 30 gives "有效期：30
        // 天". Other types prefer expireTimeStr, then timeLimitStr.
        if (bean.getTrainType() == 122 || bean.getTrainType() == 123) {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(String.format("有效期：%1$s 天", bean.getTimeLimit()));
        } else {
            if (TextUtils.isEmpty(bean.getExpireTimeStr())) {
                if (TextUtils.isEmpty(bean.getTimeLimitStr())) {
                    // INVISIBLE rather than GONE keeps the row's layout space when there is no
                    // validity text.
                    timeText.setVisibility(View.INVISIBLE);
                } else {
                    timeText.setVisibility(View.VISIBLE);
                    timeText.setText(String.format("有效期：%s", bean.getTimeLimitStr()));
                }
            } else {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(String.format("有效期至：%s", bean.getExpireTimeStr()));
            }
        }

        // Types not listed leave the badge background as it was before, which matters when the
        // TextView is reused.
        switch (bean.getTrainType()) {
            case 1://面授课程
                typeText.setBackgroundResource(R.drawable.face_img_shape);
                break;
            case 3://学习包
                typeText.setBackgroundResource(R.drawable.learning_img_shape);
                break;
            case 13://直播课程
                typeText.setBackgroundResource(R.drawable.live_img_shape);
                break;
            case 122: //加更卡
            case 123: //增看卡
                typeText.setBackgroundResource(R.drawable.live_img_shape);
                break;
            case 200:
            case 39://录播课程
                typeText.setBackgroundResource(R.drawable.video_img_shape);
                break;
            case 40://错题练习包
            case 41://题库练习包
                typeText.setBackgroundResource(R.drawable.learning_img_shape);
                break;
            case 43://试卷
                typeText.setBackgroundResource(R.drawable.paper_img_shape);
                break;
            case 44://题库
                typeText.setBackgroundResource(R.drawable.library_img_shape);
                break;
        }

        // getSubjectCodeName must not be null because trim is called on it; a blank or
        // whitespace-only name falls back to trainTypeName.
        if (TextUtils.isEmpty(bean.getSubjectCodeName().trim())) {
            typeText.setText(bean.getTrainTypeName());
        } else {
            typeText.setText(bean.getSubjectCodeName());
        }

    }

    public static void getOrderLink(BaseActivity activity, OrderChildBean data) {
        // Types without a case, such as 1, 3, 40 and 41, do nothing on tap.
        switch (data.getTrainType()) {
            case 13://直播课程
            case 122: //加更卡
            case 123: //增看卡
                JumpActivity.jumpLiveDetailsActivity(activity, data.getTcId());
                break;
            case 39://录播课程
                JumpActivity.jumpVideoDetailsActivity(activity, data.getTcId());
                break;
            case 200:
                // tcId is passed for both arguments.
                TorlevoParameterUtils.courseTo(activity, data.getTcId(), data.getTcId());
                break;
            case 43://试卷
                // The paper details are loaded asynchronously, so the exam opens only in onSucess;
                // on failure the message is shown as a toast and nothing opens.
                RetrofitService.getInstance().loadPaperDetails(data.getTcId(), new RetrofitObserver<ExamPaperBean>(activity, true) {
                    @Override
                    public void onSucess(ExamPaperBean bean) {
                        TopicTool.getInstance().startExam(activity, data.getTcId(), bean.isOpenAnalysis(), bean.getPaperType().getNameDescp());
                    }

                    @Override
                    public void onFailure(String message) {
                        activity.toast(message);
                    }
                });
                break;
            case 44://题库
                JumpActivity.jumpLibraryDetailsActivity(activity, data.getSubjectCode(), data.getTcId());
                break;
        }
    }
}
