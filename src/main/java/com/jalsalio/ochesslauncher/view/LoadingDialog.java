package com.jalsalio.ochesslauncher.view;
// SKELETON: to be written for real
import android.app.Dialog;
import android.content.Context;
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int themeResId) { super(context, themeResId); }
}
