/*
 * Shows the user's paper attempts in a SelectDeleteView, one server page at a time, filtered by
 * the paper type picked from the toolbar's PopTopicType menu. Picking a type and coming back to
 * the screen both call setRefreshing(true). A refresh sets pager back to 1 and calls setData,
 * while load-more calls setData with the current page. The 批量删除 button swaps the bottom bar for
 * the selection bar and puts the list in manage mode. Rows that the list removes arrive in
 * onItemClear and go to the server in one deleteRecords call. Loading and the clear-all request
 * both read paperType, so both act on the same type.
 */
package com.ralvario.qesbank.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BasePopupWindow;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.RecordDetailBean;
import com.ralvario.bean.base.BasePage;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.TopicTool;
import com.ralvario.widget.popupwindow.PopTopicType;
import com.ralvario.widget.selectdelete.SelectDeleteView;
import com.ralvario.widget.selectdelete.SelectHolder;

import java.util.ArrayList;

/**
 * 做题记录: the user's paper attempts, filtered by paper type from the toolbar, loaded page by
 * page. A row reopens its attempt (continue, or the analysis once handed in); rows can be deleted
 * in batches, and "全部清空" clears every record of the chosen type on the server.
 */
public class DoTopicRecordActivity extends BaseActivity {
    @BindView(R.id.select)
    SelectDeleteView<RecordDetailBean> select;
    @BindView(R.id.bottom)
    View bottom;
    @BindView(R.id.delete_select)
    View delete_select;
    @BindView(R.id.all_select)
    TextView all_select;

    /**
     * Built once in init and shown again on each tap of the toolbar's right button.
     */
    private PopTopicType pop;
    /**
     * "" is every type; otherwise AfterClassPractice / ZhenTi / Analog / DailyPractice.
     */
    private String paperType = "";
    /**
     * Next page to request, counted from 1. onRefresh sets it back to 1, and a load that returns
     * rows moves it on by one.
     */
    private int pager = 1;

    @Override
    public int getContentView() {
        return R.layout.activity_do_topic_record;
    }

    @Override
    public void init() {
        pop = new PopTopicType(this, getBaseToolBar(), new BasePopupWindow.OnPopClickListener<PopTopicType.TopicBean>() {
            @Override
            public void show() {

            }

            @Override
            public void onItemClick(int position, PopTopicType.TopicBean bean) {
                // The chosen type becomes the filter for both loading and 全部清空. Its name goes in
                // the toolbar's right title, then the list reloads.
                paperType = bean.type;
                getBaseToolBar().setRightTitle(bean.name);
                select.setRefreshing(true);
            }

            @Override
            public void dismiss() {

            }
        });

        select.setOnInitListener(new SelectDeleteView.OnInitListener<RecordDetailBean>() {
            @Override
            public void selectTotal(int number) {
                // Shows the count that the list reports, e.g. 3 gives 全选（3）.
                all_select.setText(String.format("全选（%s）", number));
            }

            @Override
            public SelectHolder<RecordDetailBean> getCustomHolder(Context context, ViewGroup parent, int viewType, View icvView) {
                return new ViewHolder(context, icvView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_topic_record;
            }

            // Tapping a row does nothing. Attempts are reopened from the row's own doQ button.
            @Override
            public void onItemClick(RecordDetailBean listener, int position) {

            }

            @Override
            public void onItemClear(ArrayList<RecordDetailBean> clearList) {
                // Rows removed by the selection delete are handed on here, so the server deletes
                // the same rows the list dropped.
                deleteRecords(clearList);
            }
        });
        select.setLoadMoreDataListener(new SelectDeleteView.LoadMoreDataListener() {
            @Override
            public void loadMore() {
                setData();
            }

            @Override
            public void onRefresh() {
                // Starting over at page 1 makes setData replace the list instead of appending to
                // it.
                pager = 1;
                setData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A reopened attempt may have been continued or handed in meanwhile.
        select.setRefreshing(true);
    }

    private void setData() {
        service.loadShitiRecord(pager, paperType, new RetrofitObserver<BasePage<RecordDetailBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(BasePage<RecordDetailBean> page) {
                // Every successful load resets the select-all toggle to unselected, with tag
                // false, so the next tap on it selects all.
                all_select.setTag(false);
                all_select.setSelected(false);
                if (pager == 1) {
                    select.setNewDatas(page.datas);
                } else {
                    select.addDatas(page.datas);
                }
                // The page advances only when it brought rows, so a drained list asks again for
                // the same page.
                if (page.datas != null && page.datas.size() != 0) {
                    pager++;
                }
            }

            @Override
            public void onFailure(String msg) {
                // Ends the list's loading state. pager is left unchanged, so the next try asks for
                // the same page again.
                select.onLoadFailed();
                toast(msg);
            }
        });
    }

    /**
     * One request for all removed rows: their ids joined by commas, e.g. "12,15,20".
     */
    private void deleteRecords(ArrayList<RecordDetailBean> list) {
        // With an empty list no request is sent.
        if (list.size() == 0) {
            return;
        }
        StringBuilder pks = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                pks.append(",");
            }
            pks.append(list.get(i).getId());
        }
        service.deleteShitiRecord(pks.toString(), new RetrofitObserver(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(Object data) {
                toast("删除成功");
                select.showNoData();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                // The rows are already gone from the list; reload to show what the server kept.
                select.setRefreshing(true);
            }
        });
    }

    /**
     * Takes the screen out of manage mode: resets the select-all toggle and swaps the selection
     * bar back for the bottom bar. It leaves the list's own selection alone, so each caller deals
     * with that after this call.
     */
    private void leaveManager() {
        all_select.setTag(false);
        all_select.setSelected(false);
        bottom.setVisibility(View.VISIBLE);
        delete_select.setVisibility(View.GONE);
    }

    @OnClick({R.id.batch, R.id.all, R.id.all_select, R.id.delete, R.id.cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.batch://批量删除
                bottom.setVisibility(View.GONE);
                delete_select.setVisibility(View.VISIBLE);
                // The list enters manage mode only after the bars have been swapped.
                select.manager();
                break;
            case R.id.all_select://全选
                // The tag holds the current state: null or false selects every row, and true
                // unselects them. E.g. the first tap finds no tag, sets it to true and selects
                // all.
                boolean all = all_select.getTag() == null || !(boolean) all_select.getTag();
                all_select.setTag(all);
                all_select.setSelected(all);
                select.selectAll(all);
                break;
            case R.id.delete://删除选中
                leaveManager();
                // Removes the selected rows. Those rows reach deleteRecords through onItemClear.
                select.clearSelect();
                break;
            case R.id.cancel://退出管理，不删除
                leaveManager();
                // Unselects every row before clearSelect, so leaving manage mode this way keeps
                // the rows.
                select.selectAll(false);
                select.clearSelect();
                break;
            case R.id.all://全部清空
                new TitleDialog(this).setMessage("确定清空全部做题记录？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clears on the server every record of the current paperType,
                                // where "" means all types. Only after the server succeeds is the
                                // shown list cleared, with clearAll(false).
                                service.clearAllTopicRecord(paperType, new RetrofitObserver(getRetrofitExampleInterface(), true) {
                                    @Override
                                    public void onSucess(Object data) {
                                        toast("清空成功");
                                        select.clearAll(false);
                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        toast(msg);
                                    }
                                });
                            }
                        }).show();
                break;
        }
    }

    @Override
    public void toolRight() {
        super.toolRight();
        // The toolbar's right button opens the paper-type menu.
        pop.show();
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }

    /**
     * One attempt row. Its five TextViews are looked up by the matching binding class.
     */
    class ViewHolder extends SelectHolder<RecordDetailBean> {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.score)
        TextView score;
        @BindView(R.id.doQ)
        TextView doQ;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContentData(final RecordDetailBean data, int position) {
            name.setText(data.getTcName());
            // Joins the paper type name and the mode, e.g. name X on an exam attempt gives "X ·
            // 测试模式".
            type.setText(String.format("%1$s · %2$s", data.getPaperTypeNameStr(), data.isExam() ? "测试模式" : "练习模式"));
            // Shows the last update time, or the creation time when the update time is null or
            // empty.
            time.setText(TextUtils.isEmpty(data.getLastUptime()) ? data.getCreateTime() : data.getLastUptime());
            // A handed-in attempt shows its score out of the paper's score, e.g. "得分：80/100".
            // Other attempts show 未交卷.
            if (data.isEnd()) {
                score.setText(String.format("得分：%1$s/%2$s", data.getMyScore(), data.getPaperScore()));
                doQ.setText("查看解析");
            } else {
                score.setText("未交卷");
                doQ.setText("继续做题");
            }
            // A new listener is set on every bind, so a recycled row never opens the attempt it
            // showed before.
            doQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Handed in: reopen in analysis. Otherwise continue with the time left.
                    if (data.isEnd()) {
                        TopicTool.getInstance().startExamActivity(context, data.isExam(), true, data.isOpenAnalysis(),
                                data.getTcId(), data.getId(), data.getPaperTypeName());
                    } else {
                        TopicTool.getInstance().startExamActivity(context, data.isExam(), false, data.isOpenAnalysis(),
                                data.getTcId(), data.getId(), data.getRestTime(), data.getPaperTypeName());
                    }
                }
            });
        }
    }
}
