/*
 * Shows the user's ebook notes grouped by subject into tabs, with pull-to-refresh, per-note
 * deletion, and a tap that opens the linked library page. onRefresh branches on the tab count:
 * with no tabs it first fetches the subject groups and adds one tab per group; otherwise it loads
 * the notes for the subject held in subjectCode. Selecting a tab writes subjectCode and turns the
 * refresh indicator on, and a successful delete fetches the groups again and rebuilds the tabs.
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

import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.BaseTabLayout;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.BookBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.MyNoteBean;
import com.ralvario.bean.SubjectGroupBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.JumpActivity;

import java.util.ArrayList;

public class MyNoteBookFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tablayout)
    BaseTabLayout<SubjectGroupBean> tablayout;
    private BaseNormalAdapter<MyNoteBean> adapter;
    /**
     * The selected subject's code, passed to loadNoteList; it starts empty and only the tab
     * listener sets it.
     */
    private String subjectCode = "";

    @Override
    public int getContentView() {
        return R.layout.fragment_my_note;
    }

    @Override
    public void onEventBusMain(EvenBusBean bean) {

    }

    @Override
    public void onActivityCreated() {
        swipe.setOnRefreshListener(this);
        adapter = new BaseNormalAdapter<MyNoteBean>(getActivity()) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View content) {
                return new ViewHolder(context, content);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_my_note_book_2;
            }
        };
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<MyNoteBean>() {
            @Override
            public void onItemClick(View v, MyNoteBean data, int position, long id) {
                // Passes the note's subject code, data id and child id, not the note's own id.
                JumpActivity.jumpLibraryDetailsActivity(mContext, data.getSubjectCode(), data.getDataId(), data.getDataChildId());
            }
        });

        recycler.setDivider(10, getResources().getColor(R.color.line_bg));
        recycler.setAdapter(adapter);
    }


    @Override
    public void lazyLoad() {
        // Only turns the indicator on; requests are made from onRefresh.
        swipe.setRefreshing(true);
    }

    private void loadNoteList() {
        // Notes are filtered by the current subjectCode and the fixed type "Ebook", and the list
        // is replaced whole, with no paging.
        service.loadNoteList(subjectCode, "Ebook", new RetrofitObserver<ArrayList<MyNoteBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<MyNoteBean> data) {
                if (data == null || data.size() == 0) {
                    emp.showNoData();
                } else {
                    emp.hideNoData();
                }
                adapter.setNewDatas(data);
                swipe.setRefreshing(false);
            }

            @Override
            public void onFailure(String message) {
                toast(message);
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
        @BindView(R.id.ll_book)
        LinearLayout ll_book;

        @BindView(R.id.iv_book_head)
        TextView iv_book_head;
        @BindView(R.id.tv_book_name)
        TextView tv_book_name;
        @BindView(R.id.teacher)
        TextView teacher;
        @BindView(R.id.presser)
        TextView presser;

        public ViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(final MyNoteBean data, int position) {
            name.setText(data.getUname());
            time.setText(data.getCreateTime());
            // The title is set visible again in the else branch because holders are reused across
            // rows.
            if (TextUtils.isEmpty(data.getTitle())) {
                title.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
                title.setText(data.getTitle());
            }
            content.setText(data.getContent());
            // The lambda captures this row's note, so delete asks to confirm removal of that
            // note's id.
            delete.setOnClickListener((v) -> interactContentDelete(data.getId()));
            BookBean ebook = data.getEbook();
            // The book block shows only for notes linked to an ebook; setting VISIBLE undoes a
            // GONE left by a reused row.
            if (ebook == null) {
                ll_book.setVisibility(View.GONE);
            } else {
                ll_book.setVisibility(View.VISIBLE);
                iv_book_head.setText(ebook.getSubjectName());
                tv_book_name.setText(ebook.getName());

                presser.setText(ebook.getPresser());
                teacher.setText(ebook.getAuthor());
            }
        }

    }


    /*弹窗删除内容*/
    private void interactContentDelete(final int id) {
        // The removal is sent only when the positive button is pressed; the negative button has no
        // listener.
        new TitleDialog(mActivity).setMessage("确认删除？").setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                service.interactContentRemove(id, new RetrofitObserver(getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(Object data) {
                        // On success the dialog closes and the subject groups are fetched again,
                        // since the deleted note may have been the last in its subject; on failure
                        // the dialog stays open after the toast.
                        dialog.dismiss();
                        interactGroupBySubject();
                        toast("删除成功");
                    }

                    @Override
                    public void onFailure(String message) {
                        toast(message);
                    }
                });
            }
        }).setNegativeButton("取消", null).show();
    }

    @Override
    public void onRefresh() {
        // Zero tabs means the subject groups are not built yet, so they are fetched first;
        // otherwise only the notes for subjectCode are reloaded.
        int tabCount = tablayout.getTabCount();
        if (tabCount == 0) {
            interactGroupBySubject();
        } else {
            loadNoteList();
        }
    }

    /*根据学科分组笔记*/
    private void interactGroupBySubject() {
        service.noteGroupBySubject("Note", "Ebook", new RetrofitObserver<ArrayList<SubjectGroupBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<SubjectGroupBean> datas) {
                // Old tabs are removed first, so a rebuild after a delete does not duplicate them.
                tablayout.removeAllTabs();
                // With no groups the tab bar is hidden, and passing null to the adapter clears the
                // list.
                if (datas == null || datas.size() == 0) {
                    tablayout.setVisibility(View.GONE);
                    swipe.setRefreshing(false);
                    emp.showNoData();
                    adapter.setNewDatas(null);
                } else {
                    tablayout.setVisibility(View.VISIBLE);
                    tablayout.setDatas(datas);
                    // The listener is set before the tabs are added, so selection events raised
                    // while adding tabs already update subjectCode.
                    tablayout.setOnSimpleListener(new BaseTabLayout.OnSimpleListener<SubjectGroupBean>() {
                        @Override
                        public void onTabSelected(SubjectGroupBean data, int position) {
                            subjectCode = data.getCode();
                            // Stores the code and turns the indicator on but calls no loader here;
                            // this branch never turns the indicator off, and only loadNoteList's
                            // callbacks do.
                            swipe.setRefreshing(true);
                        }
                    });
                    for (int i = 0; i < datas.size(); i++) {
                        tablayout.addCustomTab(datas.get(i).getName());
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                toast(message);
                swipe.setRefreshing(false);
            }
        });
    }



}
