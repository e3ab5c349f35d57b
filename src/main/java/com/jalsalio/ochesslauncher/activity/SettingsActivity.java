/*
 * Settings screen. onCreate reads the saved language type and registers touch feedback for nine
 * buttons; widgetClick then routes each button id to one action: closing, an update check, the
 * system Wi-Fi or settings screens, starting another app, opening a web page in X5WebViewActivity,
 * or building the language dialog. Rows in that dialog report back through onClick. onClick marks
 * the chosen row, closes the dialog, stores the type through MultiLanguageUtil and starts
 * MainLauncherActivity again. Language types are 0 follow system, 1 English, 2 Simplified, 3
 * Traditional and 4 Mongolian. The BaseActivity hooks are left empty, and the layout is set
 * directly in onCreate.
 */
package com.jalsalio.ochesslauncher.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loveplusplus.update.DownloadService;
import com.loveplusplus.update.UpdateChecker;
import com.jalsalio.ochesslauncher.MainLauncherActivity;
import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.db.MySharedPreference;
import com.jalsalio.ochesslauncher.languagelib.MultiLanguageUtil;
import com.jalsalio.ochesslauncher.updateversion.UpdateVersionService;
import com.jalsalio.ochesslauncher.utils.StartApplication;
import com.jalsalio.ochesslauncher.view.LoadingDialog;
import com.jalsalio.ochesslauncher.web.tencentx5.X5WebViewActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Checkmark images inside the language dialog. They are assigned only when widgetClick builds
     * the dialog, so the set*Visible helpers must not run before that.
     */
    private ImageView iv_followsystem, iv_english, iv_simplified_chinese, iv_traditional_chinese, iv_mongolian;

    private RelativeLayout rl_simplified_chinese, rl_traditional_chinese, rl_english, rl_mongolian;
    private String updateVersionXMLPath;
    //语言设置
    private int savedLanguageType;
    private LoadingDialog languageDialog;
    private UpdateVersionService updateVersionService;
    private Context context;
    /**
     * sdpath, errorMessage and warningMessage are read by toastHandler for messages 5, 7 and 8, so
     * the toast shows whatever value the field holds when the message is handled.
     */
    String sdpath = "";
    String errorMessage = "";
    String warningMessage = "";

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

        int id = v.getId();

        //退出系统设置
        if (id==R.id.out) {
            finish();
            // Called right after finish so the closing screen fades out.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

        //更新系统
        else if(id==R.id.upLauncher){
            UpdateChecker.checkForDialog(this);
        }

        //无线--wifi
        else if(id==R.id.wl){
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivity(intent);
        }

        //系统设置
        else if(id==R.id.sz){
            Intent intent= new Intent(Settings.ACTION_SETTINGS);
            startActivity(intent);
        }

        //应用升级--课件升级
        else if(id==R.id.kjsj){
            // If the external updater package is installed, its MainActivity is started; if not,
            // the in-app ApksActivity list is opened.
            if(checkAppInstalled(this,"com.checkers.jcwlappupdate")){
                StartApplication.StartPackageNameActivity("com.checkers.jcwlappupdate",
                        "com.checkers.jcwlappupdate.MainActivity",this,"com.checkers.jcwlappupdate");
            }else{
                Intent intent=new Intent(this, ApksActivity.class);
                startActivity(intent);
            }
        }

        else if(id==R.id.guanyu){
            StartApplication.StartPackageNameActivity("com.jxw.wuweijidanci",
                    "com.jxw.wuweijidanci.MainActivity",this);
        }

        else if(id==R.id.language){
            // A new dialog replaces languageDialog on every tap, and onClick dismisses only the
            // latest one.
            languageDialog =  new LoadingDialog(this, R.style.mystyle);
            View view = LayoutInflater.from(this).inflate(R.layout.language_dialog, null);
            view.findViewById(R.id.rl_followsytem).setOnClickListener(this);
            rl_simplified_chinese = view.findViewById(R.id.rl_simplified_chinese);
            rl_simplified_chinese.setOnClickListener(this);
            rl_traditional_chinese = view.findViewById(R.id.rl_traditional_chinese);
            rl_traditional_chinese.setOnClickListener(this);
            rl_english = view.findViewById(R.id.rl_english);
            rl_english.setOnClickListener(this);
            rl_mongolian = view.findViewById(R.id.rl_mongolian);
            rl_mongolian.setOnClickListener(this);

            iv_followsystem = view.findViewById(R.id.iv_followsystem);
            iv_english = view.findViewById(R.id.iv_english);
            iv_simplified_chinese = view.findViewById(R.id.iv_simplified_chinese);
            iv_traditional_chinese = view.findViewById(R.id.iv_traditional_chinese);
            iv_mongolian = view.findViewById(R.id.iv_mongolian);
            //获取上次保存好的语言
            if (savedLanguageType == 0) {  //跟随系统
                setFollowSystemVisible();
            } else if (savedLanguageType == 3) {  //中文繁体
               setTraditionalVisible();
            } else if (savedLanguageType == 1) { //英文
                setEnglishVisible();
            }  else if (savedLanguageType == 2) {  //中文简体
               setSimplifiedVisible();
            }else if (savedLanguageType == 4) {  //蒙古文
               setMongolianVisible();
            } else { //默认
                setSimplifiedVisible();
            }
            //第一步
            Window window = languageDialog.getWindow();
            // The window animation is set before show() so it applies to the enter animation;
            // requireNonNull throws if the dialog has no window.
            Objects.requireNonNull(window).setWindowAnimations(R.style.DialogAnimm);
            languageDialog.show();
            //第二步
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            //第三步
            layoutParams.width = 850;
            // 850 by 800 are raw pixels, not dp, so the dialog's physical size changes with screen
            // density.
            layoutParams.height = 800;
            window.setAttributes(layoutParams);
            //第四步
            window.setContentView(view);
        }

        else if(id==R.id.guanwang){
            X5WebViewActivity.loadUrl(this,"http://www.sample-vendor.example","蓝星棋苑");
        }

        else if(id==R.id.szqz){
            // A saved cloud school URL is opened directly; a null or empty value opens the setup
            // dialog instead.
            String urlStr=MySharedPreference.getCloudSchool(this);
            if(urlStr!=null&&!urlStr.isEmpty()){
                X5WebViewActivity.loadUrl(this,urlStr);
            }else{
                showCloudSchoolDialog();
            }
        }
    }

    /**
     * Each of these five helpers makes exactly one checkmark visible and hides the other four.
     */
    private void setSimplifiedVisible(){
        iv_followsystem.setVisibility(View.GONE);
        iv_english.setVisibility(View.GONE);
        iv_simplified_chinese.setVisibility(View.VISIBLE);
        iv_traditional_chinese.setVisibility(View.GONE);
        iv_mongolian.setVisibility(View.GONE);
    }
    private void setEnglishVisible(){
        iv_followsystem.setVisibility(View.GONE);
        iv_english.setVisibility(View.VISIBLE);
        iv_simplified_chinese.setVisibility(View.GONE);
        iv_traditional_chinese.setVisibility(View.GONE);
        iv_mongolian.setVisibility(View.GONE);
    }

    private void setTraditionalVisible(){
        iv_followsystem.setVisibility(View.GONE);
        iv_english.setVisibility(View.GONE);
        iv_simplified_chinese.setVisibility(View.GONE);
        iv_traditional_chinese.setVisibility(View.VISIBLE);
        iv_mongolian.setVisibility(View.GONE);
    }

    private void setFollowSystemVisible(){
        iv_followsystem.setVisibility(View.VISIBLE);
        iv_english.setVisibility(View.GONE);
        iv_simplified_chinese.setVisibility(View.GONE);
        iv_traditional_chinese.setVisibility(View.GONE);
        iv_mongolian.setVisibility(View.GONE);
    }

    private void setMongolianVisible(){
        iv_mongolian.setVisibility(View.VISIBLE);
        iv_followsystem.setVisibility(View.GONE);
        iv_english.setVisibility(View.GONE);
        iv_simplified_chinese.setVisibility(View.GONE);
        iv_traditional_chinese.setVisibility(View.GONE);
    }

    /**
     * 云课注册地址
     */
    private void showCloudSchoolDialog() {
        // The positive button saves the text exactly as typed, empty text included, and opens
        // nothing; the next tap on the cloud school button loads whatever was saved.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("配置云校地址");
        builder.setMessage("如有疑问请联系微信：samplevendor\n");
        final EditText inputBox = new EditText(this);
        inputBox.setHint("例：http://cloudschool.sample-vendor.example");
        builder.setView(inputBox);
        builder.setPositiveButton(
                "配置",
                (dialog, which) -> MySharedPreference.setCloudSchool(SettingsActivity.this,inputBox.getText().toString()));
        builder.setNegativeButton(
                "稍后配置",
                (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /*
     * 开启服务下载,带参数
     */
    private static void goToDownload(Context context, String downloadUrl) {
        // The download URL travels in the "url" extra; the intent is built from the application
        // context, so it does not depend on the caller's lifetime.
        Intent intent = new Intent(context.getApplicationContext(), DownloadService.class);
        intent.putExtra("url", downloadUrl);
        context.startService(intent);
    }

    private String fileSavePath;
    private HashMap<String, String> hashMap;
    private int progress;
    private ProgressBar progressBar;
    private Dialog downLoadDialog;
    /**
     * These codes travel in msg.obj, not msg.what, for the handler below; toastHandler instead
     * switches on msg.what with codes 3, 5, 6, 7 and 8.
     */
    private static final int DOWN_FINISH = 0;
    private static final int DOWN = 1;
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null obj is ignored; a non-null obj is unboxed as an int, and values other than
            // DOWN and DOWN_FINISH do nothing.
            if (msg.obj != null) {
                int i = (int) msg.obj;
                switch (i) {
                    case DOWN: // 跟新精度条进度
                        // The bar shows the progress field as it is when the message is handled;
                        // the message carries no value of its own.
                        progressBar.setProgress(progress);
                        break;
                    case DOWN_FINISH: // 文件下载完成
                        Toast.makeText(SettingsActivity.this, "文件下载完成,正在安装更新", Toast.LENGTH_SHORT).show();
                        installAPK();//安装apk
                        break;
                }
            }
        }
    };
    private final Handler toastHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    Toast.makeText(SettingsActivity.this, "正在配置请稍等...", Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    Toast.makeText(context, sdpath, Toast.LENGTH_SHORT).show();
                    break;
                case 6:
                    Toast.makeText(context, "未获取到sd卡信息", Toast.LENGTH_SHORT).show();
                    break;
                case 7:
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                    break;
                case 8:
                    Toast.makeText(context, warningMessage, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };
    private void installAPK() {
        File apkfile = new File(fileSavePath, "Scrawl.apk");
        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(Uri.parse("file://" + apkfile), "application/vnd.android.package-archive");
        startActivity(i);
        android.os.Process.killProcess(android.os.Process.myPid());

    }

    @Override
    public void onClick(View v) {

        // Starts at 0 (follow system), so a click from an id not listed below applies the
        // follow-system setting.
        int selectLanguageType = 0;
        int id = v.getId();
        if (id == R.id.rl_followsytem) {
            selectLanguageType = 0;
            setFollowSystemVisible();
        } else if (id == R.id.rl_simplified_chinese) {
            selectLanguageType = 2;
            setSimplifiedVisible();
        } else if (id == R.id.rl_traditional_chinese) {
            selectLanguageType = 3;
            setTraditionalVisible();
        } else if (id == R.id.rl_english) {
            selectLanguageType = 1;
            setEnglishVisible();
        } else if (id == R.id.rl_mongolian) {
            selectLanguageType = 4;
            setMongolianVisible();
        }
        // The dialog is closed and the new type stored before MainLauncherActivity starts, so the
        // language is saved by the time that screen opens.
        languageDialog.dismiss();
        MultiLanguageUtil.getInstance().updateLanguage(selectLanguageType);
        //重启
        Intent intent = new Intent(this, MainLauncherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }


    /**
     * 判断应用是否安装
     *
     * @param context     传入上下文
     * @param packageName ：应用包名
     * @return 应用安装返回trur  -   未安装返回false
     */
    public boolean checkAppInstalled(Context context, String packageName) {
        // A null or empty name, or an empty package list, gives false. Otherwise the installed
        // packages are scanned one by one for an exact name match.
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);

        if (packages == null || packages.isEmpty()) {
            return false;
        }
        for (int i = 0; i < packages.size(); i++) {
            if (packageName.equals(packages.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // The type is read before initView and before any dialog is built, and it serves as the
        // initial checkmark source.
        savedLanguageType = MultiLanguageUtil.getInstance().getLanguageType();

        initView();
        TextView tv_vs = findViewById(R.id.tv_vs);
        // The version label is a fixed string and is not read from the package info.
        tv_vs.setText("vBlackboard 4.1.6");
    }

    private void update() {
        // Waits 100 ms, then builds an UpdateVersionService for a fixed XML address and asks it to
        // check for an update.
        new Handler().postDelayed(() -> {
            updateVersionService = new UpdateVersionService("https://w.sample-vendor.example/product/blackboard/launcher.xml", this);
            updateVersionService.checkUpdate();
        }, 100);
    }

    private void initView() {

        // Each button gets touch feedback through BaseActivity's touchFeedbackInstance with this
        // activity; no plain click listeners are set here.
        touchFeedbackInstance.setTouchFeedListener(this,findViewById(R.id.out));
        touchFeedbackInstance.setTouchFeedListener(this,findViewById(R.id.upLauncher));
        touchFeedbackInstance.setTouchFeedListener(this,findViewById(R.id.wl));
        touchFeedbackInstance.setTouchFeedListener(this,findViewById(R.id.sz));
        touchFeedbackInstance.setTouchFeedListener(this,findViewById(R.id.kjsj));
        touchFeedbackInstance.setTouchFeedListener(this,findViewById(R.id.guanyu));

        touchFeedbackInstance.setTouchFeedListener(this,findViewById(R.id.szqz));//配置云校
        touchFeedbackInstance.setTouchFeedListener(this,findViewById(R.id.guanwang));//官网
        touchFeedbackInstance.setTouchFeedListener(this,findViewById(R.id.language));//语言
    }
}
