/*
 * Adds nothing to Dialog; it only passes the context and theme to the superclass.
 */
package com.jalsalio.ochesslauncher.view;

import android.app.Dialog;
import android.content.Context;

/** The settings' language dialog: a plain Dialog in the given theme; the caller sets its rows as content. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
