/*
 * Same flow as its twelve-entry sibling, but names come from Constant.llname2 and package names
 * from Constant.llpackageName2, matched by grid position. lazyLoad sets the grid and USB path,
 * then initData builds the items and the click handler. A tap launches the installed app by
 * package name or starts DownloadService with the item's .apk address and shows a toast.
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

public class LLFragment2 extends LazyLoadFragment implements YingYongActivity.MyListener {

    private GridView mGridView;
    private final String[] pkgName = {"", ""};
    protected List<AppInfo> mlistApp = null;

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
        mlistApp = new ArrayList<AppInfo>();
        // Builds twelve items with codes 1 to 12; Constant.llname2 must hold at least twelve
        // names.
        for (int i = 0; i < 12; i++) {
            AppInfo aInfo = new AppInfo();
            aInfo.setCode(i + 1);
            aInfo.setName(Constant.llname2[i]);
            mlistApp.add(aInfo);
        }
        // The last constructor value, 2, is the only adapter argument that differs from
        // LLFragment1.
        ChessKingAdapter mHomeAdapter = new ChessKingAdapter(getActivity(), mlistApp, 2, 2);
        mGridView.setAdapter(mHomeAdapter);
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            // Position indexes Constant.llpackageName2 for the check and the launch, and mlistApp
            // for the download name.
            if (checkAppInstalled(getActivity(), Constant.llpackageName2[position])) {
                //===跳应用===
                StartApplication.doStartApplicationWithPackageName(Constant.llpackageName2[position], getActivity());
            } else {
                //===后台下载===
                goToDownload(requireActivity(), "https://media.example/product/blackboard/apks/kejian/" + mlistApp.get(position).getName() + ".apk");
                Toast.makeText(getActivity(), "后台下载任务已启动...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void sendMessage(List<AppInfo> mlist) {

    }

    /**
     * 启动后台下载服务
     */
    private static void goToDownload(Context context, String url) {
        // The service intent is bound to the application context, and the url extra carries the
        // full address.
        Intent intent = new Intent(context.getApplicationContext(), DownloadService.class);
        intent.putExtra("url", url);
        context.startService(intent);
    }

    @Override
    protected void stopLoad() {

    }
}
