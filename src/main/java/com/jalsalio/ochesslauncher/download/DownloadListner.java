package com.jalsalio.ochesslauncher.download;
// SKELETON: to be written for real
public interface DownloadListner { void onFinished(); void onProgress(float progress); void onPause(); void onCancel(); }
