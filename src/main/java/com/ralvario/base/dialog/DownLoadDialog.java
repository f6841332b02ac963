package com.ralvario.base.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseDialog;

/**
 * Progress of one file download. setData shows the dialog at 0%; showProgress moves the bar, and
 * at 100% the button opens the file (OnOpenListener.open with its path); after showFail the
 * button retries (OnOpenListener.fail with its url).
 */
public class DownLoadDialog extends BaseDialog {

    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.progress_tv)
    TextView progress_tv;
    @BindView(R.id.btn_positive)
    TextView button;

    private String path;
    private String url;
    private boolean failed;
    private OnOpenListener openListener;

    public DownLoadDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_download;
    }

    @Override
    public void initView() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (openListener == null) {
                    return;
                }
                if (failed) {
                    openListener.fail(url);
                } else {
                    openListener.open(path);
                }
            }
        });
    }

    /**
     * The file about to be fetched from url into path; shows the dialog at 0%.
     */
    public void setData(String path, String url) {
        this.path = path;
        this.url = url;
        showProgress(0);
        if (!isShowing()) {
            show();
        }
    }

    public void setOpenListener(OnOpenListener openListener) {
        this.openListener = openListener;
    }

    /**
     * percent 0..100; at 100 the download is done and the button opens the file.
     */
    public void showProgress(int percent) {
        failed = false;
        progress.setProgress(percent);
        progress_tv.setText(percent + "%");
        if (percent >= 100) {
            msg.setText("下载完成");
            button.setText("打开");
            button.setVisibility(View.VISIBLE);
        } else {
            msg.setText("正在下载…");
            button.setVisibility(View.GONE);
        }
    }

    public void showFail() {
        failed = true;
        msg.setText("下载失败");
        button.setText("重新下载");
        button.setVisibility(View.VISIBLE);
    }

    public interface OnOpenListener {
        void open(String path);

        void fail(String url);
    }
}
