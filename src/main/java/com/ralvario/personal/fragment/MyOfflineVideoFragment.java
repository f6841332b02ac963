/*
 * Shows the offline videos stored for one course code as a two-level expandable list, and lets the
 * user play or delete downloaded videos. onActivityCreated() reads the parentCode argument, sets
 * up the top adapter and loads the catalog through setData(). Each chapter or group row builds its
 * nested adapter on first bind and records it in childAdapters under a sequential key. Leaf rows
 * look up their download record and pick a state through statusView(), which also writes that
 * state into the data item that play() reads later. Swiping a downloaded leaf calls delete(),
 * which removes the file and its record, updates the lists and posts a download_delete event.
 */
package com.ralvario.personal.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.torlevo.listener.TorlevoDownloaderListeners;
import com.torlevo.util.TorlevoDownloaderListenerUtils;
import com.torlevo.util.TorlevoErrorMessageUtils;
import com.torlevo.util.TorlevoParameterUtils;
import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.greendao.helper.OfflineCurriculumInfoHelper;
import com.ralvario.base.greendao.helper.TorlevoDownInfoHelper;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.OfflineCurriculumBean;
import com.ralvario.bean.TorlevoBean;
import com.ralvario.bean.TorlevoDownloadInfo;
import com.ralvario.bean.VideoCatalogBean;
import com.ralvario.utils.DateUtil;
import com.ralvario.utils.GsonUtils;
import com.ralvario.utils.NetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的离线视频
 */
public class MyOfflineVideoFragment extends BaseFragment {

    @BindView(R.id.offline_recycler)
    CustomRecyclerView recyclerView;

    private BaseNormalAdapter<VideoCatalogBean> normalAdapter;
    /**
     * Nested adapters, each under its own key, which the holders it creates keep as parentId.
     * delete() uses the row's parentId to find the adapter to update.
     */
    private HashMap<Integer, BaseNormalAdapter<VideoCatalogBean>> childAdapters;
    /**
     * Course code read from the parentCode argument; it selects the stored course to show, and 0
     * turns on swiping for not-downloaded rows and row removal on delete.
     */
    private int parenCode;
    /**
     * Dropdown arrow drawn on the right of group rows; it gets its bounds once because
     * setCompoundDrawables draws with the drawable's existing bounds.
     */
    private Drawable drawable;

    @Override
    public int getContentView() {
        return R.layout.frag_offline_video;
    }

    @Override
    public void onActivityCreated() {
        childAdapters = new HashMap<>();
        // The fragment must be created with arguments; if the parentCode key is absent it reads as
        // 0, which selects the swipe-and-remove mode.
        parenCode = getArguments().getInt("parentCode");
        drawable = mContext.getResources().getDrawable(R.drawable.dropdown_selector);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        normalAdapter = new BaseNormalAdapter<VideoCatalogBean>(mContext) {

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup viewGroup, int i, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int type) {
                return R.layout.item_offline_video;
            }
        };
        recyclerView.setAdapter(normalAdapter);
        setData();
    }

    /**
     * Reloads the top-level list from storage; it runs on creation, after the last video of a
     * course is deleted, and on a download_delete event.
     */
    private void setData() {
        OfflineCurriculumBean bean = OfflineCurriculumInfoHelper.getInstance().query(parenCode);
        // When no course is stored, a new bean is used instead, so the adapter still receives that
        // bean's catalog list rather than failing on null.
        if (bean == null) {
            bean = new OfflineCurriculumBean();
        }
        normalAdapter.setNewDatas(bean.getVideoCatalogBeans());
    }

    class ViewHolder extends BaseViewHolder<VideoCatalogBean> {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.recycler)
        CustomRecyclerView recycler;

        public ViewHolder(Context context, View view) {
            super(context, view);
        }

        /**
         * Binds one chapter row. The select flag sets both the title's selected state and whether
         * the nested list is visible, and a click toggles the flag on the data itself, so the
         * state survives rebinding.
         */
        @Override
        public void setContent(final VideoCatalogBean data, int position) {
            title.setText(data.getName());
            title.setSelected(data.select);
            if (data.select) {
                recycler.setVisibility(View.VISIBLE);
            } else {
                recycler.setVisibility(View.GONE);
            }
            // The first bind of this holder creates the nested adapter, keyed by the current map
            // size. Entries are only added until onDestroy, so keys run 0, 1, 2 and stay unique. A
            // recycled holder keeps its adapter and only swaps in the new row's children, so the
            // map entry for that key still points at the list on screen.
            if (recycler.getAdapter() == null) {
                final int key = childAdapters.size();
                BaseNormalAdapter<VideoCatalogBean> adapter = new BaseNormalAdapter<VideoCatalogBean>(mContext, data.getChildren()) {
                    @Override
                    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup viewGroup, int i, View view) {
                        // Each child holder receives the key, and delete() later uses it to find
                        // this adapter.
                        return new ViewChildHolder(context, view, key);
                    }

                    @Override
                    public int getCustomView(int type) {
                        return R.layout.child_item_offline_video;
                    }
                };
                childAdapters.put(key, adapter);
                recycler.setAdapter(adapter);
            } else {
                BaseNormalAdapter<VideoCatalogBean> normalAdapter = (BaseNormalAdapter<VideoCatalogBean>) recycler.getAdapter();
                normalAdapter.setNewDatas(data.getChildren());
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.select = !data.select;
                    title.setSelected(data.select);
                    if (data.select) {
                        recycler.setVisibility(View.VISIBLE);
                    } else {
                        recycler.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    class ViewChildHolder extends BaseViewHolder<VideoCatalogBean> {

        @BindView(R.id.swipe)
        SwipeLayout swipe;
        @BindView(R.id.swipeBtn)
        TextView swipeBtn;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.download)
        TextView download;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.recycler)
        CustomRecyclerView recycler;

        /**
         * Key of the adapter that holds this row, passed on to delete().
         */
        private int parentId;

        public ViewChildHolder(Context context, View view, int parentId) {
            super(context, view);
            this.parentId = parentId;
        }

        /**
         * Binds one nested row in one of two ways: as an expandable group when it has children, or
         * as a playable leaf whose download record decides its state.
         */
        @Override
        public void setContent(final VideoCatalogBean data, final int position) {
            name.setText(data.getName());
            // Resets views that a recycled holder may carry from a previous row; clearing the tag
            // stops listeners registered for that row's video from writing into these views.
            time.setVisibility(View.GONE);
            download.setVisibility(View.GONE);
            download.setTag(null);
            recycler.setVisibility(View.GONE);
            if (data.getChildren().size() > 0) {
                // A group row cannot be swiped and does nothing on a surface click; only a click
                // on the whole item toggles expansion.
                swipe.setSwipeEnabled(false);
                swipe.getSurfaceView().setOnClickListener(null);
                swipe.getSurfaceView().setClickable(false);
                name.setCompoundDrawables(null, null, drawable, null);
                name.setSelected(data.select);
                if (data.select) {
                    recycler.setVisibility(View.VISIBLE);
                } else {
                    recycler.setVisibility(View.GONE);
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        data.select = !data.select;
                        if (data.select) {
                            recycler.setVisibility(View.VISIBLE);
                        } else {
                            recycler.setVisibility(View.GONE);
                        }
                        name.setSelected(data.select);
                    }
                });
                if (recycler.getAdapter() == null) {
                    // This builds the same keyed adapter, created on first bind, as a chapter row
                    // does, and also registers an item-click listener that calls play() with the
                    // clicked item.
                    final int key = childAdapters.size();
                    BaseNormalAdapter<VideoCatalogBean> adapter = new BaseNormalAdapter<VideoCatalogBean>(mContext, data.getChildren()) {
                        @Override
                        public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup viewGroup, int i, View view) {
                            return new ViewChildHolder(context, view, key);
                        }

                        @Override
                        public int getCustomView(int type) {
                            return R.layout.child_item_offline_video;
                        }
                    };
                    adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<VideoCatalogBean>() {
                        @Override
                        public void onItemClick(View view, VideoCatalogBean data, int position, long id) {
                            play(data);
                        }
                    });
                    childAdapters.put(key, adapter);
                    recycler.setAdapter(adapter);
                } else {
                    BaseNormalAdapter<VideoCatalogBean> normalAdapter = (BaseNormalAdapter<VideoCatalogBean>) recycler.getAdapter();
                    normalAdapter.setNewDatas(data.getChildren());
                }
            } else {
                name.setCompoundDrawables(null, null, null, null);
                // Tapping a leaf's surface acts on the status that statusView() or a download
                // listener last stored on the data.
                swipe.getSurfaceView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        play(data);
                    }
                });
                TorlevoDownloadInfo info = TorlevoDownInfoHelper.getInstance().query(data.getVideoId());
                // A download record exists, so the swipe button first resets the row to not
                // downloaded and then deletes the file and the record.
                if (info != null) {
                    swipeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            statusView(0, data, swipe, download, time);
                            delete(position, parentId, data.getVideoId(), data.getTcId());
                        }
                    });
                    int progress = info.getProgress();
                    // Below 100 percent, the row shows the stored progress and registers a
                    // listener for this vid and bitrate that keeps the text current.
                    if (progress < 100) {
                        statusView(1, data, swipe, download, time);
                        download.setText(progress + "%");
                        download.setTag(info.getVid());
                        TorlevoDownloaderListenerUtils.getInstance().setTorlevoDownloaderListeners(info.getVid(), info.getBitrate(), new TorlevoDownloaderListeners(info.getVid()) {
                            @Override
                            public void onDownload(long completed, long total) {
                                // Ignores callbacks once the holder has been rebound to another
                                // video, because setContent replaced or cleared the tag.
                                if (!vid.equals(download.getTag())) {
                                    return;
                                }
                                // Integer percent computed in long arithmetic; a zero total shows
                                // 0 to avoid dividing by zero. For example, 512 of 2048 bytes
                                // gives 25.
                                int progress = total == 0 ? 0 : (int) (completed * 100 / total);
                                download.setText(progress + "%");
                            }

                            @Override
                            public void onDownloadSuccess(int downloadStatus) {
                                if (!vid.equals(download.getTag())) {
                                    return;
                                }
                                download.setVisibility(View.GONE);
                                time.setVisibility(View.VISIBLE);
                                time.setText(DateUtil.generateSecondTime(data.getVideoDuration() * 60L));
                                // Status 2 lets play() open the video directly.
                                data.setDownloadStatus(2);
                            }

                            @Override
                            public void onDownloadFail(PolyvDownloaderErrorReason error) {
                                if (!vid.equals(download.getTag())) {
                                    return;
                                }
                                // Status 3 makes play() show a download error toast instead of
                                // playing.
                                data.setDownloadStatus(3);
                                String str = TorlevoErrorMessageUtils.getDownloaderErrorMessage(error.getType());
                                download.setText(str);
                            }
                        });
                    } else {
                        statusView(2, data, swipe, download, time);
                    }
                } else {
                    // With no record, the swipe button is detached, so a recycled holder cannot
                    // delete another row's video.
                    swipeBtn.setOnClickListener(null);
                    statusView(0, data, swipe, download, time);
                }
            }
        }
    }

    /**
     * Writes the status into the data item and shows it: 0 means not downloaded, 1 downloading and
     * 2 downloaded; any other value only sets the status. Callers pass the views of the holder
     * being bound.
     */
    private void statusView(int downloadStatus, VideoCatalogBean data, SwipeLayout swipe, TextView download, TextView time) {
        data.setDownloadStatus(downloadStatus);
        switch (downloadStatus) {
            case 0://未下载
                swipe.close();
                if (parenCode == 0) {
                    swipe.setSwipeEnabled(true);
                } else {
                    swipe.setSwipeEnabled(false);
                }
                data.setVid("");
                download.setTextColor(mContext.getResources().getColor(R.color.TXT_MA_grey));
                download.setVisibility(View.VISIBLE);
                download.setText("未下载");
                download.setVisibility(View.VISIBLE);
                time.setVisibility(View.GONE);
                break;
            case 1://下载中
                // Sets the text color only; the caller sets the percentage text.
                swipe.setSwipeEnabled(true);
                download.setTextColor(mContext.getResources().getColor(R.color.text_orange));
                download.setVisibility(View.VISIBLE);
                time.setVisibility(View.GONE);
                break;
            case 2://已下载
                swipe.setSwipeEnabled(true);
                time.setVisibility(View.VISIBLE);
                // videoDuration is multiplied by 60 before it is formatted as seconds, so 3
                // becomes 180.
                time.setText(DateUtil.generateSecondTime(data.getVideoDuration() * 60L));
                break;
        }
    }

    /**
     * Chooses the action from the stored status: 0 opens the course only while a network is
     * connected, and 2 opens it offline. For 1 and 3 it only shows a toast, and any other value
     * does nothing.
     */
    private void play(TorlevoBean data) {
        switch (data.getDownloadStatus()) {
            case 0://未下载
                if (NetUtil.isNetworkConnected(mContext)) {
                    TorlevoParameterUtils.courseTo(mContext, data);
                } else {
                    toast("未下载");
                }
                break;
            case 1://下载中
                toast("正在下载");
                break;
            case 2://已下载
                TorlevoParameterUtils.courseTo(mContext, data);
                break;
            case 3://下载错误
                toast("下载错误");
                break;
        }
    }

    /**
     * Deletes one downloaded video and updates the lists. position and parentId locate the row in
     * its nested adapter, videoId finds the download record, and tcId finds the stored course
     * whose catalog must drop the entry.
     */
    private void delete(int position, int parentId, int videoId, int tcId) {
        showProgress();
        TorlevoDownloadInfo info = TorlevoDownInfoHelper.getInstance().query(videoId);
        // If the record is already gone, there is nothing to delete, so only the progress
        // indicator is hidden.
        if (info == null) {
            hideProgress();
            return;
        }
        // Deletes the local video file for this vid and bitrate, then the database record.
        PolyvDownloaderManager.clearPolyvDownload(info.getVid(), info.getBitrate()).deleteVideo();
        TorlevoDownInfoHelper.getInstance().delete(info);
        List<TorlevoDownloadInfo> infos = TorlevoDownInfoHelper.getInstance().loadAll(info.getParentCode());
        // When the last video of that course is removed, the whole stored course is deleted and
        // the top list is reloaded, so no per-row update is needed.
        if (infos == null || infos.size() == 0) {
            OfflineCurriculumInfoHelper.getInstance().deleteAll(info.getParentCode());
            setData();
        } else {
            if (parenCode == 0) {
                // In mode 0 the row is removed from its nested list, and the matching child is
                // dropped from the stored catalog. Only the first catalog entry's children are
                // searched, and only the first id match is removed.
                childAdapters.get(parentId).removeDatas(position);
                OfflineCurriculumBean bean = OfflineCurriculumInfoHelper.getInstance().query(tcId);
                if (bean != null) {
                    ArrayList<VideoCatalogBean> videoCatalogBeans = bean.getVideoCatalogBeans();
                    if (videoCatalogBeans.size() > 0) {
                        ArrayList<VideoCatalogBean> children = videoCatalogBeans.get(0).getChildren();
                        for (int i = 0; i < children.size(); i++) {
                            if (info.getVideoDetailsId() == children.get(i).getVideoId()) {
                                children.remove(i);
                                break;
                            }
                        }
                        // The stored catalog JSON is rewritten after the removal.
                        bean.setCatalogJson(GsonUtils.toJson(videoCatalogBeans));
                        OfflineCurriculumInfoHelper.getInstance().update(bean);
                    }
                }
            } else {
                // Other modes keep the row and redraw it, now in the not-downloaded state that was
                // set before delete() ran.
                childAdapters.get(parentId).changedDatas(position);
            }
        }
        // Notifies other instances to reload; see onEventBusMain.
        busPost("download_delete");
        hideProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        childAdapters.clear();
        childAdapters = null;
    }


    @Override
    public void onEventBusMain(EvenBusBean busBean) {
        // Reloads only when this instance is attached and not marked visible to the user, so a
        // delete posted from one instance refreshes the other instances that are not showing.
        if (busBean.isTag("download_delete") && isAdded() && (!getUserVisibleHint())) {
            setData();
        }
    }
}
