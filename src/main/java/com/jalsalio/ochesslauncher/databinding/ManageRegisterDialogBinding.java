/*
 * Binds the manage_register_dialog layout: a root RelativeLayout with six required children, three
 * EditTexts, two Buttons and a XiTextView. The inflate overloads inflate the layout, optionally
 * attach it to the parent, and pass the root to bind. bind looks the children up in a fixed order
 * and throws NullPointerException naming the first absent id, so a binding is only built when all
 * six exist.
 */
package com.jalsalio.ochesslauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.view.XiTextView;

public final class ManageRegisterDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares the R.id.et_code id with the plain manage dialog binding; the lookup here searches only
   * under this layout's root.
   */
  @NonNull
  public final EditText etCode;

  /**
   * Each view field is set once in the constructor from a lookup that succeeded, so none is null
   * afterwards.
   */
  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etUserPhone;

  @NonNull
  public final Button go;

  /**
   * go and next are both Buttons but come from separate ids, so each can be missing on its own and
   * is reported by its own name.
   */
  @NonNull
  public final Button next;

  @NonNull
  public final XiTextView tv1;

  private ManageRegisterDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etUserName, @NonNull EditText etUserPhone, @NonNull Button go,
      @NonNull Button next, @NonNull XiTextView tv1) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etUserName = etUserName;
    this.etUserPhone = etUserPhone;
    this.go = go;
    this.next = next;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageRegisterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageRegisterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.manage_register_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageRegisterDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, skipping the return; id keeps the id that failed.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // Found only after et_code: if both are missing, the message names et_code, since the search
      // stops at the first miss.
      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.et_user_phone;
      EditText etUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (etUserPhone == null) {
        break missingId;
      }

      id = R.id.go;
      Button go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // Last lookup; a failure here drops the five views already found and the message names tv1.
      id = R.id.tv1;
      XiTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ManageRegisterDialogBinding((RelativeLayout) rootView, etCode, etUserName,
          etUserPhone, go, next, tv1);
    }
    // getResourceName gives a package:type/entry string, so a missing phone field yields a message
    // ending in id/et_user_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
