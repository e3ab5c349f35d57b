package com.jalsalio.ochesslauncher.utils;
// SKELETON: to be written for real
import android.content.Context;
public class MyDownloadManager {
    public static MyDownloadManager getInstance(Context context) { return new MyDownloadManager(); }
    public void addDownloadTask(String url) { }
    public String getDownloadDir() { return ""; }
    public String getfileName(String url) { return url.substring(url.lastIndexOf('/') + 1); }
}
