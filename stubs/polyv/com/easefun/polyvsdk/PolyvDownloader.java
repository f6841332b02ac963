// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), which no registry serves.
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStopListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderVideoInfoListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one video over HTTP into the download folder ("polyvdownload" in the app's external
 * files folder, else its files folder) as "vid.mp4". The file is the backend's path /video/vid,
 * on the host named by the system property "ralvario.backend". Bytes go to "vid.mp4.part" first,
 * so a stopped download resumes with a Range request. All callbacks arrive on the main thread.
 */
public class PolyvDownloader {
    private static final String DEFAULT_BACKEND = "https://mapi.edu-portal.example";
    private static final long PROGRESS_INTERVAL_MS = 200;
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String vid;
    /**
     * The bit rate is only reported back through onDownloadSuccess. This stub fetches the same
     * file whatever rate is asked for, whereas the Polyv SDK downloads the file of the requested
     * rate.
     */
    private final int bitrate;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile boolean allowAdaptiveBitrate;
    private volatile IPolyvDownloaderVideoInfoListener videoInfoListener;
    private volatile IPolyvDownloaderSpeedListener speedListener;
    private volatile IPolyvDownloaderProgressListener2 progressListener;
    private volatile IPolyvDownloaderStartListener startListener;
    private volatile IPolyvDownloaderStopListener stopListener;

    private volatile boolean downloading;
    private volatile boolean stopRequested;
    private volatile Call call;
    private Context context;

    PolyvDownloader(String vid, int bitrate) {
        this.vid = vid;
        this.bitrate = bitrate;
    }

    /**
     * Whether another bit rate may be taken when this one is missing. The stand-in serves one file
     * per video, so it is kept but changes nothing.
     */
    public void setAllowAdaptiveBitrate(boolean allowAdaptiveBitrate) {
        this.allowAdaptiveBitrate = allowAdaptiveBitrate;
    }

    /**
     * The stand-in's server has no video info, so this listener is kept but not called.
     */
    public void setPolyvDownloadVideoInfoListener(IPolyvDownloaderVideoInfoListener listener) {
        videoInfoListener = listener;
    }

    public void setPolyvDownloadSpeedListener(IPolyvDownloaderSpeedListener listener) {
        speedListener = listener;
    }

    public void setPolyvDownloadProressListener2(IPolyvDownloaderProgressListener2 listener) {
        progressListener = listener;
    }

    public void setPolyvDownloadStartListener(IPolyvDownloaderStartListener listener) {
        startListener = listener;
    }

    public void setPolyvDownloadStopListener(IPolyvDownloaderStopListener listener) {
        stopListener = listener;
    }

    /**
     * Queues the download. A video already on disk reports success at once; a download already
     * waiting or running is left as it is.
     */
    public void start(Context context) {
        PolyvDownloaderManager.enqueue(this, context);
    }

    /**
     * Takes a waiting download out of the queue or ends a running one; either way onStop follows.
     * The part already fetched is kept for the next start.
     */
    public void stop() {
        if (PolyvDownloaderManager.removeWaiting(this)) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (stopListener != null) {
                        stopListener.onStop();
                    }
                }
            });
            return;
        }
        if (downloading) {
            stopRequested = true;
            Call current = call;
            if (current != null) {
                current.cancel();
            }
        }
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * Stops the download and deletes the video's file and any part of it.
     */
    public void deleteVideo() {
        stop();
        Context appContext = context != null ? context : PolyvDownloaderManager.context();
        if (appContext == null) {
            return;
        }
        File dir = downloadDir(appContext);
        new File(dir, fileName()).delete();
        new File(dir, fileName() + ".part").delete();
    }

    /**
     * Called by the manager before queueing. Returns false when the download needs no run: the
     * vid is empty (failure reported) or the file is already complete (success reported).
     */
    boolean prepare(Context appContext) {
        context = appContext;
        if (TextUtils.isEmpty(vid)) {
            postFail(PolyvDownloaderErrorReason.ErrorType.VID_IS_NULL, new IllegalArgumentException("vid is empty"));
            return false;
        }
        if (appContext == null) {
            postFail(PolyvDownloaderErrorReason.ErrorType.WRITE_FILE_ERROR, new IOException("no context for the download folder"));
            return false;
        }
        File target = new File(downloadDir(appContext), fileName());
        if (target.isFile()) {
            postDone(target.length());
            return false;
        }
        return true;
    }

    /**
     * Called by the manager when the download's turn comes.
     */
    void launch() {
        stopRequested = false;
        downloading = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download();
                } finally {
                    downloading = false;
                    call = null;
                    PolyvDownloaderManager.finished(PolyvDownloader.this);
                }
            }
        }, "PolyvDownloader-" + vid).start();
    }

    private void download() {
        post(new Runnable() {
            @Override
            public void run() {
                if (startListener != null) {
                    startListener.onStart();
                }
            }
        });
        File dir = downloadDir(context);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            postFail(PolyvDownloaderErrorReason.ErrorType.WRITE_FILE_ERROR, new IOException("cannot create " + dir));
            return;
        }
        File target = new File(dir, fileName());
        File part = new File(dir, fileName() + ".part");
        long done = part.isFile() ? part.length() : 0;

        HttpUrl url = videoUrl(vid);
        Request.Builder builder = new Request.Builder().url(url);
        if (done > 0) {
            builder.header("Range", "bytes=" + done + "-");
        }
        Call current = CLIENT.newCall(builder.build());
        call = current;
        if (stopRequested) {
            current.cancel();
        }
        Response response;
        try {
            response = current.execute();
        } catch (IOException e) {
            broken(e);
            return;
        }
        try {
            if (!response.isSuccessful()) {
                postFail(PolyvDownloaderErrorReason.ErrorType.RESPONSE_ERROR, new IOException("HTTP " + response.code() + " for " + url));
                return;
            }
            boolean resumed = response.code() == 206;
            if (!resumed) {
                done = 0;
            }
            ResponseBody body = response.body();
            long length = body.contentLength();
            long total = length < 0 ? -1 : done + length;
            OutputStream out;
            try {
                out = new FileOutputStream(part, resumed);
            } catch (IOException e) {
                postFail(PolyvDownloaderErrorReason.ErrorType.WRITE_FILE_ERROR, e);
                return;
            }
            try {
                InputStream in = body.byteStream();
                byte[] buffer = new byte[8192];
                long lastReport = 0;
                long speedStart = System.nanoTime();
                long speedBytes = 0;
                while (true) {
                    int read;
                    try {
                        read = in.read(buffer);
                    } catch (IOException e) {
                        broken(e);
                        return;
                    }
                    if (read == -1) {
                        break;
                    }
                    try {
                        out.write(buffer, 0, read);
                    } catch (IOException e) {
                        postFail(PolyvDownloaderErrorReason.ErrorType.WRITE_FILE_ERROR, e);
                        return;
                    }
                    done += read;
                    speedBytes += read;
                    long now = System.nanoTime();
                    if (total > 0 && (now - lastReport) / 1000000 >= PROGRESS_INTERVAL_MS) {
                        postProgress(done, total);
                        lastReport = now;
                    }
                    long speedMs = (now - speedStart) / 1000000;
                    if (speedMs >= 1000) {
                        postSpeed((int) (speedBytes * 1000 / speedMs));
                        speedStart = now;
                        speedBytes = 0;
                    }
                    if (stopRequested) {
                        postStopped();
                        return;
                    }
                }
            } finally {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        } finally {
            response.close();
        }
        if (stopRequested) {
            postStopped();
            return;
        }
        if (!part.renameTo(target)) {
            postFail(PolyvDownloaderErrorReason.ErrorType.WRITE_FILE_ERROR, new IOException("cannot move " + part + " to " + target));
            return;
        }
        downloading = false;
        postDone(target.length());
    }

    /**
     * The transfer failed: a stop made it so, or else the network did.
     */
    private void broken(IOException e) {
        if (stopRequested) {
            postStopped();
        } else {
            postFail(PolyvDownloaderErrorReason.ErrorType.NETWORK_ERROR, e);
        }
    }

    private void postProgress(final long current, final long total) {
        post(new Runnable() {
            @Override
            public void run() {
                if (progressListener != null) {
                    progressListener.onDownload(current, total);
                }
            }
        });
    }

    private void postSpeed(final int speed) {
        post(new Runnable() {
            @Override
            public void run() {
                if (speedListener != null) {
                    speedListener.onSpeed(speed);
                }
            }
        });
    }

    private void postDone(final long length) {
        post(new Runnable() {
            @Override
            public void run() {
                if (progressListener != null) {
                    if (length > 0) {
                        progressListener.onDownload(length, length);
                    }
                    progressListener.onDownloadSuccess(bitrate);
                }
            }
        });
    }

    private void postFail(PolyvDownloaderErrorReason.ErrorType type, Throwable cause) {
        final PolyvDownloaderErrorReason reason = new PolyvDownloaderErrorReason(type, cause);
        post(new Runnable() {
            @Override
            public void run() {
                if (progressListener != null) {
                    progressListener.onDownloadFail(reason);
                }
            }
        });
    }

    private void postStopped() {
        post(new Runnable() {
            @Override
            public void run() {
                if (stopListener != null) {
                    stopListener.onStop();
                }
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private String fileName() {
        return vid + ".mp4";
    }

    private static File downloadDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, "polyvdownload");
    }

    /**
     * The Polyv SDK fetches videos from Polyv's own servers. This stub instead requests the path
     * video/<vid> from the host in the "ralvario.backend" system property, or from DEFAULT_BACKEND
     * when that property is unset.
     */
    private static HttpUrl videoUrl(String vid) {
        String backend = System.getProperty("ralvario.backend", DEFAULT_BACKEND);
        return HttpUrl.get(backend).newBuilder().addPathSegment("video").addPathSegment(vid).build();
    }
}
