// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), which no registry serves.
package com.easefun.polyvsdk.vo;

/**
 * An advertisement shown by the player.
 */
public class PolyvADMatterVO {
    private final String addrUrl;

    public PolyvADMatterVO(String addrUrl) {
        this.addrUrl = addrUrl;
    }

    /**
     * The link the advertisement opens when clicked.
     */
    public String getAddrUrl() {
        return addrUrl;
    }
}
