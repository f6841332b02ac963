/*
 * Shows the video catalogue tree for the intent's "tcId" so the user can pick videos to download.
 * init loads the tree and fills the top-level adapter. Each ViewHolder row expands into a nested
 * list of ChildHolder rows, and those rows nest again for deeper levels. A leaf with no stored
 * download record toggles its selection in the parallel selectId and selecttTcIds lists, while a
 * leaf that has one shows its progress or a done label. The download button checks write
 * permission and the network type, then fetches details for the selected ids, starts the downloads
 * and opens MyDownloadActivity.
 */
package com.ralvario.personal.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.torlevo.listener.TorlevoDownloaderListeners;
import com.torlevo.util.TorlevoDownLoadUtils;
import com.torlevo.util.TorlevoDownloaderListenerUtils;
import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.base.greendao.helper.TorlevoDownInfoHelper;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.TorlevoDownloadInfo;
import com.ralvario.bean.VideoCatalogBean;
import com.ralvario.interfaces.NetWorkListener;
import com.ralvario.interfaces.OnPermissionListener;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.NetUtil;
import com.ralvario.utils.PermissionUtil;

import java.util.ArrayList;

/**
 * 下载视频列表
 */

public class DownLoadVideoActivity extends BaseActivity {


    /**
     * Toggles selection of every leaf video, and any tap on a single leaf turns it off again.
     */
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.download)
    TextView download;

    /**
     * Taken from the "tcId" extra, with 0 when the extra is absent, and used to request the
     * catalogue tree.
     */
    private int tcId;
    private BaseNormalAdapter<VideoCatalogBean> adapter;

    @Override
    public void init() {
        // One dropdown drawable is shared by every expandable ChildHolder row. Its bounds are set
        // once here because setCompoundDrawables draws it at its existing bounds and does not size
        // it.
        drawable = context.getResources().getDrawable(R.drawable.dropdown_selector);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());

        tcId = getIntent().getIntExtra("tcId", 0);

        adapter = new BaseNormalAdapter<VideoCatalogBean>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup viewGroup, int viewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int pos) {
                return R.layout.item_download_video;
            }
        };
        recycler.setAdapter(adapter);
        // On success the whole top level is replaced; on failure only a toast is shown and the
        // list keeps whatever it held.
        service.loadVideoTree(tcId, new RetrofitObserver<ArrayList<VideoCatalogBean>>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(ArrayList<VideoCatalogBean> t) {
                adapter.setNewDatas(t);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinding every row makes each leaf query its download record again, so progress and
        // done labels are current when the screen comes back.
        adapter.notifyDataSetChanged();
    }

    /**
     * Top-level catalogue row: a title that expands or collapses the list of its children.
     */
    class ViewHolder extends BaseViewHolder<VideoCatalogBean> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.recycler)
        CustomRecyclerView recycler;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }


        @Override
        public void setContent(VideoCatalogBean data, int position) {
            title.setText(data.getName());
            // The expanded state is kept in the title view's selected flag rather than in the
            // bean, so it belongs to the holder and not to the data.
            if (title.isSelected()) {
                recycler.setVisibility(View.VISIBLE);
            } else {
                recycler.setVisibility(View.GONE);
            }
            // The nested adapter is built once per holder, and later binds only give it new data
            // instead of rebuilding it.
            if (recycler.getAdapter() == null) {
                BaseNormalAdapter<VideoCatalogBean> childAdapter = new BaseNormalAdapter<VideoCatalogBean>(DownLoadVideoActivity.this.context, data.getChildren()) {
                    @Override
                    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup viewGroup, int viewType, View view) {
                        return new ChildHolder(context, view);
                    }

                    @Override
                    public int getCustomView(int pos) {
                        return R.layout.child_item_download_video;
                    }
                };
                recycler.setAdapter(childAdapter);
            } else {
                ((BaseNormalAdapter<VideoCatalogBean>) recycler.getAdapter()).setNewDatas(data.getChildren());
            }

            // The click flips the title's selected flag and the list's visibility together, which
            // keeps the check above consistent on the next bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (title.isSelected()) {
                        title.setSelected(false);
                        recycler.setVisibility(View.GONE);
                    } else {
                        title.setSelected(true);
                        recycler.setVisibility(View.VISIBLE);
                    }
                }
            });

        }
    }

    /**
     * Row for a catalogue node below the top level. A node with children acts as an expandable
     * group; a leaf shows either a selection image or its download state.
     */
    class ChildHolder extends BaseViewHolder<VideoCatalogBean> {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.recycler)
        CustomRecyclerView recycler;

        @BindView(R.id.state)
        TextView state;

        public ChildHolder(Context context, View itemView) {
            super(context, itemView);
        }


        @Override
        public void setContent(final VideoCatalogBean data, int position) {
            // Both views are hidden first and only the leaf branch shows one again, since the
            // holder may be reused from a row of the other kind.
            img.setVisibility(View.GONE);
            state.setVisibility(View.GONE);

            if (data.getChildren() != null && data.getChildren().size() > 0) {
                // Unlike the top level, a group keeps its open state in the bean's select flag, so
                // the state stays with the data across rebinds.
                if (data.select) {
                    recycler.setVisibility(View.VISIBLE);
                } else {
                    recycler.setVisibility(View.GONE);
                }
                // Groups show the shared dropdown drawable at the end of the name, and the name's
                // selected state mirrors select; leaves remove the drawable further down.
                name.setCompoundDrawables(null, null, drawable, null);
                name.setSelected(data.select);
                name.setText(data.getName());
                if (recycler.getAdapter() == null) {
                    BaseNormalAdapter<VideoCatalogBean> childAdapter = new BaseNormalAdapter<VideoCatalogBean>(DownLoadVideoActivity.this.context, data.getChildren()) {
                        @Override
                        public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup viewGroup, int viewType, View view) {
                            return new ChildHolder(context, view);
                        }

                        @Override
                        public int getCustomView(int pos) {
                            return R.layout.child_item_download_video;
                        }
                    };
                    recycler.setAdapter(childAdapter);
                } else {
                    ((BaseNormalAdapter<VideoCatalogBean>) recycler.getAdapter()).setNewDatas(data.getChildren());
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.select) {
                            data.select = false;
                            recycler.setVisibility(View.GONE);
                        } else {
                            data.select = true;
                            recycler.setVisibility(View.VISIBLE);
                        }
                        name.setSelected(data.select);
                    }
                });
            } else {
                recycler.setVisibility(View.GONE);

                // The stored record for this video decides the branch: with no record the leaf can
                // be selected, and with a record it shows download state.
                final TorlevoDownloadInfo downloadInfo = TorlevoDownInfoHelper.getInstance().query(data.getVideoId());
                if (downloadInfo == null) {
                    state.setVisibility(View.GONE);
                    img.setVisibility(View.VISIBLE);
                    // Selection is read from the activity-wide selectId list, so it stays correct
                    // when rows are rebound or groups collapse.
                    if (selectId.contains(data.getVideoId())) {
                        img.setSelected(true);
                    } else {
                        img.setSelected(false);
                    }

                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Any single change means the set may no longer be "all", so the
                            // toggle is turned off while the other selections are kept.
                            if (all.isSelected()) {
                                all.setSelected(false);
                            }
                            if (selectId.contains(data.getVideoId())) {
                                // The id's index is looked up first and the entry at that index
                                // is removed from both lists, so they shrink together.
                                int index = selectId.indexOf(data.getVideoId());
                                selectId.remove(index);
                                selecttTcIds.remove(index);
                                img.setSelected(false);
                            } else {
                                // The video id and its tcId are appended together, so one
                                // selection has the same index in both lists.
                                selectId.add(data.getVideoId());
                                selecttTcIds.add(data.getTcId());
                                img.setSelected(true);
                            }
                        }
                    });

                } else {
                    state.setVisibility(View.VISIBLE);
                    img.setVisibility(View.GONE);
                    int progress = downloadInfo.getProgress();

                    // Below 100 the download counts as unfinished and a listener is registered for
                    // live updates; at 100 or more the done label is shown.
                    if (progress < 100) {
                        state.setTextColor(getResources().getColor(R.color.main));
                        state.setText(progress + "%");
                        // The tag records which video the reused state view now belongs to. Each
                        // callback below compares it with its own vid and ignores the update once
                        // the view shows another row.
                        state.setTag(downloadInfo.getVid());
                        TorlevoDownloaderListenerUtils.getInstance().setTorlevoDownloaderListeners(downloadInfo.getVid(), downloadInfo.getBitrate(), new TorlevoDownloaderListeners(downloadInfo.getVid()) {
                            @Override
                            public void onDownload(long current, long total) {
                                if (!vid.equals(state.getTag())) {
                                    return;
                                }
                                // Example: current 512 of total 2048 gives 51200 / 2048 = 25,
                                // shown as "25%". Multiplying before dividing keeps the fraction,
                                // and a total of 0 gives 0% instead of dividing by zero.
                                int progress = total == 0 ? 0 : (int) (current * 100 / total);
                                state.setText(progress + "%");
                            }

                            @Override
                            public void onDownloadSuccess(int downloadSpeed) {
                                if (!vid.equals(state.getTag())) {
                                    return;
                                }
                                state.setTextColor(getResources().getColor(R.color.text_orange));
                                state.setText("已下载");
                            }

                            @Override
                            public void onDownloadFail(PolyvDownloaderErrorReason reason) {
                                if (!vid.equals(state.getTag())) {
                                    return;
                                }
                                state.setTextColor(getResources().getColor(R.color.TXT_MA_grey));
                                state.setText("下载错误");
                            }
                        });

                    } else {
                        // Clearing the tag makes any listener still attached from an earlier
                        // binding of this view ignore its callbacks.
                        state.setTag(null);
                        state.setTextColor(getResources().getColor(R.color.text_orange));
                        state.setText("已下载");

                    }

                }

                name.setCompoundDrawables(null, null, null, null);
                // Leaves are numbered by their position in their own list, so position 2 shows
                // "第3节" before the name.
                name.setText("第" + (position + 1) + "节       " + data.getName());
            }


        }
    }

    @OnClick({R.id.all, R.id.download})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all:
                // The toggle flips first so that allSelectData sees the new state.
                all.setSelected(!all.isSelected());
                allSelectData(adapter.getData());
                break;
            case R.id.download:
                // The rest of the flow runs only from the permission callback's success; its fail
                // callback does nothing.
                PermissionUtil.setWritePermission("权限提醒", "“" + getResources().getString(R.string.app_name) + "”请求使用SD卡读写权限，来帮您实现视频下载保存", DownLoadVideoActivity.this,
                        new OnPermissionListener() {
                            @Override
                            public void success() {
                                changeNetWork(new NetWorkListener() {
                                    @Override
                                    public void play() {
                                        showProgress();
                                        // The two selection lists are passed as parallel lists,
                                        // with entry i of each describing the same video.
                                        TorlevoDownLoadUtils.getDetailsInfo(selecttTcIds, selectId, new TorlevoDownLoadUtils.OnDetailsListener() {
                                            @Override
                                            public void success(final ArrayList<TorlevoDownloadInfo> list) {
                                                // hideProgress runs at every end of this chain: when
                                                // the details fail, when starting fails, and at end.
                                                TorlevoDownLoadUtils.startDownLoad(context, list, new TorlevoDownLoadUtils.OnDownLoadListeners() {
                                                    @Override
                                                    public void fail(String msg) {
                                                        toast(msg);
                                                        hideProgress();
                                                    }

                                                    @Override
                                                    public void end() {
                                                        hideProgress();
                                                        // An event is posted, then the download list opens
                                                        // for the first entry's parent code, or for 0 when
                                                        // the list is empty.
                                                        busPost("download_start");
                                                        MyDownloadActivity.intentTo(context, list.size() > 0 ? list.get(0).getParentCode() : 0);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void fail(String msg) {
                                                toast(msg);
                                                hideProgress();
                                            }
                                        });


                                    }

                                    @Override
                                    public void stop() {

                                    }
                                });


                            }

                            @Override
                            public void fail() {

                            }
                        });
                break;
        }

    }

    /**
     * Parallel lists: entry i of selectId is a chosen video id and entry i of selecttTcIds is its
     * tcId, and every add or remove changes both at the same index.
     */
    private ArrayList<Integer> selectId = new ArrayList<>();
    private ArrayList<Integer> selecttTcIds = new ArrayList<>();

    /**
     * Turning all on recurses into groups so that only leaves are added, skipping ids already
     * present. For example, group A {v1, v2} followed by leaf v3, with v2 already chosen, gives
     * [v2, v1, v3]. Turning all off clears every selection, including ones picked by hand.
     */
    private void allSelectData(ArrayList<VideoCatalogBean> dataList) {
        if (all.isSelected()) {
            for (VideoCatalogBean catalogBean : dataList) {
                if (catalogBean.getChildren().size() == 0) {
                    if (!selectId.contains(catalogBean.getVideoId())) {
                        selectId.add(catalogBean.getVideoId());
                        selecttTcIds.add(catalogBean.getTcId());
                    }
                } else {
                    allSelectData(catalogBean.getChildren());
                }
            }
        } else {
            selectId.clear();
            selecttTcIds.clear();
        }
        adapter.notifyDataSetChanged();
    }

    private TitleDialog dialog;
    private Drawable drawable;

    /**
     * On Wi-Fi, play runs at once. With no connection, a dialog is shown whose only button calls
     * stop. On any other network the user is asked first: continue calls play and cancel calls
     * stop. A dialog still showing from an earlier call is dismissed first, so only one is shown.
     */
    private void changeNetWork(final NetWorkListener linstener) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (NetUtil.GetNetworkType(context).equals("WIFI")) {
            linstener.play();
        } else if (NetUtil.GetNetworkType(context).equals("未连接")) {
            dialog = new TitleDialog(activity).setMessage("暂无网络。。").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    linstener.stop();
                }
            });
            dialog.show();
        } else {
            dialog = new TitleDialog(activity).setMessage("正在使用非WIFI下载视频，是否继续")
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

    @Override
    public int getContentView() {
        return R.layout.activity_download_video;
    }

    @Override
    public void onEventBusMain(EvenBusBean evenBusBean) {

    }
}
