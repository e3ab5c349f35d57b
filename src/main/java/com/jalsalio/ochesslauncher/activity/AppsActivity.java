package com.jalsalio.ochesslauncher.activity;
// SKELETON: to be written for real
import android.content.Context;
import android.os.Bundle;
import android.view.View;
public class AppsActivity extends BaseActivity {
    @Override public int bindLayout() { return 0; }
    @Override public View bindView() { return null; }
    @Override public void initParms(Bundle parms) { }
    @Override public void initView(View view) { }
    @Override public void setListener() { }
    @Override public void doBusiness(Context mContext) { }
    @Override public void widgetClick(View v) { }
}
