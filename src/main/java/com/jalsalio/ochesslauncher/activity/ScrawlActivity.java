/*
 * Sets up a full-screen drawing screen and passes toolbar input to the board view. The seek bar's
 * progress goes to setThickness. Each color radio button maps to paint type 1 to 6, or to the
 * view's ERASER constant. Three buttons call cancelPath, clearScrawlBoard, or clear-then-finish.
 * The window loses its title and goes full screen before the layout is set, and hideBottomUI hides
 * the system bars again each time they reappear.
 */
package com.jalsalio.ochesslauncher.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.view.ScrawlBoardView;

public class ScrawlActivity extends Activity {

    ScrawlBoardView boardView;
    RadioGroup colorGroup;
    SeekBar seekBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or Android throws, so this
        // order cannot be swapped.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideBottomUI();
        setContentView(R.layout.activity_scrawl);
        boardView = findViewById(R.id.board_view);
        colorGroup = findViewById(R.id.color_group);
        seekBar = findViewById(R.id.seekBar);
        // Posting to the board view puts setBackgroud after the view is attached and queued on the
        // main thread, instead of running it mid-onCreate; the inner runOnUiThread runs at once
        // because the posted task is already on that thread.
        boardView.post(() -> runOnUiThread(() -> boardView.setBackgroud()));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The raw progress value goes straight through, and fromUser is not checked, so
                // changes made in code also change the thickness.
                boardView.setThickness(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // An id outside this chain leaves the current paint type unchanged.
        colorGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.red_radio) {
                boardView.setPaintType(1);
            } else if (checkedId == R.id.orange_radio) {
                boardView.setPaintType(2);
            } else if (checkedId == R.id.yellow_radio) {
                boardView.setPaintType(3);
            } else if (checkedId == R.id.green_radio) {
                boardView.setPaintType(4);
            } else if (checkedId == R.id.blue_radio) {
                boardView.setPaintType(5);
            } else if(checkedId==R.id.purple_radio){
                boardView.setPaintType(6);
            }else if(checkedId==R.id.eraser_radio){
                boardView.setPaintType(ScrawlBoardView.ERASER);
            }
        });
        findViewById(R.id.cancel).setOnClickListener(view -> boardView.cancelPath());
        findViewById(R.id.rubbish).setOnClickListener(view -> boardView.clearScrawlBoard());
        findViewById(R.id.finish_btn).setOnClickListener(view -> {
            // The board is cleared before finish, so nothing drawn stays in the view as the
            // activity closes.
            boardView.clearScrawlBoard();
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * HIDE_NAVIGATION together with IMMERSIVE_STICKY lets a swipe show the bars for a moment, and
     * the LAYOUT_* flags keep the content laid out as if they were gone, so the content does not
     * jump.
     */
    protected void hideBottomUI() {
        int flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                // 隐藏状态栏：
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                // 布局拓展全屏 - 内容覆盖状态栏
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                // 布局拓展全屏 - 内容覆盖导航栏
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The listener below calls this method again on any visibility change, so the bars are
        // hidden again whenever something brings them back.
        getWindow().getDecorView().setSystemUiVisibility(flag);
        //系统栏重新出现时再次隐藏
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> hideBottomUI());
    }
}
