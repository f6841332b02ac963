/*
 * Downloads files one at a time from a queue over OkHttp, resuming from bytes already on disk, and
 * reports progress, success and failure to listeners registered per URL. downLoad(path,url)
 * appends to the queue and starts the head only when nothing is loading. The response body is
 * written at the resume offset; success or fail then runs on the main thread, clears the loading
 * flag, notifies and drops the URL's listeners, removes the queue head and starts the next entry.
 * Listeners must be added before their download ends.
 */
package com.ralvario.utils.download;

import android.os.Handler;
import android.os.Looper;

import com.ralvario.base.MyApplication;
import com.ralvario.bean.StorageUser;
import com.ralvario.exception.GlobalErrorInflater;
import com.ralvario.network.RetrofitClient;
import com.ralvario.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitDownLoad {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile RetrofitDownLoad retrofit;
    private RetrofitDownLoad(){}

    public static RetrofitDownLoad getInstance() {
        if (retrofit == null) {
            synchronized (RetrofitDownLoad.class) {
                if (retrofit == null) {
                    retrofit = new RetrofitDownLoad();
                }
            }
        }
        return retrofit;
    }

    /**
     * True from the moment a queue head starts until its success or fail callback runs on the main
     * thread; it keeps downLoad from starting a second transfer.
     */
    private boolean isLoading = false;
    /**
     * Running calls by URL so stop can cancel them; success removes the URL's entry.
     */
    private HashMap<String,Call> callHashMap = new HashMap<>();

    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Listener lists keyed by URL; several listeners may follow one URL and are notified in the
     * order they were added.
     */
    private Map<String,ArrayList<DownloadCallListener>> callMap = new HashMap<>();

    /**
     * Appends to the URL's list, creating it if absent, and stamps the listener with the URL;
     * adding the same listener twice notifies it twice. Returns this for chaining.
     */
    public RetrofitDownLoad addDownloadCallListener(String url,DownloadCallListener downloadCallListener){
        ArrayList<DownloadCallListener> downloadCallListeners = callMap.get(url);
        if(downloadCallListeners == null){
            downloadCallListeners = new ArrayList<>();
        }
        downloadCallListener.url = url;
        downloadCallListeners.add(downloadCallListener);
        callMap.put(url,downloadCallListeners);
        return this;
    }

    private List<RetrofitDownLoadInfo> downLoadQueue = new ArrayList<>();
    /**
     * Queues the pair even when the same URL is already queued, so it is then downloaded again.
     */
    public RetrofitDownLoad downLoad(String path,String url){
        RetrofitDownLoadInfo retrofitDownLoad = new RetrofitDownLoadInfo(path,url);
        downLoadQueue.add(retrofitDownLoad);
        downLoad();
        return this;
    }

    /**
     * 下载
     */
    private void downLoad(){
        // With an empty queue or a busy transfer nothing starts; a busy queue is picked up again
        // when success or fail calls this method.
        if(downLoadQueue.size() == 0){
            return;
        }
        //已经开始下载
        if(isLoading){
            return;
        }

        isLoading = true;
        RetrofitDownLoadInfo retrofitDownLoadInfo = downLoadQueue.get(0);
        String url = retrofitDownLoadInfo.getUrl();
        startdownLoad(retrofitDownLoadInfo.getPath(),url);
    }

    /**
     * 开始下载
     */
    private void startdownLoad(String path,String url){

        // Creates the target file first; if that throws, the download ends through fail, which
        // also moves the queue on.
        try {
            FileUtils.newFile(path);
        } catch (Exception e) {
            fail(url,GlobalErrorInflater.getError(e).getZhMsg());
            e.printStackTrace();
            return;
        }
        // The size FileUtils.getDirSize reports for the path becomes the resume offset, e.g. 1000
        // gives the header "bytes=1000-" and writing starts at byte 1000, while 0 requests the
        // whole body.
        long startsPoint = FileUtils.getDirSize(new File(path));

        Request request = new Request.Builder().url(url)
                .header("RANGE", "bytes=" + startsPoint + "-")
                .addHeader("cstk",getToken())
                .build();
        // A new client per download, built on RetrofitClient's backend setup; the network
        // interceptor wraps each response body so reads report progress, with the resume offset
        // passed along.
        OkHttpClient okHttpClient = RetrofitClient.toBackend(new OkHttpClient.Builder()).retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response originalResponse = chain.proceed(chain.request());
                        return originalResponse.newBuilder().body(
                                new ProgressResponseBody(originalResponse.body(), startsPoint, new ProgressResponseBody.ProgressListerer() {
                                    @Override
                                    public void progress(long read,long length,int percent) {
                                        // Called on the thread reading the body; downProgress
                                        // hands it to the main thread.
                                        downProgress(url,read,length,percent);
                                    }
                                })
                        ).build();
                    }
                }).build();
        Call call = okHttpClient.newCall(request);
        // Stored before enqueue so stop can cancel the transfer while it runs.
        callHashMap.put(url,call);
        call.enqueue(new Callback() {
            // Covers connection errors and cancellation by stop; both end in fail, which moves the
            // queue on.
            @Override
            public void onFailure(Call call, IOException e) {
                fail(url,GlobalErrorInflater.getError(e).getZhMsg());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // An error status counts as a failure and its body is not written to the file.
                if (!response.isSuccessful()) {
                    response.close();
                    fail(url,response.code() + " " + response.message());
                    return;
                }
                // A length of 0 counts as success without reading anything.
                if (response.body().contentLength() == 0) {
                    response.close();
                    success(url,path);
                    return;
                }

                byte[] data = new byte[2048];
                InputStream inputStream = null;
                BufferedInputStream bufferedInputStream = null;
                RandomAccessFile randomAccessFile = null;
                try {
                    inputStream = response.body().byteStream();
                    bufferedInputStream = new BufferedInputStream(inputStream);
                    // Mode "rwd" writes each chunk's content synchronously to storage, and seek
                    // leaves the earlier bytes in place so the response lands at the offset.
                    randomAccessFile = new RandomAccessFile(path,"rwd");
                    randomAccessFile.seek(startsPoint);

                    int length = -1;
                    // Copies in chunks of up to 2048 bytes until end of stream; an exception
                    // mid-copy goes to fail, keeping the bytes written so far.
                    while ((length = bufferedInputStream.read(data)) != -1) {
                        randomAccessFile.write(data,0,length);
                    }
                    // Reported only after the whole body has been written.
                    success(url,path);
                } catch (Exception e) {
                    fail(url,GlobalErrorInflater.getError(e).getZhMsg());
                    e.printStackTrace();
                } finally {
                    try {
                        if (null != inputStream) {
                            inputStream.close();
                        }
                        if (null != bufferedInputStream) {
                            bufferedInputStream.close();
                        }
                        if (null != randomAccessFile) {
                            randomAccessFile.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Cancels the URL's call if one is stored and not yet cancelled; the cancellation then
     * surfaces as a failure for that URL. URLs with no stored call are ignored.
     */
    public void stop(String url){
        Call call = callHashMap.get(url);
        if(call!=null){
            if(!call.isCanceled()){
                call.cancel();
            }
        }
    }

    /**
     * A URL with no listeners at the time the posted task runs is skipped.
     */
    private void downProgress(String url,long read, long length, int progress){
        if(mHandler!=null){
            // Posted to the main thread, as the listeners update views.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ArrayList<DownloadCallListener> downloadCallListeners = callMap.get(url);
                    if(downloadCallListeners==null){
                        return;
                    }
                    for (int i = 0; i < downloadCallListeners.size(); i++) {
                        DownloadCallListener downloadCallListener = downloadCallListeners.get(i);
                        downloadCallListener.download(read, length, progress);
                    }
                }
            });
        }
    }

    /**
     * Drops the URL's call, then on the main thread resets the loading flag, passes the path to
     * each listener, drops the listener list, removes the queue head and starts the next download.
     */
    private void success(String url,String path){
        callHashMap.put(url,null);
        callHashMap.remove(url);
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        isLoading = false;
                        ArrayList<DownloadCallListener> downloadCallListeners = callMap.get(url);
                        if(downloadCallListeners!=null && downloadCallListeners.size()>0){
                            for (int i = 0; i < downloadCallListeners.size(); i++) {
                                DownloadCallListener downloadCallListener = downloadCallListeners.get(i);
                                downloadCallListener.success(path);
                            }
                            if(callMap!=null){
                                callMap.put(url,null);
                                callMap.remove(url);
                            }
                        }

                        // The finished download is taken to be the queue head, as only the head is
                        // ever started.
                        downLoadQueue.remove(0);
                        downLoad();
                    }
                });

    }
    /**
     * Same main-thread sequence as success, passing the message instead of the path; the queue
     * head is removed only when the queue is not empty.
     */
    private void fail(String url,String msg){

        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        isLoading = false;
                        ArrayList<DownloadCallListener> downloadCallListeners = callMap.get(url);
                        if(downloadCallListeners!=null && downloadCallListeners.size()>0){
                            for (int i = 0; i < downloadCallListeners.size(); i++) {
                                DownloadCallListener downloadCallListener = downloadCallListeners.get(i);
                                downloadCallListener.fail(msg);
                            }

                            if(callMap!=null){
                                callMap.put(url,null);
                                callMap.remove(url);
                            }
                        }

                        if(downLoadQueue.size()>0){
                            downLoadQueue.remove(0);
                        }

                        downLoad();
                    }
                });
    }

    /**
     * Sends a blocking GET for the whole resource and returns its reported content length; an IO
     * error or unsuccessful status gives 0, and a length the server leaves unknown comes back as
     * -1.
     */
    private long getContentLength(String downLoadUrl) {
        //创建doGet请求
        Request request = new Request.Builder()
                .url(downLoadUrl).build();

        try {
            OkHttpClient okHttpClient = new OkHttpClient.Builder().retryOnConnectionFailure(true)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .build();

            Response response = okHttpClient.newCall(request).execute();

            if (response != null && response.isSuccessful()) {
                long contentLength = response.body().contentLength();
                response.close();
                return contentLength;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Value sent in the cstk header; with no stored user the header is sent empty.
     */
    private String getToken(){
        StorageUser user = MyApplication.getMyApplication().getUser_2();
        if(user == null){
            return "";
        }
        return user.getData();
    }

    /**
     * Queue entry; the getters turn a null path or URL into an empty string.
     */
    class RetrofitDownLoadInfo{
        String path;
        String url;

        public RetrofitDownLoadInfo(String path,String url){
            this.path = path;
            this.url = url;
        }

        public String getPath() {
            return path==null?"":path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getUrl() {
            return url==null?"":url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


}
