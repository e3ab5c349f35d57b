/*
 * Binds the certification_expired_dialog layout, a RelativeLayout with a Button, an ImageView, an
 * XiTextView and a TextView, into an object with typed fields. The inflate methods inflate the
 * layout and then call bind. bind can also wrap a root inflated elsewhere. It resolves the four
 * ids in order and returns a binding only when every view is present, otherwise throwing a
 * NullPointerException naming the first absent id.
 */
package com.jalsalio.ochesslauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.view.XiTextView;

public final class CertificationExpiredDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button go;

  /**
   * Bound from the id ivCode, while the text beside it uses tv_code; code changing either must
   * match the layout's exact id names.
   */
  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final XiTextView tv1;

  @NonNull
  public final TextView tvCode;

  private CertificationExpiredDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button go,
      @NonNull ImageView ivCode, @NonNull XiTextView tv1, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.go = go;
    this.ivCode = ivCode;
    this.tv1 = tv1;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificationExpiredDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificationExpiredDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the dialog's own RelativeLayout as the inflated result. Attaching is
    // left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.certification_expired_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificationExpiredDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run go, ivCode, tv1, tv_code. With only tv1 and tv_code absent, the message names
      // tv1.
      id = R.id.go;
      Button go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.tv1;
      // The app's own XiTextView type; a view of another class under tv1 throws ClassCastException
      // at this assignment.
      XiTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // Built only after all four views are found; a root that is not a RelativeLayout fails this
      // cast.
      return new CertificationExpiredDialogBinding((RelativeLayout) rootView, go, ivCode, tv1,
          tvCode);
    }
    // Only a break reaches this point, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
