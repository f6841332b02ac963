/*
 * Queues video downloads, keeps the offline curriculum catalog in step with them, and reads local
 * download records. startDownLoad first stores a catalog JSON for the batch's parent code. For
 * code 0 the catalog is built locally; for any other code it is fetched by loadVideoTree.
 * getTorlevoDownloader then records each new item and starts the download service before end is
 * called. getDetailsInfo fetches server details and turns them into TorlevoDownloadInfo objects
 * through initVideoDownLoadBeans, whose output type matches startDownLoad's input.
 * deleteTorlevoDownLoadInfo clears the downloader, drops the record and trims the catalog.
 */
package com.torlevo.util;

import android.content.Context;

import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.ralvario.base.greendao.helper.OfflineCurriculumInfoHelper;
import com.ralvario.base.greendao.helper.TorlevoDownInfoHelper;
import com.ralvario.bean.OfflineCurriculumBean;
import com.ralvario.bean.TorlevoDownloadInfo;
import com.ralvario.bean.VideoCatalogBean;
import com.ralvario.bean.VideoDownLoadBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.service.InitIntentService;
import com.ralvario.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TorlevoDownLoadUtils {

    /**
     * Result of startDownLoad: fail is called for an empty batch or a failed catalog request, and
     * end is called once the downloads are queued.
     */
    public interface OnDownLoadListeners {
        void fail(String msg);

        void end();
    }

    /**
     * Result of getDetailsInfo: fail may be called several times, once per bad entry, before
     * success is called.
     */
    public interface OnDetailsListener {
        void fail(String msg);

        void success(ArrayList<TorlevoDownloadInfo> downloadInfos);
    }

    /**
     * 开启线程下载
     */
    public static void startDownLoad(Context context,TorlevoDownloadInfo torlevoDownloadInfo, OnDownLoadListeners onDownLoadListeners) {
        // Arrays.asList gives a fixed-size one-item list, which the batch path and
        // getTorlevoDownloader only read.
        startDownLoad(context,Arrays.asList(torlevoDownloadInfo),onDownLoadListeners);
    }
    /**
     * 开启线程下载
     */
    public static void startDownLoad(Context context,List<TorlevoDownloadInfo> torlevoDownloadInfos, OnDownLoadListeners onDownLoadListeners) {
        // A null or empty batch reports fail at once, and nothing is stored or queued.
        if(torlevoDownloadInfos==null||torlevoDownloadInfos.size()==0){
            onDownLoadListeners.fail("请选择下载视频");
            return;
        }
        // Only the first item's parent code and name pick the catalog for the whole batch; the
        // parent codes of the other items are not compared.
        TorlevoDownloadInfo info = torlevoDownloadInfos.get(0);
        int tcId = info.getParentCode();
        String name = info.getParenName();
        // Parent code 0 is kept locally as a "知识点视频" group with no network call. Every
        // item is added to its catalog and handed to the downloader.
        if (tcId==0){
            // An existing group 0 record is reused so that earlier videos stay in its catalog;
            // otherwise a new record is made with code 0.
            OfflineCurriculumBean bean = OfflineCurriculumInfoHelper.getInstance().query(tcId);
            if (bean==null){
                bean =new OfflineCurriculumBean();
                bean.setName("知识点视频");
                bean.setCode(0);
            }
            ArrayList<VideoCatalogBean> videoCatalogBeans = bean.getVideoCatalogBeans();
            // With no stored catalog a single root node is made, and every video goes under index
            // 0, so that root holds the whole list.
            if (videoCatalogBeans.size()==0){
                videoCatalogBeans = new ArrayList<>();
                VideoCatalogBean catalogBean =new VideoCatalogBean();
                catalogBean.setName("知识点视频");
                videoCatalogBeans.add(catalogBean);
            }
            for (TorlevoDownloadInfo item : torlevoDownloadInfos) {
                VideoCatalogBean catalogBean = new VideoCatalogBean();
                // The video details id is stored as both id and videoId; the delete path matches
                // children on videoId.
                catalogBean.setId(item.getVideoDetailsId());
                catalogBean.setName(item.getTitle());
                catalogBean.setTcId(item.getParentCode());
                catalogBean.setVideoId(item.getVideoDetailsId());
                // Integer division turns the duration into whole minutes and drops the remainder:
                // 150000 gives 2 and 59999 gives 0.
                catalogBean.setVideoDuration(item.getDuration()/(60*1000));
                videoCatalogBeans.get(0).getChildren().add(catalogBean);
            }
            String s = GsonUtils.toJson(videoCatalogBeans);
            if(!bean.getCatalogJson().equals(s)){
                bean.setCatalogJson(GsonUtils.toJson(videoCatalogBeans));
                OfflineCurriculumInfoHelper.getInstance().insert(bean);
            }
            getTorlevoDownloader(context,torlevoDownloadInfos);
            if (onDownLoadListeners != null) {
                onDownLoadListeners.end();
            }
        }else{
            // For other codes the server's catalog tree is stored instead, and the downloads are
            // queued and end is called only inside the success callback.
            RetrofitService.getInstance().loadVideoTree(tcId, new RetrofitObserver<ArrayList<VideoCatalogBean>>() {
                @Override
                public void onSucess(ArrayList<VideoCatalogBean> beans) {
                    String s = GsonUtils.toJson(beans);
                    OfflineCurriculumBean bean = OfflineCurriculumInfoHelper.getInstance().query(tcId);
                    if (bean==null){
                        bean =new OfflineCurriculumBean();
                        bean.setName(name);
                        bean.setCode(tcId);
                    }
                    // The write is skipped when the fetched JSON equals the stored one, so
                    // repeated downloads from one course do not rewrite the record.
                    if(!s.equals(bean.getCatalogJson())){
                        bean.setCatalogJson(s);
                        OfflineCurriculumInfoHelper.getInstance().insert(bean);
                    }
                    getTorlevoDownloader(context,torlevoDownloadInfos);
                    if (onDownLoadListeners != null) {
                        onDownLoadListeners.end();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // On a failed catalog request nothing is recorded or queued; only fail is
                    // reported.
                    if (onDownLoadListeners != null) {
                        onDownLoadListeners.fail(msg);
                    }
                }
            });
        }
    }

    /**
     * 将下载信息传送来下载
     * @param torlevoDownloadInfos 信息
     */
    private static void getTorlevoDownloader(Context context, List<TorlevoDownloadInfo> torlevoDownloadInfos) {
        // Items already stored under the same video details id are skipped, so repeating a
        // download neither duplicates the record nor asks for a downloader again.
        for (int i = 0; i < torlevoDownloadInfos.size(); i++) {
            TorlevoDownloadInfo info = torlevoDownloadInfos.get(i);
            TorlevoDownloadInfo query = TorlevoDownInfoHelper.getInstance().query(info.getVideoDetailsId());
            if (query == null) {
                TorlevoDownInfoHelper.getInstance().insert(info);
                // The return value is not used here.
                PolyvDownloaderManager.getPolyvDownloader(info.getVid(),info.getBitrate());
            }
        }
        // The service is started after the loop even when every item was already stored.
        InitIntentService.startVideoDownLoad(context, true, true);
    }

    /**
     * 获取下载列表
     */
    public static List<TorlevoDownloadInfo> getTorlevoDownloadInfo(int tcId,boolean isCompleted) {
        // A null result from the helper is passed on as null, while an empty group gives an empty
        // list.
        List<TorlevoDownloadInfo> queryAll = TorlevoDownInfoHelper.getInstance().loadAll(tcId);
        if (queryAll == null) {
            return null;
        }
        List<TorlevoDownloadInfo> torlevoDownloadInfo = new ArrayList<>();
        for (TorlevoDownloadInfo info : queryAll) {
            // Progress of 100 or more counts as completed, and isCompleted picks which side is
            // returned: progress 100 goes only to the completed list, and 99 goes only to the
            // pending one.
            if (info.getProgress() >= 100) {
                if (isCompleted) {
                    torlevoDownloadInfo.add(info);
                }
            } else {
                if (!isCompleted) {
                    torlevoDownloadInfo.add(info);
                }
            }
        }
        return torlevoDownloadInfo;
    }

    /**
     * 获取视频下载进度
     */
    public static int getDownLoadProgress(TorlevoDownloadInfo torlevoDownloadInfo) {
        if (torlevoDownloadInfo==null){
            return 0;
        }
        // getPercent is used as the part done out of getTotal. For example, 30 of 120 gives 25,
        // 150 of 120 is capped to 100, and a total of 0 gives 0 with no division.
        long totalPercent = torlevoDownloadInfo.getPercent();
        long total = torlevoDownloadInfo.getTotal();
        int progress = 0;
        if (total != 0) {
            // The multiplication is done in long before the cast, so large sizes do not overflow
            // int before dividing.
            progress = (int) (totalPercent * 100 / total);
        }
        return ((progress < 100) ? progress : 100);
    }

    /**
     * 获取视频下载的信息
     * @param videoID 视频id
     * @param onDetailsListener 监听
     */
    public static void getDetailsInfo(int classId,int videoID, OnDetailsListener onDetailsListener) {
        RetrofitService.getInstance().loadResByVideoId(classId,videoID,new RetrofitObserver<VideoDownLoadBean>(){
            @Override
            public void onSucess(VideoDownLoadBean videoDownLoadBean) {
                // The single-video reply is wrapped as a one-item list and goes through the same
                // conversion as the batch reply.
                initVideoDownLoadBeans(videoDownLoadBean,onDetailsListener);
            }

            @Override
            public void onFailure(String msg) {
                onDetailsListener.fail(msg);
            }
        });
    }
    /**
     * 获取视频下载的信息  同时下载多个
     * @param videoIds 视频id
     * @param onDetailsListener 监听
     */
    public static void getDetailsInfo(ArrayList<Integer> videoIds ,ArrayList<Integer> courseIds, OnDetailsListener onDetailsListener) {
        // Both id lists must be non-empty; their sizes are not compared with each other here.
        if (courseIds==null||courseIds.size()==0||videoIds==null||videoIds.size()==0){
            onDetailsListener.fail("请选择视频~");
            return;
        }
        RetrofitService.getInstance().loadResListByVideoId(videoIds,courseIds,new RetrofitObserver<ArrayList<VideoDownLoadBean>>(){
            @Override
            public void onSucess(ArrayList<VideoDownLoadBean> videoDownLoadBeans) {
                initVideoDownLoadBeans(videoDownLoadBeans,onDetailsListener);
            }

            @Override
            public void onFailure(String msg) {
                onDetailsListener.fail(msg);
            }
        });
    }

    private static void initVideoDownLoadBeans(VideoDownLoadBean videoDownLoadBean,OnDetailsListener onDetailsListener){
        initVideoDownLoadBeans(Arrays.asList(videoDownLoadBean),onDetailsListener);
    }
    /**
     * 封装
     * @param videoDownLoadBeans videoDownLoadBeans
     * @param onDetailsListener 监听
     */
    private static void initVideoDownLoadBeans(List<VideoDownLoadBean> videoDownLoadBeans, OnDetailsListener onDetailsListener) {
        // A null or empty response reports 暂无视频~ and stops before any conversion.
        if(videoDownLoadBeans==null||videoDownLoadBeans.size()==0){
            onDetailsListener.fail("暂无视频~");
            return;
        }
        ArrayList<TorlevoDownloadInfo> torlevoDownloadInfos = new ArrayList<>();
        for (int i=0;i<videoDownLoadBeans.size();i++){
            TorlevoDownloadInfo torlevoDownloadInfo = new TorlevoDownloadInfo();
            VideoDownLoadBean videoDownLoadBean = videoDownLoadBeans.get(i);
            // A bad entry reports fail and is skipped, so one call can produce several fail
            // messages followed by success. For example, three entries with one missing its course
            // give one fail, then success with two items.
            if (videoDownLoadBean==null||videoDownLoadBean.getVideoDetail()==null||videoDownLoadBean.getCourse()==null){
                onDetailsListener.fail("数据错误~");
                continue;
            }
            torlevoDownloadInfo.setVideoDetailsBean(videoDownLoadBean.getVideoDetail(),videoDownLoadBean.getCourse());
            torlevoDownloadInfos.add(torlevoDownloadInfo);
        }
        // If every entry was bad, fail is reported once more with 暂无视频~ after the per-entry
        // messages.
        if (torlevoDownloadInfos.size()==0){
            onDetailsListener.fail("暂无视频~");
        }else{
            onDetailsListener.success(torlevoDownloadInfos);
        }
    }

    /**
     * 删除
     * @param tcId 父id
     * @param torlevoDownloadInfo 视频信息
     */
    public static void deleteTorlevoDownLoadInfo(int tcId,List list,TorlevoDownloadInfo torlevoDownloadInfo) {
        // The downloader returned by clearPolyvDownload for this vid and bitrate deletes the video
        // first, and then the local record is removed.
        PolyvDownloaderManager.clearPolyvDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate()).deleteVideo();
        TorlevoDownInfoHelper.getInstance().delete(torlevoDownloadInfo);
        // Only group 0 keeps a locally built catalog, so only there is the matching child taken
        // out; other groups keep the server tree as stored.
        if (tcId==0){
            OfflineCurriculumBean bean = OfflineCurriculumInfoHelper.getInstance().query(tcId);
            if (bean!=null){
                ArrayList<VideoCatalogBean> videoCatalogBeans = bean.getVideoCatalogBeans();
                if (videoCatalogBeans.size()>0){
                    ArrayList<VideoCatalogBean> children = videoCatalogBeans.get(0).getChildren();
                    // Only the first child with this video id is removed; any later duplicates
                    // stay.
                    for(int i=0;i<children.size();i++){
                        if (torlevoDownloadInfo.getVideoDetailsId()==children.get(i).getVideoId()){
                            children.remove(i);
                            break;
                        }
                    }
                    // The stored catalog is rewritten after the removal. The list check below
                    // decides whether the curriculum records go.
                    bean.setCatalogJson(GsonUtils.toJson(videoCatalogBeans));
                    OfflineCurriculumInfoHelper.getInstance().update(bean);
                }
            }
        }
        // Only the size of list is read: when it is null or empty, every curriculum record for
        // tcId is deleted.
        if (list==null||list.size()==0){
            OfflineCurriculumInfoHelper.getInstance().deleteAll(tcId);
        }
    }

}
