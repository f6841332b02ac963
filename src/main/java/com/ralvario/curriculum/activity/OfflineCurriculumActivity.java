/*
 * Lists the courses recorded for offline viewing and lets the user open or remove them. The rows,
 * their selection and edit mode live in SelectDeleteView, which calls back into the listener set
 * in init for the row layout, taps, the selected count and the list passed to onItemClear. Every
 * refresh reloads all courses from OfflineCurriculumInfoHelper, and onResume starts one. Removal
 * goes through the download records keyed by course code, then posts an event for other download
 * screens. The edit bar's visibility doubles as the edit-mode flag, and all_select's tag holds the
 * select-all state.
 */
package com.ralvario.curriculum.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.base.greendao.helper.OfflineCurriculumInfoHelper;
import com.ralvario.base.greendao.helper.TorlevoDownInfoHelper;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.OfflineCurriculumBean;
import com.ralvario.bean.TorlevoDownloadInfo;
import com.ralvario.personal.activity.MyDownloadActivity;
import com.ralvario.widget.selectdelete.SelectDeleteView;
import com.ralvario.widget.selectdelete.SelectHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线课程: the courses stored on this device for offline viewing (OfflineCurriculumInfoHelper).
 * A tap opens that course's downloads; in edit mode courses can be selected and removed together
 * with their downloaded videos.
 */
public class OfflineCurriculumActivity extends BaseActivity {

    @BindView(R.id.select)
    SelectDeleteView<OfflineCurriculumBean> select;
    @BindView(R.id.delete_select)
    View delete_select;
    @BindView(R.id.all_select)
    TextView all_select;

    @Override
    public int getContentView() {
        return R.layout.activity_offline_curriculum;
    }

    @Override
    public void init() {
        // The screen opens outside edit mode; toolRight switches this title between 编辑 and 取消.
        getBaseToolBar().setRightTitle("编辑");
        select.setOnInitListener(new SelectDeleteView.OnInitListener<OfflineCurriculumBean>() {
            @Override
            public void selectTotal(int number) {
                // The count reported by the list is shown in the select-all label, e.g. a count of
                // 3 shows 全选（3）.
                all_select.setText(String.format("全选（%s）", number));
            }

            @Override
            public SelectHolder<OfflineCurriculumBean> getCustomHolder(Context context, ViewGroup parent, int viewType, View icvView) {
                // Every view type gets this holder and the one row layout below, so the list has a
                // single kind of row.
                return new ViewHolder(context, icvView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_offline_curriculum;
            }

            @Override
            public void onItemClick(OfflineCurriculumBean bean, int position) {
                // The course code passed here is the same key that deleteCurriculum and the row
                // count use to find the course's download records.
                MyDownloadActivity.intentTo(context, bean.getCode());
            }

            @Override
            public void onItemClear(ArrayList<OfflineCurriculumBean> clearList) {
                // An empty list touches no storage and posts no event.
                if (clearList.size() == 0) {
                    return;
                }
                for (int i = 0; i < clearList.size(); i++) {
                    deleteCurriculum(clearList.get(i).getCode());
                }
                // Lets open download screens reload their lists.
                busPost("download_delete");
                select.showNoData();
            }
        });
        // All courses come from local storage in a single load, so loading more does nothing and a
        // refresh reloads the whole list.
        select.setLoadMoreDataListener(new SelectDeleteView.LoadMoreDataListener() {
            @Override
            public void loadMore() {
            }

            @Override
            public void onRefresh() {
                setData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Downloads may have finished or been removed on the screens opened from here.
        select.setRefreshing(true);
    }

    private void setData() {
        // Replaces the list with every stored course at once; nothing is paged.
        select.setNewDatas(OfflineCurriculumInfoHelper.getInstance().loadAll());
    }

    /**
     * Removes every downloaded video of one course, file first and record second, then the
     * course's own record.
     */
    private void deleteCurriculum(int code) {
        // The course code selects its download records; with none, no videos are removed but the
        // course record is still deleted.
        List<TorlevoDownloadInfo> infos = TorlevoDownInfoHelper.getInstance().loadAll(code);
        for (int i = 0; i < infos.size(); i++) {
            TorlevoDownloadInfo info = infos.get(i);
            // The vid and bitrate together identify which downloaded copy is cleared.
            PolyvDownloaderManager.clearPolyvDownload(info.getVid(), info.getBitrate()).deleteVideo();
            TorlevoDownInfoHelper.getInstance().delete(info);
        }
        OfflineCurriculumInfoHelper.getInstance().deleteAll(code);
    }

    /**
     * The toolbar button switches edit mode on and off.
     */
    @Override
    public void toolRight() {
        super.toolRight();
        // Edit mode is tracked only through the edit bar's visibility.
        if (delete_select.getVisibility() == View.VISIBLE) {
            // Leaving edit mode removes nothing: the selection is cleared first.
            exitManager();
            select.selectAll(false);
            select.clearSelect();
        } else {
            getBaseToolBar().setRightTitle("取消");
            delete_select.setVisibility(View.VISIBLE);
            select.manager();
        }
    }

    /**
     * Resetting the tag along with the selected state makes the next edit mode start with
     * select-all off, so its first tap on 全选 selects everything.
     */
    private void exitManager() {
        getBaseToolBar().setRightTitle("编辑");
        delete_select.setVisibility(View.GONE);
        all_select.setTag(false);
        all_select.setSelected(false);
    }

    @OnClick({R.id.all_select, R.id.delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_select://全选
                // An unset tag counts as false, so the first tap selects all.
                boolean all = all_select.getTag() == null || !(boolean) all_select.getTag();
                // The tag and the selected look change together here and in exitManager, so the
                // label's look matches the stored state.
                all_select.setTag(all);
                all_select.setSelected(all);
                select.selectAll(all);
                break;
            case R.id.delete:
                // Nothing happens until the user confirms; 取消 closes the dialog with no action.
                new TitleDialog(this).setMessage("确定删除所选课程及其已下载的视频")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Edit mode is left before the selection is cleared, the same
                                // order toolRight uses.
                                exitManager();
                                select.clearSelect();
                            }
                        }).show();
                break;
        }
    }

    /**
     * No bus events are handled here; the list is refreshed on resume instead.
     */
    @Override
    public void onEventBusMain(EvenBusBean bean) {
    }

    /**
     * One course row: name and the number of its videos kept on this device.
     */
    class ViewHolder extends SelectHolder<OfflineCurriculumBean> {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.number)
        TextView number;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContentData(OfflineCurriculumBean data, int position) {
            name.setText(data.getName());
            // The count is queried from the download records each time a row is bound, so it
            // reflects videos added or removed since the list loaded, e.g. four records show
            // 共4个视频.
            number.setText(String.format("共%s个视频", TorlevoDownInfoHelper.getInstance().loadAll(data.getCode()).size()));
        }
    }
}
