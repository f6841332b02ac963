/*
 * Shows one term of type Process, Other or another type, with its explanation and up to three
 * groups of linked terms (input, output and tool) as clickable labels. getTermTagInfo loads the
 * term and sets the title and the visible groups. It also stores the term's own id in pid for a
 * process and in tid otherwise. A label click fills the other slot and requests
 * getTermProcessInfo(tid, pid), and MyObserver shows the result in TermTagDialog. Picking an entry
 * in that dialog calls getTermTagInfo again, so this screen reloads in place for the new term.
 */
package com.ralvario.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.TermProcessBean;
import com.ralvario.bean.TermTagBean;
import com.ralvario.exception.ApiException;
import com.ralvario.network.RetrofitExampleInterface;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.personal.TermTagDialog;
import com.ralvario.widget.LabelsView;

/**
 * 过程、其他标签详情
 */
public class TermTagActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.input_view)
    View input_view;
    @BindView(R.id.input)
    TextView input;
    @BindView(R.id.input_content)
    LabelsView<TermTagBean.MyInfo> input_content;

    @BindView(R.id.output_view)
    View output_view;
    @BindView(R.id.output)
    TextView output;
    @BindView(R.id.output_content)
    LabelsView<TermTagBean.MyInfo> output_content;

    @BindView(R.id.tool_view)
    View tool_view;
    @BindView(R.id.tool)
    TextView tool;
    @BindView(R.id.tool_content)
    LabelsView<TermTagBean.MyInfo> tool_content;

    /**
     * These four values are read from intent extras, with ints defaulting to 0 when absent, and
     * are passed unchanged to TermTagDialog.show.
     */
    private String subjectCode;
    private int tcId;
    private int videoId;
    private int paperId;
    //判断是过程还是其他
    private boolean isProcess;
    /**
     * tid and pid are the two ids sent to getTermProcessInfo. Both are null until a term loads,
     * and each load or label click overwrites only one of them.
     */
    private String tid;
    private String pid;
    /**
     * Built once in init; its click callback reloads this activity with another term id.
     */
    private TermTagDialog tagDialog;

    @Override
    public void init() {
        subjectCode = getIntent().getStringExtra("subjectCode");
        tcId = getIntent().getIntExtra("tcId", 0);
        videoId = getIntent().getIntExtra("videoId", 0);
        paperId = getIntent().getIntExtra("paperId", 0);
        tagDialog = new TermTagDialog(this, new TermTagDialog.OnViewClickListener() {
            @Override
            public void onClick(String id) {
                getTermTagInfo(id);
            }
        });
        //输入
        input_content.setOnLabelClickListener(new LabelsView.OnLabelClickListener<TermTagBean.MyInfo>() {
            @Override
            public void onLabelClick(TextView label, TermTagBean.MyInfo myInfo, int position) {
                // All three label listeners apply the same rule: the clicked label fills the slot
                // that the loaded term did not take. Example: a Process term with info id 7 sets
                // pid "7"; tapping a label with id 3 then sets tid "3", and the request goes out
                // with ("3", "7").
                if (isProcess) {
                    tid = String.valueOf(myInfo.getId());
                } else {
                    pid = String.valueOf(myInfo.getId());
                }
                service.getTermProcessInfo(tid, pid, new MyObserver(getRetrofitExampleInterface(), true));
            }
        });
        //输出
        output_content.setOnLabelClickListener(new LabelsView.OnLabelClickListener<TermTagBean.MyInfo>() {
            @Override
            public void onLabelClick(TextView label, TermTagBean.MyInfo myInfo, int position) {
                if (isProcess) {
                    tid = String.valueOf(myInfo.getId());
                } else {
                    pid = String.valueOf(myInfo.getId());
                }
                service.getTermProcessInfo(tid, pid, new MyObserver(getRetrofitExampleInterface(), true));
            }
        });
        //工具
        tool_content.setOnLabelClickListener(new LabelsView.OnLabelClickListener<TermTagBean.MyInfo>() {
            @Override
            public void onLabelClick(TextView label, TermTagBean.MyInfo myInfo, int position) {
                if (isProcess) {
                    tid = String.valueOf(myInfo.getId());
                } else {
                    pid = String.valueOf(myInfo.getId());
                }
                service.getTermProcessInfo(tid, pid, new MyObserver(getRetrofitExampleInterface(), true));
            }
        });
        // The first load uses the id extra; later loads come from the dialog.
        getTermTagInfo(getIntent().getStringExtra("id"));
    }

    /**
     * 获取过程或者其他详情
     */
    private void getTermTagInfo(String id) {
        RetrofitService.getInstance().getTermTagInfo(id, new RetrofitObserver<TermTagBean>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(TermTagBean term) {
                // A null body returns here and leaves the previous content on screen.
                if (term == null) return;
                // Only "Process" and "Other" get their own titles; any other type shows the
                // general term title.
                switch (term.getType()) {
                    case "Process":
                        getBaseToolBar().setTitle("过程");
                        break;
                    case "Other":
                        getBaseToolBar().setTitle("其他");
                        break;
                    default:
                        getBaseToolBar().setTitle("术语");
                        break;
                }
                // Recomputed on each load, this flag decides which slot the label clicks write.
                isProcess = term.getType().equals("Process");
                // Without MyInfo, neither the id slot nor the title and explanation text are
                // updated, so values from an earlier load remain.
                if (term.getMyInfo() != null) {
                    if (isProcess) {
                        pid = String.valueOf(term.getMyInfo().getId());
                    } else {
                        tid = String.valueOf(term.getMyInfo().getId());
                    }
                    title.setText(term.getFullName());
                    content.setText(term.getMyInfo().getTermExp());
                }
                // All three groups are hidden first so that a reload does not keep groups from the
                // previous term. Each group is shown again only if the new term has it.
                input_view.setVisibility(View.GONE);
                output_view.setVisibility(View.GONE);
                tool_view.setVisibility(View.GONE);
                if (term.getLinkedTerm() != null) {
                    if (term.getLinkedTerm().getInput() != null) {
                        input_view.setVisibility(View.VISIBLE);
                        input.setText(term.getLinkedTerm().getInput().getName());
                        // Labels take their text from getChName of each linked entry.
                        input_content.setLabels(term.getLinkedTerm().getInput().getList(), new LabelsView.LabelTextProvider<TermTagBean.MyInfo>() {
                            @Override
                            public CharSequence getLabelText(TextView label, int position, TermTagBean.MyInfo data) {
                                return data.getChName();
                            }
                        });
                    }
                    if (term.getLinkedTerm().getOutput() != null) {
                        output_view.setVisibility(View.VISIBLE);
                        output.setText(term.getLinkedTerm().getOutput().getName());
                        output_content.setLabels(term.getLinkedTerm().getOutput().getList(), new LabelsView.LabelTextProvider<TermTagBean.MyInfo>() {
                            @Override
                            public CharSequence getLabelText(TextView label, int position, TermTagBean.MyInfo data) {
                                return data.getChName();
                            }
                        });
                    }
                    if (term.getLinkedTerm().getTool() != null) {
                        tool_view.setVisibility(View.VISIBLE);
                        tool.setText(term.getLinkedTerm().getTool().getName());
                        tool_content.setLabels(term.getLinkedTerm().getTool().getList(), new LabelsView.LabelTextProvider<TermTagBean.MyInfo>() {
                            @Override
                            public CharSequence getLabelText(TextView label, int position, TermTagBean.MyInfo data) {
                                return data.getChName();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_term_tag;
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }


    private class MyObserver extends RetrofitObserver<TermProcessBean> {

        public MyObserver(RetrofitExampleInterface rei, boolean showLoading) {
            super(rei, showLoading);
        }

        @Override
        public void onSucess(TermProcessBean term) {
            // Shows the fetched details together with the current isProcess value and the ids read
            // in init; the last argument is always an empty string.
            tagDialog.show(isProcess,activity, term, subjectCode, tcId, videoId, paperId, "");
        }

        @Override
        public void onFailure(String msg) {
            toast(msg);
        }

        @Override
        public boolean onFailure(ApiException e) {
            // Only ILLEGAL_PARAM is answered here, with a no-data toast and a return of true; any
            // other code returns false.
            if (e.getCode().equals("ILLEGAL_PARAM")) {
                toast("暂无数据");
                return true;
            }
            return false;
        }
    }
}
