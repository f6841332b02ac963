/*
 * Shows downloadable study materials in two sections, live and other, filled from one network
 * request made in init. Each section's adapter yields group rows, and each group row holds a
 * nested list of child rows. A child row reads the stored download record for its URL to choose
 * its label. A tap on a child either opens a finished file, or resets or creates the record,
 * attaches progress callbacks through download() and asks InitIntentService to fetch the file.
 * Records are kept in DownLoadInfoHelper by URL, so a row built later shows the state that earlier
 * callbacks saved.
 */
package com.ralvario.personal.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.greendao.helper.DownLoadInfoHelper;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.bean.DownLoadInfo;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.MyDataBean;
import com.ralvario.bean.MyDataDetailsBean;
import com.ralvario.bean.MyDataTwoBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.service.InitIntentService;
import com.ralvario.utils.DateUtil;
import com.ralvario.utils.FileUtils;
import com.ralvario.utils.download.DownLoadUtil;
import com.ralvario.utils.download.DownloadCallListener;
import com.ralvario.utils.download.RetrofitDownLoad;
import com.ralvario.widget.EmptyView;

public class MyDataActivity extends BaseActivity {

    @BindView(R.id.live_emp)
    EmptyView live_emp;
    @BindView(R.id.live)
    CustomRecyclerView live;

    @BindView(R.id.other_emp)
    EmptyView other_emp;
    @BindView(R.id.other)
    CustomRecyclerView other;

    /**
     * Both adapters use the same group layout and GroupHolder; only the list each one receives
     * differs.
     */
    private BaseNormalAdapter<MyDataTwoBean> liveAdapter;
    private BaseNormalAdapter<MyDataTwoBean> otherAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_my_data;
    }

    @Override
    public void init() {
        liveAdapter = new BaseNormalAdapter<MyDataTwoBean>(this) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_mydata_catalog;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new GroupHolder(context, itemView);
            }
        };
        live.setAdapter(liveAdapter);
        otherAdapter = new BaseNormalAdapter<MyDataTwoBean>(this) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_mydata_catalog;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new GroupHolder(context, itemView);
            }
        };
        other.setAdapter(otherAdapter);
        // The request starts after both adapters are attached, so onSucess can hand each list
        // straight to its adapter.
        service.loadstuDataApp(new RetrofitObserver<MyDataBean>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(MyDataBean o) {
                // Each section's empty view and data are set independently, so one section can
                // show its empty view while the other shows rows.
                if (o.getLive().size() == 0)
                    live_emp.showNoData();
                else live_emp.hideNoData();
                if (o.getOther().size() == 0)
                    other_emp.showNoData();
                else other_emp.hideNoData();
                liveAdapter.setNewDatas(o.getLive());
                otherAdapter.setNewDatas(o.getOther());
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusBean evenBusBean) {

    }

    /**
     * 二级
     */
     class GroupHolder extends BaseViewHolder<MyDataTwoBean> {

        @BindView(R.id.name)
        TextView name;//需要下载文件的名称
        @BindView(R.id.download)
        TextView download;//点击下载
        @BindView(R.id.recycler)
        CustomRecyclerView recycler;
        /**
         * Name of the group this holder last built its nested adapter for, compared on each bind.
         */
        private String folder;


        public GroupHolder(Context context, View itemView) {
            super(context, itemView);
        }

        /**
         * Holders are recycled, so the nested adapter is built on a holder's first bind and when
         * the group name changes. Other binds only swap in the new volist.
         */
        @Override
        public void setContent(MyDataTwoBean data, int i) {
            name.setText(data.getName());
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            //三级菜单
            if (recycler.getAdapter() == null || !TextUtils.equals(folder, data.getName())) {
                folder = data.getName();
                BaseNormalAdapter adapter = new BaseNormalAdapter<MyDataDetailsBean>(context, data.getVolist()) {//三级菜单
                    @Override
                    public int getCustomView(int i) {
                        return R.layout.item_mydata_child_catalog;
                    }

                    @Override
                    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup viewGroup, int i, View view) {
                        // Each child captures the group name at creation; the click handler uses
                        // it as the subfolder for the file's local path.
                        return new ChildHolder(context, view, data.getName());
                    }
                };
                recycler.setAdapter(adapter);
                recycler.setFocusable(false);
                recycler.setFocusableInTouchMode(false);
            } else {
                ((BaseNormalAdapter) recycler.getAdapter()).setNewDatas(data.getVolist());
            }

            // A tap anywhere on the group row flips the nested list between VISIBLE and GONE.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recycler.getVisibility() == View.VISIBLE) {
                        recycler.setVisibility(View.GONE);
                    } else {
                        recycler.setVisibility(View.VISIBLE);
                    }
                }
            });

        }
    }


    /**
     * 三级
     */
     class ChildHolder extends BaseViewHolder<MyDataDetailsBean> {

        @BindView(R.id.name)
        TextView name;//需要下载文件的名称
        @BindView(R.id.download)
        TextView download;//点击下载
        @BindView(R.id.select)
        View select;
        /**
         * Group name fixed when the holder is created, passed to DownLoadUtil.getMyDataFile to
         * build the local file path.
         */
        private String folder;


        public ChildHolder(Context context, View itemView, String folder) {
            super(context, itemView);
            this.folder = folder;

        }

        @Override
        public void setContent(MyDataDetailsBean data, int i) {
            // For Live items the label shows a time range instead of the name when start time, end
            // time and course-hour id are all non-empty, and the label is marked selected; other
            // types show the name unselected.
            if (data.getType().equals("Live")) {
                if (!TextUtils.isEmpty(data.getStartTime()) && !TextUtils.isEmpty(data.getEndTime()) && !TextUtils.isEmpty(data.getCourseHourId())) {
                    String time;
                    String start = DateUtil.StringToString(data.getStartTime(), "yyyy.MM.dd HH:mm");
                    // If start and end fall on the same day the end keeps only its clock time,
                    // giving a label such as "yyyy.MM.dd 09:00～10:30"; otherwise the end also
                    // carries its full date.
                    String end = DateUtil.StringToString(data.getStartTime(), "yyyy-MM-dd").equals
                            (DateUtil.StringToString(data.getEndTime(), "yyyy-MM-dd")) ?
                            DateUtil.StringToString(data.getEndTime(), "HH:mm") : DateUtil.StringToString(data.getEndTime(), "yyyy.MM.dd HH:mm");
                    time = String.format("%1$s～%2$s", start, end);
                    name.setText(time);
                } else {
                    name.setText(data.getName());
                }
                name.setSelected(true);

            } else {
                name.setText(data.getName());
                name.setSelected(false);
            }

            // The record is looked up by URL before the empty check, but only the non-empty branch
            // reads it.
            DownLoadInfo info = DownLoadInfoHelper.getInstance().query(data.getDataUrl());

            // Status values map to labels: 0 waiting, 1 a percentage such as "42 %" for progress
            // 42, 2 open, 3 error. Any other status leaves the label empty, and no record at all
            // shows the plain download label.
            if (TextUtils.isEmpty(data.getDataUrl())) {
                download.setText("未上传");
                download.setSelected(false);
                download.setTextColor(getResources().getColor(R.color.text_grey));
            } else {

                if (info == null) {
                    download.setText("下载");
                } else {
                    String text = "";
                    switch (info.getStatus()) {
                        case 0:
                            text = "等待下载";
                            break;
                        case 1:
                            //正在下载
                            text = info.getProgress() + " %";
                            break;
                        case 2:
                            //下载完成
                            text = "打开";
                            break;
                        case 3:
                            //下载错误
                            text = "下载错误";
                            break;
                    }
                    download.setText(text);
                }
                download.setSelected(true);
                download.setTextColor(getResources().getColor(R.color.blue));
            }
            // The tag carries the row's current URL. The click handler reads the URL from it, and
            // download() callbacks compare against it because recycled rows change it.
            download.setTag(data.getDataUrl());

            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL comes from the tag, so a row without a URL does nothing on tap. The
                    // local path is built from the group folder and the file name taken from the
                    // URL.
                    String url = (String) v.getTag();
                    String name = DownLoadUtil.getMyDataFile(context, folder, FileUtils.getUrlFileName(data.getDataUrl()));
                    if (!TextUtils.isEmpty(url)) {
                        DownLoadInfo info = DownLoadInfoHelper.getInstance().query(url);
                        if (info != null) {
                            //判断状态
                            if (info.getStatus() == 2) {
                                //如果是下载完成 打开
                                openFileReader(info.getPath());
                            } else {
                                download.setText("等待下载");
                                info.setProgress(0);
                                info.setStatus(0);
                                DownLoadInfoHelper.getInstance().update(info);
                                //监听下载
                                download(download, info);
                                InitIntentService.startFileDown(context, name, url);
                            }
                        } else {
                            // With no record, a new one for this URL and local path is inserted
                            // before the service starts, so later binds and taps find it.
                            download.setText("等待下载");
                            info = new DownLoadInfo(url, name);
                            info.setProgress(0);
                            info.setStatus(0);
                            DownLoadInfoHelper.getInstance().insert(info);
                            //监听下载
                            download(download, info);
                            InitIntentService.startFileDown(context, name, url);
                        }
                    }
                }
            });
        }
    }


    /**
     * 下载文件监听
     *
     * @param download
     */
    private void download(TextView download, DownLoadInfo info) {
        // Callbacks for this URL change the label only while the label's tag still equals that
        // URL. A finished or failed download is stored regardless.
        RetrofitDownLoad.getInstance().addDownloadCallListener(info.getUrl(), new DownloadCallListener() {
            // Progress reports for this URL arrive here with the bytes read, the total length and
            // a percentage.
            @Override
            public void download(long read, long length, int progress) {
                // The progress check and the write both sit inside the tag check. Repeated reports
                // of the same percentage, for example 37 then 37, are written once, and while the
                // row shows another URL nothing is saved here.
                if (url.equals(download.getTag())) {
                    if (info.getProgress() != progress) {
                        info.setStatus(1);
                        DownLoadInfoHelper.getInstance().update(info, progress);
                        download.setText(progress + " %");
                    }
                }
            }

            // Called once the file has been fetched.
            @Override
            public void success(String path) {
                // Progress 100 and status 2 make later binds show the open label, and a later tap
                // opens the record's stored path.
                info.setProgress(100);
                info.setStatus(2);
                DownLoadInfoHelper.getInstance().update(info);
                if (url.equals(download.getTag())) {
                    download.setText("打开");
                }
            }

            // Called when the fetch fails.
            @Override
            public void fail(String message) {
                // Status 3 with progress 0 makes the row show the error label, and a later tap
                // takes the reset branch and queues the file again.
                info.setProgress(0);
                info.setStatus(3);
                DownLoadInfoHelper.getInstance().update(info);
                if (url.equals(download.getTag())) {
                    download.setText("下载错误");
                }
            }
        });
    }

}
