/*
 * Measures download speed by fetching a fixed file and sampling the device's total received bytes
 * about once a second. A click on start deletes any earlier copy, resets the samples and asks
 * InitIntentService to download to the path built in onCreate. Meanwhile a RetrofitDownLoad
 * listener for the same url updates the current speed, the average speed, a three-level rating and
 * the progress text. Success, failure or dismissing the dialog restore the start button, and
 * dismissing also stops the download.
 */
package com.ralvario.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.TrafficStats;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseDialog;
import com.ralvario.service.InitIntentService;
import com.ralvario.utils.FileUtils;
import com.ralvario.utils.download.DownloadCallListener;
import com.ralvario.utils.download.RetrofitDownLoad;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TrafficStatsDialog extends BaseDialog {

    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.download_speed)
    TextView download_speed;
    @BindView(R.id.average_speed)
    TextView average_speed;
    @BindView(R.id.result)
    TextView result;

    private String url = "https://static.example/docs/studyData/2019-06/190/app.apk";
    private String path;
    /**
     * Device-wide received byte count at the previous sample; 0 means no sample has been taken
     * yet.
     */
    private long byteSize;
    /**
     * Time of the previous sample, in milliseconds.
     */
    private long time;
    /**
     * One byte count per sample, averaged to pick the rating.
     */
    private List<Long> sizes;

    public TrafficStatsDialog(Activity activity) {
        super(activity);
    }

    public TrafficStatsDialog(Context context) {
        super(context);
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onDismiss(DialogInterface dialog) {
        dispose();
        RetrofitDownLoad.getInstance().stop(url);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_traffic_stats;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sizes = new ArrayList<>();
        // Built here, before any click, from the app files directory and the file name in the url.
        path = FileUtils.getFilesDir(activity, true) + File.separator + FileUtils.getUrlFileName(url);
    }

    @OnClick(R.id.start)
    public void onClick(View view) {
        if (view.getId() == R.id.start) {
            File file = new File(path);
            // Removing an earlier copy makes each test download the whole file again.
            if (file.exists()) {
                file.delete();
            }
            sizes.clear();
            byteSize = 0;
            // Stays disabled until dispose runs, so a second test cannot start while one is in
            // progress.
            start.setClickable(false);
            result.setVisibility(View.GONE);

            time = System.currentTimeMillis();
            RetrofitDownLoad.getInstance().addDownloadCallListener(url, new DownloadCallListener() {
                @Override
                public void download(long bytesRead, long contentLength, int progress) {
                    // Samples only when at least a second has passed since the last sample, so
                    // each size is roughly bytes per second.
                    if (System.currentTimeMillis() - time >= 1000) {
                        // The first sample is recorded as 0 because there is no earlier total to
                        // subtract. Later samples are the growth of the device-wide total, which
                        // includes traffic from other apps.
                        long size = byteSize == 0 ? byteSize : TrafficStats.getTotalRxBytes() - byteSize;
                        byteSize = TrafficStats.getTotalRxBytes();
                        sizes.add(size);
                        download_speed.setText(Formatter.formatFileSize(activity, size) + "/s");

                        long average = 0;
                        for (int i = 0; i < sizes.size(); i++) {
                            average += sizes.get(i);
                        }
                        // For example, samples 0 and 3 MiB average to 1.5 MiB, which gives the
                        // middle label. Samples 0 and 1 MiB average to 0.5 MiB, which gives the
                        // lowest label.
                        average = average / sizes.size();
                        if (average < 1024 * 1024) {
                            result.setText("差");
                        } else if (average > 1024 * 1024 && average < 1024 * 1024 * 2) {
                            result.setText("良");
                        } else {
                            result.setText("优");
                        }
                        average_speed.setText(Formatter.formatFileSize(activity, average) + "/s");
                        time = System.currentTimeMillis();
                    }
                    // Runs on every progress callback, not only on the sampled ones.
                    start.setText("测试进度: " + progress + " %");
                }

                @Override
                public void success(String targetUrl) {
                    dispose();
                }

                @Override
                public void fail(String errorInfo) {
                    dispose();
                }
            });
            InitIntentService.startFileDown(getContext(), path, url);
        }
    }

    /**
     * Restores the start button and reveals the rating; it does not stop the download, which only
     * onDismiss does.
     */
    private void dispose() {
        start.setText("点击测试");
        start.setClickable(true);
        result.setVisibility(View.VISIBLE);
    }
}
