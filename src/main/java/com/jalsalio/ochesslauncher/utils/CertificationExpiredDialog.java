/*
 * A dialog that fills its code field with the identifier from Md5Util.getSN and passes a tap on
 * the go button to a listener the caller sets.
 */
package com.jalsalio.ochesslauncher.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.jalsalio.ochesslauncher.R;

/** Tells the user that the device's licence has expired and shows its identifier for a renewal. */
public class CertificationExpiredDialog extends Dialog {

    public interface onYesOnclickListener {
        void onYesClick();
    }

    /**
     * Null until set; a tap before then does nothing, and the dialog never dismisses itself in
     * either case.
     */
    private onYesOnclickListener yesOnclickListener;

    public CertificationExpiredDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setYesOnclickListener(onYesOnclickListener listener) {
        this.yesOnclickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.certification_expired_dialog);
        ((TextView) findViewById(R.id.tv_code)).setText(Md5Util.getSN(getContext()));
        // The field is read at click time, so the listener may be set before or after the dialog
        // is shown.
        findViewById(R.id.go).setOnClickListener(view -> {
            if (yesOnclickListener != null) {
                yesOnclickListener.onYesClick();
            }
        });
    }
}
