/*
 * Lists downloadable chess apps and a resource pack in a grid, downloads them with progress shown,
 * and opens the package installer for an APK that has already been downloaded. onCreate binds the
 * views and starts a worker thread. That thread reads the installed version codes, fetches and
 * parses a remote XML list of latest codes and URLs, then posts message 1. The handler runs
 * initDownloads on the main thread. initDownloads builds the entries that are missing or outdated,
 * attaches the adapter and the tap handling, and registers one listener per position with the
 * shared DownloadManager. onStart requests storage write permission, and onDestroy cancels all
 * downloads.
 */
package com.jalsalio.ochesslauncher.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.adapter.AppAdapter;
import com.jalsalio.ochesslauncher.bean.AppInfo;
import com.jalsalio.ochesslauncher.download.DownloadListner;
import com.jalsalio.ochesslauncher.download.DownloadManager;
import com.jalsalio.ochesslauncher.updateversion.ParseXmlApksService;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 应用列表activity
 *
 */
public class ResActivity extends BaseActivity{

	GridView mgridview;

	DownloadManager mDownloadManager ;

	/**
	 * Progress bar and label pairs. List positions 0, 1 and 2 each drive one pair, and position 3
	 * also drives the third pair.
	 */
	ProgressBar pb_progress1;
	ProgressBar pb_progress2;
	ProgressBar pb_progress3;

	TextView tv_progress1;
	TextView tv_progress2;
	TextView tv_progress3;

	String wechatUrl = "http://w.downloads.example/product/resources/pintu/PinTu.apk";
	String qqUrl = "http://w.downloads.example/product/resources/pintu/逻辑数字1-1.apk";

	String [] url = new String[]{wechatUrl,qqUrl};

	/**
	 * Installed version codes. Each stays 0 when its package is not installed, and initDownloads
	 * treats 0 as absent.
	 */
	int ochessversionCode = 0;
	int pintuversionCode = 0;
	int matouversionCode = 0;
	/**
	 * Latest codes and download URLs from the remote list. Any of them not reached before a parse
	 * failure keeps its default of 0 or null.
	 */
	int disc;
	int pintu;
	int matou;
	String discUrl;
	String pintuUrl;
	String matouUrl;

	AppAdapter appAdapter;//适配器

	protected List<AppInfo> mlistAppInfo = null; //应用列表

	/**
	 * The handler is created on the main thread while the activity is constructed, so
	 * handleMessage runs there. This lets initDownloads touch views even though the fetch ran on a
	 * worker thread.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				initDownloads();
			}

		}
	};


	@Override
	public void widgetClick(View v) {
		int id = v.getId();
		if(id == R.id.out){
			ResActivity.this.finish();
			ResActivity.this.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
	}

	@Override
	public void setListener() {

	}

	@Override
	public void initParms(Bundle parms) {

	}

	@Override
	public View bindView() {
		return null;
	}

	@Override
	public int bindLayout() {
		return 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_res);
		mgridview = this.findViewById(R.id.gv);

		tv_progress1 = findViewById(R.id.tv_progress1);
		pb_progress1 = findViewById(R.id.pb_progress1);
		tv_progress2 = findViewById(R.id.tv_progress2);
		pb_progress2 = findViewById(R.id.pb_progress2);
		tv_progress3 = findViewById(R.id.tv_progress3);
		pb_progress3 = findViewById(R.id.pb_progress3);

		initView();

		// The network fetch runs off the main thread, and its results come back only through the
		// handler.
		new Thread(this::fetchApkList).start();
	}

	private void initView()
	{
		touchFeedbackInstance.setTouchFeedListener(this,findViewById(R.id.out));
	}

	private void getAllVersionCode(){
		// 获取手机上所有安装的应用程序的信息
		List<PackageInfo> packageInfos = getPackageManager()
				.getInstalledPackages(0);
		for (PackageInfo packageInfo : packageInfos) {
			// A field is written only when the package name matches, so a package that is not
			// installed leaves its field at 0.
			if (packageInfo.packageName.equals("com.ue.keychess")) {
				ochessversionCode = packageInfo.versionCode;
			}
			if (packageInfo.packageName.equals("com.ochess.pintu")) {
				pintuversionCode = packageInfo.versionCode;
			}
			if (packageInfo.packageName.equals("jwtc.android.chess")) {
				matouversionCode = packageInfo.versionCode;
			}
		}
	}

	private void fetchApkList(){

		getAllVersionCode();

		HttpURLConnection conn = null;
		try {
			URL url = new URL("https://w.downloads.example/product/apks/Apks.xml");
			conn = (HttpURLConnection) url.openConnection();
			// Only a 5-second read timeout is set. Connecting uses the platform default.
			conn.setReadTimeout(5 * 1000);
			conn.setRequestMethod("GET");
			InputStream inStream = conn.getInputStream();
			ParseXmlApksService service = new ParseXmlApksService();

			HashMap<String, String> map = service.parseXml(inStream);

			inStream.close();
			// requireNonNull throws on a missing key and parseInt throws on non-numeric text, and
			// both land in the catch. Fields assigned before the failure keep their values. For
			// example, if versionCode2 is missing, disc is set, but pintu, matou and all three
			// URLs stay unset.
			if (null != map) {
				disc = Integer.parseInt(Objects.requireNonNull(map.get("versionCode1")));
				pintu = Integer.parseInt(Objects.requireNonNull(map.get("versionCode2")));
				matou = Integer.parseInt(Objects.requireNonNull(map.get("versionCode3")));

				discUrl = map.get("loadUrl1");
				pintuUrl = map.get("loadUrl2");
				matouUrl = map.get("loadUrl3");
			}


		} catch (Exception e) {
			Log.d("urlerror",""+e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}

		// Sent after finally whether or not the fetch succeeded, so the grid is always built.
		// After a failure, the comparisons use a remote code of 0.
		handler.sendEmptyMessage(1);


	}

	private void installAPK(String fileUrl,String name){
		// Looks for name plus .apk inside the fileUrl directory and returns without action if that
		// file does not exist. The file is exposed through this app's fileProvider authority with
		// read permission granted so the installer can open it, and then this process is killed.
		Toast.makeText(this, name+fileUrl, Toast.LENGTH_SHORT).show();
		File sdFile = new File(fileUrl, name +".apk");
		if (!sdFile.exists())
		{
			return ;
		}

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", sdFile),
				"application/vnd.android.package-archive");
		startActivity(intent);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	private void initDownloads(){

		// The list is rebuilt from scratch on each call.
		mlistAppInfo = new ArrayList<>();

		// An app is offered when the remote code is newer or the app is not installed. With remote
		// 5 and installed 3 it is listed. With installed 5 it is skipped. With installed 0 it is
		// listed, even when the fetch failed and the remote code is also 0.
		if(disc > ochessversionCode || ochessversionCode == 0){

			AppInfo app_disc = new AppInfo();
			app_disc.setRes(R.drawable.gjxq_ochess);
			app_disc.setUrl(discUrl);
			// setPkgName gets a label here. setName holds the base file name to which the tap
			// handler appends .apk.
			app_disc.setPkgName("趣味国象");
			app_disc.setName("Adisc");
			mlistAppInfo.add(app_disc);

		}

		if(pintu > pintuversionCode || pintuversionCode == 0){

			AppInfo app_pintu = new AppInfo();
			app_pintu.setRes(R.drawable.gjxq_gxpt);
			app_pintu.setUrl(pintuUrl);
			app_pintu.setName("PinTu");
			app_pintu.setPkgName("国象拼图");
			mlistAppInfo.add(app_pintu);

		}

		if(matou > matouversionCode || matouversionCode == 0){

			AppInfo app_matou = new AppInfo();
			app_matou.setRes(R.drawable.guoxiang_mt);
			app_matou.setUrl(matouUrl);
			app_matou.setName("matou");
			app_matou.setPkgName("马头书");
			mlistAppInfo.add(app_matou);

		}

		// This entry is always added, so the list is never empty and index 0 always exists when
		// listeners are registered below.
		AppInfo chessking = new AppInfo();
		chessking.setRes(R.drawable.gjxq_dsxly1);
		chessking.setUrl("http://w.downloads.example/product/apks/res/chessking.zip");
		chessking.setPkgName("chessKing");
		mlistAppInfo.add(chessking);

		appAdapter = new AppAdapter(ResActivity.this,mlistAppInfo);
		mgridview.setAdapter(appAdapter);
		mgridview.setOnItemClickListener((parent, view, position, id) -> {
			// A tap first looks for name.apk in the icheny folder on external storage and installs
			// it if found. Otherwise the tap starts the download for that entry's URL, or pauses
			// it if it is already running.
			if(new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
					File.separator + "icheny" + File.separator,mlistAppInfo.get(position).getName()+".apk").exists()){
				installAPK(Environment.getExternalStorageDirectory().getAbsolutePath() +
						File.separator + "icheny" + File.separator,mlistAppInfo.get(position).getName());
			}else{
					//点击item进行下载
					if (! mDownloadManager.isDownloading(mlistAppInfo.get(position).getUrl())) {
						mDownloadManager.download(mlistAppInfo.get(position).getUrl());
						Toast.makeText(this,"开始下载",Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(this,"下载暂停",Toast.LENGTH_SHORT).show();
						mDownloadManager.pause(mlistAppInfo.get(position).getUrl());
					}
			}

		});

		// Assigned after the click listener is set. The listener reads this field only when
		// tapped, and by then it is assigned.
		mDownloadManager = DownloadManager.getInstance();

		// Listeners are tied to list positions. Each sets adapter.select to its own index before
		// setProg, so the progress value is tagged with that position.
		mDownloadManager.add(mlistAppInfo.get(0).getUrl() , new DownloadListner() {
			@Override
			public void onFinished() {
				appAdapter.select = 0;
				appAdapter.setProg(100);
				Toast.makeText(ResActivity.this,"下载完成!",Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onProgress(float progress) {
				appAdapter.select = 0;
				// The fraction is scaled and truncated for the bars, while the label keeps two
				// decimals. For example, 0.4567 gives a bar value of 45 and the text 45.67%.
				appAdapter.setProg((int) (progress * 100));
				pb_progress1.setProgress((int) (progress * 100));
				tv_progress1.setText(String.format("%.2f",progress * 100) + "%");
			}

			@Override
			public void onPause() {
				Toast.makeText(ResActivity.this,"暂停了!",Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancel() {
				tv_progress1.setText("0%");
				pb_progress1.setProgress(0);
				Toast.makeText(ResActivity.this,"下载已取消!",Toast.LENGTH_SHORT).show();
			}
		});

		// 已安装最新版本的应用不在列表中，列表可能少于4项
		if (mlistAppInfo.size() > 1) {
			// Positions 1 to 3 exist only when enough apps were offered, which is why each
			// registration is guarded by a size check.
			mDownloadManager.add(mlistAppInfo.get(1).getUrl() , new DownloadListner() {
				@Override
				public void onFinished() {
					appAdapter.select = 1;
					appAdapter.setProg(100);
					Toast.makeText(ResActivity.this,"下载完成!",Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onProgress(float progress) {
					appAdapter.select = 1;
					appAdapter.setProg((int) (progress * 100));
					pb_progress2.setProgress((int) (progress * 100));
					tv_progress2.setText(String.format("%.2f",progress * 100) + "%");
				}

				@Override
				public void onPause() {
					Toast.makeText(ResActivity.this,"暂停了!",Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onCancel() {
					tv_progress2.setText("0%");
					pb_progress2.setProgress(0);
					Toast.makeText(ResActivity.this,"下载已取消!",Toast.LENGTH_SHORT).show();
				}
			});
		}

		if (mlistAppInfo.size() > 2) {
			mDownloadManager.add(mlistAppInfo.get(2).getUrl() , new DownloadListner() {
				@Override
				public void onFinished() {
					appAdapter.select = 2;
					appAdapter.setProg(100);
					Toast.makeText(ResActivity.this,"下载完成!",Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onProgress(float progress) {
					appAdapter.select = 2;
					appAdapter.setProg((int) (progress * 100));
					pb_progress3.setProgress((int) (progress * 100));
					tv_progress3.setText(String.format("%.2f",progress * 100) + "%");
				}

				@Override
				public void onPause() {
					Toast.makeText(ResActivity.this,"暂停了!",Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onCancel() {
					tv_progress3.setText("0%");
					pb_progress3.setProgress(0);
					Toast.makeText(ResActivity.this,"下载已取消!",Toast.LENGTH_SHORT).show();
				}
			});
		}

		// Position 3 exists only when all three apps are listed and chessking is fourth.
		if (mlistAppInfo.size() > 3) {
			mDownloadManager.add(mlistAppInfo.get(3).getUrl() , new DownloadListner() {
				@Override
				public void onFinished() {
					appAdapter.select = 3;
					appAdapter.setProg(100);
					Toast.makeText(ResActivity.this,"下载完成!",Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onProgress(float progress) {
					appAdapter.select = 3;
					appAdapter.setProg((int) (progress * 100));
					pb_progress3.setProgress((int) (progress * 100));
					tv_progress3.setText(String.format("%.2f",progress * 100) + "%");
				}

				@Override
				public void onPause() {
					Toast.makeText(ResActivity.this,"暂停了!",Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onCancel() {
					tv_progress3.setText("0%");
					pb_progress3.setProgress(0);
					Toast.makeText(ResActivity.this,"下载已取消!",Toast.LENGTH_SHORT).show();
				}
			});
		}

	}

	public void cancelAll(View v) {
		// Skipped when initDownloads never ran. When it did run, mlistAppInfo was set in the same
		// call, so the loop has a list to walk.
		if (mDownloadManager != null) {
			for (AppInfo info : mlistAppInfo) {
				mDownloadManager.cancel(info.getUrl());
			}
		}
	}


	@Override
	protected void onStart() {
		super.onStart();
		// The permission is checked and requested only on API 23 and above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				// The rationale toast shows only when the platform reports a prior denial. The
				// request is sent either way.
				if (shouldShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
					showMessage("需要权限哦...");
				}

				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
			}
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// null is passed because cancelAll ignores its view argument.
		cancelAll(null);
	}


	private static final int PERMISSION_REQUEST_CODE = 1;

	/**
	 * 显示消息
	 */
	private void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 检查权限
	 *
	 * @param permission 例如：Manifest.permission.WRITE_EXTERNAL_STORAGE
	 * @return true表示允许 false表示不允许
	 */
	protected boolean checkPermission(String permission) {
		return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * 在请求曾经禁止过的权限时使用
	 */
	protected boolean shouldShowRationale(String permission) {
		return ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
	}

	@Override
	public void initView(View view) {

	}

	@Override
	public void doBusiness(Context mContext) {

	}
}
