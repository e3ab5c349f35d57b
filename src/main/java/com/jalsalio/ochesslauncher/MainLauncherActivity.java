/*
 * Runs a home screen that opens other apps and local screens from tiles, shows a full-screen image
 * slideshow after a minute without input, tracks removable storage, and checks the device's
 * registration with a remote service. onCreate does the setup in order, then starts the update,
 * slideshow-list and registration requests. Their replies arrive on background threads and reach
 * the UI through runOnUiThread or toastHandler. State shared between launches lives in the
 * "school" preference store and MySharedPreference: the valid flag, the last check date, and the
 * slideshow list with its version.
 */
package com.jalsalio.ochesslauncher;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.icu.text.SimpleDateFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterViewFlipper;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.loveplusplus.update.AppUtils;
import com.jalsalio.ochesslauncher.activity.BaseActivity;
import com.jalsalio.ochesslauncher.activity.QiActivity;
import com.jalsalio.ochesslauncher.activity.SettingsActivity;
import com.jalsalio.ochesslauncher.activity.YingYongActivity;
import com.jalsalio.ochesslauncher.db.MySharedPreference;
import com.jalsalio.ochesslauncher.db.SharedPreferenceData;
import com.jalsalio.ochesslauncher.download.HttpUtil;
import com.jalsalio.ochesslauncher.languagelib.OnChangeLanguageEvent;
import com.jalsalio.ochesslauncher.service.FxService;
import com.jalsalio.ochesslauncher.service.WriteCityDBIntentService;
import com.jalsalio.ochesslauncher.utils.CertificationExpiredDialog;
import com.jalsalio.ochesslauncher.utils.ManageDialog;
import com.jalsalio.ochesslauncher.utils.ManageRegisterDialog;
import com.jalsalio.ochesslauncher.utils.Md5Util;
import com.jalsalio.ochesslauncher.utils.MyDownloadManager;
import com.jalsalio.ochesslauncher.utils.OkHttpUtils;
import com.jalsalio.ochesslauncher.utils.StartApplication;
import com.jalsalio.ochesslauncher.utils.WindowPermissionCheck;
import com.jalsalio.ochesslauncher.view.YaHeiTextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainLauncherActivity extends BaseActivity {

    public String result = "";
    /**
     * Cleared to an empty string by a tap on the background layout in onCreate.
     */
    public String Launcher = "";

    /**
     * Set to the primary external storage root when getStoragePath is called with is_removale
     * false.
     */
    public String inSdcardPath = "";
    /**
     * Root of the first secondary storage volume, cut from its app-specific files path by
     * getStoragePath and also saved through MySharedPreference.setUSBPath.
     */
    public String outSdcardPath = "";
    /**
     * Holds the data Uri of the last ACTION_MEDIA_MOUNTED broadcast as text, and is reset to empty
     * on ACTION_MEDIA_REMOVED.
     */
    public String usbPath = "";
    /**
     * Request code sent with the storage/media permission request in onCreate.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 50;
    /**
     * Request code used when requestOverlayPermission opens the system overlay settings.
     * onActivityResult only forwards to super, so the result is not checked here.
     */
    private static final int REQ_OVERLAY_PERM = 1001;
    private YaHeiTextView title;
    private AdapterViewFlipper flipper;
    /**
     * Image URLs for the slideshow. onCreate fills it from the cached JSON array, initImageNetWork
     * replaces it when the server version changes, and initScreen reads it both to queue downloads
     * and as the adapter's data.
     */
    List<String> screenList = new ArrayList<>();
    /**
     * Container for the slideshow. It is made visible by screensaverHandler and hidden by a key
     * press or an image tap.
     */
    private RelativeLayout screen;
    private ImageView ivUsb;
    /**
     * Made visible together with the expired-certificate dialog, and hidden once today's check has
     * passed or when verify fails.
     */
    private TextView vPullClick;

    private static final int PERMISSION_REQUEST_CODE = 1;

    public static String[] permissionsREAD;

    static {
        // API 33 replaced the broad external-storage permissions with per-media ones, so the array
        // requested in onCreate is chosen once per class load based on the running SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsREAD = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        } else {
            permissionsREAD = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only writes a log line; it does not change any setting.
        setAirplaneModeOn(false);
        LinearLayout bg = findViewById(R.id.bk);
        title = findViewById(R.id.title);
        ivUsb = findViewById(R.id.ivUsb);
        screen = findViewById(R.id.screen);
        vPullClick = findViewById(R.id.vPullClick);
        findViewById(R.id.bk).setOnClickListener(view -> Launcher = "");
        findViewById(R.id.ivscreenrecorder).
                setOnClickListener(view ->
                        StartApplication.StartPackageNameActivity
                                ("com.zchd.screen.record",
                                        "com.zchd.screen.record.MainActivity",
                                        MainLauncherActivity.this)
                );
        findViewById(R.id.ivcast)
                .setOnClickListener(view ->
                        StartApplication.StartPackageNameActivity
                                ("com.ochess.cast",
                                        "com.ochess.cast.MainActivity",
                                        MainLauncherActivity.this));
        findViewById(R.id.ivBlackBoard).
                setOnClickListener(view ->
                        StartApplication.StartPackageNameActivity
                                ("com.ochess.eblackboard",
                                        "com.ochess.eblackboard.MainActivity",
                                        MainLauncherActivity.this));
        findViewById(R.id.ivLive).setOnClickListener(view ->
                StartApplication.StartPackageNameActivity
                        ("com.tencent.wemeet.app",
                                "com.tencent.wemeet.app.StartupActivity",
                                MainLauncherActivity.this));
        // Opens the first installed file manager from a fixed priority list and stops at the first
        // match. If none of the four is installed, it hands off to StartApplication and passes the
        // first candidate's package as an extra argument.
        ivUsb.setOnClickListener(view -> {
            Intent intent = new Intent();
            if (checkAppInstalled(this, "com.estrongs.android.pop")) {
                intent.setComponent(new ComponentName("com.estrongs.android.pop",
                        "com.estrongs.android.pop.view.FileExplorerActivity"));
                startActivity(intent);
            } else if (checkAppInstalled(this, "dazzle.com.filebrower")) {
                intent.setComponent(new ComponentName
                        ("dazzle.com.filebrower",
                                "dazzle.com.filebrower.activity.FileActivity"));
                startActivity(intent);
            } else if (checkAppInstalled(this, "com.mediatek.filemanager")) {
                intent.setComponent(new ComponentName
                        ("com.mediatek.filemanager",
                                "com.mediatek.filemanager.FileManagerOperationActivity"));
                startActivity(intent);
            } else if (checkAppInstalled(this, "com.android.documentsui")) {
                intent.setComponent(new ComponentName
                        ("com.android.documentsui",
                                "com.android.documentsui.LauncherActivity"));
                startActivity(intent);
            } else {
                StartApplication.StartPackageNameActivity("com.checkers.jcwlappupdate",
                        "com.checkers.jcwlappupdate.MainActivity", this,
                        "com.estrongs.android.pop");

            }
        });
        // inSampleSize 2 halves each dimension, so a 1920x1080 image decodes to 960x540. At four
        // bytes per ARGB_8888 pixel that is about 2 MB instead of about 8 MB.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inSampleSize = 2;
        InputStream is = this.getResources().openRawResource(R.drawable.bk);
        Bitmap bmp = BitmapFactory.decodeStream(is, null, options);
        bg.setBackgroundDrawable(new BitmapDrawable(this.getResources(), bmp));
        initView();
        // Called with true so outSdcardPath and the stored USB path reflect any volume already
        // mounted at launch. The receiver below only reports later changes.
        getStoragePath(MainLauncherActivity.this, true);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        // Media mount and removal broadcasts carry a file: data Uri, and a filter without a
        // matching data scheme would not receive them.
        filter.addDataScheme("file");
        // The permission argument limits senders to apps holding READ_EXTERNAL_STORAGE. The
        // receiver is unregistered in onDestroy.
        registerReceiver(mSdcardReceiver, filter, Manifest.permission.READ_EXTERNAL_STORAGE, null);
        startWriteDB();
        // If overlay drawing is already allowed, FxService starts at once. Otherwise
        // WindowPermissionCheck is given request codes 5 and 6 and starts the service in
        // onSuccess. Any exception in this path still falls back to starting the service directly.
        try {
            if (WindowPermissionCheck.checkPermission(this)) {
                startFxService();
            } else {
                WindowPermissionCheck.onActivityResult(this,
                        5,
                        6,
                        getIntent(),
                        new WindowPermissionCheck.OnWindowPermissionListener() {
                            @Override
                            public void onSuccess() {
                                Intent serviceIntent = new Intent(
                                        MainLauncherActivity.this,
                                        FxService.class);
                                startService(serviceIntent);

                            }

                            @Override
                            public void onFailure() {
                            }
                        });
            }
        } catch (Exception e) {
            try {
                startFxService();
            } catch (Exception es) {
                es.printStackTrace();
            }
        }
        // The saved title replaces the layout's text only when it is not empty, so a fresh install
        // keeps the default label.
        if (!MySharedPreference.getTitle(this).equals("")) {
            title.setText(MySharedPreference.getTitle(this));
        }
        // A long press on the title opens the management dialog and reloads the saved title when
        // the dialog closes. Returning false leaves the long click unconsumed, so a normal click
        // may follow.
        title.setOnLongClickListener(view -> {
            ManageDialog manageDialog = new ManageDialog(MainLauncherActivity.this, R.style.mystyle);
            manageDialog.setOnDismissListener(dialogInterface -> {
                if (!MySharedPreference.getTitle(this).equals("")) {
                    title.setText(MySharedPreference.getTitle(this));
                }
            });
            Window window = manageDialog.getWindow();
            window.setWindowAnimations(R.style.DialogAnimm);
            manageDialog.show();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The fixed 850x600 pixel size is applied after show(), once the dialog's window is in
            // use. The same order is used for the other dialogs here.
            lp.width = 850;
            lp.height = 600;
            window.setAttributes(lp);
            return false;
        });

        // Only READ_EXTERNAL_STORAGE is checked, but the whole permissionsREAD array for the
        // running API level is requested.
        if (ContextCompat.checkSelfPermission(MainLauncherActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainLauncherActivity.this,
                    permissionsREAD, PERMISSIONS_REQUEST_CODE);
        }
        // EventBus registration pairs with the unregister call in onDestroy. Without it,
        // onChangeLanguageEvent would never be delivered.
        EventBus.getDefault().register(this);
        update();
        initImageNetWork();
        // The slideshow list cached by a previous initImageNetWork lets the slideshow run before
        // or without a network reply. A parse error leaves whatever entries were read before it
        // failed, and initScreen runs either way.
        String string = SharedPreferenceData.getStraightStringSp(this
                , "mainLauncherString", "school");
        if (string != null && !string.isEmpty()) {
            try {
                JSONArray array = new JSONArray(string);
                for (int i = 0; i < array.length(); i++) {
                    screenList.add(array.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            initScreen();
        } else {
            initScreen();
        }
        // The registration check runs only when the stored "AppVersion" equals this package's
        // versionName. For example, a stored "1.2" with an installed "1.3" returns here and skips
        // isRegister for this launch.
        String currentVersion;
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            currentVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            currentVersion = "";
        }
        String versionCode = SharedPreferenceData.getStraightStringSp(MainLauncherActivity.this, "AppVersion", "school");
        if (!currentVersion.equals(versionCode)) {
            return;
        }
        isRegister();
    }

    /**
     * On API 23 and later, opens the system overlay-permission screen for this package only when
     * permission is missing. showExpiredDialogOnMain needs this permission before it can use the
     * overlay window type.
     */
    private void requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, REQ_OVERLAY_PERM);
            }
        }
    }

    /**
     * With a stored valid flag, the server is asked again only when the stored check date differs
     * from today's yyyy-MM-dd string, so verify runs at most once a day unless the date is
     * cleared. Without a stored valid flag, the full check in showRegisterVerifyDialog decides
     * between the registration and expired dialogs.
     */
    private void isRegister() {

        Log.v("LauncherVerify", "开始验证应用");

        boolean isValid = MySharedPreference.getIsValid(this);
        if (isValid) {

            Log.v("LauncherVerify", "验证过了今天");
            String currentDate = getDate();
            String registeredDate = MySharedPreference.getCurrentTime(this);
            if (!registeredDate.equals(currentDate)) {
                verify(true);
            } else {
                vPullClick.setVisibility(View.GONE);
            }
        } else {
            Log.v("LauncherVerify", "获取版本号");
            showRegisterVerifyDialog();
        }

    }

    private void showRegisterVerifyDialog() {
        // The device name is taken from the title's current text, so the title must be restored
        // from preferences before this runs.
        String device = Md5Util.getSN(this);
        String deviceHostName = title.getText().toString();
        String code = "YOUR_DEVICE_CODE";
        Log.v("LauncherVerify", "获取AndroidId:" + device);
        String verify = " http://api.launcher.example/device/verify?" + "mac=" + device +
                "&name=" + deviceHostName +
                "&code=" + code;
        Log.v("LauncherVerify", "URL::" + "" + verify);

        // The result and today's date are saved before the UI branch runs. An unregistered device
        // gets the registration dialog, and a registered but invalid one gets the expired dialog.
        // A valid device gets no UI change, and vPullClick is left as it is.
        OkHttpUtils.loadDataByNewThread(verify, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.v("LauncherVerify", "异常：" + e.getMessage());
                toastHandler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String responseData = response.body().string();

                        Log.v("LauncherVerify", "返回成功：" + responseData);
                        // 解析返回的JSON数据
                        JSONObject jsonObject = new JSONObject(responseData);
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        // The value is discarded, but getBoolean still throws if the key is
                        // missing, which sends the whole reply to the catch branch and the
                        // network-error toast.
                        dataObject.getBoolean("ip_area_changed");
                        boolean isRegistered = dataObject.getBoolean("is_registered");
                        boolean is_valid = dataObject.getBoolean("is_valid");
                        String validUntil = dataObject.getString("valid_until");
                        MySharedPreference.setIsValid(MainLauncherActivity.this, is_valid);
                        MySharedPreference.setValidUntil(MainLauncherActivity.this, validUntil);
                        MySharedPreference.setCurrentTime(MainLauncherActivity.this, getDate());
                        // 根据返回的数据更新UI
                        runOnUiThread(() -> {
                            if (!isRegistered) {
                                showRegisterDialog();
                            } else {
                                if (!is_valid) {
                                    showExpiredDialogOnMain();
                                }
                            }
                        });

                    } catch (Exception e) {
                        Log.v("LauncherVerify", "解析异常：" + e.getMessage());
                        toastHandler.sendEmptyMessage(3);

                        e.printStackTrace();
                    }
                }
                // A reply that is not successful is closed without touching stored state, so the
                // same check repeats on the next launch.
                response.close();
            }
        });

    }

    /**
     * isRegister compares this string with the stored one by exact equality, so the same pattern
     * must be used wherever the date is written.
     */
    @SuppressLint("SimpleDateFormat")
    private String getDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(new Date());
    }

    /**
     * The dialog stays open until register succeeds. "Next" instead stores valid with today's
     * date, so registration is skipped today, and tomorrow isRegister sees a different date and
     * calls verify.
     */
    private void showRegisterDialog() {
        Log.v("LauncherVerify", "弹窗提示用户输入信息");
        ManageRegisterDialog manageDialog = new ManageRegisterDialog(MainLauncherActivity.this, R.style.mystyle);
        manageDialog.setYesOnclickListener(new ManageRegisterDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick(String deviceNameString, String nameString, String phoneString) {
                title.setText(MySharedPreference.getTitle(MainLauncherActivity.this));
                title.setText(deviceNameString);

                register(manageDialog, deviceNameString, nameString, phoneString);
            }

            @Override
            public void onNextOnclick() {
                MySharedPreference.setIsValid(MainLauncherActivity.this, true);
                MySharedPreference.setCurrentTime(MainLauncherActivity.this, getDate());
                manageDialog.dismiss();

            }
        });

        Window window = manageDialog.getWindow();
        Objects.requireNonNull(window).setWindowAnimations(R.style.DialogAnimm);
        manageDialog.show();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = 850;
        lp.height = 600;
        window.setAttributes(lp);
    }

    private void startFxService() {
        Intent serviceIntent = new Intent(this, FxService.class);
        startService(serviceIntent);
    }

    /**
     * The reply must contain data.launcher with every key read below, including size, whose value
     * is discarded. A missing key triggers toast code 3.
     */
    public void update() {
        OkHttpUtils.loadDataByNewThread("https://w.launcher.example/product/update.json", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastHandler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String url, md5,  versionName, updateMessage;
                        String responseData = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseData);
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONObject launchObject = dataObject.getJSONObject("launcher");
                        url = launchObject.getString("url");
                        md5 = launchObject.getString("md5");
                        launchObject.getInt("size");
                        versionName = launchObject.getString("versionName");
                        int versionCode = launchObject.getInt("versionCode");
                        updateMessage = launchObject.getString("updateMessage");
                        // 获取当前的版本号
                        int currentVersion = AppUtils.getVersionCode(MainLauncherActivity.this);
                        // Compares integer version codes with the installed one. For example, a
                        // remote 12 against an installed 11 calls the inherited check with the
                        // download details, while 11 or lower shows toast code 1.
                        if (versionCode > currentVersion) {
                            check(true, true,
                                    false, false, false, 998,
                                    url, md5, 1, versionName, versionCode, updateMessage);
                        } else {
                            toastHandler.sendEmptyMessage(1);
                        }
                    } catch (Exception e) {
                        toastHandler.sendEmptyMessage(3);

                        e.printStackTrace();
                    }
                }
                response.close();// 关闭连接
            }
        });
    }

    /**
     * Query values are joined into the URL exactly as entered. On a parseable reply, the device is
     * stored as valid from today until the server's valid_until date, and the dialog is dismissed.
     * A JSON error leaves the dialog open so the user can try again.
     */
    public void register(ManageRegisterDialog manageDialog, String device_name, String user_name, String user_phone) {
        String deviceId = Md5Util.getSN(this);
        String code = "YOUR_DEVICE_CODE";
        OkHttpUtils.loadDataByNewThread("http://api.launcher.example/device/register?" +
                "mac=" + deviceId +
                "&name=" + device_name +
                "&user_name=" + user_name +
                "&user_phone=" + user_phone +
                "&code=" + code, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastHandler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String responseData = response.body().string();

                        JSONObject jsonObject = new JSONObject(responseData);
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        MySharedPreference.setIsValid(MainLauncherActivity.this, true);
                        MySharedPreference.setValidUntil(MainLauncherActivity.this, dataObject.getString("valid_until"));
                        MySharedPreference.setCurrentTime(MainLauncherActivity.this, getDate());
                        manageDialog.dismiss();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                response.close();// 关闭连接
            }
        });

    }

    /**
     * Reads the same verify endpoint as showRegisterVerifyDialog but uses only is_valid and
     * valid_until, because this path runs only for a device already stored as valid.
     */
    public void verify(boolean isBack) {
        String device = Md5Util.getSN(this);
        String deviceHostName = title.getText().toString();
        String code = "YOUR_DEVICE_CODE";
        String verify = " http://api.launcher.example/device/verify?" + "mac=" + device +
                "&name=" + deviceHostName +
                "&code=" + code;
        OkHttpUtils.loadDataByNewThread(verify, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                vPullClick.setVisibility(View.GONE);
                toastHandler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        String responseData = response.body().string();
                        // 解析返回的JSON数据
                        JSONObject jsonObject = new JSONObject(responseData);
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        boolean isValid = dataObject.getBoolean("is_valid");
                        String validUntil = dataObject.getString("valid_until");
                        MySharedPreference.setIsValid(MainLauncherActivity.this, isValid);
                        MySharedPreference.setValidUntil(MainLauncherActivity.this, validUntil);
                        MySharedPreference.setCurrentTime(MainLauncherActivity.this, getDate());
                        runOnUiThread(() -> {
                            if (!isValid) {
                                showExpiredDialogOnMain();
                            } else {
                                vPullClick.setVisibility(View.GONE);
                            }

                        });

                    } catch (Exception e) {
                        vPullClick.setVisibility(View.GONE);
                        // Clearing the stored date makes the next isRegister compare an empty
                        // string with today, so verification is retried instead of being counted
                        // as done for the day.
                        MySharedPreference.setCurrentTime(
                                MainLauncherActivity.this, "");
                        toastHandler.sendEmptyMessage(3);
                        e.printStackTrace();
                    } finally {
                        response.close();
                    }
                } else {
                    response.close();
                }

            }
        });

    }

    /**
     * Wrapped in runOnUiThread so it can be called from either thread. The dialog cannot be
     * cancelled. Its confirm button clears the check date, relaunches this activity and finishes
     * the current one, so the next onCreate verifies again when the version gate passes.
     */
    private void showExpiredDialogOnMain() {
        runOnUiThread(() -> {
            requestOverlayPermission();
            vPullClick.setVisibility(View.VISIBLE);
            CertificationExpiredDialog
                    dialog = new CertificationExpiredDialog
                    (this,
                            R.style.mystyle);

            dialog.setYesOnclickListener(() -> {
                MySharedPreference.setCurrentTime(
                        MainLauncherActivity.this, "");
                startActivity(new Intent(this, MainLauncherActivity.class));
                finish();

            });

            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.DialogAnimm);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // TYPE_APPLICATION_OVERLAY lets the dialog draw above other apps on API 26 and
                    // later. This needs the permission that requestOverlayPermission asks for at
                    // the start of the block.
                    window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                }
            }
// 防止用户关闭
            dialog.setCancelable(false);
            dialog.show();

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = 850;
            lp.height = 600;
            window.setAttributes(lp);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLanguageEvent(OnChangeLanguageEvent event) {
        Log.d("onchange", "ChangeLanguage");
    }

    public void setAirplaneModeOn(boolean status) {
        try {
            Log.d("MainLauncher", "Android 7.0+ 禁止自动控制飞行模式");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Settings.Global is writable only with system-level permission. Without it, putInt throws a
     * SecurityException that is caught and printed, and the broadcast is never sent.
     */
    public static void openAirplaneModeOn(Context context, boolean status) {
        try {
            // 设置系统状态
            Settings.Global.putInt(context.getContentResolver(),
                    Settings.Global.AIRPLANE_MODE_ON, status ? 1 : 0);
            // 发广播通知系统改变飞行模式
            Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            intent.putExtra("state", status);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the normal back handling, the whole process is ended, including any state held by
        // the timer and handlers.
        android.os.Process.killProcess(android.os.Process.myPid());

    }

    protected boolean shouldShowRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    protected boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true only for an explicit denial, the opposite of checkPermission.
     */
    private static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_DENIED;
    }

    private void startWriteDB() {
        Intent intent = new Intent(this, WriteCityDBIntentService.class);
        startService(intent);
    }

    /**
     * With is_removale false, it returns the primary storage root. Otherwise it takes the second
     * entry of getExternalFilesDirs, the first secondary volume, and keeps the text before
     * "/Android": "/storage/ABCD-1234/Android/data/pkg/files" becomes "/storage/ABCD-1234". With
     * no second entry, or a null one for an unavailable volume, it returns the primary root and
     * leaves outSdcardPath unchanged.
     */
    public String getStoragePath(Context mContext, boolean is_removale) {
        try {
            if (!is_removale) {
                return inSdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            }

            // 使用新API获取所有外部存储目录
            File[] dirs = ContextCompat.getExternalFilesDirs(mContext, null);
            if (dirs.length > 1) {
                // 第一个是内部存储，第二个是外部USB/SD卡
                File usbDir = dirs[1];
                if (usbDir != null) {
                    // 移除 /Android/... 部分获取根路径
                    outSdcardPath = usbDir.getAbsolutePath().split("/Android")[0];
                    MySharedPreference.setUSBPath(this, outSdcardPath);
                    return outSdcardPath;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Only the two actions in the registered filter reach this receiver. Each one switches the USB
     * icon and usbPath together, so the two stay in step.
     */
    BroadcastReceiver mSdcardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_MEDIA_MOUNTED)) {
                ivUsb.setImageResource(R.drawable.ic_usb_yes);
                usbPath = "" + intent.getData();
            } else if (intent.getAction().equals(Intent.ACTION_MEDIA_REMOVED)) {
                ivUsb.setImageResource(R.drawable.ic_usb_null);
                usbPath = "";
            }
        }
    };

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public View bindView() {
        return null;
    }

    /**
     * Dispatches on the same five tile ids that initView registers with touch feedback. Three of
     * them open activities in this app, and two launch other packages through StartApplication.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void widgetClick(View v) {
        int i = v.getId();
        if (i == R.id.qi) {
            Intent intent = new Intent(this, QiActivity.class);
            startActivity(intent);

        } else if (i == R.id.ke) {
            StartApplication.StartPackageNameActivity("com.javalon.englishwhiz",
                    "com.javalon.englishwhiz.MainActivity", this);

        } else if (i == R.id.yun) {
            StartApplication.StartPackageNameActivity("com.ochess.classroom",
                    "com.ochess.classroom.MainActivity", this);

        } else if (i == R.id.ying) {
            Intent intent = new Intent(this, YingYongActivity.class);
            startActivity(intent);

        } else if (i == R.id.she) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Runs on the main looper so background network callbacks can show toasts. Code 1 means no
     * newer version and 3 means a network or parse error, and other codes are ignored. Messages
     * that arrive while the activity is finishing are dropped.
     */
    Handler toastHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (MainLauncherActivity.this.isFinishing() || MainLauncherActivity.this.isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 1:
                    Toast.makeText(MainLauncherActivity.this, R.string.android_auto_update_toast_no_new_update, Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(MainLauncherActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Returns the text after the last slash. With no slash, lastIndexOf gives -1 and the whole
     * string comes back. "a/b/c.png" gives "c.png", and a trailing slash gives an empty string.
     */
    public static String getFileName(String pathName) {
        int begin = pathName.lastIndexOf("/");
        String fileName = pathName.substring(begin + 1);
        return fileName;
    }

    @Override
    protected void onResume() {
        super.onResume();
        StartTimer();
    }

    /**
     * Replaced on every StartTimer call. It is set to null after onStop, onDestroy or the first
     * slideshow display, so every user must check it for null.
     */
    private Timer timer = new Timer();

    /**
     * The old Timer is cancelled first so only one countdown exists. The first tick comes after
     * 60000 ms, and screensaverHandler cancels the timer once the slideshow shows, so the 60000 ms
     * period only matters while initScreen has not yet built the flipper.
     */
    private void StartTimer() {

        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (MainLauncherActivity.this.isFinishing() || MainLauncherActivity.this.isDestroyed()) {
                    return;
                }
                screensaverHandler.sendEmptyMessage(1);
            }
        }, 60000, 60000);

    }

    /**
     * Stopping the countdown here keeps the slideshow from starting while another app is in front.
     * onResume starts a fresh one.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Scans all installed packages linearly for an exact package-name match, and treats a null or
     * empty name or list as not installed. On Android 11 and later, package visibility rules can
     * leave out packages this app is not allowed to see.
     */
    private boolean checkAppInstalled(Context context, String pkgName) {
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> info = packageManager.getInstalledPackages(0);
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
    protected void onDestroy() {
        super.onDestroy();

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // Removes any queued slideshow or toast messages so none run against the destroyed
        // activity.
        screensaverHandler.removeCallbacksAndMessages(null);
        toastHandler.removeCallbacksAndMessages(null);

        if (mSdcardReceiver != null) {
            unregisterReceiver(mSdcardReceiver);
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * On the first tick with no flipper, for example because the list was empty when initScreen
     * last ran, it calls initScreen again and leaves the timer running so the next tick retries.
     * Once the flipper exists, it shows the slideshow and stops the countdown until the user
     * interacts again.
     */
    private final Handler screensaverHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (MainLauncherActivity.this.isFinishing() || MainLauncherActivity.this.isDestroyed()) {
                    return;
                }
                if (flipper == null || screen == null) {
                    initScreen();
                    return;
                }
                screen.setVisibility(View.VISIBLE);
                flipper.startFlipping();
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key dismisses the slideshow and restarts the one-minute countdown. The event still
        // goes to super, so the key's normal action also happens.
        if (screen != null && flipper != null) {
            screen.setVisibility(View.GONE);
            flipper.stopFlipping();
            StartTimer();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        // touchFeedbackInstance comes from BaseActivity and is given this activity as the listener
        // for each tile.
        touchFeedbackInstance.setTouchFeedListener(this, findViewById(R.id.qi));
        touchFeedbackInstance.setTouchFeedListener(this, findViewById(R.id.ke));
        touchFeedbackInstance.setTouchFeedListener(this, findViewById(R.id.yun));
        touchFeedbackInstance.setTouchFeedListener(this, findViewById(R.id.ying));
        touchFeedbackInstance.setTouchFeedListener(this, findViewById(R.id.she));
    }

    /**
     * Does nothing when the server's version equals the stored one. Otherwise it saves the new
     * version and list, replaces screenList, and rebuilds the slideshow on the UI thread. Failures
     * and non-200 replies leave the cached list in use.
     */
    private void initImageNetWork() {

        try {
            HttpUtil.getInstance().get(
                    "http://www.launcher.example/screen/screen.json", new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {

                            if (response.code() == 200) {
                                // 获取响应内容
                                String jsonData = response.body().string();
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonData);
                                    int version = jsonObject.getInt("version");
                                    int shareSave = SharedPreferenceData.getStraightIntSp(MainLauncherActivity.this
                                            , "mainLauncherVersion", "school");
                                    if (shareSave == version) {
                                        return;
                                    }

                                    JSONArray jsonArray = jsonObject.getJSONArray("Launcher");
                                    SharedPreferenceData.writeStraightIntSp(MainLauncherActivity.this
                                            , "mainLauncherVersion", version, "school");
                                    SharedPreferenceData.writeStraightStringSp(MainLauncherActivity.this
                                            , "mainLauncherString", jsonArray.toString(), "school");
                                    screenList.clear();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        screenList.add(jsonArray.getString(i));
                                    }
                                    runOnUiThread(() -> initScreen());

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
     * Queues a download for every URL each time it runs, before the empty check. An empty list
     * returns without building the flipper, which makes screensaverHandler retry.
     */
    private void initScreen() {
        MyDownloadManager myDownloadManager = MyDownloadManager.getInstance(this);

        for (String url : screenList) {
            myDownloadManager.addDownloadTask(url);
        }

        if (screenList.isEmpty()) {
            return;
        }
        flipper = findViewById(R.id.flipper);

        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return screenList.size();
            }
            @Override
            public Object getItem(int position) {
                return position;
            }
            @Override
            public long getItemId(int position) {
                return position;
            }
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = new ImageView(MainLauncherActivity.this);
                try {
                    // The local path is the manager's download directory plus the file name it
                    // derives from the URL. An exception from building it falls back to a bundled
                    // image.
                    imageView.setImageURI(Uri.fromFile(new File(myDownloadManager.getDownloadDir() + "/" + myDownloadManager
                            .getFileName(screenList.get(position)))));
                } catch (Exception e) {
                    imageView.setImageResource(R.drawable.ic_image1100);
                }

                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // Tapping an image acts like a key press: it hides the slideshow and restarts the
                // one-minute countdown.
                imageView.setOnClickListener(view -> {
                    if (screen != null && flipper != null) {
                        screen.setVisibility(View.GONE);
                        flipper.stopFlipping();
                        StartTimer();

                    }
                });

                return imageView;
            }
        };
        flipper.setAdapter(adapter);
    }
}
