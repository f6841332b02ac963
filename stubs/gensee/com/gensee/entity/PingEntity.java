// Stand-in for com.gensee.entity.PingEntity of the Gensee SDK (not served by any registry).
package com.gensee.entity;

/**
 * One server line (IDC) that a live class can be reached over.
 */
public class PingEntity {
    private final String idcId;
    private final String description;

    public PingEntity(String idcId, String description) {
        this.idcId = idcId;
        this.description = description;
    }

    public String getIdcId() {
        return idcId;
    }

    public String getDescription() {
        return description;
    }
}
