/*
 * Plain database record for one app-update download. Each field has a getter and a setter, and a
 * full constructor fills every column at once. The url and path getters return "" instead of null.
 */
package com.ralvario.bean;

/**
 * The download of an app update kept in the database, one row per version. status: 0 waiting,
 * 1 downloading, 2 finished, 3 failed; progress is a percent.
 */
public class AppDownloadInfo {

    /**
     * Boxed, so that null can mean no row id has been set yet; the no-argument constructor leaves
     * it null.
     */
    private Long _id = null;
    private int version;
    private String url;
    private String path;
    private int status;
    private int progress;

    public AppDownloadInfo() {
    }

    /**
     * The argument order is id, version, url, path, status, progress.
     */
    public AppDownloadInfo(Long _id, int version, String url, String path, int status, int progress) {
        this._id = _id;
        this.version = version;
        this.url = url;
        this.path = path;
        this.status = status;
        this.progress = progress;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Returns "" when no url is set, so callers need no null check.
     */
    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns "" when no path is set.
     */
    public String getPath() {
        return path == null ? "" : path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
