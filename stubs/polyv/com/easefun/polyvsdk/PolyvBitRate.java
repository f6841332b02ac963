// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), which no registry serves.
package com.easefun.polyvsdk;

/**
 * Bit rates of a video. The stand-in serves one file per video, so automatic is the only one.
 */
public enum PolyvBitRate {
    /**
     * 自动: let the SDK choose.
     */
    ziDong(0);

    private final int num;

    PolyvBitRate(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
