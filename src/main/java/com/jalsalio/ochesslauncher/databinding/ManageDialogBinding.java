/*
 * Binds the manage_dialog layout: a root RelativeLayout holding an EditText etCode, a Button go
 * and a XiTextView tv1, all required. The inflate overloads inflate the layout, optionally attach
 * it, and hand the root to bind, which looks the three views up in that order and throws
 * NullPointerException naming the first one missing.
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

public final class ManageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like go and tv1, assigned only from a successful lookup in bind, so it is non-null in every
   * built binding.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final Button go;

  @NonNull
  public final XiTextView tv1;

  private ManageDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCode,
      @NonNull Button go, @NonNull XiTextView tv1) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.go = go;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params; the add below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.manage_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means a lookup failed; id then names that view for the message built
    // after the block.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.go;
      Button go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      // R.id.tv1 is shared with other layouts, but the lookup is limited to this root, so only
      // this dialog's view is found.
      id = R.id.tv1;
      XiTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Arguments must match the constructor order; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ManageDialogBinding((RelativeLayout) rootView, etCode, go, tv1);
    }
    // For a missing Button, for example, the message ends in id/go, taken from getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
