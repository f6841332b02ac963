/*
 * Shows a chat view inside a fragment and hands it to a Player once both exist. setmPlayer and
 * onActivityCreated each call init, so the link is made by whichever of the two runs last, in
 * either order.
 */
package com.gensee.fragement;

import butterknife.BindView;

import com.gensee.player.Player;
import com.gensee.view.GSImplChatView;
import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.bean.EvenBusBean;

public class ChatFragment extends BaseFragment {
    @BindView(R.id.impchatview)
    GSImplChatView mGSImplChatView;

    private Player mPlayer;


    public ChatFragment() {

    }

    public void setmPlayer(Player mPlayer) {
        this.mPlayer = mPlayer;
        init();
    }

    @Override
    public void onActivityCreated() {
        init();
    }

    /**
     * Does nothing until the fragment is added, the player is set and the view is bound; a later
     * call from the other entry point then completes the link.
     */
    private void init() {
        if (isAdded() && mPlayer != null && null != mGSImplChatView) {
            mPlayer.setGSChatView(mGSImplChatView);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.imchat;
    }

    @Override
    public void onEventBusMain(EvenBusBean message) {

    }


}
