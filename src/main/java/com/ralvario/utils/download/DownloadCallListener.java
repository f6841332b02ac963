/*
 * Base listener with empty callbacks; subclasses override the events they need.
 */
package com.ralvario.utils.download;

public class DownloadCallListener {

    public  String url;

    public void download(long read, long length, int progress){

    }
    public void success(String path){}
    public void fail(String error){}
}
