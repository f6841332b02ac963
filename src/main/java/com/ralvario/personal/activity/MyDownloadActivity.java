/*
 * Shows downloads for one parentCode from the intent on two tabbed pages, in-progress downloads
 * and offline courses. Both pages receive parentCode and a success flag as fragment arguments. At
 * start the stored download records for that parentCode are checked against the Polyv downloader
 * to choose the toolbar's right label. That button then switches between starting all downloads
 * through InitIntentService and stopping all Polyv downloads. An event tagged download_start
 * closes the activity.
 */
package com.ralvario.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseTabLayout;
import com.ralvario.base.greendao.helper.TorlevoDownInfoHelper;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.TorlevoDownloadInfo;
import com.ralvario.personal.fragment.MyDownloadFragment;
import com.ralvario.personal.fragment.MyOfflineVideoFragment;
import com.ralvario.service.InitIntentService;

import java.util.List;

public class MyDownloadActivity extends BaseActivity {

    /**
     * Set in init before the pager adapter is attached; getItem reads it later when it builds each
     * page's arguments.
     */
    private int parentCode;

    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    public int getContentView() {
        return R.layout.activity_my_download;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        // A missing extra gives parentCode 0.
        parentCode = intent.getIntExtra("parentCode", 0);
        List<TorlevoDownloadInfo> downloadInfos = TorlevoDownInfoHelper.getInstance().loadAll(parentCode);

        // The label starts as start-all. The loop switches it to pause-all at the first record
        // that is downloading or queued for its vid and bitrate, and an empty list keeps
        // start-all.
        getBaseToolBar().setRightTitle("全部开始");

        for (int i = 0; i < downloadInfos.size(); i++) {
            TorlevoDownloadInfo info = downloadInfos.get(i);
            if (PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate()).isDownloading()
                    || PolyvDownloaderManager.isWaitingDownload(info.getVid(), info.getBitrate())) {
                getBaseToolBar().setRightTitle("全部暂停");
                break;
            }
        }


        tablayout.addCustomTab("正在下载");
        tablayout.addCustomTab("离线课程");


        // Both tabs are added before the adapter is set, so getCount, which returns the tab count,
        // is 2 when the pager first asks.
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // The limit equals the tab count, so both pages stay alive while switching tabs.
        pager.setOffscreenPageLimit(tablayout.getTabCount());
        tablayout.setSimpleViewPager(pager);

        registerNetReceiver();
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment mFragment;
            Bundle bundle = new Bundle();
            bundle.putInt("parentCode", parentCode);
            switch (position) {
                case 0:
                    // The success flag is false for the in-progress page and true for the offline
                    // page; only the page class and this flag differ between the two.
                    bundle.putBoolean("success", false);
                    mFragment = new MyDownloadFragment();
                    break;
                case 1:
                    bundle.putBoolean("success", true);
                    mFragment = new MyOfflineVideoFragment();
                    break;
                default:
                    // Positions beyond the two tabs get a bare Fragment with no arguments.
                    return new Fragment();
            }
            mFragment.setArguments(bundle);
            return mFragment;
        }

        @Override
        public int getCount() {
            return tablayout.getTabCount();
        }
    }

    /**
     * Builds the intent whose parentCode extra init reads back.
     */
    public static Intent newIntent(Context context, int parentCode) {
        Intent intent = new Intent(context, MyDownloadActivity.class);
        intent.putExtra("parentCode", parentCode);
        return intent;
    }

    public static void intentTo(Context context, int parentCode) {
        context.startActivity(newIntent(context, parentCode));
    }


    @Override
    public void toolRight() {
        super.toolRight();
        // The running state is kept only in the label text: start-all means stopped, so a press
        // starts all through the service and shows pause-all. Any other label stops all Polyv
        // downloads and restores start-all.
        if (getBaseToolBar().getRightTitle().equals("全部开始")) {
            getBaseToolBar().setRightTitle("全部暂停");
            InitIntentService.startVideoDownLoad(context, true, true);
        } else {
            getBaseToolBar().setRightTitle("全部开始");
            PolyvDownloaderManager.stopAll();
        }
    }

    @Override
    public void onEventBusMain(EvenBusBean bean) {
        if (bean.isTag("download_start")) {
            finish();
        }
    }


}
