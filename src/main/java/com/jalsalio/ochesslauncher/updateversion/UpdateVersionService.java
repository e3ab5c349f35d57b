/*
 * Checks a remote XML manifest for a newer version of this app and, if one exists, offers to open
 * the download link in a browser or to download the APK to external storage and launch the
 * installer. checkUpdate or checkUpdateSilently runs isUpdate on a worker thread, which fills the
 * shared hashMap that the dialog, the download thread and installAPK later read. The download
 * thread reports progress and completion through handler, whose UI work runs on the thread that
 * built this object. Most errors are only logged or swallowed.
 */
package com.jalsalio.ochesslauncher.updateversion;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.jalsalio.ochesslauncher.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class UpdateVersionService {

    /**
     * These codes travel in Message.obj, not in what, and handler unboxes obj to choose the case.
     */
    private static final int DOWN_FINISH = 0;   //下载完成
    private static final int DOWN = 1;          //正在下载

    private final Context context;                                //当前Activity
    private final String updateVersionXMLPath;                    //更新文件的路径
    /**
     * Filled by isUpdate from ParseXmlService and null until a check has completed.
     */
    private HashMap<String, String> hashMap;            //接收解析后的hashMap
    /**
     * Written by the download thread and read when a DOWN message arrives, as a percentage of the
     * content length.
     */
    private int progress;                               //当前进度
    private ProgressBar progressBar;                    //下载进度
    private Dialog downLoadDialog;                      //下载对话框
    private String fileSavePath;                        //下载到本地后的保存路径
    /**
     * Set by the Cancel button and checked by the download loop after each chunk is written.
     */
    private boolean cancelUpdate = false;               //是否取消下载

    /**
     * sdpath is set by the download thread and shown for toast code 5. errorMessage1 and
     * errorMessage2 are shown for codes 7 and 8.
     */
    String sdpath = "";
    String errorMessage1 = "";
    String errorMessage2 = "";
    /**
     * Both fields are static, so every instance shares them. They are reloaded from the SetInfo
     * preferences each time Update is pressed.
     */
    public static SharedPreferences sp;
    public static boolean downloadInBrowser;

    /**
     * Created without a Looper argument, so it binds to the thread that constructs this service.
     * Progress updates and installation triggered by the download thread therefore run there.
     */
    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
//            设置进度条
            switch ((int) (msg.obj)) {
                case DOWN_FINISH:
                    Toast.makeText(context, "文件下载完成,正在安装更新", Toast.LENGTH_SHORT).show();
                    installAPK();           //安装程序
                    break;
                case DOWN:
                    progressBar.setProgress(progress);
                    break;
            }
        }
    };
    /**
     * Chooses its text by the numeric what code posted from the download thread: 6 shows the
     * missing-storage message and 5 shows sdpath.
     */
    private final Handler toastHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 7:
                    Toast.makeText(context, errorMessage1, Toast.LENGTH_SHORT).show();
                    break;
                case 8:
                    Toast.makeText(context, errorMessage2, Toast.LENGTH_SHORT).show();
                    break;
                case 6:
                    Toast.makeText(context, "未获取到sd卡信息", Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    Toast.makeText(context, sdpath, Toast.LENGTH_SHORT).show();
                    break;
            }

        }
    };

    public UpdateVersionService(String updateVersionXMLPath, Context context) {
        this.updateVersionXMLPath = updateVersionXMLPath;
        this.context = context;
    }

    /**
     * Replaced on each check call. The worker posts to whichever handler the field holds when its
     * check finishes.
     */
    public Handler myhandler = null;

    /**
     * Reports both outcomes: what 1 opens the update dialog and what 0 shows the already-latest
     * toast. isUpdate returns false on any error, so failures also show that toast.
     */
    public void checkUpdate(){
        //进行一个handler操作
        myhandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        showUpdateVersionDialog();
                        break;
                    case 0:
                        Toast.makeText(context, "已经是新版本", Toast.LENGTH_SHORT).show();
                        break;
                }
                super.handleMessage(msg);
            }
        };

        // The network check runs off the calling thread, and the result is passed back through
        // myhandler so the dialog is built on that handler's thread.
        new Thread(() -> {
            if (isUpdate()) {
                myhandler.sendEmptyMessage(1);
            } else {
                myhandler.sendEmptyMessage(0);
            }

        }).start();
    }

    /**
     * Runs the same check but acts only when an update exists; no update and errors post nothing.
     */
    public void checkUpdateSilently(){
        //进行一个handler操作
        myhandler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    UpdateVersionService.this.showUpdateVersionDialog();
                }
                super.handleMessage(msg);
            }
        };

        new Thread(() -> {
            if (isUpdate()) {
                myhandler.sendEmptyMessage(1);
            }

        }).start();
    }
    /*
     * 显示 软件更新对话框
     */
    private void showUpdateVersionDialog() {
        // 构造对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("软件更新");
        // Reads hashMap, which isUpdate filled before posting what 1.
        builder.setMessage("检测到新版本,是否下载更新\n" + hashMap.get("dscr"));
        //更新按钮
        builder.setPositiveButton("更新", (di, i) -> {
            //更新
            di.dismiss();
            //显示下载对话框
            sp=context.getSharedPreferences("SetInfo", Context.MODE_PRIVATE);
            // When the XZ preference is true, the manifest's loadUrl is opened with ACTION_VIEW
            // and any failure is ignored. Otherwise the APK is downloaded in the app.
            downloadInBrowser=sp.getBoolean("XZ", false);
            if(downloadInBrowser){
                //                    打开官方网站下载
                try {
                    Uri uri = Uri.parse(this.hashMap.get("loadUrl"));
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(it);
                } catch (Exception e) {
                }
            }else{
                showDownloadDialog();
            }

        });
        //稍后更新按钮
        builder.setNegativeButton("稍后更新", (di, i) -> {
            //稍后更新
            di.dismiss();
        });
        //显示对话框
        builder.create().show();
    }

    /*
     *显示下载对话框
     */
    protected void showDownloadDialog() {
        // 构造软件下载对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("正在更新");     //设置对话框标题
        // 给下载对话框增加进度条
        final LayoutInflater inflater = LayoutInflater.from(context);
        // The layout must contain updateProgress. The bar is kept in a field so that handler can
        // update it on DOWN messages.
        View v = inflater.inflate(R.layout.downloaddialog, null);
        progressBar = v.findViewById(R.id.updateProgress);
        builder.setView(v);
        // 取消更新
        builder.setNegativeButton("取消", (di, i) -> {
            //取消更新
            di.dismiss();
//            设置取消状态
            cancelUpdate = true;
        });
        // Kept in a field so the download thread can dismiss it when the stream ends.
        downLoadDialog = builder.create();
        downLoadDialog.show();
        // 开启线程进行下载
        downloadApk();

    }

//    更新软件
    private void downloadApk() {
        // Keeps the transfer off the UI thread; results come back through handler and
        // toastHandler.
        new DownloadApkThread().start();
    }

    /*
     *      到服务器查询是否需要更新
     *      true:服务器版本更高，需要更新
     *      false:服务器版本低或相同，不需要更新
     * */
    private boolean isUpdate() {
        //        获取当前版本号
        int versionCode = getVersionCode(context);
        URL url;                //url路径
        InputStream inStream;   //url字流
        Log.d("version", versionCode + "");
        try {
            // Fetches the manifest with GET and a 5-second read timeout, parses it, and compares
            // its versionCode with the installed one. For example, a server version of 12 against
            // an installed 11 returns true, while 11 or lower returns false.
            url = new URL(updateVersionXMLPath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(5000);
            conn.setRequestMethod("GET");
            inStream = conn.getInputStream();       //获取输入流
            ParseXmlService service = new ParseXmlService();        //解析xml的对象
            hashMap = service.parseXml(inStream);                   //xml文件解析完成
            inStream.close();

            if (null != hashMap) {
                int serverCode = Integer.parseInt(hashMap.get("versionCode"));
                //版本判断
                if (serverCode > versionCode) {
                    return true;
                }
            }
        } catch (Exception e) {
            // A bad URL, a network failure, or a missing or non-numeric versionCode
            // (NumberFormatException) all end here and yield false.
            Log.d("urlerror", e + "");
        }
        return false;
    }

    /*
     * 获取当前程序的版本号
     */
    private int getVersionCode(Context context)
    {
        // Stays 0 if the package is not found, so any positive server versionCode then counts as
        // newer.
        int versionCode = 0;
        try
        {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = this.context.getPackageManager().getPackageInfo("com.jalsalio.ochesslauncher", 0).versionCode;
            Log.d("NowVersion", versionCode + "");
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return versionCode;
    }


    /*
     * 安装APK文件（Android 7.0 以上或低于 7.0）
     */
    private void installAPK() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // resolveApkFile needs the fileSavePath set by the download thread. Any exception
            // here, including a rejected file name, is swallowed and nothing is installed.
            File file = resolveApkFile();
            if (!file.exists()) {
                return;
            }
            // 由于没有在Activity环境下启动Activity,设置下面的标签
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From API 24 onward, the file is shared through a content URI from the FileProvider
            // registered as the package name plus ".provider", and the installer is granted read
            // access. Older versions pass a file URI directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri apkUri = FileProvider.getUriForFile(context, context.getApplicationContext()
                        .getPackageName() + ".provider", file);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /*
     * 获取下载目录中的apk文件，文件名不能指向下载目录之外
     */
    private File resolveApkFile() throws IOException {
        // Both paths are canonicalized so that ".." segments resolve before they are compared.
        // With the fileName "../x", the APK would resolve beside the download folder, its parent
        // would differ from dir, and an IOException is thrown.
        File dir = new File(fileSavePath).getCanonicalFile();
        File apk = new File(dir, hashMap.get("fileName") + ".apk").getCanonicalFile();
        if (!dir.equals(apk.getParentFile())) {
            throw new IOException("Invalid file name: " + hashMap.get("fileName"));
        }
        return apk;
    }

    public void uninstallAPK() {
        Uri packageURI = Uri.parse("package:" + context.getPackageName());
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
        context.startActivity(uninstallIntent);
    }

    /*
     *      开启线程下载服务器上的apk
     *       apk的文件名 fileName
     *       apk在服务器的路径 loadUrl
     * */
    public class DownloadApkThread extends Thread {
        public void run() {
            super.run();
            try {
                //  判断是否有SD卡
                boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
                if (sdCardExist) {
                    sdpath = Environment.getExternalStorageDirectory() + "/";
                } else {
                    toastHandler.sendEmptyMessage(6);
                    return;
                }

                // Set before resolveApkFile, which needs it, and reused later by installAPK to
                // find the same file.
                fileSavePath = sdpath + "download";
                File apkFile = resolveApkFile();
                Log.d("DownLoad", hashMap.get("loadUrl"));
                URL url = new URL(hashMap.get("loadUrl"));

                // 创建连接
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(5000);
                conn.setRequestMethod("GET");
                // Asking for identity encoding keeps the body uncompressed, so getContentLength
                // matches the bytes read, which the progress percentage depends on.
                conn.setRequestProperty("Accept-Encoding", "identity");
                int length = conn.getContentLength();
                InputStream is = conn.getInputStream();

                //  存入本地
                File file = new File(fileSavePath);
                if (!file.exists()) {
                    file.mkdir();
                }
                FileOutputStream fos = new FileOutputStream(apkFile);

                int count = 0;
                byte[] buf = new byte[1024];

                // 写入到文件中
                while (true) {
                    // read returns -1 at end of stream, and Math.max keeps that -1 out of count.
                    int numread = is.read(buf);
                    count += Math.max(numread, 0);
                    // 计算进度条的当前位置
                    progress = (int) (((float) count / length) * 100);
                    //发送更新进度条的handler 更新进度条
                    Message message = new Message();
                    message.obj = DOWN;
                    handler.sendMessage(message);

                    // 下载完成
                    if (numread <= 0) {
                        // 取消下载对话框显示
                        downLoadDialog.dismiss();
                        //  通知更新安装apk
                        Message message1 = new Message();
                        message1.obj = DOWN_FINISH;
                        handler.sendMessage(message1);
                        break;
                    }
                    // 写入文件
                    fos.write(buf, 0, numread);

                    //取消更新
                    if (cancelUpdate) {
                        break;
                    }
                }
                // 关闭文件流
                fos.close();
                is.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

}
