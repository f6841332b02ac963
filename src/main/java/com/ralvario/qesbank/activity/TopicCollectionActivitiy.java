/*
 * Lists the user's favourite questions, grouped by subject tabs and loaded a page at a time. The
 * first refresh has no tabs, so it loads the subject groups. Selecting a tab stores its code and
 * refreshes, which loads page 1 through setData. setData replaces or appends rows and collects
 * their ids, which each row's analysis button passes on. Deleting selected rows cancels them one
 * request at a time through removeData, then reloads the groups.
 */
package com.ralvario.qesbank.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseTabLayout;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.SubjectDetailsBean;
import com.ralvario.bean.SubjectGroupBean;
import com.ralvario.bean.base.BasePage;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.utils.JumpActivity;
import com.ralvario.utils.RegexUtils;
import com.ralvario.widget.WordImgTextView;
import com.ralvario.widget.selectdelete.SelectDeleteView;
import com.ralvario.widget.selectdelete.SelectHolder;

import java.util.ArrayList;

public class TopicCollectionActivitiy extends BaseActivity {
    //学科分组
    @BindView(R.id.tablayout)
    BaseTabLayout<SubjectGroupBean> tablayout;
    //收藏试题列表
    @BindView(R.id.select)
    SelectDeleteView<SubjectDetailsBean> select;
    //底部
    @BindView(R.id.bottom)
    View bottom;
    @BindView(R.id.delete_select)
    View delete_select;
    //全选
    @BindView(R.id.all_select)
    TextView all_select;
    //全部收藏id
    private ArrayList<Integer> ids;

    /**
     * Page number, starting at 1. loadMore increments it before the request, and a failed request
     * steps it back.
     */
    private int pager = 1;
    /**
     * Subject code filter for the list request. It is set from the selected tab, or to an empty
     * string when the server returns no groups.
     */
    private String topCode;

    @Override
    public int getContentView() {
        return R.layout.activity_topic_collection;
    }

    @Override
    public void init() {
        ids = new ArrayList<>();

        select.setOnInitListener(new SelectDeleteView.OnInitListener<SubjectDetailsBean>() {
            @Override
            public SelectHolder<SubjectDetailsBean> getCustomHolder(Context context, ViewGroup parent, int viewType, View rootView) {
                return new ViewHolder(context, rootView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_topic_collection;
            }

            @Override
            public void onItemClick(SubjectDetailsBean bean, int position) {

            }

            @Override
            public void selectTotal(int size) {
                // For example, 3 selected rows shows "全选（3）".
                all_select.setText(String.format("全选（%s）", size));
            }

            @Override
            public void onItemClear(final ArrayList<SubjectDetailsBean> datas) {
                // The same observer is handed back to removeData on both success and failure. Each
                // callback therefore pops and cancels the next item, so a failed delete does not
                // stop the rest. For example, 3 selected rows make 3 sequential cancel requests,
                // then a toast and a group reload.
                removeData(datas, new RetrofitObserver(getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(Object object) {
                        removeData(datas, this);
                    }

                    @Override
                    public void onFailure(String s) {
                        removeData(datas, this);
                    }
                });
            }
        });
        select.setLoadMoreDataListener(new SelectDeleteView.LoadMoreDataListener() {
            @Override
            public void onRefresh() {
                // With no tabs yet, groups must be loaded first. After that, a refresh reloads
                // page 1 of the current subject.
                if (tablayout.getTabCount() == 0) {
                    groupBySubject();
                } else {
                    pager = 1;
                    setData();
                }
            }

            @Override
            public void loadMore() {
                pager++;
                setData();
            }
        });
        select.setRefreshing(true);
    }

    //查询对应学科及个数
    private void groupBySubject() {
        service.groupBySubject(new RetrofitObserver<ArrayList<SubjectGroupBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<SubjectGroupBean> list) {
                // No groups hides the tabs and loads every favourite, using an empty code.
                if (list == null || list.size() == 0) {
                    topCode = "";
                    tablayout.setVisibility(View.GONE);
                    pager = 1;
                    setData();
                } else {
                    tablayout.setVisibility(View.VISIBLE);
                    // Old tabs are removed first so a reload after deletion does not add duplicate
                    // tabs.
                    tablayout.removeAllTabs();
                    tablayout.setDatas(list);
                    tablayout.setOnSimpleListener(new BaseTabLayout.OnSimpleListener<SubjectGroupBean>() {
                        @Override
                        public void onTabSelected(SubjectGroupBean bean, int pos) {
                            topCode = bean.getCode();
                            select.setRefreshing(true);
                        }
                    });
                    for (int i = 0; i < list.size(); i++) {
                        tablayout.addCustomTab(list.get(i).getName());
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                select.onLoadFailed();
                toast(s);
            }
        });
    }

    //删除
    private void removeData(ArrayList<SubjectDetailsBean> list, RetrofitObserver observer) {
        // The list is consumed from the end, one item per call, and an empty list ends the chain.
        if (list.size() == 0) {
            toast("删除成功");
            groupBySubject();
        } else {
            int id = list.get(list.size() - 1).getId();
            list.remove(list.size() - 1);
            RetrofitService.getInstance().cancelCollect(id, "ShiTi", observer);
        }
    }

    private void setData() {
        // The request carries the current topCode and pager, so both must be set before it is
        // called.
        service.loadShiTiCollect(topCode, pager, new RetrofitObserver<BasePage<SubjectDetailsBean>>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(BasePage<SubjectDetailsBean> bean) {
                // Every successful load resets the select-all toggle to off.
                all_select.setTag(false);
                all_select.setSelected(false);
                if (pager == 1) {
                    // Page 1 clears the collected ids so they match the replaced list.
                    ids.clear();
                    select.setNewDatas(bean.datas);
                } else {
                    select.addDatas(bean.datas);
                }
                for (int i = 0; i < bean.datas.size(); i++) {
                    ids.add(bean.datas.get(i).getId());
                }
            }

            @Override
            public void onFailure(String s) {
                // Undoes the loadMore increment so the next attempt asks for the same page again.
                // Page 1 is never decremented.
                if (pager > 1) {
                    pager--;
                }
                select.onLoadFailed();
                toast(s);
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusBean busBean) {

    }

    @OnClick({R.id.all_select, R.id.batch, R.id.all, R.id.delete, R.id.bottom, R.id.delete_select})
    public void onClick(View v) {
        switch (v.getId()) {
            // Enters management mode by swapping the bottom bar for the delete bar.
            case R.id.batch:
                bottom.setVisibility(View.GONE);
                delete_select.setVisibility(View.VISIBLE);
                select.manager();
                break;
            case R.id.delete:
                // Leaves management mode by resetting the select-all toggle, restoring the bottom
                // bar and clearing any selection.
                all_select.setTag(false);
                all_select.setSelected(false);
                bottom.setVisibility(View.VISIBLE);
                delete_select.setVisibility(View.GONE);
                select.clearSelect();
                break;
            case R.id.all_select://全选
                // The tag is null before the first tap, and that counts as off. Each tap flips the
                // tag, and the list's selection follows it.
                if (all_select.getTag() == null || !(boolean) all_select.getTag()) {
                    all_select.setTag(true);
                } else {
                    all_select.setTag(false);
                }
                all_select.setSelected((boolean) all_select.getTag());
                select.selectAll((boolean) all_select.getTag());
                break;

            case R.id.all:
                new TitleDialog(this).setMessage("确定全部删除")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirmed "delete all" is passed to the list view with true, the
                                // only argument used here.
                                select.clearAll(true);
                            }
                        }).show();
                break;
        }
    }

    /**
     * One row of the favourite list, showing type, question text and category. Its button opens
     * the analysis view.
     */
    class ViewHolder extends SelectHolder<SubjectDetailsBean> {
        //题型
        @BindView(R.id.shiti_subject)
        TextView subject;
        //题名
        @BindView(R.id.shiti_title)
        WordImgTextView title;
        //试题类型
        @BindView(R.id.shiti_exam)
        TextView exam;
        @BindView(R.id.shiti_doQ)
        TextView doQ;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContentData(final SubjectDetailsBean data, int position) {
            subject.setText(data.getStTypeName());
            // Line breaks in the stem are converted before it is rendered as HTML.
            title.setHtmlFromString(RegexUtils.regexBr(data.getTigan()));
            exam.setText(data.getStPropName());
            doQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the ids of all rows loaded so far, this row's id and the mode string
                    // "C". ids is read at click time, so later page loads are included.
                    JumpActivity.jumpTopicAnalysisActivitiy(mContext, ids, data.getId(), "C");
                }
            });
        }
    }
}
