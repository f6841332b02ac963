// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), which no registry serves.
package com.easefun.polyvsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Keeps one downloader per video and bit rate, and runs their downloads one at a time: a started
 * download waits in a queue until the one before it ends.
 */
public class PolyvDownloaderManager {
    private static final int MAX_RUNNING = 1;

    private static final HashMap<String, PolyvDownloader> downloaders = new HashMap<>();
    private static final LinkedList<PolyvDownloader> waiting = new LinkedList<>();
    private static final ArrayList<PolyvDownloader> running = new ArrayList<>();
    /**
     * Application context of the last start, used to find the download folder.
     */
    private static Context appContext;

    private static String key(String vid, int bitrate) {
        return vid + "_" + bitrate;
    }

    /**
     * The downloader of this video, made on first use.
     */
    public static synchronized PolyvDownloader getPolyvDownloader(String vid, int bitrate) {
        String key = key(vid, bitrate);
        PolyvDownloader downloader = downloaders.get(key);
        if (downloader == null) {
            downloader = new PolyvDownloader(vid, bitrate);
            downloaders.put(key, downloader);
        }
        return downloader;
    }

    /**
     * Stops the video's downloader and forgets it, so the next getPolyvDownloader makes a new
     * one. The returned downloader can still delete the video's files.
     */
    public static synchronized PolyvDownloader clearPolyvDownload(String vid, int bitrate) {
        PolyvDownloader downloader = downloaders.remove(key(vid, bitrate));
        if (downloader == null) {
            return new PolyvDownloader(vid, bitrate);
        }
        downloader.stop();
        return downloader;
    }

    /**
     * Stops every waiting and running download.
     */
    public static synchronized void stopAll() {
        for (PolyvDownloader downloader : new ArrayList<>(waiting)) {
            downloader.stop();
        }
        for (PolyvDownloader downloader : new ArrayList<>(running)) {
            downloader.stop();
        }
    }

    /**
     * True while the video's download is queued behind another one.
     */
    public static synchronized boolean isWaitingDownload(String vid, int bitrate) {
        PolyvDownloader downloader = downloaders.get(key(vid, bitrate));
        return downloader != null && waiting.contains(downloader);
    }

    static synchronized void enqueue(PolyvDownloader downloader, Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        if (downloader.isDownloading() || waiting.contains(downloader)) {
            return;
        }
        if (!downloader.prepare(appContext)) {
            return;
        }
        waiting.addLast(downloader);
        schedule();
    }

    static synchronized boolean removeWaiting(PolyvDownloader downloader) {
        return waiting.remove(downloader);
    }

    static synchronized void finished(PolyvDownloader downloader) {
        running.remove(downloader);
        schedule();
    }

    /**
     * The context of the last start; before any start, the running application's.
     */
    static synchronized Context context() {
        if (appContext == null) {
            try {
                // No init call of the SDK reaches the stand-in, so it asks the framework.
                appContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return appContext;
    }

    private static void schedule() {
        while (running.size() < MAX_RUNNING && !waiting.isEmpty()) {
            PolyvDownloader next = waiting.removeFirst();
            running.add(next);
            next.launch();
        }
    }
}
