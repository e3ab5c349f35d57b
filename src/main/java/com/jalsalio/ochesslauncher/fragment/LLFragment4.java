/*
 * Shows twelve fixed app tiles once the page becomes visible. lazyLoad binds the grid, copies the
 * stored USB path into the inherited field and fills the list from Constant.llname4. A tap
 * launches the package at the same index of Constant.llpackageName4 if it is installed. Otherwise
 * it starts a background APK download and shows a toast. The listener callback and stopLoad are
 * empty.
 */
package com.jalsalio.ochesslauncher.fragment;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.Toast;

import com.loveplusplus.update.DownloadService;
import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.activity.YingYongActivity;
import com.jalsalio.ochesslauncher.adapter.ChessKingAdapter;
import com.jalsalio.ochesslauncher.bean.AppInfo;
import com.jalsalio.ochesslauncher.db.Constant;
import com.jalsalio.ochesslauncher.db.MySharedPreference;
import com.jalsalio.ochesslauncher.utils.StartApplication;

import java.util.ArrayList;
import java.util.List;

public class LLFragment4 extends LazyLoadFragment implements YingYongActivity.MyListener {

    protected List<AppInfo> mlistApp = null;
    private final String[] pkgName = {"", ""};
    private GridView mGridView;

    @Override
    public int setContentView() {
        return R.layout.fm_layout1;
    }

    @Override
    protected void lazyLoad() {
        mGridView = findViewById(R.id.mgridview);
        USBPath = MySharedPreference.getUSBPath(getActivity());
        initData();
    }

    private void initData() {
        mlistApp = new ArrayList<>();

        // Always twelve entries with codes 1 to 12, one above the index. llname4 and
        // llpackageName4 therefore need at least twelve items, or this loop or the click handler
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 12; i++) {
            AppInfo info = new AppInfo();
            info.setCode(i + 1);
            info.setName(Constant.llname4[i]);
            mlistApp.add(info);
        }
        ChessKingAdapter mAdapter = new ChessKingAdapter(getActivity(), mlistApp, 2, 4);
        mGridView.setAdapter(mAdapter);

        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            // Position indexes both the tile list and the package array, so tile 3 pairs
            // llname4[3] with llpackageName4[3]. A null or empty package name counts as not
            // installed and leads to a download.
            if (checkAppInstalled(getActivity(), Constant.llpackageName4[position])) {
                StartApplication.doStartApplicationWithPackageName(Constant.llpackageName4[position], getActivity());
            } else {
                String downUrl = "https://downloads.example/product/blackboard/apks/kejian/"
                        + mlistApp.get(position).getName() + ".apk";
                // requireActivity throws IllegalStateException if the fragment is detached,
                // instead of passing null into goToDownload.
                goToDownload(requireActivity(), downUrl);
                Toast.makeText(getActivity(), "后台下载任务已启动...", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * The application context is used for the Intent's component. The service started with the
     * "url" extra does the actual download.
     */
    private static void goToDownload(Context context, String downUrl) {
        Intent intent = new Intent(context.getApplicationContext(), DownloadService.class);
        intent.putExtra("url", downUrl);
        context.startService(intent);
    }

    @Override
    public void sendMessage(List<AppInfo> listApp) {
    }

    @Override
    protected void stopLoad() {
    }

}
