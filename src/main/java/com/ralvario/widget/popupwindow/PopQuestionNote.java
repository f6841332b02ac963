/*
 * A bottom popup collects body text, an optional title and optional photos, then submits them as a
 * note, a question, an expert question or an answer. One of noteShow, questionShow, professionShow
 * or answerShow must run before confirm is pressed. Each one stores the request parameters and
 * sets contentType, which saveQuestionOrNote and ObserverCall switch on. On confirm, onClick
 * validates the input, uploads any photos first and joins the returned strings, then saves through
 * RetrofitService. The host must forward onActivityResult so that picked photos reach the grid.
 */
package com.ralvario.widget.popupwindow;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.BasePopupWindow;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.utils.ToastUtil;
import com.ralvario.widget.PhotoGridView;

import java.util.ArrayList;

public class PopQuestionNote {
    /**
     * Values of contentType. The show methods pick one, and both saveQuestionOrNote and
     * ObserverCall.onSucess branch on it.
     */
    private static final String QUESTION_ASK = "Question";
    private static final String QUESTION_NOTE = "Note";
    private static final String QUESTION_RESPONSE = "Answer";
    private BasePopupWindow pop;
    @BindView(R.id.question_ll)
    View question_ll;
    @BindView(R.id.note_ll)
    View note_ll;
    @BindView(R.id.question_title_tv)
    TextView question_title_tv;
    @BindView(R.id.question_title)
    EditText question_title;
    @BindView(R.id.question_content)
    EditText question_content;
    @BindView(R.id.note_public)
    TextView note_public;
    @BindView(R.id.note_privacy)
    TextView note_privacy;
    @BindView(R.id.title)
    TextView viewTitle;
    @BindView(R.id.photo)
    PhotoGridView photo;
    /**
     * Null until a show method runs, and switching on a null String throws NullPointerException,
     * so a show call must come first.
     */
    private String contentType;
    private int dataId;
    private int dataTcId;
    private String dataType;
    private String dataMark;
    private String sectionCode;
    private String subjectCode;
    private String dataChildId;
    /**
     * "Public" or "Private" follow the two toggles. "Profession" is set only by professionShow; it
     * makes the title required and picks the expert success tip.
     */
    private String openLevel = "Public";
    private BaseActivity activity;
    private BaseFragment fragment;

    /**
     * Answer-only parameters, set by answerShow and passed unchanged to saveAnswer.
     */
    private int topicId;
    private int quesId;
    private int tagUid;
    private String tagType;
    private SaveLinstener saveLinstener;

    /**
     * With no save listener, results are reported only by toasts.
     */
    public PopQuestionNote(BaseActivity activity, View showView) {
        this(activity, showView, null);
    }

    public PopQuestionNote(BaseFragment fragment, View showView) {
        this(fragment, showView, null);
    }

    /**
     * init must run before photo.create, because photo is assigned only when init binds the
     * layout.
     */
    public PopQuestionNote(BaseActivity activity, View showView, SaveLinstener saveLinstener) {
        this.activity = activity;
        this.fragment = null;
        init(showView, saveLinstener);
        photo.create(activity);
    }

    /**
     * The activity comes from the fragment's mActivity, so inflation and toasts use it while
     * observers and the grid also get the fragment.
     */
    public PopQuestionNote(BaseFragment fragment, View showView, SaveLinstener saveLinstener) {
        this.fragment = fragment;
        this.activity = fragment.mActivity;
        init(showView, saveLinstener);
        photo.create(fragment);
    }

    /**
     * Inflates the layout, binds the annotated fields and starts with Public selected, which
     * matches the default of openLevel. The popup gets no click listener.
     */
    private void init(View showView, SaveLinstener saveLinstener) {
        this.saveLinstener = saveLinstener;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_question_note, null);
        ButterKnife.bind(this, contentView);
        note_public.setSelected(true);
        note_privacy.setSelected(false);
        pop = new BasePopupWindow(activity, showView, contentView, null, Gravity.BOTTOM);
    }

    /**
     * 保存笔记、提问或回复
     */
    private void saveQuestionOrNote(String content, String pics) {
        // The title is read for every kind, but saveAnswer does not take it.
        String title = question_title.getText().toString();
        switch (contentType) {
            // Notes send openLevel and dataChildId but no pictures; noteShow hides the photo grid.
            case QUESTION_NOTE:
                //保存笔记
                RetrofitService.getInstance().saveNote(title, content, subjectCode, dataId, dataType,
                        "Note", openLevel, dataChildId, new ObserverCall(activity, fragment, true));
                break;
            // Questions send pics, dataTcId, dataMark and sectionCode but not openLevel. Expert
            // questions differ from normal ones only through the values professionShow stores.
            case QUESTION_ASK:
                //保存提问
                RetrofitService.getInstance().saveQuestion(title, content, subjectCode, dataId, dataTcId, dataType,
                        dataMark, pics, sectionCode, new ObserverCall(activity, fragment, true));
                break;
            case QUESTION_RESPONSE:
                //保存回复
                RetrofitService.getInstance().saveAnswer(topicId, quesId, tagUid, tagType, content, pics, new ObserverCall(activity, fragment, true));
                break;
        }
    }

    //activity result
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored; requestCode reaches the grid unchanged.
        if (resultCode == Activity.RESULT_OK) {
            photo.getResult(requestCode, data);
        }
    }

    /**
     * The two toggles keep exactly one selected and mirror it in openLevel. Confirm requires
     * content, and in expert mode also a title, before it saves.
     */
    @OnClick({R.id.note_public, R.id.note_privacy, R.id.cancel, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.note_public:
                note_public.setSelected(true);
                note_privacy.setSelected(false);
                openLevel = "Public";
                break;
            case R.id.note_privacy:
                note_public.setSelected(false);
                note_privacy.setSelected(true);
                openLevel = "Private";
                break;
            case R.id.cancel:
                pop.hide();
                break;
            case R.id.confirm:
                // Whitespace-only content passes, since TextUtils.isEmpty checks only for null or
                // zero length.
                if (TextUtils.isEmpty(question_content.getText().toString())) {
                    ToastUtil.toast(activity, "请填写内容");
                    return;
                }
                if (openLevel.equals("Profession") && TextUtils.isEmpty(question_title.getText().toString())) {
                    ToastUtil.toast(activity, "请填写标题");
                    return;
                }
                // Read before the upload, so the callback saves the text as it was when confirm
                // was pressed.
                String content = question_content.getText().toString();
                // With photos, the save waits for the upload to finish; without photos, it is sent
                // at once with an empty pics string.
                if (photo.getDatas().size() > 0) {
                    RetrofitService.getInstance().uploadImgList(photo.getDatas(), "question", new RetrofitObserver<ArrayList<String>>(activity, fragment, true) {
                        @Override
                        public void onSucess(ArrayList<String> response) {
                            // Joins the returned strings with commas; for example, [a, b, c] gives
                            // "a,b,c". A null or empty response gives "", and the save still goes
                            // ahead.
                            StringBuilder sb = new StringBuilder();
                            if (response != null) {
                                for (int i = 0; i < response.size(); i++) {
                                    if (i == 0) {
                                        sb.append(response.get(0));
                                    } else {
                                        sb.append(",").append(response.get(i));
                                    }
                                }
                            }
                            saveQuestionOrNote(content, sb.toString());
                        }

                        // An upload failure reports fail and hides the popup, whereas a failed
                        // save in ObserverCall leaves it open.
                        @Override
                        public void onFailure(String failInfo) {
                            ToastUtil.toast(PopQuestionNote.this.activity, failInfo);
                            if (saveLinstener != null)
                                saveLinstener.fail();
                            pop.hide();
                        }
                    });
                } else {
                    saveQuestionOrNote(content, "");
                }
                break;
        }
    }

    /**
     * 笔记
     */
    public void noteShow(String subjectCode, int mDataId, String mDataType, String dataChildId) {
        // openLevel is recomputed from the toggles because professionShow may have left it as
        // "Profession". Typed text is kept, since the fields are cleared only after a successful
        // save.
        this.subjectCode = subjectCode;
        this.dataId = mDataId;
        this.dataType = mDataType;
        this.contentType = QUESTION_NOTE;
        this.dataChildId = dataChildId;
        openLevel = note_privacy.isSelected() ? "Private" : "Public";
        viewTitle.setText("笔记");
        photo.setVisibility(View.GONE);
        question_title_tv.setVisibility(View.GONE);
        question_title.setVisibility(View.GONE);
        question_ll.setVisibility(View.GONE);
        note_ll.setVisibility(View.VISIBLE);
        photo.notifyDataSetChanged(null);
        pop.show();
    }

    /**
     * 提问
     */
    public void questionShow(String subjectCode, int dataId, int dataTcId, String dataType, String dataMark, String sectionCode) {
        // Shows the photo grid and the question area, and keeps the title field hidden.
        this.subjectCode = subjectCode;
        this.dataId = dataId;
        this.dataTcId = dataTcId;
        this.dataType = dataType;
        this.contentType = QUESTION_ASK;
        this.dataMark = dataMark;
        this.sectionCode = sectionCode;
        openLevel = note_privacy.isSelected() ? "Private" : "Public";
        photo.setVisibility(View.VISIBLE);
        question_title_tv.setVisibility(View.GONE);
        question_title.setVisibility(View.GONE);
        viewTitle.setText("提问");
        question_ll.setVisibility(View.VISIBLE);
        note_ll.setVisibility(View.GONE);
        photo.notifyDataSetChanged(null);
        pop.show();
    }


    /**
     * 专家提问
     */
    public void professionShow(String subjectCode) {
        // Only subjectCode comes from the caller. dataId, dataTcId and sectionCode keep whatever
        // an earlier show call left, which is zero or null on first use.
        this.subjectCode = subjectCode;
        this.dataType = QUESTION_ASK;
        this.contentType = QUESTION_ASK;
        this.dataMark = "C";
        // Overrides the toggles until another show method recomputes openLevel from them.
        openLevel = "Profession";

        question_title_tv.setVisibility(View.VISIBLE);
        question_title.setVisibility(View.VISIBLE);
        viewTitle.setText("专家提问");
        question_ll.setVisibility(View.VISIBLE);
        note_ll.setVisibility(View.GONE);
        photo.setVisibility(View.VISIBLE);
        photo.notifyDataSetChanged(null);
        pop.show();
    }

    /**
     * Optional. success follows a saved item, and fail follows a failed upload or save; cancelling
     * calls neither.
     */
    public interface SaveLinstener {
        void success();

        void fail();
    }

    /**
     * 回复
     */
    public void answerShow(int topicId, int quesId, int tagUid, String tagType) {
        // question_ll and note_ll are left as the previous show call set them.
        this.topicId = topicId;
        this.quesId = quesId;
        this.tagUid = tagUid;
        this.tagType = tagType;
        this.contentType = QUESTION_RESPONSE;
        openLevel = note_privacy.isSelected() ? "Private" : "Public";
        viewTitle.setText("回复");

        question_title_tv.setVisibility(View.GONE);
        question_title.setVisibility(View.GONE);
        note_ll.setVisibility(View.GONE);
        photo.setVisibility(View.VISIBLE);
        photo.notifyDataSetChanged(null);
        pop.show();
    }

    /**
     * A single handler for all three save calls. It reads contentType and openLevel when the
     * result arrives, not when the request was sent.
     */
    private class ObserverCall extends RetrofitObserver {
        public ObserverCall(Activity activity, Fragment fragment, boolean showLoading) {
            super(activity, fragment, showLoading);
        }

        @Override
        public void onSucess(Object datas) {
            // Cleared only here, so after a failure the typed text stays for another confirm.
            question_title.setText("");
            question_content.setText("");
            if (saveLinstener != null)
                saveLinstener.success();
            String tip;
            switch (contentType) {
                case QUESTION_NOTE:
                    tip = "已做笔记，请在我的笔记查看";
                    break;
                case QUESTION_ASK:
                    // "Profession" gets the expert tip; any other openLevel gets the teacher tip.
                    if (openLevel.equals("Profession")) {
                        tip = "已向专家提问";
                    } else {
                        tip = "已向老师提问，请在我的提问查看";
                    }
                    break;
                case QUESTION_RESPONSE:
                default:
                    tip = "成功";
                    break;
            }
            ToastUtil.toast(PopQuestionNote.this.activity, tip);
            pop.hide();
        }

        /**
         * Failure keeps the popup open and reports only through the toast and the listener.
         */
        @Override
        public void onFailure(String error) {
            ToastUtil.toast(PopQuestionNote.this.activity, error);
            if (saveLinstener != null)
                saveLinstener.fail();

        }
    }
}
