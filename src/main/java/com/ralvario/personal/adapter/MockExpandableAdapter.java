/*
 * Shows exam or live-lesson entries as expandable groups of child rows, and turns a tap on a
 * child's action label into the next step for that entry. The competition flag, fixed at
 * construction, picks which MockChildBean fields fill each row and which state code steers the
 * tap. Exam taps go through RetrofitService calls before opening an exam screen, while live taps
 * either start live playback or fetch replay sessions first. Group data is whatever list was last
 * passed to notifyDataSetChanged(ArrayList). Network replies arrive through RetrofitObserver
 * callbacks, and each failure is shown as a toast.
 */
package com.ralvario.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gensee.util.GenseeParameterUtils;
import com.ralvario.R;
import com.ralvario.base.adapter.BaseExpandableRecyclerViewAdapter;
import com.ralvario.base.dialog.ListDialog;
import com.ralvario.bean.GenseeBean;
import com.ralvario.bean.MockBean;
import com.ralvario.bean.MockChildBean;
import com.ralvario.interfaces.ListDialogListener;
import com.ralvario.network.RetrofitExampleInterface;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.utils.JumpActivity;
import com.ralvario.utils.ToastUtil;
import com.ralvario.utils.TopicTool;

import java.util.ArrayList;

public class MockExpandableAdapter extends BaseExpandableRecyclerViewAdapter<MockBean, MockChildBean, MockExpandableAdapter.GroupVH, MockExpandableAdapter.ChildVH> {


    /**
     * Supplies the activity used for dialogs, toasts and screen launches, and is handed to each
     * RetrofitObserver.
     */
    private RetrofitExampleInterface exampleInterface;
    /**
     * One dialog shared by all rows; each use replaces its items and its click listener before
     * showing.
     */
    private ListDialog<GenseeBean> dialog;
    /**
     * True reads the exam fields and ucState; false reads the live fields and uzbstastus.
     */
    private boolean competition;
    /**
     * Starts empty, so the group count is zero until data is supplied.
     */
    private ArrayList<MockBean> datas = new ArrayList<>();

    public MockExpandableAdapter(RetrofitExampleInterface exampleInterface, boolean competition) {
        this.exampleInterface = exampleInterface;
        this.competition = competition;
        // The dialog is built once, from the activity returned at construction time; each list
        // entry's text is GenseeBean.getStr().
        dialog = new ListDialog<>(exampleInterface.getActivityExample(), new ListDialogListener<GenseeBean>() {
            @Override
            public String getStr(GenseeBean bean, int position) {
                return bean.getStr();
            }
        });
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public MockBean getGroupItem(int position) {
        return datas.get(position);
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new GroupVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mock_title, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(GroupVH holder, MockBean group, boolean expand) {
        holder.title.setText(group.getGroupName());
        // Groups that cannot expand always look selected; expandable ones follow the expand flag,
        // the same rule GroupVH.onExpandStatusChanged applies when the state flips.
        if (group.isExpandable()) {
            holder.title.setSelected(expand);
        } else {
            holder.title.setSelected(true);
        }
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new ChildVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mock_content, parent, false));
    }

    /**
     * Each field read here is trimmed or compared with no null check, so the fields used by the
     * current mode must be non-null.
     */
    @Override
    public void onBindChildViewHolder(int groupPosition, ChildVH holder, MockBean group, final MockChildBean mockChildBean) {
        //竞赛赋值
        if (competition) {
            holder.title.setText(mockChildBean.getName().trim());
            holder.time.setText(mockChildBean.getExamTimeStart().trim());
        } else {
            holder.title.setText(mockChildBean.getZhiboName().trim());
            holder.time.setText(mockChildBean.getZhiboTimeS().trim());
        }
        // Holders are recycled, so testLog is hidden on every bind and shown again only for state
        // S; otherwise a row reused from an S row would keep showing it.
        holder.testLog.setVisibility(View.GONE);


        //竞赛赋值
        if (competition) {
            holder.doQ.setText(mockChildBean.getUcStateName().trim());
            if (mockChildBean.getUcState().equals("S")) {
                holder.testLog.setVisibility(View.VISIBLE);
                holder.testLog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TopicTool.getInstance().startExamActivity(exampleInterface.getActivityExample(), false, true, true, mockChildBean.getPaperId(), mockChildBean.getPaperLogId(), "MockExam");
                    }
                });
            }
        } else {
            holder.doQ.setText(mockChildBean.getUzbstastusName().trim());
        }

        // A new listener is set on every bind and captures this row's mockChildBean, so a recycled
        // holder acts on the item it currently shows. A state code matching no branch does nothing
        // when tapped.
        holder.doQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (competition) {
                    // State K makes two calls in order: testmkTime first, then loadPaper only if
                    // that succeeds. The returned paperEndtime decides whether the exam opens.
                    if (mockChildBean.getUcState().equals("K")) {
                        //开始考试
                        RetrofitService.getInstance().testmkTime(mockChildBean.getId(), new RetrofitObserver<Object>(exampleInterface, true) {
                            @Override
                            public void onSucess(final Object bean) {
                                // bean1 is the MockChildBean returned by loadPaper, separate from
                                // the row's own item; only its paperEndtime is used.
                                RetrofitService.getInstance().loadPaper(mockChildBean.getPaperId(), new RetrofitObserver<MockChildBean>(exampleInterface, true) {
                                    @Override
                                    public void onSucess(final MockChildBean bean1) {
                                        // A paperEndtime of zero or less blocks entry: for
                                        // example, 0 shows the refresh toast, while any positive
                                        // value is passed on to startExam.
                                        if (bean1.getPaperEndtime() <= 0) {
                                            ToastUtil.toast(exampleInterface.getActivityExample(), "考试时间已结束,请刷新~");
                                        } else {
                                            //跳转到练习
                                            TopicTool.getInstance().startExam(exampleInterface, true, false, true, mockChildBean.getPaperId(), bean1.getPaperEndtime(), "MockExam");
                                        }
                                    }

                                    @Override
                                    public void onFailure(String errorMessge) {
                                        ToastUtil.toast(exampleInterface.getActivityExample(), errorMessge);
                                    }
                                });
                            }

                            @Override
                            public void onFailure(String errorMessge) {
                                // A testmkTime failure ends the chain before loadPaper and shows
                                // only the error text.
                                ToastUtil.toast(exampleInterface.getActivityExample(), errorMessge);
                            }
                        });
                    } else if (mockChildBean.getUcState().equals("G")) {
                        // State G only shows a message, and S opens the assessment screen for
                        // paperLogId; neither makes a network call.
                        ToastUtil.toast(exampleInterface.getActivityExample(), "考试开始半个小时后，不可进入考场");
                    } else if (mockChildBean.getUcState().equals("S")) {
                        //已结束
                        JumpActivity.jumpPaperAssessmentActivity(exampleInterface.getActivityExample(), mockChildBean.getPaperLogId());
                    } else if (mockChildBean.getUcState().equals("Z")) {
                        //考试中,可以进入考试
                        RetrofitService.getInstance().loadPaper(mockChildBean.getPaperId(), new RetrofitObserver<MockChildBean>(exampleInterface, true) {
                            @Override
                            public void onSucess(final MockChildBean bean1) {
                                // State Z loads the paper without calling testmkTime first. A
                                // positive paperEndtime opens startExamActivity, which also
                                // receives paperLogId, unlike startExam in the K path.
                                if (bean1.getPaperEndtime() <= 0) {
                                    ToastUtil.toast(exampleInterface.getActivityExample(), "考试时间已结束,请刷新~");
                                } else {
                                    //跳转到练习
                                    TopicTool.getInstance().startExamActivity(exampleInterface.getActivityExample(), true, false, true, mockChildBean.getPaperId(), mockChildBean.getPaperLogId(), bean1.getPaperEndtime(), "MockExam");
                                }
                            }

                            @Override
                            public void onFailure(String errorMessge) {
                                ToastUtil.toast(exampleInterface.getActivityExample(), errorMessge);
                            }
                        });
                    }
                } else {
                    //直播
                    if (mockChildBean.getUzbstastus().equals("G")) {
                        // In live mode only G and B respond to a tap; G starts live playback right
                        // away, passing zhiboId for both id arguments.
                        GenseeParameterUtils.playPublicLiveGensee(exampleInterface.getActivityExample(),
                                mockChildBean.getZhiboId(), mockChildBean.getZhiboId(), mockChildBean.getSubjectCode(), mockChildBean.getZhiboName());
                    } else if (mockChildBean.getUzbstastus().equals("B")) {
                        // State B first fetches the replay sessions for this live id, then decides
                        // how to play them.
                        RetrofitService.getInstance().loadLiveBack(mockChildBean.getZhiboId(), new RetrofitObserver<ArrayList<GenseeBean>>(exampleInterface, true) {
                            @Override
                            public void onSucess(final ArrayList<GenseeBean> datas) {
                                // Only a list of exactly one session plays at once, using its
                                // number and token. A null, empty or longer list goes to the
                                // chooser dialog instead.
                                if (datas != null && datas.size() == 1) {
                                    GenseeParameterUtils.playPublicBackLiveGensee(exampleInterface.getActivityExample(), mockChildBean.getZhiboId(),
                                            mockChildBean.getZhiboId(), mockChildBean.getSubjectCode(), mockChildBean.getZhiboName(), datas.get(0).getNumber(), datas.get(0).getToken());
                                } else {
                                    // The shared dialog gets a fresh listener on each tap, so the
                                    // chosen session plays for the row that was tapped last.
                                    dialog.setNewDatas(datas).setOnItemClickListener(new ListDialog.OnItemClickListener<GenseeBean>() {
                                        @Override
                                        public void onClick(GenseeBean objects) {
                                            GenseeParameterUtils.playPublicBackLiveGensee(exampleInterface.getActivityExample(), mockChildBean.getZhiboId(),
                                                    mockChildBean.getZhiboId(), mockChildBean.getSubjectCode(), mockChildBean.getZhiboName(), objects.getNumber(), objects.getToken());
                                        }
                                    }).show();
                                }
                            }

                            @Override
                            public void onFailure(String errorMessge) {
                                ToastUtil.toast(exampleInterface.getActivityExample(), errorMessge);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row. The list must not
     * be null, since getGroupCount calls size() on it.
     */
    public void notifyDataSetChanged(ArrayList<MockBean> groupBeans) {
        this.datas = groupBeans;
        notifyDataSetChanged();
    }


    /**
     * Child row holder; ButterKnife.bind fills its four views through
     * MockExpandableAdapter$ChildVH_ViewBinding.
     */
    class ChildVH extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.testLog)
        TextView testLog;
        @BindView(R.id.doQ)
        TextView doQ;

        public ChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Group row holder whose title's selected state follows expansion.
     */
    class GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {
        @BindView(R.id.title)
        TextView title;

        GroupVH(View itemView) {
            super(itemView);
        }

        /**
         * Keeps the title's selected look in step with expansion when the user toggles a group,
         * between full rebinds.
         */
        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, final boolean isExpanding) {
            if (isExpanding) {
                title.setSelected(true);
            } else {
                title.setSelected(false);
            }
        }
    }


}
