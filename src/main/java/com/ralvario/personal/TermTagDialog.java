package com.ralvario.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlevo.util.TorlevoParameterUtils;
import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseDialog;
import com.ralvario.bean.TermProcessBean;
import com.ralvario.utils.TopicTool;

/**
 * Shows one entry linked to the tag on TermTagActivity: a term when the page shows a process, a
 * process when it shows a term. "查看详情" hands that term's or process's id back so the page
 * reloads with it;
 * the video and paper buttons open the study material of the book chapter the tag came from
 * (students only, like the reader's own buttons).
 */
public class TermTagDialog extends BaseDialog {

    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.video)
    View video;
    @BindView(R.id.paper)
    View paper;

    private OnViewClickListener listener;
    /**
     * Kept apart from BaseDialog's context, which dismiss() clears.
     */
    private BaseActivity baseActivity;
    private TermProcessBean term;
    private boolean isProcess;
    private String subjectCode;
    private int tcId;
    private int videoId;
    private int paperId;
    private String usedFor;

    public TermTagDialog(BaseActivity activity, OnViewClickListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_term_tag;
    }

    @Override
    public void initView() {
    }

    /**
     * Fills the dialog with one entry and shows it. A video or paper id of 0 hides that button.
     */
    public void show(boolean isProcess, BaseActivity activity, TermProcessBean term, String subjectCode,
                     int tcId, int videoId, int paperId, String usedFor) {
        this.baseActivity = activity;
        this.term = term;
        this.isProcess = isProcess;
        this.subjectCode = subjectCode;
        this.tcId = tcId;
        this.videoId = videoId;
        this.paperId = paperId;
        this.usedFor = usedFor;
        type.setText(isProcess ? "术语" : "过程");
        title.setText(term.getFullName());
        content.setText(term.getTermExp());
        video.setVisibility(videoId == 0 ? View.GONE : View.VISIBLE);
        paper.setVisibility(paperId == 0 ? View.GONE : View.VISIBLE);
        show();
    }

    @OnClick({R.id.details, R.id.video, R.id.paper, R.id.close})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.details:
                dismiss();
                listener.onClick(isProcess ? term.getTid() : term.getPid());
                break;
            case R.id.video:
            case R.id.paper:
                baseActivity.isLoginAndStudent(subjectCode, true, new BaseActivity.OnIsListener() {
                    @Override
                    public void yes() {
                        dismiss();
                        if (view.getId() == R.id.video) {
                            TorlevoParameterUtils.courseTo(baseActivity, tcId, videoId);
                        } else {
                            TopicTool.getInstance().startExam(baseActivity, paperId, true, usedFor);
                        }
                    }

                    @Override
                    public void no() {
                        baseActivity.toast("本功能为学员专用");
                    }
                });
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }

    public interface OnViewClickListener {
        void onClick(String id);
    }
}
