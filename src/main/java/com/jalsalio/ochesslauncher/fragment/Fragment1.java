/*
 * Shows a fixed page of eight game tiles and turns presses on them into app launches. lazyLoad
 * gets the TouchFeedback instance, sets its values and registers this fragment as listener for
 * each tile. Presses then get the animated feedback and are reported to onFeedback. onFeedback
 * matches the pressed view's id: tiles one to seven each start a named activity inside another
 * package, while the eighth opens AppsActivity with a code extra.
 */
package com.jalsalio.ochesslauncher.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.activity.AppsActivity;
import com.jalsalio.ochesslauncher.activity.YingYongActivity;
import com.jalsalio.ochesslauncher.adapter.ViewAdapter;
import com.jalsalio.ochesslauncher.bean.AppInfo;
import com.jalsalio.ochesslauncher.utils.StartApplication;
import com.jalsalio.ochesslauncher.utils.TouchFeedback;

import java.util.List;

public class Fragment1 extends LazyLoadFragment implements YingYongActivity.MyListener, TouchFeedback.TouchFeedbackListener {

    private GridView mGridView;
    /**
     * Assigned in lazyLoad, so it stays null until the fragment has loaded once.
     */
    public TouchFeedback touchFeedbackInstance;

    @Override
    public int setContentView() {
        return R.layout.activity_apps;
    }

    @Override
    protected void lazyLoad() {

        //=========棋类游戏按压的动画效果=============
        touchFeedbackInstance = TouchFeedback.getTouchFeedbackInstance();
        // Configured with 100 and 1.2f before any tile is registered. All eight ids must exist in
        // activity_apps, because each findViewById result is passed on as it is.
        touchFeedbackInstance.setDurationAndFloatBig(100, 1.2f);
        touchFeedbackInstance.setTouchFeedListener(this, findViewById(R.id.chess1));
        touchFeedbackInstance.setTouchFeedListener(this, findViewById(R.id.chess2));
        touchFeedbackInstance.setTouchFeedListener(this, findViewById(R.id.chess3));
        touchFeedbackInstance.setTouchFeedListener(this, findViewById(R.id.chess4));
        touchFeedbackInstance.setTouchFeedListener(this, findViewById(R.id.chess5));
        touchFeedbackInstance.setTouchFeedListener(this, findViewById(R.id.chess6));
        touchFeedbackInstance.setTouchFeedListener(this, findViewById(R.id.chess7));
        touchFeedbackInstance.setTouchFeedListener(this, findViewById(R.id.chess8));
    }

    /**
     * Both list callbacks are empty, so nothing sent to this fragment changes what it shows.
     */
    @Override
    public void sendMessage(List<AppInfo> mlist) {
    }

    public void setData(List<AppInfo> mlist) {

    }

    /**
     * 用户不可见执行
     */
    @Override
    protected void stopLoad() {
        // Only logs; there is no loading here to stop.
        Log.d("LazyLoadFragment", "Fragment1 已经对用户不可见，可以停止加载数据");
    }

    private void initData() {
        ViewAdapter mHomeAdapter = new ViewAdapter(getActivity(), mlistAppInfo);
        mGridView.setAdapter(mHomeAdapter);
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            //===跳应用===
            getActivity().startActivity(mlistAppInfo.get(position).getIntent());
        });
    }

    @Override
    public void onFeedback(View view) {
        // The intent is built on every press but started only for the eighth tile.
        Intent intent = new Intent(getActivity(), AppsActivity.class);
        int viewId = view.getId();
        if (viewId == R.id.chess1) {
            // Each branch hands StartApplication a package name and the full class name of the
            // activity to open inside it, plus the hosting activity.
            StartApplication.StartPackageNameActivity("project.myshulteproject.com",
                    "project.myshulteproject.com.activity.SelectionModeActivity", getActivity());

        } else if (viewId == R.id.chess2) {
            StartApplication.StartPackageNameActivity("com.example.fuat.newtictactoe",
                    "com.example.fuat.newtictactoe.GameActivity", getActivity());
        } else if (viewId == R.id.chess3) {//拼图
            StartApplication.StartPackageNameActivity("com.artemchep.fifteenpuzzle.os",
                    "com.artemchep.fifteenpuzzle.MainActivity", getActivity());
        } else if (viewId == R.id.chess4) {
            StartApplication.StartPackageNameActivity("org.piepmeyer.gauguin",
                    "org.piepmeyer.gauguin.ui.main.MainActivity", getActivity());
        } else if (viewId == R.id.chess5) {//4连棋
            StartApplication.StartPackageNameActivity("info.overrideandroid.connect4",
                    "info.overrideandroid.connect4.activity.SplashActivity", getActivity());
        } else if (viewId == R.id.chess6) {//2048
            StartApplication.StartPackageNameActivity("com.tpcstld.twozerogame",
                    "com.tpcstld.twozerogame.MainActivity", getActivity());
        } else if (viewId == R.id.chess7) {//扫雷
            StartApplication.StartPackageNameActivity("dev.lucasnlm.antimine",
                    "dev.lucasnlm.antimine.main.MainActivity", getActivity());
        } else if (viewId == R.id.chess8) {
            // AppsActivity learns which tile was pressed through the string extra code, here "8".
            intent.putExtra("code", "8");
            startActivity(intent);
        }
    }
}
