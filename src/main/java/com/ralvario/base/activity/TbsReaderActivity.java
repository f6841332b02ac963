/*
 * Shows a local document inside this screen. init takes the file path from the "path" extra, adds
 * a TbsReaderView that fills the reader frame, and asks preOpen whether the file's format can be
 * shown. openFile then gets the path and a cache folder for temporary files. If preOpen refuses,
 * only a toast is shown. onDestroy stops the reader view.
 */
package com.ralvario.base.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.tencent.smtt.sdk.TbsReaderView;
import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.utils.FileUtils;

/**
 * Shows the local document named by the "path" extra in an X5 TbsReaderView; the toolbar shows
 * the file name.
 */
public class TbsReaderActivity extends BaseActivity {

    @BindView(R.id.reader)
    FrameLayout reader;

    private TbsReaderView readerView;

    @Override
    public void init() {
        String path = getIntent().getStringExtra("path");
        getBaseToolBar().setTitle(FileUtils.getFileName(path));

        // The reader callback ignores every action the view reports.
        readerView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer actionType, Object args, Object result) {
            }
        });
        reader.addView(readerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        Bundle bundle = new Bundle();
        bundle.putString(TbsReaderView.KEY_FILE_PATH, path);
        // KEY_TEMP_PATH points the reader at the app cache folder that FileUtils.getCacheDir
        // returns for false.
        bundle.putString(TbsReaderView.KEY_TEMP_PATH, FileUtils.getCacheDir(this, false));
        // The format name comes from the path; openFile runs only when preOpen returns true.
        if (readerView.preOpen(FileUtils.getUrlFormatName(path), false)) {
            readerView.openFile(bundle);
        } else {
            toast("无法打开该文件");
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_tbs_reader;
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // readerView is set only in init, hence the null check before onStop.
        if (readerView != null) {
            readerView.onStop();
        }
    }
}
