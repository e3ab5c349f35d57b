package com.jalsalio.ochesslauncher.download;

/** What a download tells its screen, always on the main thread. */
public interface DownloadListner {

    /** The file is complete under its name in the download folder. */
    void onFinished();

    /** @param progress the part fetched so far, from 0 to 1 */
    void onProgress(float progress);

    /** The download stopped; what came is kept and the next download of it goes on from there. */
    void onPause();

    /** The download stopped and its unfinished file was removed. */
    void onCancel();
}
