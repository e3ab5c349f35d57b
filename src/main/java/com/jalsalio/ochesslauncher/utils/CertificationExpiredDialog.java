package com.jalsalio.ochesslauncher.utils;
// SKELETON: to be written for real
import android.app.Dialog;
import android.content.Context;
public class CertificationExpiredDialog extends Dialog {
    public interface onYesOnclickListener { void onYesClick(); }
    public CertificationExpiredDialog(Context context, int themeResId) { super(context, themeResId); }
    public void setYesOnclickListener(onYesOnclickListener l) { }
}
