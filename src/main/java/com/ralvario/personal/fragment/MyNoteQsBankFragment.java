/*
 * Shows the user's question-bank notes as a list under subject tabs, with pull-to-refresh and a
 * delete on each note. onRefresh chooses the work to do: with no tabs it fetches the subject
 * groups and adds a tab for each, otherwise it fetches notes of type "ShiTi" for subjectCode. A
 * tab selection stores that group's code and turns the indicator on. A confirmed delete reloads
 * the groups, which rebuilds the tabs. Each row shows the note and, when present, the tigan text
 * of its shiti.
 */
package com.ralvario.personal.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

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
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.JumpActivity;
import com.ralvario.utils.RegexUtils;
import com.ralvario.widget.WordImgTextView;

import java.util.ArrayList;

//题库笔记
public class MyNoteQsBankFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Code sent with each note-list request; it is overwritten whenever a tab is selected.
     */
    private String subjectCode = "";
    /**
     * Both loaders hand this adapter a whole new list instead of adding to it.
     */
    private BaseNormalAdapter<MyNoteBean> adapter;
    @BindView(R.id.tablayout)
    BaseTabLayout<SubjectGroupBean> tablayout;


    /**
     * Public no-argument constructor, which the platform needs in order to recreate the fragment.
     */
    public MyNoteQsBankFragment() {

    }

    @Override
    public void onActivityCreated() {
        // Pull gestures on the swipe layout reach this fragment's onRefresh.
        swipe.setOnRefreshListener(this);
        adapter = new BaseNormalAdapter<MyNoteBean>(getActivity()) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup root, int viewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_my_note;
            }
        };
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<MyNoteBean>() {
            @Override
            public void onItemClick(View view, MyNoteBean bean, int position, long id) {
                // Opens the topic analysis screen for the note's data id, with the fixed arguments
                // 0 and "C".
                JumpActivity.jumpTopicAnalysisActivitiy(mContext, bean.getDataId(), 0, "C");
            }
        });
        recycler.setDivider(2, getResources().getColor(R.color.line_bg));
        recycler.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        // Shows the spinner only; the requests themselves start from onRefresh.
        swipe.setRefreshing(true);
    }

    private void loadNoteList() {
        // Fetches notes of type "ShiTi" for the current subject; each callback turns the indicator
        // off.
        service.loadNoteList(subjectCode, "ShiTi", new RetrofitObserver<ArrayList<MyNoteBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<MyNoteBean> bean) {
                // Null or empty shows the empty view, and the result, null included, still goes to
                // the adapter.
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
        @BindView(R.id.tigan)
        WordImgTextView tigan;

        public ViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(MyNoteBean bean, int position) {
            name.setText(bean.getUname());
            time.setText(bean.getCreateTime());
            // isEmpty covers null too, so a note without a title hides the view. Visibility is set
            // in both branches because reused rows keep their earlier state.
            if (TextUtils.isEmpty(bean.getTitle())) {
                title.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
                title.setText(bean.getTitle());
            }
            content.setText(bean.getContent());

            // When getShiti() is null the tigan view is hidden. Otherwise its getTigan text goes
            // through RegexUtils.regexBr and the result is handed to setHtmlFromString.
            if (bean.getShiti() != null) {
                tigan.setVisibility(View.VISIBLE);
                tigan.setHtmlFromString(RegexUtils.regexBr(bean.getShiti().getTigan()));
            } else {
                tigan.setVisibility(View.GONE);
            }

            // The listener is rebound on every bind, so the captured id is always that of the note
            // the row currently shows.
            delete.setOnClickListener(v -> interactContentDelete(bean.getId()));
        }
    }

    private void interactContentDelete(int id) {
        // The removal request is sent only from the positive button; the negative button has no
        // listener.
        new TitleDialog(mActivity).setMessage("确认删除？").setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed in the success callback only.
                service.interactContentRemove(id, new RetrofitObserver(getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(Object result) {
                        dialog.dismiss();
                        // Reloading the groups rather than only the notes rebuilds the tabs from
                        // the groups returned after the removal.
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
        // With 0 tabs the groups are loaded first; with, say, 4 tabs, only the notes for
        // subjectCode are reloaded.
        if (tablayout.getTabCount() == 0) {
            interactGroupBySubject();
        } else {
            loadNoteList();
        }
    }

    private void interactGroupBySubject() {
        // Asks for the subject groups of notes of type "ShiTi".
        service.noteGroupBySubject("Note", "ShiTi", new RetrofitObserver<ArrayList<SubjectGroupBean>>(getRetrofitExampleInterface()) {

            @Override
            public void onSucess(ArrayList<SubjectGroupBean> bean) {
                // Existing tabs are removed first, so reloading after a delete does not duplicate
                // them.
                tablayout.removeAllTabs();
                // An empty or null result hides the tabs, clears the adapter with null and stops
                // the indicator; the tab count stays 0, so the next pull retries the groups.
                if (bean == null || bean.size() == 0) {
                    tablayout.setVisibility(View.GONE);
                    swipe.setRefreshing(false);
                    emp.showNoData();
                    adapter.setNewDatas(null);

                } else {
                    tablayout.setVisibility(View.VISIBLE);
                    tablayout.setDatas(bean);

                    // Set before the tabs are added; each selection copies the group's code and
                    // switches the indicator on, while this branch itself requests no notes.
                    tablayout.setOnSimpleListener(new BaseTabLayout.OnSimpleListener<SubjectGroupBean>() {
                        @Override
                        public void onTabSelected(SubjectGroupBean t, int position) {
                            subjectCode = t.getCode();
                            swipe.setRefreshing(true);
                        }
                    });

                    // One tab per group, labelled by name and in list order, which makes the tab
                    // count nonzero for the next onRefresh.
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
        // The same layout is used by the course notes fragment.
        return R.layout.fragment_my_note;
    }


    /**
     * Event-bus messages are ignored by this fragment.
     */
    @Override
    public void onEventBusMain(EvenBusBean msg) {

    }
}
