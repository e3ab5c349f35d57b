package com.jalsalio.ochesslauncher.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.adapter.ViewAdapter;
import com.jalsalio.ochesslauncher.bean.AppInfo;
import com.jalsalio.ochesslauncher.fragment.LazyLoadFragment;

import java.util.List;

/** The other apps on the device, as a grid; a tap starts one. */
public class AppsActivity extends BaseActivity {

    private GridView mGridView;

    @Override
    public int bindLayout() {
        return R.layout.activity_main2;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        touchFeedbackInstance.setTouchFeedListener(this, view.findViewById(R.id.out));
        mGridView = view.findViewById(R.id.mgridview);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void doBusiness(Context mContext) {
        List<AppInfo> apps = LazyLoadFragment.queryAppInfo(mContext);
        mGridView.setAdapter(new ViewAdapter(mContext, apps));
        mGridView.setOnItemClickListener((parent, view, position, id) ->
                startActivity(apps.get(position).getIntent()));
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.out) {
            finish();
        }
    }
}
