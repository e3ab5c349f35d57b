/*
 * Base fragment that defers a page's loading until its view exists and it is marked visible to the
 * user. onCreateView inflates the subclass layout, sets isInit, snapshots the launchable apps into
 * mlistAppInfo, then checks whether to load. setUserVisibleHint repeats that check on every
 * visibility change. lazyLoad runs on each check that finds the page visible, and stopLoad runs
 * only when it is hidden after a load. onDestroyView resets both flags.
 */
package com.jalsalio.ochesslauncher.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.jalsalio.ochesslauncher.bean.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description 懒加载的Fragment
 */
public abstract class LazyLoadFragment extends Fragment {
    protected final String TAG = "LazyLoadFragment";
    //视图是否已初始化
    protected boolean isInit = false;
    /**
     * Only decides whether hiding calls stopLoad. It does not stop lazyLoad from running again.
     */
    protected boolean isLoad = false;
    protected List<AppInfo> mlistAppInfo = null;
    IntentFilter filter = null;
    public String USBPath;
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(setContentView(), container, false);
        // isInit is set before isCanLoadData, so a page already visible loads right here.
        isInit = true;
        queryAppInfo();
        isCanLoadData();
        return view;
    }

    public void queryAppInfo() {
        mlistAppInfo = queryAppInfo(requireActivity());
    }

    /**
     * Lists activities answering ACTION_MAIN with CATEGORY_LAUNCHER, sorted by display label, each
     * with an explicit launch Intent.
     */
    public static List<AppInfo> queryAppInfo(Context context) {
        List<AppInfo> mlistAppInfo = new ArrayList<>();
        PackageManager pm = context.getPackageManager(); // 获得PackageManager对象
        // 通过查询，获得所有ResolveInfo对象.
        Intent mResolveIntent = new Intent(Intent.ACTION_MAIN, null);
        mResolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // 通过getPackageManager()的queryIntentActivities方法遍历
        List<ResolveInfo> resolveinfoList = pm.queryIntentActivities(mResolveIntent, PackageManager.MATCH_ALL);
        // 调用系统排序 ， 根据name排序
        Collections.sort(resolveinfoList, new ResolveInfo.DisplayNameComparator(pm));
        if (mlistAppInfo != null) {
            mlistAppInfo.clear();
            for (ResolveInfo reInfo : resolveinfoList) {
                String activityName = reInfo.activityInfo.name; // 获得该应用程序的启动Activity的name
                String pkgName = reInfo.activityInfo.packageName; // 获得应用程序的包名
                String appLabel = reInfo.loadLabel(pm).toString(); // 获得应用程序的Label
                Drawable icon = reInfo.loadIcon(pm); // 获得应用程序图标
                // 为应用程序的启动Activity 准备Intent
                Intent launchIntent = new Intent();
                launchIntent.setComponent(new ComponentName(pkgName, activityName));

                //排除自己的应用
                if (pkgName.contains("chessking") || pkgName.contains("langlang") || pkgName.contains("ochesslauncher")
                            || pkgName.contains("ochess") || pkgName.contains("keychess")) {

                } else {
                    AppInfo myAppInfo = new AppInfo();
                    myAppInfo.setAppLabel(appLabel);
                    myAppInfo.setPkgName(pkgName);
                    myAppInfo.setAppIcon(icon);
                    myAppInfo.setIntent(launchIntent);
                    mlistAppInfo.add(myAppInfo);  //添加至列表中
                }
            }
        }
        return mlistAppInfo;
    }

    public void installApk(String apkPath) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.addCategory(Intent.CATEGORY_DEFAULT);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        File file = new File(apkPath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            // The authority must match a provider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(getActivity(),
                    getActivity().getPackageName() + ".fileProvider", file);//包名.fileProvider
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        //执行安装Apk文件
        getActivity().startActivity(installIntent);
    }

    /**
     * Linear scan of getInstalledPackages(0) for an exact name match. A null or empty name, or an
     * empty list, gives false.
     */
    public boolean checkAppInstalled(Context context, String pkgName) {
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> info = packageManager.getInstalledPackages(0);
        if (info == null || info.isEmpty())
            return false;
        for (int i = 0; i < info.size(); i++) {
            if (pkgName.equals(info.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    /**
     * A hint of true that arrives before onCreateView is ignored here, and the load then happens
     * in onCreateView.
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    /**
     * 这个Fragment可见时执行加载数据
     */
    protected abstract void lazyLoad();

    /**
     * 获取view布局
     *
     * @return int
     */
    @LayoutRes
    protected abstract int setContentView();

    /**
     * 停止加载数据
     */
    protected void stopLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so later hints do nothing until a new view is created.
        isInit = false;
        isLoad = false;
    }

    protected void showToast(String content) {
        if (!TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
        }
    }

    protected View getContentView() {
        return view;
    }

    /**
     * Searches the inflated root only. Before onCreateView that root is null and this throws
     * NullPointerException.
     */
    protected <T extends View> T findViewById(int id) {
        return getContentView().findViewById(id);
    }

}
