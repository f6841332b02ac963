/*
 * Lists the download tasks stored under one parent code and lets the user start, pause or delete
 * each one, keeping every row in step with the Polyv downloader's callbacks. onActivityCreated
 * reads the parentCode argument, builds an adapter whose rows are ViewHolder instances, and fills
 * it through getData. The same reload runs after a row's download succeeds and, while the fragment
 * is not visible, on download_start and download_delete bus events. Each row registers a listener
 * keyed by vid and bitrate, and the row's progress-bar tag records the vid it currently shows so
 * that stale callbacks are ignored. Starting a download goes through changeNetWork, which may ask
 * before using a non-WIFI network; leaving WIFI stops all downloads.
 */
package com.ralvario.personal.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.torlevo.listener.TorlevoDownloaderListeners;
import com.torlevo.util.TorlevoDownLoadUtils;
import com.torlevo.util.TorlevoDownloaderListenerUtils;
import com.torlevo.util.TorlevoErrorMessageUtils;
import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.base.greendao.helper.OfflineCurriculumInfoHelper;
import com.ralvario.base.greendao.helper.TorlevoDownInfoHelper;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.OfflineCurriculumBean;
import com.ralvario.bean.TorlevoDownloadInfo;
import com.ralvario.bean.VideoCatalogBean;
import com.ralvario.interfaces.NetWorkListener;
import com.ralvario.utils.GlideUtils;
import com.ralvario.utils.GsonUtils;
import com.ralvario.utils.NetUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description  ：我的缓存
 */

public class MyDownloadFragment extends BaseFragment {
    /**
     * Assigned by MyDownloadFragment_ViewBinding and nulled on unbind, so it can only be used
     * between those two calls.
     */
    @BindView(R.id.recycler) CustomRecyclerView recycler;

    private BaseNormalAdapter<TorlevoDownloadInfo> normalAdapter;

    /**
     * The status labels double as row state: the start button's click handler reads tv_status back
     * and compares it with these constants to choose between pausing and starting. Every place
     * that sets the label must use one of these exact strings.
     */
    private final String DOWNLOADED = "已下载";
    private final String DOWNLOADING = "正在下载";
    private final String PAUSEED = "暂停下载";
    private final String WAITED = "等待下载";
    /**
     * Selects which tasks getData loads, which stored records deleteTask counts afterwards, and
     * which offline curriculum entry it may clear.
     */
    private int parenCode;
    /**
     * Only one network prompt is tracked; changeNetWork dismisses a showing one before it may
     * create another.
     */
    private TitleDialog dialog;

    @Override
    public void onActivityCreated() {
        Bundle bundle = getArguments();
        // Bundle.getInt returns 0 when the key is absent, which is the parent code that deleteTask
        // treats specially.
        parenCode = bundle.getInt("parentCode");
        // Every row uses the same layout, and its holder is built from the view that the base
        // adapter hands over.
        normalAdapter = new BaseNormalAdapter<TorlevoDownloadInfo>(mContext) {
            @Override
            public int getCustomView(int position) {
                return R.layout.my_download_item;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int layoutResId, View view) {
                return new ViewHolder(context, view);
            }
        };
        recycler.setAdapter(normalAdapter);
        recycler.setDivider(10,0);
        getData();

    }

    /**
     * Decides from the current network type whether to call play at once or to ask first. On WIFI
     * it plays immediately. When the type is the not-connected value, it shows a prompt whose only
     * button calls stop. On any other type, cancel calls stop and continue calls play. The
     * download itself is untouched until the listener is called.
     */
    private void changeNetWork(final NetWorkListener linstener) {
        // Dismissing first stops repeated taps from stacking prompts on top of each other.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (NetUtil.GetNetworkType(mContext).equals("WIFI")) {
            linstener.play();
        } else if (NetUtil.GetNetworkType(mContext).equals("未连接")) {
            dialog = new TitleDialog(mActivity)
                    .setMessage("暂无网络。。")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            linstener.stop();
                        }
                    });
            dialog.show();

        } else {
            dialog = new TitleDialog(mActivity)
                    .setMessage("正在使用非WIFI下载视频，是否继续")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            linstener.stop();
                        }
                    }).setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            linstener.play();
                        }
                    });
            dialog.show();
        }
    }

    /**
     * Replaces the adapter's list with whatever TorlevoDownLoadUtils returns for parenCode. It
     * runs on first show, after a row's download succeeds, and on some bus events.
     */
    private void getData() {
        normalAdapter.setNewDatas(TorlevoDownLoadUtils.getTorlevoDownloadInfo(parenCode, false));
    }

    /**
     * Removes one task everywhere: the adapter row, the downloader's video, and the stored
     * download record. For parent code 0 it also removes the matching child from the offline
     * catalog. When no stored record is left for the parent code, the curriculum entry is deleted
     * too, and a download_delete event is posted last.
     */
    public void deleteTask(int position, TorlevoDownloadInfo downloadInfo) {
        // The position comes from the delete label's tag; a value at or past the current list size
        // returns without deleting anything.
        if (position >= normalAdapter.getData().size()) {
            return;
        }
        normalAdapter.removeDatas(position);
        // The downloader for this vid and bitrate comes from clearPolyvDownload and is then told
        // to delete its video.
        PolyvDownloader torlevoDownloader = PolyvDownloaderManager.clearPolyvDownload(downloadInfo.getVid(), downloadInfo.getBitrate());
        torlevoDownloader.deleteVideo();
        TorlevoDownInfoHelper.getInstance().delete(downloadInfo);
        // Only parent code 0 patches the catalog. It searches the first catalog group's children
        // for the one whose video id equals the task's video details id, and removes at most one
        // match.
        if (parenCode == 0) {
            OfflineCurriculumBean offlineCurriculumBean = OfflineCurriculumInfoHelper.getInstance().query(parenCode);
            if (offlineCurriculumBean != null) {
                ArrayList<VideoCatalogBean> videoCatalogBeans = offlineCurriculumBean.getVideoCatalogBeans();
                // An empty catalog list skips both the patch and the update.
                if (videoCatalogBeans.size() > 0) {
                    ArrayList<VideoCatalogBean> children = videoCatalogBeans.get(0).getChildren();
                    for (int i = 0; i < children.size(); i++) {
                        if (downloadInfo.getVideoDetailsId() == children.get(i).getVideoId()) {
                            children.remove(i);
                            break;
                        }
                    }
                    // The catalog is rewritten after the removal.
                    offlineCurriculumBean.setCatalogJson(GsonUtils.toJson(videoCatalogBeans));
                    OfflineCurriculumInfoHelper.getInstance().update(offlineCurriculumBean);
                }
            }
        }
        // Records are counted after the delete, so the curriculum entry goes only when its last
        // task is gone; a null result counts as empty.
        List<TorlevoDownloadInfo> torlevoDownloadInfoList = TorlevoDownInfoHelper.getInstance().loadAll(parenCode);
        if (torlevoDownloadInfoList == null || torlevoDownloadInfoList.size() == 0) {
            OfflineCurriculumInfoHelper.getInstance().deleteAll(parenCode);
        }
        // Posted after all storage changes; onEventBusMain uses this tag to reload the list.
        busPost("download_delete");
    }

    /**
     * Shows the bytes already downloaded, derived from the stored percent. For example, progress
     * 40 of a 50,000,000-byte total gives 40 * 50,000,000 / 100 = 20,000,000 bytes before
     * formatting. The int progress is widened to long by the multiplication with total.
     */
    private void showPauseSpeeView(TorlevoDownloadInfo downloadInfo, TextView tv_speed) {
        int progress = downloadInfo.getProgress();
        long total = downloadInfo.getTotal();
        long fileLength = progress * total / 100;
        tv_speed.setText(Formatter.formatFileSize(mContext, fileLength));
    }


    @Override
    public int getContentView() {
        return R.layout.frag_my_download;
    }

    @Override
    public void onEventBusMain(EvenBusBean bus) {
        // Events are handled only while the fragment is attached. A switch to any non-WIFI type
        // stops every download in the manager; a switch back to WIFI restarts nothing.
        if (bus.isTag("NetWorkChange") && isAdded()) {
            String data = (String) bus.getData();
            if (!data.equals("WIFI")) {
                //切换到非WIFI，全部停止
                PolyvDownloaderManager.stopAll();
            }
        } else if ((bus.isTag("download_start") || bus.isTag("download_delete")) && isAdded()) {
            if (!getUserVisibleHint()) {//不可见状态才刷新下载列表
                getData();

            }
        }
    }


    /**
     * Binds one task row: it shows the stored state, chooses a status from stored progress and the
     * downloader, registers callbacks for the task, and wires the start and delete actions.
     */
    class ViewHolder extends BaseViewHolder<TorlevoDownloadInfo> {

        @BindView(R.id.fl_start) FrameLayout fl_start;
        @BindView(R.id.iv_head) ImageView iv_head;
        @BindView(R.id.iv_start) ImageView iv_start;
        @BindView(R.id.tv_seri) TextView tv_seri;
        @BindView(R.id.tv_title) TextView tv_title;
        @BindView(R.id.tv_size) TextView tv_size;
        @BindView(R.id.tv_status) TextView tv_status;
        @BindView(R.id.tv_speed) TextView tv_speed;
        @BindView(R.id.tv_delete) TextView tv_delete;
        @BindView(R.id.pb_progress) ProgressBar pb_progress;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(final TorlevoDownloadInfo downloadInfo, final int position) {
            final String vid = downloadInfo.getVid();
            int bitrate = downloadInfo.getBitrate();
            String title = downloadInfo.getTitle();
            long videoTotal = downloadInfo.getTotal();
            final int progress = downloadInfo.getProgress();

            final PolyvDownloader torlevoDownloader = PolyvDownloaderManager.getPolyvDownloader(vid, bitrate);
            // A recycled holder may last have shown a finished or waiting task, so the views
            // hidden for finished rows are shown again and the selected flag is reset before the
            // status is chosen.
            tv_speed.setVisibility(View.VISIBLE);
            pb_progress.setVisibility(View.VISIBLE);
            tv_status.setSelected(false);
            if (TextUtils.isEmpty(downloadInfo.getFirstImage())) {
                iv_head.setVisibility(View.GONE);
            }else {
                iv_head.setVisibility(View.VISIBLE);
                GlideUtils.downloadImage(mFragment,downloadInfo.getFirstImage(),iv_head);
            }
            // Status is chosen in this order: stored progress of 100 or more wins over the
            // downloader, then a running download, then a queued one, and anything else shows as
            // paused. Waiting and paused rows show downloaded bytes as total * progress / 100; for
            // example, 25 percent of 8,000,000 bytes shows 2,000,000 bytes.
            if (progress >= 100) {
                iv_start.setImageResource(R.drawable.torlevo_btn_play);
                tv_status.setText(DOWNLOADED);
                pb_progress.setVisibility(View.GONE);
                tv_speed.setVisibility(View.GONE);
            } else if (torlevoDownloader.isDownloading()) {
                iv_start.setImageResource(R.drawable.torlevo_btn_dlpause);
                tv_status.setText(DOWNLOADING);
                // A running row shows a zero speed until onSpeed reports a real value.
                tv_speed.setText("0.00B/S");
            } else if (PolyvDownloaderManager.isWaitingDownload(vid, bitrate)) {
                iv_start.setImageResource(R.drawable.torlevo_btn_download);
                tv_status.setText(WAITED);
                tv_status.setSelected(true);
                tv_speed.setText(Formatter.formatFileSize(mContext, videoTotal * progress / 100));
            } else { // 说明未开始下载或者暂时停止下载
                iv_start.setImageResource(R.drawable.torlevo_btn_download);
                tv_status.setText(PAUSEED);
                tv_status.setSelected(true);
                tv_speed.setText(Formatter.formatFileSize(mContext, videoTotal * progress / 100));
            }

            // Serials are one-based and padded to two digits below ten: position 0 shows 01, and
            // position 11 shows 12.
            int serial = position + 1;
            if (serial < 10) {
                tv_seri.setText("0" + serial);
            } else {
                tv_seri.setText("" + serial);
            }
            tv_title.setText(title);
            tv_size.setText(Formatter.formatFileSize(mContext, videoTotal));
            pb_progress.setProgress(progress);
            // Every callback below compares its vid against this tag and returns early on a
            // mismatch. A listener left over from an earlier binding of this recycled holder
            // therefore cannot update a row that now shows another task.
            pb_progress.setTag(vid);


            // Registration is keyed by vid and bitrate, and each callback captures this holder's
            // views together with the bound downloadInfo.
            TorlevoDownloaderListenerUtils.getInstance().setTorlevoDownloaderListeners(vid, bitrate, new TorlevoDownloaderListeners(vid) {
                @Override
                public void onVideoInfo(PolyvVideoVO videoVO) {
                    if (!vid.equals(pb_progress.getTag())) {
                        return;
                    }
                    String firstImageUrl = videoVO.getFirstImage();
                    // Storing the image URL on downloadInfo lets a later bind of the same object
                    // show the image straight away, without waiting for this callback.
                    downloadInfo.setFirstImage(firstImageUrl);
                    GlideUtils.downloadImage(mFragment,firstImageUrl,iv_head);
                    iv_head.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSpeed(int speed) {
                    if (!vid.equals(pb_progress.getTag())) {
                        return;
                    }
                    // Speed is written only while the downloader reports downloading, so a late
                    // speed event after a pause cannot overwrite the paused byte count.
                    if (torlevoDownloader.isDownloading()) {
                        tv_speed.setText(Formatter.formatShortFileSize(mContext, speed) + "/S");
                    }
                }

                @Override
                public void onDownload(long current, long total) {
                    if (!vid.equals(pb_progress.getTag())) {
                        return;
                    }
                    tv_size.setText(Formatter.formatFileSize(mContext, total));
                    // A zero total gives 0 percent rather than dividing by zero; current 3,000,000
                    // of a 12,000,000 total gives 25. Only the bar and the size label change here,
                    // while downloadInfo's stored progress stays as it was.
                    int progress = total == 0 ? 0 : (int) (current * 100 / total);
                    pb_progress.setProgress(progress);
                }

                @Override
                public void onDownloadSuccess(int bitrate) {
                    if (!vid.equals(pb_progress.getTag())) {
                        return;
                    }
                    // A finished download reloads the whole list, so this row picks up the stored
                    // progress again.
                    getData();
                }

                @Override
                public void onDownloadFail(PolyvDownloaderErrorReason errorReason) {
                    if (!vid.equals(pb_progress.getTag())) {
                        return;
                    }
                    // A failure shows the row as paused, with the byte count from stored progress.
                    // The toast names the one-based task number, the message for the error type,
                    // and its code.
                    tv_status.setText(PAUSEED);
                    tv_status.setSelected(true);
                    iv_start.setImageResource(R.drawable.torlevo_btn_download);
                    showPauseSpeeView(downloadInfo, tv_speed);
                    String errorMessage = "第" + (position + 1) + "个任务";
                    errorMessage += TorlevoErrorMessageUtils.getDownloaderErrorMessage(errorReason.getType());
                    errorMessage += "(error code " + errorReason.getType().getCode() + ")";
                    toast(errorMessage);
                }

                @Override
                public void onStart() {
                    if (!vid.equals(pb_progress.getTag())) {
                        return;
                    }
                    iv_start.setImageResource(R.drawable.torlevo_btn_dlpause);
                    tv_status.setText(DOWNLOADING);
                    tv_status.setSelected(false);
                }

                @Override
                public void onStop() {
                    if (!vid.equals(pb_progress.getTag())) {
                        return;
                    }
                    // A stop refreshes every row, so setContent chooses each status again from the
                    // downloader and the waiting queue.
                    normalAdapter.notifyDataSetChanged();
                }
            });

            fl_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String vid = downloadInfo.getVid();
                    int bitrate = downloadInfo.getBitrate();
                    final PolyvDownloader torlevoDownloader = PolyvDownloaderManager.getPolyvDownloader(vid, bitrate);
                    // The decision uses the label text, not the downloader. A finished row ignores
                    // the tap, a downloading or waiting row is paused at once, and a paused row
                    // can start only through changeNetWork.
                    if (!tv_status.getText().equals(DOWNLOADED)) {
                        if (tv_status.getText().equals(DOWNLOADING) || tv_status.getText().equals(WAITED)) {
                            tv_status.setText(PAUSEED);
                            tv_status.setSelected(true);
                            iv_start.setImageResource(R.drawable.torlevo_btn_download);
                            torlevoDownloader.stop();
                            showPauseSpeeView(downloadInfo, tv_speed);
                        } else {
                            changeNetWork(new NetWorkListener() {
                                @Override
                                public void play() {
                                    tv_status.setText(DOWNLOADING);
                                    tv_status.setSelected(false);
                                    iv_start.setImageResource(R.drawable.torlevo_btn_dlpause);
                                    // The row is shown as downloading before start. If the
                                    // downloader is not running afterwards but the manager has it
                                    // queued, the row switches to waiting instead.
                                    torlevoDownloader.start(mContext);
                                    if (!torlevoDownloader.isDownloading() && PolyvDownloaderManager.isWaitingDownload(vid, bitrate)) {
                                        iv_start.setImageResource(R.drawable.torlevo_btn_download);
                                        tv_status.setText(WAITED);
                                        tv_status.setSelected(true);
                                    }
                                }

                                // Cancelling the prompt leaves both the row and the downloader as
                                // they were.
                                @Override
                                public void stop() {

                                }
                            });

                        }
                    }
                }
            });

            // The position is saved at bind time and read back on click, which is why deleteTask
            // checks it against the current list size.
            tv_delete.setTag(position);
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer pos = (Integer) v.getTag();
                    deleteTask(pos, downloadInfo);
                }
            });
        }
    }

}
