package com.jalsalio.ochesslauncher.utils;
// SKELETON: to be written for real
import android.app.Dialog;
import android.content.Context;
public class ManageRegisterDialog extends Dialog {
    public interface onYesOnclickListener { void onYesOnclick(String deviceName, String name, String phone); void onNextOnclick(); }
    public ManageRegisterDialog(Context context, int themeResId) { super(context, themeResId); }
    public void setYesOnclickListener(onYesOnclickListener l) { }
}
