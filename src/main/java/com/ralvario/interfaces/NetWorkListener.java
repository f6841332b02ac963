package com.ralvario.interfaces;

/**
 * The user's answer to the "not on WIFI" prompt: go on over mobile data, or stop.
 */
public interface NetWorkListener {

    void play();

    void stop();
}
