/*
 * Holds a GenseeBean list and a TorlevoBean list, each getter lazily creating an empty one when
 * its field is null.
 */
package com.ralvario.bean;

import java.util.ArrayList;

public class PlayBackBean {
    private ArrayList<GenseeBean> playback;
    private ArrayList<TorlevoBean> click;

    public ArrayList<GenseeBean> getPlayback() {
        // Assigning inside the ternary stores the new empty list, so repeated calls and later
        // additions share one instance.
        return playback == null ? playback = new ArrayList<>() : playback;
    }

    public void setPlayback(ArrayList<GenseeBean> playback) {
        this.playback = playback;
    }

    public ArrayList<TorlevoBean> getClick() {
        return click == null ? click = new ArrayList<>() : click;
    }

    public void setClick(ArrayList<TorlevoBean> click) {
        this.click = click;
    }
}
