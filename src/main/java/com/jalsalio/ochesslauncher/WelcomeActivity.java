/*
 * Shows a full-screen carousel of three welcome images. Once the user reaches its last page, an
 * enter button appears that records the installed version name in the "school" preferences and
 * replaces this screen with MainLauncherActivity. onCreate wires the carousel and the button,
 * hideBottomUIMenu hides the system bars, and onKeyDown swallows Back so the button is the only
 * way forward.
 */
package com.jalsalio.ochesslauncher;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.jalsalio.ochesslauncher.db.SharedPreferenceData;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.LocalImageInfo;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends AppCompatActivity {
    private TextView btnEnter;
    XBanner banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // The fullscreen flag together with hideBottomUIMenu removes both the status bar and the
        // navigation bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideBottomUIMenu();
        banner = findViewById(R.id.banner);
        btnEnter = findViewById(R.id.btnEnter);
        List<LocalImageInfo> localImageInfoList = new ArrayList<>();

        localImageInfoList.add(new LocalImageInfo(R.drawable.ic_w1));
        localImageInfoList.add(new LocalImageInfo(R.drawable.ic_w2));
        localImageInfoList.add(new LocalImageInfo(R.drawable.ic_w3));
        banner.setBannerData(localImageInfoList);
        banner.loadImage((banner1, model, view, position) -> {
            ((ImageView) view).setImageResource(((LocalImageInfo) model).getXBannerUrl());
        });
        // onPageScrolled fires during every drag and settle, so the button's visibility follows
        // the page in view. With three images getRealCount() - 1 is 2, so the button appears on
        // the third image and hides again if the user swipes back.
        banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == banner.getRealCount() - 1) {
                    btnEnter.setVisibility(View.VISIBLE);
                } else {
                    btnEnter.setVisibility(View.GONE);
                }
            }
        });

        btnEnter.setOnClickListener(view -> {
            String version = "";
            try {
                // Flag 0 asks for no extra package details, since only versionName is read. If the
                // lookup fails, version stays empty and that empty string is still written.
                PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
                version = pi.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            SharedPreferenceData.writeStraightStringSp(WelcomeActivity.this, "AppVersion", version, "school");
            Intent intent = new Intent(WelcomeActivity.this, MainLauncherActivity.class);
            startActivity(intent);
            // finish removes the welcome screen, so Back from the launcher does not return here.
            finish();
        });

    }

    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        View decorView = getWindow().getDecorView();
        // Sticky immersive mode lets an edge swipe show the bars briefly, and they then hide again
        // on their own.
        int uiOptions =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, while every other key keeps its default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
