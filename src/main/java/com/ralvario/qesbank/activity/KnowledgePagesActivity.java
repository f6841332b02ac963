package com.ralvario.qesbank.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseTabLayout;
import com.ralvario.base.adapter.CustomPagerAdapter;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.constant.ConstantEventBus;
import com.ralvario.qesbank.fragment.KnowledgePagesGistFragment;
import com.ralvario.qesbank.fragment.KnowledgePagesPracticeFragment;
import com.ralvario.qesbank.fragment.KnowledgePagesVideoFragment;

/**
 * One knowledge point: its key points, its practice and its videos, one tab each. Extras:
 * "title", "code" (section code), "status" (0 new attempt, 1 continue, 2 report) and "dataMark".
 * It opens on the practice tab, since every caller comes from a start / continue / report button.
 */
public class KnowledgePagesActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    @BindView(R.id.knowledge_pager)
    ViewPager pager;

    private String code;
    private int status;
    private String dataMark;

    @Override
    public int getContentView() {
        return R.layout.activity_knowledge_pages;
    }

    @Override
    public void init() {
        String title = getIntent().getStringExtra("title");
        code = getIntent().getStringExtra("code");
        status = getIntent().getIntExtra("status", 0);
        dataMark = getIntent().getStringExtra("dataMark");
        if (!TextUtils.isEmpty(title)) {
            getBaseToolBar().setTitle(title);
        }

        tablayout.addCustomTab("要点");
        tablayout.addCustomTab("练习");
        tablayout.addCustomTab("视频");
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // All three pages stay alive: the practice page runs a timer and keeps its answers.
        pager.setOffscreenPageLimit(tablayout.getTabCount());
        tablayout.setSimpleViewPager(pager);
        tablayout.getTabAt(1).select();
    }

    /**
     * Coming back (e.g. from the video player) refreshes the watched progress of the video list.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        busPost(ConstantEventBus.LOAD_SECTION_VIDEO);
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }

    private class ViewPagerAdapter extends CustomPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putString("code", code);
            switch (position) {
                case 0:
                    KnowledgePagesGistFragment gistFragment = new KnowledgePagesGistFragment();
                    gistFragment.setArguments(bundle);
                    return gistFragment;
                case 1:
                    KnowledgePagesPracticeFragment practiceFragment = new KnowledgePagesPracticeFragment();
                    bundle.putInt("status", status);
                    bundle.putString("dataMark", dataMark);
                    practiceFragment.setArguments(bundle);
                    return practiceFragment;
                default:
                    KnowledgePagesVideoFragment videoFragment = new KnowledgePagesVideoFragment();
                    videoFragment.setArguments(bundle);
                    return videoFragment;
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
