/*
 * Shows a course's video catalog as an expandable list and gates playback and downloading behind
 * an access check. onActivityCreated reads the course arguments and wires the adapter's play
 * callback. lazyLoad then fetches the catalog tree, first asking for the watch log when the user
 * is logged in so the last-watched video can be highlighted. The shared videoId field is set by
 * the watch log and by each play tap, and is pushed into the adapter before each refresh. Free
 * videos open at once. Paid videos and the download button both go through isLoginAndIsFree: on
 * denial they show a dialog when sale is true, or post "video_buy" otherwise.
 */
package com.ralvario.curriculum.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlevo.util.TorlevoParameterUtils;
import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.TorlevoBean;
import com.ralvario.bean.VideoCatalogBean;
import com.ralvario.bean.WatchLogBean;
import com.ralvario.curriculum.adapter.VideoCatalogExpandableAdapter;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.personal.activity.DownLoadVideoActivity;

import java.util.ArrayList;

public class VideoCatalogFragment extends BaseFragment {

    @BindView(R.id.total)
    TextView total;
    private VideoCatalogExpandableAdapter adapter;
    private int tcId;
    private String accessId;
    private int videoId;
    private String subjectCode;
    /**
     * Defaults to true when the "sale" argument is absent, which makes a denied user see the
     * dialog rather than the buy event.
     */
    private boolean sale;

    @Override
    public void onActivityCreated() {
        tcId = getArguments().getInt("tcId");
        accessId = getArguments().getString("accessId");
        subjectCode = getArguments().getString("subjectCode");
        sale = getArguments().getBoolean("sale", true);
        adapter = new VideoCatalogExpandableAdapter(mContext);
        adapter.setPlayListener(new VideoCatalogExpandableAdapter.OnPlayListener() {
            @Override
            public void play(TorlevoBean bean) {
                // Recorded before the access check, so the field holds the tapped video even when
                // access is denied and the adapter is not refreshed.
                videoId = bean.getVideoId();
                if (bean.isFree()) {
                    TorlevoParameterUtils.courseTo(false, mContext, bean);
                    // Moving the highlight to the tapped video needs both calls: setVideoId alone
                    // does not redraw the rows.
                    adapter.setVideoId(videoId);
                    adapter.notifyDataSetChanged();
                } else {
                    // The yes/no outcome comes back through the listener, so the play and
                    // highlight steps run only after the check answers.
                    isLoginAndIsFree(accessId, true, new BaseActivity.OnIsListener() {
                        @Override
                        public void yes() {
                            TorlevoParameterUtils.courseTo(mContext, bean);
                            adapter.setVideoId(videoId);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void no() {
                            if (sale) {
                                new TitleDialog(mActivity)
                                        .setMessage("暂无权限，请联系客服！")
                                        .setPositiveButton("确定", null)
                                        .show();
                            } else {
                                busPost("video_buy");
                            }
                        }
                    });
                }
            }
        });
        recycler.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        // Anonymous users skip the watch-log request and load the tree with whatever videoId
        // already holds.
        if (isLogin()) {
            service.loadWatchLog(tcId, "Click", new RetrofitObserver<WatchLogBean>(getRetrofitExampleInterface(), true) {
                @Override
                public void onSucess(WatchLogBean watchLogBean) {
                    if (watchLogBean != null) {
                        videoId = watchLogBean.getVideoId();
                    }
                    // The tree loads only after the watch log answers, so videoId is already set
                    // when the adapter is filled.
                    loadVideoTree();
                }

                @Override
                public void onFailure(String msg) {
                    // On failure a toast appears and the video tree is still loaded without a
                    // watch-log highlight.
                    toast(msg);
                    loadVideoTree();
                }
            });
        } else {
            loadVideoTree();
        }
    }

    private void loadVideoTree() {
        service.loadVideoTree(tcId, new RetrofitObserver<ArrayList<VideoCatalogBean>>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(ArrayList<VideoCatalogBean> videoCatalogBeans) {
                // The count falls back to 0 for a null list, so 12 entries give "(共12节课)" and null
                // gives "(共0节课)".
                total.setText(String.format("(共%s节课)", videoCatalogBeans == null ? 0 : videoCatalogBeans.size()));
                if (videoCatalogBeans == null || videoCatalogBeans.size() == 0) {
                    emp.showNoData();
                } else {
                    emp.hideNoData();
                }
                // Applied before the list is refreshed, so the highlighted row is drawn together
                // with the new data.
                adapter.setVideoId(videoId);
                // The adapter needs a list: a null tree is shown as an empty one.
                adapter.notifyDataSetChanged(videoCatalogBeans == null ? new ArrayList<VideoCatalogBean>() : videoCatalogBeans);
            }
        });
    }

    @OnClick(R.id.download)
    public void onClick(View view) {
        // Checks the id, because this handler receives whichever view triggered it.
        if (view.getId() == R.id.download) {
            isLoginAndIsFree(accessId, true, new BaseActivity.OnIsListener() {
                @Override
                public void yes() {
                    startDownLoad();
                }

                @Override
                public void no() {
                    if (sale) {
                        new TitleDialog(mActivity)
                                .setMessage("暂无权限，请联系客服！")
                                .setPositiveButton("确定", null)
                                .show();
                    } else {
                        busPost("video_buy");
                    }
                }
            });
        }
    }

    /**
     * Passes only the course id and subject code, so the download screen works from these two
     * extras.
     */
    private void startDownLoad() {
        Intent intent = new Intent(mActivity, DownLoadVideoActivity.class);
        intent.putExtra("tcId", tcId);
        intent.putExtra("subjectCode", subjectCode);
        startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.frag_video_catalog;
    }

    /**
     * Bus events are ignored here.
     */
    @Override
    public void onEventBusMain(EvenBusBean bean) {

    }
}
