package com.jalsalio.ochesslauncher.web.tencentx5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jalsalio.ochesslauncher.LauncherTestSupport;
import com.jalsalio.ochesslauncher.R;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class X5WebViewActivityTest extends LauncherTestSupport {
    private static final String PAGE = "http://cloudschool.sample-vendor.example/index.html";

    private X5WebViewActivity web;
    private android.webkit.WebView system;

    private ShadowWebView open() {
        Intent intent = new Intent(app, X5WebViewActivity.class).putExtra("url", PAGE);
        web = Robolectric.buildActivity(X5WebViewActivity.class, intent).setup().get();
        system = (android.webkit.WebView) ((WebView) web.findViewById(R.id.webview_detail)).getView();
        return shadowOf(system);
    }

    @Test
    public void progressShowsWhileThePageLoads() {
        WebChromeClient chrome = open().getWebChromeClient();
        ProgressBar progress = web.findViewById(R.id.pb_progress);
        chrome.onProgressChanged(system, 40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        chrome.onProgressChanged(system, 100);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void backLeavesFullScreenVideoThenGoesBackInThePageBeforeClosing() {
        ShadowWebView shadow = open();
        shadow.pushEntryToHistory(PAGE);
        shadow.pushEntryToHistory(PAGE + "#lesson");
        WebChromeClient chrome = shadow.getWebChromeClient();
        assertNotNull(chrome.getVideoLoadingProgressView().findViewById(android.R.id.progress));
        boolean[] hidden = {false};
        chrome.onShowCustomView(new View(web), () -> hidden[0] = true);
        FrameLayout full = web.findViewById(R.id.video_fullView);
        assertEquals(View.VISIBLE, full.getVisibility());
        assertEquals(1, full.getChildCount());

        web.onBackPressed();
        assertTrue(hidden[0]);
        assertEquals(View.GONE, full.getVisibility());
        assertEquals(0, full.getChildCount());
        assertEquals(0, shadow.getGoBackInvocations());

        web.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());

        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
