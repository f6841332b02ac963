/*
 * Shows a two-level video catalog made of group headers and child rows; a child that has
 * sub-entries holds a nested list built with BaseNormalAdapter. The caller supplies groups through
 * notifyDataSetChanged(ArrayList), marks the current video with setVideoId and receives taps
 * through setPlayListener. Each leaf or nested row looks up a download record in
 * TorlevoDownInfoHelper. With a record, the row shows download progress and registers live updates
 * on TorlevoDownloaderListenerUtils; without one, it shows a free badge or a duration. The row
 * whose video id equals videoId is tinted with the main colour.
 */
package com.ralvario.curriculum.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlevo.listener.TorlevoDownloaderListeners;
import com.torlevo.util.TorlevoDownloaderListenerUtils;
import com.ralvario.R;
import com.ralvario.base.adapter.BaseExpandableRecyclerViewAdapter;
import com.ralvario.base.greendao.helper.TorlevoDownInfoHelper;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.TorlevoBean;
import com.ralvario.bean.TorlevoDownloadInfo;
import com.ralvario.bean.VideoCatalogBean;
import com.ralvario.utils.DateUtil;

import java.util.ArrayList;

public class VideoCatalogExpandableAdapter extends BaseExpandableRecyclerViewAdapter<VideoCatalogBean, VideoCatalogBean, VideoCatalogExpandableAdapter.GroupVH, VideoCatalogExpandableAdapter.ChildVH> {
    /**
     * Used for resources and as the context of the nested adapters; the constructor dereferences
     * it, so it must not be null.
     */
    private Context mContext;
    /**
     * Group list, replaced by reference in notifyDataSetChanged(ArrayList), so getGroupCount and
     * getGroupItem read the caller's list directly.
     */
    private ArrayList<VideoCatalogBean> datas = new ArrayList<>();
    private Drawable drawable;
    /**
     * Video id of the highlighted entry, compared with each row's getVideoId during binding; it is
     * 0 until set.
     */
    private int videoId;
    private OnPlayListener playListener;//选择视频时的监听
    public VideoCatalogExpandableAdapter(Context context) {
        this.mContext = context;
        drawable=mContext.getResources().getDrawable(R.drawable.dropdown_selector);
        // One arrow drawable is shared by every row that has sub-entries; its bounds are set once
        // here because setCompoundDrawables draws nothing for a drawable without bounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

    }

    /**
     * Only stores the id; rows already on screen keep their old colour until they are bound again,
     * for example after notifyDataSetChanged.
     */
    public void setVideoId(int videoId) {
        this.videoId=videoId;
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new GroupVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_curriculum_catalog, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(GroupVH holder, VideoCatalogBean groupData, boolean isExpand) {
        holder.title.setText(groupData.getName());
        // The title is selected for groups that are not expandable, and for expandable groups
        // while they are expanded. After that, onExpandStatusChanged drives it.
        if (groupData.isExpandable()) {
            holder.title.setSelected(isExpand);
        } else {
            holder.title.setSelected(true);
        }
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new ChildVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.child_item_curriculum_catalog, parent, false));
    }

    @Override
    public void onBindChildViewHolder(int groupPosition, ChildVH holder, final VideoCatalogBean groupData, final VideoCatalogBean childData) {
        holder.name.setText(childData.getName());
        //上课时间或免费
        holder.time.setVisibility(View.GONE);
        holder.free.setVisibility(View.GONE);
        //下载状态
        holder.download.setVisibility(View.GONE);
        // Holders are reused, so all optional views are hidden and the tag is cleared before
        // filling; without this a row could keep a previous item's badge, progress or listener
        // match.
        holder.download.setTag(null);
        holder.recycler.setVisibility(View.GONE);
        // A child with sub-entries acts as a collapsible header for a nested list; otherwise it is
        // a playable leaf. getChildren must not return null here.
        if (childData.getChildren().size() > 0) {//如果有子目录
            holder.name.setCompoundDrawables(null, null, drawable, null);
            // Expansion state lives in the bean's select flag, not in the holder, so scrolling
            // away and back restores whether the nested list is open.
            holder.name.setSelected(childData.select);
            holder.recycler.setVisibility(childData.select ? View.VISIBLE : View.GONE);
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the flag and the nested list's visibility together without notifying
                    // the adapter, so only this row changes.
                    if (childData.select) {
                        childData.select = false;
                        holder.recycler.setVisibility(View.GONE);
                    } else {
                        childData.select = true;
                        holder.recycler.setVisibility(View.VISIBLE);
                    }
                    holder.name.setSelected(childData.select);
                }
            });
            // The nested adapter is created once per holder and kept on its recycler; a reused
            // holder just swaps in the new child list through setNewDatas.
            if (holder.recycler.getAdapter() == null) {
                BaseNormalAdapter<VideoCatalogBean> adapter = new BaseNormalAdapter<VideoCatalogBean>(mContext, childData.getChildren()) {
                    @Override
                    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int type, View itemView) {
                        return new ChildChildVH(context, itemView);
                    }

                    @Override
                    public int getCustomView(int type) {
                        return R.layout.child_child_item_curriculum_catalog;
                    }
                };
                adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<VideoCatalogBean>() {
                    @Override
                    public void onItemClick(View view, VideoCatalogBean torlevoBean, int position, long id) {
                        // playListener is read at tap time, so a listener set after binding still
                        // receives nested-row taps; with none set the tap is ignored.
                        if (playListener != null) {
                            playListener.play(torlevoBean);
                        }
                    }
                });
                holder.recycler.setAdapter(adapter);
            } else {
                BaseNormalAdapter<VideoCatalogBean> adapter = (BaseNormalAdapter<VideoCatalogBean>) holder.recycler.getAdapter();
                adapter.setNewDatas(childData.getChildren());
            }
        } else {
            //上课时间或免费
            //设置下载状态
            TorlevoDownloadInfo info = TorlevoDownInfoHelper.getInstance().query(childData.getVideoId());
            // A null record means no download exists for this video, so the row falls back to the
            // free badge or the duration.
            if (info == null) {
                //判断是否是免费课程
                if (childData.isFree()) {
                    holder.free.setVisibility(View.VISIBLE);
                } else {
                    holder.time.setVisibility(View.VISIBLE);
                    // The duration is multiplied by 60 as a long before formatting, so 45 is
                    // passed as 2700; the long literal keeps large values from overflowing int.
                    holder.time.setText(DateUtil.generateSecondTime(childData.getVideoDuration() * 60L));
                }
                holder.download.setVisibility(View.GONE);
            } else {
                holder.download.setVisibility(View.VISIBLE);
                int progress = info.getProgress();
                // Below 100 the download counts as unfinished: the percentage is shown and a
                // listener is registered for updates. At 100 or more the row shows it as finished
                // and no listener is registered.
                if (progress < 100) {
                    holder.download.setText(progress + "%");
                    // The tag marks which video the row shows now; a row reused for another video
                    // ignores this one's events.
                    holder.download.setTag(info.getVid());
                    // The listener captures this holder. Checking vid against the tag in each
                    // callback drops events once the holder has been rebound to another video or
                    // to a row with no unfinished download, whose tag is null.
                    TorlevoDownloaderListenerUtils.getInstance().setTorlevoDownloaderListeners(info.getVid(), info.getBitrate(), new TorlevoDownloaderListeners(info.getVid()) {
                        @Override
                        public void onDownloadSuccess(int progress) {
                            if (!vid.equals(holder.download.getTag())) {
                                return;
                            }
                            //The download is completed.
                            holder.download.setText("已下载");
                        }

                        @Override
                        public void onDownloadProgress(int progress) {
                            if (!vid.equals(holder.download.getTag())) {
                                return;
                            }
                            //During the download process, the callback is called.
                            //The progress of download can be received.
                            holder.download.setText(progress + "%");
                        }
                    });
                } else {
                    holder.download.setText("已下载");
                }
            }
            // Highlights the leaf whose id matches videoId; the else branch is needed because a
            // reused row may still carry the highlight colour.
            if (videoId == childData.getVideoId()) {
                holder.name.setTextColor(mContext.getResources().getColor(R.color.main));
            } else {
                holder.name.setTextColor(mContext.getResources().getColor(R.color.TXT_MA_grey));
            }
            // Clears the arrow that an earlier sub-entry row may have left on this reused holder.
            holder.name.setCompoundDrawables(null, null, null, null);
            // Replaces any expand/collapse listener left from an earlier bind, so the reused row
            // plays this child instead.
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (playListener != null) {
                        playListener.play(childData);
                    }
                }
            });
        }
    }

    @Override
    public VideoCatalogBean getGroupItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside datas.
        return datas.get(position);
    }

    /**
     * Expansion handling comes from the base class; only the title's selected state is kept here.
     */
    class GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {
        @BindView(R.id.title)
        TextView title;

        GroupVH(View itemView) {
            super(itemView);
        }

        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding) {
            // Selects the title when the group opens and clears it when it closes, whatever
            // isExpandable returns.
            if (isExpanding) {
                title.setSelected(true);
            } else {
                title.setSelected(false);
            }
        }
    }

    /**
     * Binds its views in the constructor, so the fields are ready before onBindChildViewHolder
     * runs.
     */
    class ChildVH extends RecyclerView.ViewHolder {
        @BindView(R.id.ll)
        View ll;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.free)
        TextView free;
        @BindView(R.id.download)
        TextView download;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.child_recycler)
        CustomRecyclerView recycler;

        public ChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Built by the nested adapter's getCustomHolder and filled through setContent; as an inner
     * class it reads the outer adapter's videoId.
     */
    class ChildChildVH extends BaseViewHolder<VideoCatalogBean> {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.free)
        TextView free;
        @BindView(R.id.download)
        TextView download;
        @BindView(R.id.time)
        TextView time;

        public ChildChildVH(Context mContext, View itemView) {
            super(mContext, itemView);
        }

        /**
         * Follows the same reset-then-fill steps as a leaf child in onBindChildViewHolder but sets
         * no click handling, which the nested adapter's item listener supplies.
         */
        @Override
        public void setContent(VideoCatalogBean bean, int position) {
            //上课时间或免费
            time.setVisibility(View.GONE);
            free.setVisibility(View.GONE);
            //下载状态
            download.setVisibility(View.GONE);
            download.setTag(null);
            TorlevoDownloadInfo info = TorlevoDownInfoHelper.getInstance().query(bean.getVideoId());
            if (info == null) {
                download.setVisibility(View.GONE);
                if (bean.isFree()) {
                    free.setVisibility(View.VISIBLE);
                } else {
                    time.setVisibility(View.VISIBLE);
                    // The duration is converted as for leaf children, multiplied by 60 as a long.
                    time.setText(DateUtil.generateSecondTime(bean.getVideoDuration() * 60L));
                }
            } else {
                download.setVisibility(View.VISIBLE);
                int progress = info.getProgress();
                // Same threshold as leaf children: under 100 shows a percentage and listens for
                // updates; otherwise it shows the download as finished.
                if (progress < 100) {
                    download.setText(progress + "%");
                    // As for leaf children, the tag keeps a reused row from this video's events.
                    download.setTag(info.getVid());
                    TorlevoDownloaderListenerUtils.getInstance().setTorlevoDownloaderListeners(info.getVid(), info.getBitrate(), new TorlevoDownloaderListeners(info.getVid()) {
                        @Override
                        public void onDownloadSuccess(int progress) {
                            if (!vid.equals(download.getTag())) {
                                return;
                            }
                            //The download is completed.
                            download.setText("已下载");
                        }

                        @Override
                        public void onDownloadProgress(int progress) {
                            if (!vid.equals(download.getTag())) {
                                return;
                            }
                            //During the download process, the callback is called.
                            //The progress of download can be received.
                            download.setText(progress + "%");
                        }
                    });
                } else {
                    download.setText("已下载");
                }
            }
            name.setText(bean.getName());
            // The else branch resets the colour of a reused row that was highlighted earlier.
            if (videoId == bean.getVideoId()) {
                name.setTextColor(mContext.getResources().getColor(R.color.main));
            } else {
                name.setTextColor(mContext.getResources().getColor(R.color.TXT_MA_grey));
            }
        }
    }

    /**
     * May be null; taps on leaf and nested rows are then ignored.
     */
    public void setPlayListener(OnPlayListener playListener) {
        this.playListener = playListener;
    }

    /**
     * Swaps the group list and redraws everything; data must not be null, since getGroupCount
     * calls size on it.
     */
    public void notifyDataSetChanged(ArrayList<VideoCatalogBean> data) {
        this.datas = data;
        notifyDataSetChanged();
    }

    /**
     * VideoCatalogBean items are passed here, so VideoCatalogBean must stay assignable to
     * TorlevoBean.
     */
    public interface OnPlayListener {
        /**
         * Called with the tapped leaf child or nested entry.
         */
        void play(TorlevoBean torlevoBean);
    }
}
