/*
 * A dialog whose text field starts with the stored title from MySharedPreference and, on the go
 * button, saves the trimmed entry back before it closes.
 */
package com.jalsalio.ochesslauncher.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.db.MySharedPreference;

/** Renames the home screen's title; an empty entry keeps the name it had. */
public class ManageDialog extends Dialog {

    public ManageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manage_dialog);
        EditText name = findViewById(R.id.et_code);
        name.setText(MySharedPreference.getTitle(getContext()));
        findViewById(R.id.go).setOnClickListener(view -> {
            // Trimming makes an entry of only spaces count as empty, so it also leaves the stored
            // title unchanged.
            String text = name.getText().toString().trim();
            if (!text.isEmpty()) {
                MySharedPreference.setTitle(getContext(), text);
            }
            // Closes in both cases, so an empty entry acts as a cancel.
            dismiss();
        });
    }
}
