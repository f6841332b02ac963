/*
 * Hosts the Q&A view and hands it to a Player. init runs from both setmPlayer and
 * onActivityCreated, so whichever comes last, with the fragment added and the view bound, makes
 * the link.
 */
package com.gensee.fragement;

import butterknife.BindView;

import com.gensee.player.Player;
import com.gensee.view.GSImplQaView;
import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.bean.EvenBusBean;

public class QaFragment extends BaseFragment {
    private Player mPlayer;

    public void setmPlayer(Player mPlayer) {
        this.mPlayer = mPlayer;
        init();
    }

    @Override
    public int getContentView() {
        return R.layout.imqa;
    }

    @Override
    public void onActivityCreated() {
        init();
    }

    private void init() {
        if (!isAdded() || mPlayer == null || mGSQaView == null) {
            return;
        }
        mPlayer.setGSQaView(mGSQaView);
    }

    @BindView(R.id.impqaview)
    GSImplQaView mGSQaView;

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }
}
