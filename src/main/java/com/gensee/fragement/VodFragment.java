package com.gensee.fragement;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gensee.media.VODPlayer;
import com.gensee.view.GSVideoViewEx;
import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.bean.EvenBusBean;

/**
 * Hosts the recording player's video view and a full-screen button; the replay twin of
 * VideoFragment.
 */
public class VodFragment extends BaseFragment {
    private VODPlayer mVodPlayer;

    @BindView(R.id.imvideoview)
    GSVideoViewEx mGSViedoView;

    public void setmVodPlayer(VODPlayer mVodPlayer) {
        this.mVodPlayer = mVodPlayer;
        init();
    }

    @Override
    public int getContentView() {
        return R.layout.imvodvideo;
    }

    @Override
    public void onActivityCreated() {
        init();
    }

    /**
     * Runs from the setter and from onActivityCreated; only the call that finds the fragment added,
     * the player set and the view bound attaches the view.
     */
    private void init() {
        if (!isAdded() || mVodPlayer == null || mGSViedoView == null) return;
        mVodPlayer.setGSVideoView(mGSViedoView);
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }

    @OnClick(R.id.full_screen)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.full_screen:
                busPost("onConfigurationChanged", false);
                break;
            default:
                break;
        }
    }

    public void setVideoViewVisible(boolean b) {
        // Ignored unless the fragment is added and its view is bound.
        if (isAdded() && mGSViedoView != null) {
            if (b) {
                mGSViedoView.setVisibility(View.VISIBLE);
            } else {
                mGSViedoView.setVisibility(View.GONE);
            }
        }
    }
}
