/*
 * Lets the user pick one of four feedback categories, write text, attach photos and submit them.
 * init builds the list of category views and selects the first one. onClick maps each category
 * view to an index, and selectCheck turns that index into the type string and highlights only the
 * matching view. toolRight checks the text, uploads any photos first, joins the returned addresses
 * with commas and passes them to submitFeedback. For the "Live" type, submitFeedback also sends a
 * diagnostic log file name.
 */
package com.ralvario.personal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gensee.common.ServiceType;
import com.gensee.utils.GenseeLog;
import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.widget.PhotoGridView;

import java.util.ArrayList;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.suggest)
    TextView suggest;
    @BindView(R.id.error)
    TextView error;
    @BindView(R.id.other)
    TextView other;
    @BindView(R.id.gensee)
    TextView gensee;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.photo)
    PhotoGridView photo;

    /**
     * The position of each view in this list must match the index cases in selectCheck; for
     * example, index 3 is both the gensee view and the "Live" type.
     */
    private ArrayList<View> checks;//所有的选择按钮
    private String type;//反馈类型

    @Override
    public boolean loginFinish() {
        return false;
    }

    @Override
    public void init() {
        checks = new ArrayList<>();
        checks.add(suggest);
        checks.add(error);
        checks.add(other);
        checks.add(gensee);

        photo.create(this);//图片项目必须初始化此方法，（photo.getDatas()）获取选择的图片集合

        // Selecting index 0 here sets type to "Teaching" before any click, so submitFeedback never
        // sees a null type.
        selectCheck(0);
    }

    /**
     * 选择
     */
    private void selectCheck(int check) {
        // An index outside 0 to 3 leaves type unchanged and deselects every view, because no
        // position in the loop matches it.
        switch (check) {
            case 0:
                type = "Teaching";
                break;
            case 1:
                type = "Platform";
                break;
            case 2:
                type = "Service";
                break;
            case 3:
                type = "Live";
                break;
        }
        for (int i = 0; i < checks.size(); i++) {
            if (check == i) {//选中
                checks.get(i).setSelected(true);
            } else {
                checks.get(i).setSelected(false);
            }
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.suggest, R.id.error, R.id.other, R.id.gensee})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.suggest:
                selectCheck(0);
                break;
            case R.id.error:
                selectCheck(1);
                break;
            case R.id.other:
                selectCheck(2);
                break;
            case R.id.gensee:
                selectCheck(3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any other result code, such as a cancelled picker, is ignored, so the photo grid keeps
        // its current selection.
        if (resultCode == RESULT_OK) {//选择图片成功，调用如下方法
            photo.getResult(requestCode, intent);
        }
    }

    /**
     * 完成
     */
    @Override
    public void toolRight() {
        super.toolRight();
        // Only an empty string is rejected; text made only of spaces passes this check.
        if (TextUtils.isEmpty(content.getText().toString())) {
            toast("请详细说明意见");
            return;
        }
        // When there are photos, submission waits for the upload to return their addresses. If the
        // upload fails, the message is shown and nothing is submitted.
        if (photo.getDatas() != null && photo.getDatas().size() > 0) {
            //多张图片使用这个
            service.uploadImgList(photo.getDatas(), "feedback", new RetrofitObserver<ArrayList<String>>(getRetrofitExampleInterface(), true) {
                @Override
                public void onSucess(ArrayList<String> data) {
                    String imgString = getImgString(data);
                    submitFeedback(imgString);
                }

                @Override
                public void onFailure(String msg) {
                    toast(msg);
                }
            });
        } else {
            submitFeedback("");
        }
    }

    private void submitFeedback(String imgString) {
        String text = content.getText().toString();
        String fileName = "";
        // The log report runs between showing and hiding progress, and the file name it returns is
        // sent with the feedback. Every other type sends an empty file name.
        if (type.equals("Live")) {
            showProgress();
            fileName = GenseeLog.reportDiagonse(this, text, ServiceType.TRAINING, true);
            hideProgress();//提交诊断日志
        }
        //提交反馈
        service.submitFeedback(imgString, type, text, fileName, new RetrofitObserver(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(Object data) {
                toast("提交成功");
                finish();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * 处理图片上传的返回图片地址
     */
    private String getImgString(ArrayList<String> data) {
        // Puts a comma only between items. For example, ["a","b","c"] gives "a,b,c", a single item
        // gives itself, and an empty list gives "".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            String img = data.get(i);
            if (i == 0) {
                builder.append(img);
            } else {
                builder.append(",").append(img);
            }
        }
        return builder.toString();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }
}
