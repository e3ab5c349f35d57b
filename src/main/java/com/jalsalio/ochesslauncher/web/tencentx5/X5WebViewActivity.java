package com.jalsalio.ochesslauncher.web.tencentx5;
// SKELETON: to be written for real
import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
public class X5WebViewActivity extends AppCompatActivity {
    public static void loadUrl(Context context, String url, String title) { }
    public static void loadUrl(Context context, String url) { loadUrl(context, url, null); }
}
