/*
 * Plain database record for one file download, with getters and setters for each field. The url
 * and path getters return "" instead of null. A new download is built from its url and path, and a
 * stored row is rebuilt with the full constructor.
 */
package com.ralvario.bean;

/**
 * A file download kept in the database, one row per url. status: 0 waiting, 1 downloading,
 * 2 finished, 3 failed; progress is a percent.
 */
public class DownLoadInfo {

    /**
     * Boxed, so that null can mean no row id has been set yet.
     */
    private Long _id = null;
    private String url;
    private String path;
    private int status;
    private int progress;

    public DownLoadInfo() {
    }

    /**
     * Leaves _id null, and status and progress at 0 (waiting, 0%).
     */
    public DownLoadInfo(String url, String path) {
        this.url = url;
        this.path = path;
    }

    /**
     * The argument order is id, url, path, status, progress.
     */
    public DownLoadInfo(Long _id, String url, String path, int status, int progress) {
        this._id = _id;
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

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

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
