package com.jalsalio.ochesslauncher.download;
// SKELETON: to be written for real
public class DownloadManager {
    public static DownloadManager getInstance() { return new DownloadManager(); }
    public void add(String url, DownloadListner l) { }
    public void download(String url) { }
    public void pause(String url) { }
    public boolean isDownloading(String url) { return false; }
    public void cancel(String... urls) { }
}
