/*
 * Shows the single URL passed in the intent. loadUrl builds that intent, and onCreate wires the
 * views and both clients. The chrome client then drives the progress bar, the title and the
 * full-screen video container. A full-screen view and its callback are held from onShowCustomView
 * until hideCustomView removes them, whether the page or the back key asks, and then the web view
 * is told.
 */
package com.jalsalio.ochesslauncher.web.tencentx5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalsalio.ochesslauncher.R;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * A web page in the Tencent TBS WebView (the system WebView when the X5 core is absent): links stay
 * inside it, the title shows the given title or else the page's own, the bar shows the loading
 * progress, and a full-screen video plays over the page. Back goes back in the page's history
 * before it closes the screen.
 */
public class X5WebViewActivity extends AppCompatActivity {
    /**
     * Extra keys shared by loadUrl and onCreate; both sides must use the same names.
     */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    private WebView webView;
    private ProgressBar pbProgress;
    private TextView tvTitle;
    private FrameLayout videoFullView;
    /**
     * Non-null only while a video is full screen; hideCustomView and onBackPressed use it to tell
     * whether that is so.
     */
    private View customView;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * A null or empty title lets the page's own title show.
     */
    public static void loadUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    public static void loadUrl(Context context, String url) {
        loadUrl(context, url, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_x5web);
        webView = findViewById(R.id.webview_detail);
        pbProgress = findViewById(R.id.pb_progress);
        tvTitle = findViewById(R.id.tv_gun_title);
        videoFullView = findViewById(R.id.video_fullView);
        // The out button closes the screen at once, skipping the page history.
        findViewById(R.id.out).setOnClickListener(v -> finish());

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // Fixed once, so the page's title never replaces a given one, even after the user follows
        // links.
        boolean hasTitle = title != null && !title.isEmpty();
        if (hasTitle) {
            tvTitle.setText(title);
        }

        // Scripts on the pages run only with this set.
        webView.getSettings().setJavaScriptEnabled(true);
        // A WebViewClient keeps the links the page opens inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pbProgress.setProgress(newProgress);
                // The bar hides at 100 and appears again when the next page starts below that.
                pbProgress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Without a given title, each page's title replaces the last one.
                if (!hasTitle) {
                    tvTitle.setText(pageTitle);
                }
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                customView = view;
                customViewCallback = callback;
                // The player's view goes into the container that lies over the page.
                videoFullView.addView(view);
                videoFullView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            @Override
            public View getVideoLoadingProgressView() {
                // Inflated against the container for its layout parameters but not attached; the
                // web view places the returned view itself.
                return LayoutInflater.from(X5WebViewActivity.this)
                        .inflate(R.layout.video_loading_progressweb, videoFullView, false);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    private void hideCustomView() {
        // Returns at once when no video is full screen, so a second hide does nothing.
        if (customView == null) {
            return;
        }
        videoFullView.removeView(customView);
        videoFullView.setVisibility(View.GONE);
        customView = null;
        // Tells the web view that the full-screen view is gone, only after the fields are cleared.
        customViewCallback.onCustomViewHidden();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen, then steps through the page history, and only then closes
        // the screen.
        if (customView != null) {
            hideCustomView();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, while the activity still exists, so that the web view
        // releases its resources.
        webView.destroy();
        super.onDestroy();
    }
}
