/*
 * Lists apps from a remote update manifest that are missing from the device or older than the
 * manifest version, in a grid whose items start an install or update. It also shows a banner of
 * images whose URLs come from a second remote list cached in preferences. onCreate fetches the
 * manifest on a background thread, and the Handler then moves work forward in stages: message 1
 * starts a worker thread that compares manifest entries with installed packages, message 4 binds
 * the resulting UpdateAppList to the grid, and message 3 reports a network or parse failure. The
 * number progress bar tracks the comparison and disappears near its end.
 */
package com.jalsalio.ochesslauncher.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.loveplusplus.update.DownloadService;
import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.adapter.AppAdapter;
import com.jalsalio.ochesslauncher.bean.AppInfo;
import com.jalsalio.ochesslauncher.db.SharedPreferenceData;
import com.jalsalio.ochesslauncher.download.HttpUtil;
import com.jalsalio.ochesslauncher.utils.MyDownloadManager;
import com.jalsalio.ochesslauncher.utils.OkHttpUtils;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApksActivity extends BaseActivity implements OnProgressBarListener {
    private static final int PERMISSION_REQUEST_CODE = 1;
    AppAdapter appAdapter;
    XBanner banner;
    List<Uri> imagesUri = new ArrayList<>();
    List<String> screenList = new ArrayList<>();
    GridView mgridview;
    String wechatUrl = "http://w.launcher.example/product/resources/pintu/PinTu.apk";
    String qqUrl = "http://w.launcher.example/product/resources/pintu/逻辑数学1-1.apk";
    String pintuUrl;
    String[] url = {wechatUrl, qqUrl};
    int ochessversionCode = 0;
    int pintuversionCode = 0;
    int matou;
    int pintu;
    ProgressBar pb_progress1;
    ProgressBar pb_progress2;
    ProgressBar pb_progress3;
    TextView tv_progress1;
    TextView tv_progress2;
    TextView tv_progress3;
    String matouUrl;
    String discUrl;
    /**
     * Set to 1 once the teacher entry of the paired 云学堂 apps has been added, so that entry is
     * listed at most once per pass; getAllVersionCode resets it to 0 at the end.
     */
    int xuetang = 0;
    private NumberProgressBar numberProgressBar;
    /**
     * Holds the manifest entries whose code field is 0, filled by the onCreate callback; it stays
     * null until the manifest has been parsed.
     */
    protected List<AppInfo> mlistAppInfo = null;
    /**
     * Holds the installed package name and versionCode for each manifest package found on the
     * device, rebuilt by getAllVersionCode.
     */
    protected List<AppInfo> mlistcode = null;
    /**
     * Holds the entries shown in the grid: manifest apps that are not installed or that have a
     * newer versionCode than the installed copy.
     */
    protected List<AppInfo> UpdateAppList = null;
    private HashMap<String, String> hashMap;
    /**
     * Created on the main thread, so handleMessage runs there. The network callback and the worker
     * thread post the what codes instead of touching views themselves.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    initDownloads();
                    break;
                case 3:
                    Toast.makeText(ApksActivity.this, "请检查网络状态", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    appAdapter = new AppAdapter(ApksActivity.this, UpdateAppList);
                    mgridview.setAdapter(appAdapter);
                    // Clicking an item passes that entry's url, md5 and updateMessage to check,
                    // along with fixed flags and values.
                    mgridview.setOnItemClickListener((parent, view, position, id) -> {
                        check(true, true, false, false, false, 998, UpdateAppList.get(position).getUrl(), UpdateAppList.get(position).getMd5(), 7543234, "", 1, UpdateAppList.get(position).getUpdateMessage());
                    });
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_res);
        banner = findViewById(R.id.banner);
        mgridview = findViewById(R.id.gv);
        tv_progress1 = findViewById(R.id.tv_progress1);
        pb_progress1 = findViewById(R.id.pb_progress1);
        tv_progress2 = findViewById(R.id.tv_progress2);
        pb_progress2 = findViewById(R.id.pb_progress2);
        tv_progress3 = findViewById(R.id.tv_progress3);
        pb_progress3 = findViewById(R.id.pb_progress3);
        numberProgressBar = findViewById(R.id.number_progress_bar);
        numberProgressBar.setOnProgressBarListener(this);
        numberProgressBar.setVisibility(View.VISIBLE);
        initView();
        // This callback runs off the main thread and parses only a successful response. A failed
        // request, or any exception while reading the JSON (including a missing data, launcher or
        // apks key), sends message 3. An unsuccessful HTTP status sends nothing, so the grid stays
        // empty.
        OkHttpUtils.loadDataByNewThread("https://w.launcher.example/product/update.json", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        String json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject launcher = data.getJSONObject("launcher");
                        JSONArray apps = data.getJSONArray("apks");
                        mlistAppInfo = new ArrayList<>();
                        for (int i = 0; i < apps.length(); i++) {
                            AppInfo appInfo = new AppInfo();
                            JSONObject description = apps.getJSONObject(i);
                            String url = description.getString("url");
                            int versionCode = description.getInt("versionCode");
                            String packages = description.getString("package");
                            String updateMessage = description.getString("updateMessage");
                            String md5 = description.getString("md5");
                            String src = description.getString("src");
                            // Entries whose code is anything other than 0 are skipped entirely.
                            int code = description.getInt("code");
                            if (code == 0) {
                                appInfo.setUrl(url);
                                appInfo.setVersionCode(versionCode);
                                appInfo.setPackagename(packages);
                                appInfo.setUpdateMessage(updateMessage);
                                appInfo.setSrc(src);
                                appInfo.setMd5(md5);
                                mlistAppInfo.add(appInfo);
                            }
                        }
                        // Sent only after the whole array has been read, so getAllVersionCode sees
                        // the complete list.
                        handler.sendEmptyMessage(1);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(3);
                        e.printStackTrace();
                    }
                }
                response.close();
            }
        });
        // initBanner runs right after the request is started and reads the list cached in
        // preferences by an earlier response, without waiting for this one.
        initImageNetWork();
        initBanner();
    }

    /**
     * Builds screenList from the JSON array string cached under updatePngString. If the cache is
     * missing or empty it still calls initScreen, which returns without showing the banner. A
     * malformed string keeps whatever entries were parsed before the error.
     */
    private void initBanner() {
        String screenImageString = SharedPreferenceData.getStraightStringSp(ApksActivity.this, "updatePngString", "school");
        if (screenImageString == null || screenImageString.length() <= 0) {
            initScreen();
            return;
        }
        try {
            //创建json对象
            JSONArray jsonArray = new JSONArray(screenImageString);
            //循环遍历
            for (int i = 0; i < jsonArray.length(); i++) {
                screenList.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        initScreen();
    }

    /**
     * Fetches the image manifest and saves the new version and Launcher array only when its
     * version differs from the stored updatePngVersion, so an unchanged version causes no writes.
     * Failures are ignored, and the cached list stays in place.
     */
    private void initImageNetWork() {
        String url = "http://www.launcher.example/updatepng/updatepng.json";
        try {
            HttpUtil.getInstance().get(url, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String json = response.body().string();
                        try {
                            //创建json对象
                            JSONObject jsonObject = new JSONObject(json);
                            int version = jsonObject.getInt("version");
                            if (SharedPreferenceData.getStraightIntSp(ApksActivity.this, "updatePngVersion", "school") != version
                            ) {
                                JSONArray jsonArray = jsonObject.getJSONArray("Launcher");
                                SharedPreferenceData.writeStraightIntSp(ApksActivity.this, "updatePngVersion", version, "school");
                                SharedPreferenceData.writeStraightStringSp(ApksActivity.this, "updatePngString", jsonArray.toString(), "school");
                                //循环遍历
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // The same URLs are also saved to the cache above, which
                                    // initBanner reads on a later onCreate.
                                    screenList.add(jsonArray.getString(i));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    response.close();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a download for every image URL. If there is at least one, it shows the banner, builds
     * file URIs from MyDownloadManager's download directory and the file name it derives from each
     * URL, and lets Glide load the image for each position.
     */
    private void initScreen() {
        MyDownloadManager instance = MyDownloadManager.getInstance(ApksActivity.this);
        for (String imageUrl : screenList) {
            instance.addDownloadTask(imageUrl);
        }
        // With an empty list nothing has been queued, and the banner keeps the visibility its
        // layout gives it.
        if (screenList.size() < 1) {
            return;
        }
        banner.setVisibility(View.VISIBLE);
        for (String imageUrl : screenList) {
            // The URI points to where the download is stored; this code does not check that the
            // file already exists.
            Uri uri = Uri.fromFile(new File(instance.getDownloadDir() + "/" + instance.getFileName(imageUrl)));
            imagesUri.add(uri);
        }
        banner.setData(imagesUri, null);
        banner.setmAdapter((xbanner, model, view, position) -> Glide.with(ApksActivity.this).load(imagesUri.get(position)).into((ImageView) view));
        banner.setPageTransformer(Transformer.Default);
    }

    private void initView() {
        // Passes the out view to touchFeedbackInstance; widgetClick handles that view's id.
        touchFeedbackInstance.setTouchFeedListener(this, findViewById(R.id.out));
    }

    @Override
    public void setListener() {

    }

    @Override
    public int bindLayout() {
        // The layout is set directly in onCreate, so this returns 0 and bindView returns null.
        return 0;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(final View view) {

    }

    private void update() {
        touchFeedbackInstance.setTouchFeedListener(this, findViewById(R.id.out));
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.out:
                // Overriding the transition right after finish makes the close use a fade instead
                // of the default animation.
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }

    /**
     * The comparison queries the package manager for every manifest entry, so it runs on its own
     * thread. Message 4 then binds the grid on the main thread once UpdateAppList is complete.
     */
    private void initDownloads() {
        new Thread(() -> {
            getAllVersionCode();
            handler.sendEmptyMessage(4);
        }).start();
    }

    /**
     * Starts DownloadService, using the application context, with the APK address in the "url"
     * extra.
     */
    private static void goToDownload(Context context, String url) {
        Intent intent = new Intent(context.getApplicationContext(), DownloadService.class);
        intent.putExtra("url", url);
        context.startService(intent);
    }

    protected void onStart() {
        super.onStart();
        // Dynamically need to acquire write permission(Android 6.0 later, in addition to static application permissions, but also need to write permission to acquire dynamic work)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (shouldShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showMessage("需要权限哦...");
            }
            ActivityCompat.requestPermissions(this, new String[] {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            }, PERMISSION_REQUEST_CODE);
        }
    }

    protected void onDestroy () {
        super.onDestroy();
    }

    private void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    protected boolean shouldShowRationale(String permission) {
       return ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
    }

    @Override
    public void onProgressChange(int current, int max) {
    }

    /**
     * Fills mlistcode and UpdateAppList in two passes on the worker thread. For example, if the
     * manifest lists a package at versionCode 12 and the device has versionCode 10, the first pass
     * records 10 and the second adds the manifest entry because 12 > 10. A package that is not
     * installed at all is added as it is.
     */
    private void getAllVersionCode() {
        try {
            // Both lists are recreated so a repeated call does not pile up entries. Any exception
            // while reading installed packages is swallowed, and the second pass uses whatever was
            // collected.
            UpdateAppList = new ArrayList<>();
            mlistcode = new ArrayList<>();
            List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
            for (PackageInfo packageInfo : packageInfos) {
                for (int i = 0; i < mlistAppInfo.size(); i++) {
                    if (packageInfo.packageName.equals(mlistAppInfo.get(i).getPackagename())) {
                        AppInfo appInfo = new AppInfo();
                        appInfo.setVersionCode(packageInfo.versionCode);
                        appInfo.setPackagename(packageInfo.packageName);
                        mlistcode.add(appInfo);
                    }
                }
            }
        } catch (Exception e) {
        }
        double count = mlistAppInfo.size();
        for (int i = 0; i < mlistAppInfo.size(); i++) {
            // The bound is at least 1, so even when no manifest package is installed the inner
            // loop runs once and the not-installed branch can still add the entry.
            for (int j = 0; j < (mlistcode.size() > 0 ? mlistcode.size() : 1); j++) {
                if (checkAppInstalled(this, mlistAppInfo.get(i).getPackagename())) {
                    if (mlistcode.get(j).getPackagename().equals(mlistAppInfo.get(i).getPackagename()) && mlistAppInfo.get(i).getVersionCode() > mlistcode.get(j).getVersionCode()) {
                        AppInfo appInfo = new AppInfo();
                        // The two 云学堂 entries are handled as a pair: only the teacher entry is
                        // added, once per pass through xuetang, and the student entry is never
                        // listed.
                        if (mlistAppInfo.get(i).getUpdateMessage().equals("云学堂教师端") || mlistAppInfo.get(i).getUpdateMessage().equals("云学堂学生端")){
                            if (mlistAppInfo.get(i).getUpdateMessage().equals("云学堂教师端") && xuetang == 0) {
                                xuetang = 1;
                                setInfo(appInfo, i);
                            }
                        }else {
                            setInfo(appInfo, i);
                        }

                    }
                } else {
                    // For a package that is not installed, the entry is added once, and the break
                    // below stops the inner loop from adding it again for each mlistcode element.
                    AppInfo appInfo = new AppInfo();
                    if (mlistAppInfo.get(i).getUpdateMessage().equals("云学堂教师端") || mlistAppInfo.get(i).getUpdateMessage().equals("云学堂学生端")){
                        if (mlistAppInfo.get(i).getUpdateMessage().equals("云学堂教师端") && xuetang == 0) {
                            xuetang = 1;
                            setInfo(appInfo, i);
                        }
                    }else {
                        // Copies the same six fields as setInfo, written out inline.
                        appInfo.setUrl(mlistAppInfo.get(i).getUrl());
                        appInfo.setVersionCode(mlistAppInfo.get(i).getVersionCode());
                        appInfo.setPackagename(mlistAppInfo.get(i).getPackagename());
                        appInfo.setUpdateMessage(mlistAppInfo.get(i).getUpdateMessage());
                        appInfo.setSrc(mlistAppInfo.get(i).getSrc());
                        appInfo.setMd5(mlistAppInfo.get(i).getMd5());
                        UpdateAppList.add(appInfo);
                    }
                    break;
                }
            }
            // Progress is the share of manifest entries processed so far. With 4 entries it steps
            // through 25, 50, 75 and 100, and the bar hides on the last step because 100 is above
            // 95. With an empty manifest the loop never runs and the bar stays visible.
            double progress = (i + 1) / count * 100;
            // progress is effectively final, so each posted runnable keeps its own value, and the
            // view is touched only on the UI thread.
            runOnUiThread(() -> {
                if (progress > 95.00) {
                    numberProgressBar.setVisibility(View.GONE);
                } else {
                    numberProgressBar.setProgress((int) progress);
                }
            });
        }
        Log.v("循环耗时", "第二个结束");
        // Reset so the next call can list the teacher entry again.
        xuetang = 0;
    }

    /**
     * Copies all six manifest fields of entry i into appInfo and appends it to UpdateAppList.
     */
    private void setInfo(AppInfo appInfo, int i) {
        appInfo.setUrl(mlistAppInfo.get(i).getUrl());
        appInfo.setVersionCode(mlistAppInfo.get(i).getVersionCode());
        appInfo.setPackagename(mlistAppInfo.get(i).getPackagename());
        appInfo.setUpdateMessage(mlistAppInfo.get(i).getUpdateMessage());
        appInfo.setSrc(mlistAppInfo.get(i).getSrc());
        appInfo.setMd5(mlistAppInfo.get(i).getMd5());
        UpdateAppList.add(appInfo);
    }

    /**
     * Returns true only when a non-empty pkgName matches an installed package, scanning the full
     * installed list on every call.
     */
    public boolean checkAppInstalled(Context context, String pkgName) {
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        List<PackageInfo> info = context.getPackageManager().getInstalledPackages(0);
        if (info == null || info.isEmpty())
            return false;
        for (int i = 0; i < info.size(); i++) {
            if (pkgName.equals(info.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }
}
