/*
 * Holds an app-version response. isUpdate reduces the update text to a boolean, treating only
 * exactly "Y" as true.
 */
package com.ralvario.bean;

public class AppVersionResp {
    /**
     * version : 23
     * downloadUrl : ddd
     * update : N
     */

    private int version;
    private String downloadUrl;
    private String update;

    /**
     * Not in the sample above; it reads 0 when unset.
     */
    private int updateVersion;

    public boolean isUpdate() {
        // A null update reads as "", so both a missing value and "N" give false.
        return getUpdate().equals("Y");
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getDownloadUrl() {
        return downloadUrl==null?"":downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUpdate() {
        return update==null?"":update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public int getUpdateVersion() {
        return updateVersion;
    }

    public void setUpdateVersion(int updateVersion) {
        this.updateVersion = updateVersion;
    }
}
