/*
 * Lists StudyBean entries fetched by loadStuCourse. When one is tapped, it fetches that entry's
 * learning plan with loadLearningPlan and either downloads the plan file or shows its HTML text.
 * init builds the download dialog and the adapter, attaches the adapter, and only then starts the
 * list request, so the list exists before data arrives. Downloads go through downLoad, which ties
 * a progress listener to the dialog and then starts InitIntentService. A failed download can be
 * retried from the dialog, which calls downLoad again with the same url.
 */
package com.ralvario.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.dialog.DownLoadDialog;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.StudyBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.service.InitIntentService;
import com.ralvario.utils.FileUtils;
import com.ralvario.utils.download.DownLoadUtil;
import com.ralvario.utils.download.DownloadCallListener;
import com.ralvario.utils.download.RetrofitDownLoad;

import java.io.File;
import java.util.ArrayList;

/**
 * 学习计划
 */
public class StudyPlanActivity extends BaseActivity {


    @BindView(R.id.recycler)
    CustomRecyclerView recycler;
    /**
     * Inflates item_study_plan rows into ViewHolder; its data is replaced when the course list
     * arrives.
     */
    BaseNormalAdapter<StudyBean> normalAdapter;
    /**
     * One dialog is reused for every download; its open and fail callbacks are set once in init.
     */
    private DownLoadDialog dialog;

    @Override
    public void init() {
        dialog = new DownLoadDialog(this);
        dialog.setOpenListener(new DownLoadDialog.OnOpenListener() {
            @Override
            public void open(String path) {
                openFileReader(path);
            }

            @Override
            public void fail(String url) {
                // Retry path: restarts the download for the url the dialog reports, and downLoad
                // deletes any file already at the target path first.
                downLoad(url);
            }
        });
        normalAdapter = new BaseNormalAdapter<StudyBean>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType,
                                                           View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_study_plan;
            }
        };
        normalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<StudyBean>() {
            @Override
            public void onItemClick(View view, StudyBean studyBean, int position, long id) {
                service.loadLearningPlan(studyBean.getId(), new RetrofitObserver<StudyBean>(
                        getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(StudyBean t) {
                        // A status other than "Y" ends here with a toast; the plan fields are read
                        // only for "Y".
                        if (!t.getStudyPlanStatus().equals("Y")) {
                            toast("您参加的班级无学习计划");
                            return;
                        }
                        // The plan screen reuses the current toolbar title, passed as the title
                        // extra.
                        String title = getBaseToolBar().getTitle();
                        // A plan file url takes precedence over inline HTML, and with neither
                        // there is only a toast. Example: an empty url with a non-empty studyPlan
                        // opens HtmlTextActivity with that HTML.
                        if (TextUtils.isEmpty(t.getStudyPlanUrl())) {
                            if (TextUtils.isEmpty(t.getStudyPlan())) {
                                toast("暂无学习计划");
                            } else {
                                Intent intent = new Intent(context, HtmlTextActivity.class);
                                intent.putExtra("html", t.getStudyPlan());
                                intent.putExtra("title", title);
                                startActivity(intent);
                            }
                        } else {
                            downLoad(t.getStudyPlanUrl());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        toast(msg);
                    }
                });
            }
        });
        recycler.setAdapter(normalAdapter);
        service.loadStuCourse(new RetrofitObserver<ArrayList<StudyBean>>(
                getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(ArrayList<StudyBean> arrayList) {
                // Replaces the adapter's data with the whole returned list.
                normalAdapter.setNewDatas(arrayList);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * The target path is built from the "plan" folder and the file name taken from the url. An
     * existing file at that path is removed so the transfer starts from an empty path.
     */
    private void downLoad(String url) {
        String filepath = DownLoadUtil.getMyDataFile(context, "plan", FileUtils.getUrlFileName(url));
        File file = new File(filepath);
        if (file.exists()) {
            file.delete();
        }
        dialog.setData(filepath, url);
        // The dialog cannot be dismissed while the transfer runs; success and fail both make it
        // cancelable again.
        dialog.setCancelable(false);
        // The listener is keyed by url and registered before the service is started, so progress
        // for this url is routed to the dialog.
        RetrofitDownLoad.getInstance().addDownloadCallListener(url, new DownloadCallListener() {
            @Override
            public void download(long read, long length, int progress) {
                dialog.showProgress(progress);
            }

            @Override
            public void success(String path) {
                // Sets the bar to 100 on success, whatever progress was last reported.
                dialog.showProgress(100);
                dialog.setCancelable(true);
            }

            @Override
            public void fail(String why) {
                dialog.setCancelable(true);
                dialog.showFail();
            }
        });
        // Hands the transfer to InitIntentService with the same path and url that the dialog and
        // the listener were given.
        InitIntentService.startFileDown(context, filepath, url);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_study_plan;
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }

    class ViewHolder extends BaseViewHolder<StudyBean> {
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(StudyBean bean, int position) {
            // Each row shows only the subject name.
            title.setText(bean.getSubjectName());
        }
    }
}
