/*
 * A dialog with three fields. Its go button passes their texts to a listener, and its next button
 * only calls the listener's second method. The dialog itself neither checks, stores nor closes
 * anything.
 */
package com.jalsalio.ochesslauncher.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.jalsalio.ochesslauncher.R;

/** Asks an unregistered device for its name and its user's name and phone. */
public class ManageRegisterDialog extends Dialog {

    /**
     * Both methods are called from button clicks; dismissing the dialog is left to whoever
     * implements them.
     */
    public interface onYesOnclickListener {
        void onYesOnclick(String deviceName, String name, String phone);

        void onNextOnclick();
    }

    /**
     * Null until set; clicks before then are ignored.
     */
    private onYesOnclickListener yesOnclickListener;

    public ManageRegisterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setYesOnclickListener(onYesOnclickListener listener) {
        this.yesOnclickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manage_register_dialog);
        EditText deviceName = findViewById(R.id.et_code);
        EditText userName = findViewById(R.id.et_user_name);
        EditText userPhone = findViewById(R.id.et_user_phone);
        findViewById(R.id.go).setOnClickListener(view -> {
            if (yesOnclickListener != null) {
                // The texts are passed as typed: untrimmed, and possibly empty.
                yesOnclickListener.onYesOnclick(deviceName.getText().toString(),
                        userName.getText().toString(), userPhone.getText().toString());
            }
        });
        // The next button sends no field values at all.
        findViewById(R.id.next).setOnClickListener(view -> {
            if (yesOnclickListener != null) {
                yesOnclickListener.onNextOnclick();
            }
        });
    }
}
