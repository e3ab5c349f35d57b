/*
 * Shows a board-game launcher screen with five game entries the user can hide and four puzzle
 * buttons, and opens another app's activity by package and class name when one is tapped. onCreate
 * sets the layout, then initView binds the views, registers each clickable view with the inherited
 * touch-feedback helper, and hides any entry whose stored flag is 2. The ids that widgetClick
 * handles are exactly the views registered there. widgetClick also runs an edit mode: up shows the
 * hide buttons plus ok and reset, a hide button removes its entry and stores 2, ok leaves edit
 * mode, and reset stores 1 for all five entries and shows them again.
 */
package com.jalsalio.ochesslauncher.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.db.MySharedPreference;
import com.jalsalio.ochesslauncher.utils.StartApplication;

import java.util.List;

public class QiActivity extends BaseActivity//chess游戏集合
{
    /**
     * Entry containers. Each id both launches a game in widgetClick and is the view hidden or
     * shown according to the stored KC1 to KC5 flags.
     */
    private RelativeLayout gameEntry1;
    private RelativeLayout gameEntry2;
    private RelativeLayout gameEntry3;
    private RelativeLayout gameEntry5;
    private RelativeLayout gameEntry4;

    /**
     * Hide controls, one per entry. Each writes flag 2 for its own entry, and all five are shown
     * or hidden together with ok and reset.
     */
    private TextView hideButton1;
    private TextView hideButton2;
    private TextView hideButton3;
    private TextView hideButton4;
    private TextView hideButton5;

    /**
     * ok leaves edit mode; reset clears every hide flag.
     */
    private TextView ok;
    private TextView reset;

    //校验是否安装apk
    public boolean checkAppInstalled(Context pContext, String pkgName) {
        // Returns false for a null or empty name, for an empty installed list, or when no
        // installed package name matches exactly. Otherwise it scans the whole list and returns
        // true on the first match.
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        List<PackageInfo> info = pContext.getPackageManager()
                .getInstalledPackages(0);
        if (info == null || info.isEmpty()) {
            return false;
        }
        for (int i = 0; i < info.size(); i++) {
            if (pkgName.equals(info.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void widgetClick(View v) {
        // Every branch returns after handling its id, so each tap runs at most one action. An id
        // that matches no branch does nothing.
        int id = v.getId();

        if (id == R.id.out) {
            this.finish();
            // The fade is paired with finish so that leaving this screen cross-fades instead of
            // using the default transition.
            this.overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
            return;
        }else if(id==R.id.ke1){
            // Each entry id maps to one fixed package and activity class, and the launch is handed
            // to StartApplication.
            StartApplication.StartPackageNameActivity("com.chess.games", "com.chess.games.ChessActivity", this);
            return;
        }else if(id==R.id.ke2){
            StartApplication.StartPackageNameActivity("com.ochess.chinesechess", "com.ochess.chinesechess.CNchessInfoActivity", this);
            return;
        }else if(id==R.id.ke3){
            StartApplication.StartPackageNameActivity("org.ligi.gobandroid_hd", "org.ligi.gobandroid_hd.Launcher3Activity", this);
            return;
        }else if(id==R.id.ke4){
            StartApplication.StartPackageNameActivity("win.regin.renju", "win.regin.renju.MainActivity", this);
            return;
        }else if(id==R.id.ke5){
            StartApplication.StartPackageNameActivity("com.ochess.tiaoqi", "com.ochess.tiaoqi.activity.TiaoQiActivity", this);
            return;
        }else if(id==R.id.up){
            // Entering edit mode leaves the entries as they are. Entries that are already hidden
            // stay gone and come back only through reset.
            ok.setVisibility(View.VISIBLE);
            reset.setVisibility(View.VISIBLE);
            hideButton1.setVisibility(View.VISIBLE);
            hideButton2.setVisibility(View.VISIBLE);
            hideButton3.setVisibility(View.VISIBLE);
            hideButton4.setVisibility(View.VISIBLE);
            hideButton5.setVisibility(View.VISIBLE);
            return;
        }else if(id==R.id.yc1){
            // The view is hidden at once, and the stored 2 makes initView hide this entry again
            // the next time the screen is created.
            gameEntry1.setVisibility(View.GONE);
            MySharedPreference.setKC1(this,2);
            return;
        }else if(id==R.id.yc2){
            gameEntry2.setVisibility(View.GONE);
            MySharedPreference.setKC2(this,2);
            return;
        }else if(id==R.id.yc3){
            gameEntry3.setVisibility(View.GONE);
            MySharedPreference.setKC3(this,2);
            return;
        }else if(id==R.id.yc4){
            gameEntry4.setVisibility(View.GONE);
            MySharedPreference.setKC4(this,2);
            return;
        }else if(id==R.id.yc5){
            gameEntry5.setVisibility(View.GONE);
            MySharedPreference.setKC5(this,2);
            return;
        }else if(id==R.id.ok){
            // Only the edit controls are hidden here; entry visibility and the stored flags are
            // left unchanged.
            ok.setVisibility(View.GONE);
            reset.setVisibility(View.GONE);
            hideButton1.setVisibility(View.GONE);
            hideButton2.setVisibility(View.GONE);
            hideButton3.setVisibility(View.GONE);
            hideButton4.setVisibility(View.GONE);
            hideButton5.setVisibility(View.GONE);
            return;
        }else if(id==R.id.reset){
            // Writes 1 to all five flags. initView hides an entry only on exactly 2, so after
            // reset every entry shows on later launches too.
            MySharedPreference.setKC5(this,1);
            MySharedPreference.setKC4(this,1);
            MySharedPreference.setKC3(this,1);
            MySharedPreference.setKC2(this,1);
            MySharedPreference.setKC1(this,1);
            gameEntry1.setVisibility(View.VISIBLE);
            gameEntry2.setVisibility(View.VISIBLE);
            gameEntry3.setVisibility(View.VISIBLE);
            gameEntry4.setVisibility(View.VISIBLE);
            gameEntry5.setVisibility(View.VISIBLE);
            return;
        }else if(id==R.id.suduko){
            // The puzzle buttons have no hide control and no stored flag, so they are always
            // shown.
            StartApplication.StartPackageNameActivity("com.regin.sudokugames", "com.regin.sudokugames.MainActivity", this);
            return;
        }else if(id==R.id.cube){
            StartApplication.StartPackageNameActivity("win.regin.cube", "win.regin.cube.MainActivity", this);
            return;
        }else if(id==R.id.braincup){
            StartApplication.StartPackageNameActivity("com.ochess.braincup", "com.ochess.braincup.MainActivity", this);
            return;
        }else if(id==R.id.handwriting){
            StartApplication.StartPackageNameActivity("changhua.com.yuanmige", "changhua.com.yuanmige.MainActivity", this);
            return;
        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    /**
     * Returns 0 and bindView returns null, because onCreate sets the layout directly.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById looks views up in it.
        setContentView(R.layout.activity_qi);
        initView();
    }

    private void initView() {
        gameEntry1 = findViewById(R.id.ke1);
        gameEntry2 = findViewById(R.id.ke2);
        gameEntry3 = findViewById(R.id.ke3);
        gameEntry4 = findViewById(R.id.ke4);
        gameEntry5 = findViewById(R.id.ke5);
        hideButton1 = findViewById(R.id.yc1);
        hideButton2 = findViewById(R.id.yc2);
        hideButton3 = findViewById(R.id.yc3);
        hideButton4 = findViewById(R.id.yc4);
        hideButton5 = findViewById(R.id.yc5);
        TextView up = findViewById(R.id.up);
        reset = findViewById(R.id.reset);
        ok = findViewById(R.id.ok);
        ImageButton suduko = findViewById(R.id.suduko);
        ImageButton cube = findViewById(R.id.cube);
        ImageButton braincup = findViewById(R.id.braincup);
        ImageButton handwriting = findViewById(R.id.handwriting);


        // Each view is passed to the inherited feedback helper along with this activity. A view
        // that widgetClick handles must be registered here as well.
        touchFeedbackInstance.setTouchFeedListener(this,ok);
        touchFeedbackInstance.setTouchFeedListener(this,gameEntry1);
        touchFeedbackInstance.setTouchFeedListener(this,gameEntry2);
        touchFeedbackInstance.setTouchFeedListener(this,gameEntry3);
        touchFeedbackInstance.setTouchFeedListener(this,gameEntry4);
        touchFeedbackInstance.setTouchFeedListener(this,gameEntry5);
        touchFeedbackInstance.setTouchFeedListener(this,findViewById(R.id.out));
        touchFeedbackInstance.setTouchFeedListener(this,up);
        touchFeedbackInstance.setTouchFeedListener(this,reset);
        touchFeedbackInstance.setTouchFeedListener(this,hideButton1);
        touchFeedbackInstance.setTouchFeedListener(this,hideButton2);
        touchFeedbackInstance.setTouchFeedListener(this,hideButton3);
        touchFeedbackInstance.setTouchFeedListener(this,hideButton4);
        touchFeedbackInstance.setTouchFeedListener(this,hideButton5);
        touchFeedbackInstance.setTouchFeedListener(this,suduko);
        touchFeedbackInstance.setTouchFeedListener(this,cube);
        touchFeedbackInstance.setTouchFeedListener(this,braincup);
        touchFeedbackInstance.setTouchFeedListener(this,handwriting);

        // Restores the hidden state that the yc buttons saved. For example, after tapping yc3 and
        // leaving, getKC3 returns 2 here and the third entry starts GONE, taking no layout space.
        if(MySharedPreference.getKC1(this)==2){
            gameEntry1.setVisibility(View.GONE);
        }

        if(MySharedPreference.getKC2(this)==2){
            gameEntry2.setVisibility(View.GONE);
        }

        if(MySharedPreference.getKC3(this)==2){
            gameEntry3.setVisibility(View.GONE);
        }

        if(MySharedPreference.getKC4(this)==2){
            gameEntry4.setVisibility(View.GONE);
        }

        if(MySharedPreference.getKC5(this)==2){
            gameEntry5.setVisibility(View.GONE);
        }


    }

    /**
     * This override is separate from the private no-argument initView, which does all the binding.
     */
    @Override
    public void initView(View view) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
