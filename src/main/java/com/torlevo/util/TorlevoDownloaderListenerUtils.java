/*
 * Fans out the download SDK's callbacks for a video id to every listener registered for it.
 * getInstance lazily creates the single instance together with the static map from vid to listener
 * list, so registration must go through getInstance. Each registration adds the listener to the
 * list for that vid. It then installs fresh SDK callbacks on the downloader for that vid and
 * bitrate, and each callback logs and then calls the listeners in list order. A finished download
 * removes the entry for the vid and clears the downloader; a failed one sets the entry to null, so
 * the next registration starts a new list.
 */
package com.torlevo.util;

import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStopListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderVideoInfoListener;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.torlevo.listener.TorlevoDownloaderListeners;
import com.ralvario.manager.LogManager;

import java.util.ArrayList;
import java.util.HashMap;

public class TorlevoDownloaderListenerUtils {
    /**
     * The map is keyed by vid only, so listeners for one vid share a list whatever bitrate they
     * registered with.
     */
    private static HashMap<String,ArrayList<TorlevoDownloaderListeners>> torlevoDownloaderListenerHashMap;
    public static TorlevoDownloaderListenerUtils getInstance() {
        // The map is created only here, so it stays null until getInstance first runs.
        if(downloaderListeners == null) {
            downloaderListeners = new TorlevoDownloaderListenerUtils();
            torlevoDownloaderListenerHashMap = new HashMap<>();
        }
        return downloaderListeners;
    }
    private static TorlevoDownloaderListenerUtils downloaderListeners ;

    /** 注册下载监听*/
    public PolyvDownloader setTorlevoDownloaderListeners(String vid, int bitrate, TorlevoDownloaderListeners listeners) {
        // A missing, nulled or empty list is replaced by a new one holding only this listener; a
        // non-empty list has the listener appended.
        if (torlevoDownloaderListenerHashMap.get(vid)!=null&&torlevoDownloaderListenerHashMap.get(vid).size()!=0) {
            torlevoDownloaderListenerHashMap.get(vid).add(listeners);
        } else {
            ArrayList<TorlevoDownloaderListeners> torlevoDownloaderListeners = new ArrayList<>();
            torlevoDownloaderListeners.add(listeners);
            torlevoDownloaderListenerHashMap.put(vid,torlevoDownloaderListeners);
        }
        //初始化下载器
        final ArrayList<TorlevoDownloaderListeners> downloaderListeners = torlevoDownloaderListenerHashMap.get(vid);
        final PolyvDownloader torlevoDownloader = PolyvDownloaderManager.getPolyvDownloader(vid, bitrate);
        // Adaptive bitrate is switched on for every downloader set up here.
        torlevoDownloader.setAllowAdaptiveBitrate(true);
        torlevoDownloader.setPolyvDownloadVideoInfoListener(new IPolyvDownloaderVideoInfoListener(){

            @Override
            public void onVideoInfo(PolyvVideoVO video) {
                LogManager.e("TorlevoDownloaderListenerUtils onVideoInfo:"+video);
                for (int i=0;i<downloaderListeners.size();i++){
                    downloaderListeners.get(i).onVideoInfo(video);
                }
            }
        });
        torlevoDownloader.setPolyvDownloadSpeedListener(new IPolyvDownloaderSpeedListener(){

            @Override
            public void onSpeed(int speed) {
                LogManager.e("TorlevoDownloaderListenerUtils onSpeed:"+speed);
                for (int i=0;i<downloaderListeners.size();i++){
                    downloaderListeners.get(i).onSpeed(speed);
                }
            }
        });
        torlevoDownloader.setPolyvDownloadProressListener2(new IPolyvDownloaderProgressListener2(){
            @Override
            public void onDownloadSuccess(int bitrate) {
                LogManager.e("TorlevoDownloaderListenerUtils onDownloadSuccess:"+bitrate);
                for (int i=0;i<downloaderListeners.size();i++){
                    downloaderListeners.get(i).onDownloadSuccess(bitrate);
                }
                // The entry is dropped after the listeners are notified, so a later registration
                // for this vid starts a new list; the captured list itself is left as it is.
                if (torlevoDownloaderListenerHashMap!=null) {
                    torlevoDownloaderListenerHashMap.put(vid,null);
                    torlevoDownloaderListenerHashMap.remove(vid);
                }
                // The bitrate reported by the SDK callback, not the one passed to the method,
                // picks which downloader is cleared.
                PolyvDownloaderManager.clearPolyvDownload(vid, bitrate);
            }

            @Override
            public void onDownload(long current, long total) {
                LogManager.e("TorlevoDownloaderListenerUtils onDownload:"+current+"|"+total);
                for (int i=0;i<downloaderListeners.size();i++){
                    downloaderListeners.get(i).onDownload(current,total);
                }
            }

            @Override
            public void onDownloadFail(PolyvDownloaderErrorReason errorReason) {
                // The log line reads the cause's message when the error reason carries a cause.
                LogManager.e("TorlevoDownloaderListenerUtils onDownloadFail:"+(errorReason.getCause()!=null?errorReason.getCause().getMessage():null));
                for (int i=0;i<downloaderListeners.size();i++){
                    downloaderListeners.get(i).onDownloadFail(errorReason);
                }
                // Unlike on success, the key stays with a null value and the downloader is not
                // cleared; the next registration sees null and starts a new list.
                if (torlevoDownloaderListenerHashMap!=null) {
                    torlevoDownloaderListenerHashMap.put(vid,null);
                }
            }
        });
        torlevoDownloader.setPolyvDownloadStartListener(new IPolyvDownloaderStartListener(){

            @Override
            public void onStart() {
                LogManager.e("TorlevoDownloaderListenerUtils onStart");
                for (int i=0;i<downloaderListeners.size();i++){
                    downloaderListeners.get(i).onStart();
                }
            }

        });
        torlevoDownloader.setPolyvDownloadStopListener(new IPolyvDownloaderStopListener(){
            @Override
            public void onStop() {
                LogManager.e("TorlevoDownloaderListenerUtils onStop");
                for (int i=0;i<downloaderListeners.size();i++){
                    downloaderListeners.get(i).onStop();
                }
            }

        });

        // The downloader is returned with its callbacks set, and this method does not start it.
        return torlevoDownloader;
    }
}
