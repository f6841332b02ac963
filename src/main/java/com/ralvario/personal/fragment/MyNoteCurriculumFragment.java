/*
 * Shows the user's course notes as a list grouped under subject tabs, with pull-to-refresh and a
 * delete on each note. onRefresh is where loading starts: with no tabs yet it fetches the subject
 * groups and adds one tab per group, otherwise it fetches the notes for the code held in
 * subjectCode. Selecting a tab copies that group's code into subjectCode and turns the refresh
 * indicator on. A confirmed delete fetches the subject groups again, so the tabs are rebuilt. The
 * ViewHolder fills each row from a MyNoteBean and wires its delete control to the confirmation
 * dialog.
 */
package com.ralvario.personal.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.torlevo.util.TorlevoParameterUtils;
import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.BaseTabLayout;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.MyNoteBean;
import com.ralvario.bean.SubjectGroupBean;
import com.ralvario.bean.VideoBean;
import com.ralvario.network.RetrofitObserver;

import java.util.ArrayList;

//我的笔记--课程
public class MyNoteCurriculumFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Subject code sent with every note-list request; it is replaced by the code of whichever tab
     * is selected.
     */
    private String subjectCode = "";
    /**
     * Shared by loadNoteList and interactGroupBySubject, both of which replace its whole data set
     * rather than append to it.
     */
    private BaseNormalAdapter<MyNoteBean> adapter;
    @BindView(R.id.tablayout)
    BaseTabLayout<SubjectGroupBean> tablayout;


    @Override
    public void onActivityCreated() {
        // Pull gestures on the swipe layout are routed to this fragment's onRefresh.
        swipe.setOnRefreshListener(this);
        adapter = new BaseNormalAdapter<MyNoteBean>(getActivity()) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup root, int viewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_my_note_curriculum;
            }
        };
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<MyNoteBean>() {
            @Override
            public void onItemClick(View view, MyNoteBean bean, int position, long id) {
                // Opens the course for the tapped note, passing both its data id and its child id.
                TorlevoParameterUtils.courseTo(mContext, bean.getDataId(), bean.getDataChildId());
            }
        });
        recycler.setDivider(2, getResources().getColor(R.color.line_bg));
        recycler.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        // Only switches the indicator on; the requests themselves are issued from onRefresh.
        swipe.setRefreshing(true);
    }

    private void loadNoteList() {
        // Requests this subject's notes of type "Video"; both the success and the failure callback
        // turn the refresh indicator off.
        service.loadNoteList(subjectCode, "Video", new RetrofitObserver<ArrayList<MyNoteBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<MyNoteBean> bean) {
                // A null or empty result shows the empty view; in every case, null included, the
                // result is then passed to the adapter.
                if (bean == null || bean.size() == 0) {
                    emp.showNoData();
                } else {
                    emp.hideNoData();
                }
                adapter.setNewDatas(bean);
                swipe.setRefreshing(false);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                swipe.setRefreshing(false);
            }
        });
    }

    class ViewHolder extends BaseViewHolder<MyNoteBean> {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.delete)
        View delete;
        @BindView(R.id.image)
        TextView image;
        @BindView(R.id.video_name)
        TextView video_name;
        @BindView(R.id.teacher)
        TextView teacher;
        @BindView(R.id.ll_video)
        LinearLayout ll_video;

        public ViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(MyNoteBean bean, int position) {
            name.setText(bean.getUname());
            time.setText(bean.getCreateTime());
            // TextUtils.isEmpty is true for null as well as for an empty string, so a missing
            // title also hides the view. Both branches set visibility because a reused row may
            // still carry the state of an earlier bean.
            if (TextUtils.isEmpty(bean.getTitle())) {
                title.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
                title.setText(bean.getTitle());
            }

            content.setText(bean.getContent());

            VideoBean video = bean.getVideo();
            // The video block is shown only when the note has a video; the image view then gets
            // the subject name as its text over a fixed background shape.
            if (video == null) {
                ll_video.setVisibility(View.GONE);
            } else {
                ll_video.setVisibility(View.VISIBLE);
                video_name.setText(video.getName());
                teacher.setText(video.getTeacherName());
                image.setBackgroundResource(R.drawable.video_img_shape);
                image.setText(video.getSubjectName());
            }
            // The listener is set again on every bind, so a reused row deletes the note it now
            // shows rather than the one it showed before.
            delete.setOnClickListener(v -> interactContentDelete(bean.getId()));
        }
    }

    private void interactContentDelete(int id) {
        // Nothing is removed until the positive button is tapped; the negative button is given no
        // listener.
        new TitleDialog(mActivity).setMessage("确认删除？").setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed only in the success callback; a failure just shows the
                // message.
                service.interactContentRemove(id, new RetrofitObserver(getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(Object result) {
                        dialog.dismiss();
                        // Reloading the subject groups rather than only the note list rebuilds the
                        // tabs from whatever groups come back after the removal.
                        interactGroupBySubject();
                        toast("删除成功");
                    }

                    @Override
                    public void onFailure(String msg) {
                        toast(msg);
                    }
                });
            }
        }).setNegativeButton("取消", null).show();
    }


    @Override
    public void onRefresh() {
        // Zero tabs means the groups were never loaded or came back empty, so they are fetched
        // first. For example, the first pull with 0 tabs loads the groups, while a pull with 3
        // tabs reloads only the notes for subjectCode.
        if (tablayout.getTabCount() == 0) {
            interactGroupBySubject();
        } else {
            loadNoteList();
        }
    }

    private void interactGroupBySubject() {
        // Asks for the subject groups of notes of type "Video".
        service.noteGroupBySubject("Note", "Video", new RetrofitObserver<ArrayList<SubjectGroupBean>>(getRetrofitExampleInterface()) {

            @Override
            public void onSucess(ArrayList<SubjectGroupBean> bean) {
                // Old tabs are cleared first, so a repeat load, such as one after a delete, does
                // not add to the existing tabs.
                tablayout.removeAllTabs();
                // With no groups, the tab bar is hidden, the adapter gets null and the indicator
                // is turned off. The tab count stays 0, so the next pull fetches the groups again.
                if (bean == null || bean.size() == 0) {
                    tablayout.setVisibility(View.GONE);
                    swipe.setRefreshing(false);
                    emp.showNoData();
                    adapter.setNewDatas(null);

                } else {
                    tablayout.setVisibility(View.VISIBLE);
                    // In this branch the indicator is left as it is and no note list is requested
                    // here.
                    tablayout.setDatas(bean);

                    // The listener is attached before any tab is added; each selection stores that
                    // group's code and turns the indicator on.
                    tablayout.setOnSimpleListener(new BaseTabLayout.OnSimpleListener<SubjectGroupBean>() {
                        @Override
                        public void onTabSelected(SubjectGroupBean t, int position) {
                            subjectCode = t.getCode();
                            swipe.setRefreshing(true);
                        }
                    });

                    // Adds one tab per group, in list order, labelled with the group's name. With
                    // 2 groups the tab count becomes 2, so the next onRefresh takes the
                    // loadNoteList branch.
                    for (int i = 0; i < bean.size(); i++) {
                        tablayout.addCustomTab(bean.get(i).getName());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                swipe.setRefreshing(false);
            }
        });
    }

    @Override
    public int getContentView() {
        // The same layout is used by the question-bank notes fragment.
        return R.layout.fragment_my_note;
    }


    /**
     * Event-bus messages are ignored by this fragment.
     */
    @Override
    public void onEventBusMain(EvenBusBean msg) {

    }
}
