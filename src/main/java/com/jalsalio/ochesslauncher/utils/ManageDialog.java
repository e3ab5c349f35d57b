package com.jalsalio.ochesslauncher.utils;
// SKELETON: to be written for real
import android.app.Dialog;
import android.content.Context;
public class ManageDialog extends Dialog {
    public interface onYesOnclickListener { void onYesClick(); }
    public ManageDialog(Context context, int themeResId) { super(context, themeResId); }
    public void setYesOnclickListener(onYesOnclickListener l) { }
}
