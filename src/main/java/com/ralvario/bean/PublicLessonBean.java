/*
 * Pairs a live-lesson record with a playback record and copies fields from both into a given
 * GenseeBean.
 */
package com.ralvario.bean;

/**
 * 一个公開課
 */
public class PublicLessonBean {
    private OpenLessonChildBean zhibo;//直播
    private GenseeBean playback;//回放
    //根據當前公開課類型設置對應的GenseeBean
    public GenseeBean updateGenseeBean(GenseeBean bean) {
        // Source becomes 7 when the live record reports living, otherwise 6.
        if (getZhibo().isLiving()) {
            bean.setSource(7);
        } else {
            bean.setSource(6);
        }
        bean.setName(getZhibo().getName());
        bean.setSubjectCode(getZhibo().getSubjectCode());
        // Number, token, id and tcId come from the playback record; name and subject code come
        // from the live record.
        bean.setNumber(getPlayback().getNumber());
        bean.setToken(getPlayback().getToken());
        bean.setVideoId(getPlayback().getId());
        bean.setTcId(getPlayback().getTcId());
        return bean;
    }
    public OpenLessonChildBean getZhibo() {
        // A null field yields a new empty object that is not stored, so changes to it are lost.
        return zhibo == null ? new OpenLessonChildBean(): zhibo;
    }
    public void setZhibo(OpenLessonChildBean zhibo) {
        this.zhibo = zhibo;
    }
    public GenseeBean getPlayback() {
        return playback == null ? new GenseeBean(): playback;
    }
    public void setPlayback(GenseeBean playback) {
        this.playback = playback;
    }
}
