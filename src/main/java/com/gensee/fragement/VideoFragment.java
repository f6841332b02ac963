/*
 * Shows the Player's video in a bound GSVideoViewEx and lets callers hide or show it. init runs
 * from both setmPlayer and onActivityCreated. It acts only once the fragment is added, the player
 * is set and the view is bound, so the later of the two calls does the wiring.
 */
package com.gensee.fragement;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gensee.player.OnQaListener;
import com.gensee.player.Player;
import com.gensee.view.GSVideoViewEx;
import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.bean.EvenBusBean;

public class VideoFragment extends BaseFragment {
    private Player mPlayer;

    public void setmPlayer(Player mPlayer) {
        this.mPlayer = mPlayer;
        init();
    }

    @Override
    public int getContentView() {
        return R.layout.imviedo;
    }

    @Override
    public void onActivityCreated() {
        init();
    }

    private void init() {
        if (!isAdded() || mPlayer == null || mGSViedoView == null) return;
        mPlayer.setGSVideoView(mGSViedoView);
        // Registers a Q&A listener whose callbacks all do nothing.
        mPlayer.setOnQaListener(new OnQaListener() {
            @Override
            public void onRoomMute(boolean b) {

            }

            @Override
            public void onQaMute(boolean b) {

            }

            @Override
            public void onQa(String s, String s1, String s2, String s3, String s4, String s5, int i, int i1, long l, boolean b) {

            }

        });
    }

    @BindView(R.id.imvideoview)
    GSVideoViewEx mGSViedoView;

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }

    /**
     * The full-screen button posts onConfigurationChanged with false on the event bus; the
     * fragment itself does not change orientation.
     */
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
        // Calls are ignored unless the fragment is added and its view is bound.
        if (isAdded() && mGSViedoView != null) {
            if (b) {
                mGSViedoView.setVisibility(View.VISIBLE);
            } else {
                mGSViedoView.setVisibility(View.GONE);
            }
        }
    }
}
