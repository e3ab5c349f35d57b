/*
 * Plays a local video in a loop. onCreate sets the layout and binds the view, reads the "url"
 * extra, then initLocalVideoWithFocus attaches a visible MediaController, sets the path, takes
 * focus and starts playback. When playback completes, the listener sets the same path again and
 * restarts, so the video repeats until the out button finishes the activity. initLocalVideo does
 * the same setup without requesting focus.
 */
package com.jalsalio.ochesslauncher.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;

import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.view.MyVideoView;

/**
 * 本地视频
 */

public class VideoActivity extends BaseActivity {

    private String videoUrl;
    private MyVideoView mVideoLocal;

    @Override
    public void setListener() {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

        if(v.getId()==R.id.out){
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // initView has to run first because initLocalVideoWithFocus uses mVideoLocal.
        initView();

        // If the intent carries no "url" extra, videoUrl is null and that null is passed to
        // setVideoPath.
        videoUrl=getIntent().getStringExtra("url");
        initLocalVideoWithFocus();

    }

    private void initLocalVideo() {
        // 给VideoView设置MediaController后确可以控制播放进度
        // 因为MediaController是VideoView控制播放进度的view
        // 当MediaController控制VideoView播放，
        // 会调用到VideoView.seekTo()这个方法
        MediaController mediaController = new MediaController(this);
        // 显示
        mediaController.setVisibility(View.VISIBLE);
        mVideoLocal.setMediaController(mediaController);
        mVideoLocal.setVideoPath(videoUrl);//本地视频播放
        // 设置播放完成的监听事件
        mVideoLocal.setOnCompletionListener(new MyPlayerOnCompletionListener());
        // 开始播放
        mVideoLocal.start();
    }

    /**
     * Restarts the same file each time it ends, which makes playback loop without limit.
     */
    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Setting the path again reopens the file from the start before start() resumes
            // playback.
            mVideoLocal.setVideoPath(videoUrl);
            mVideoLocal.start();// 继续播放
        }
    }

    private void initLocalVideoWithFocus() {
        // 给VideoView设置MediaController后确可以控制播放进度
        // 因为MediaController是VideoView控制播放进度的view
        // 当MediaController控制VideoView播放，
        // 会调用到VideoView.seekTo()这个方法
        MediaController mediaController = new MediaController(this);
        // 显示
        mediaController.setVisibility(View.VISIBLE);
        mVideoLocal.setMediaController(mediaController);
        mVideoLocal.setVideoPath(videoUrl);
        // Focus lets the VideoView receive key events, which it uses for media keys and for
        // showing the controller.
        mVideoLocal.requestFocus();
// 设置播放完成的监听事件
        mVideoLocal.setOnCompletionListener(new MyPlayerOnCompletionListener());
        mVideoLocal.start();
    }

    /**
     * A no-argument overload separate from the empty initView(View) override; it binds the video
     * view and registers touch feedback on the out button.
     */
    public void initView() {
        touchFeedbackInstance.setTouchFeedListener(this,findViewById(R.id.out));
        mVideoLocal = findViewById(R.id.video);

    }
}
