/*
 * Binds the chessking_layout layout, a LinearLayout holding two ImageViews and a TextView, into an
 * object with typed fields. inflate turns the layout into views and hands the root to bind. bind
 * checks icon2, imagecode_1 and textview_1 in that order and either returns a binding with all
 * three set or throws naming the first one absent.
 */
package com.jalsalio.ochesslauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsalio.ochesslauncher.R;

public final class ChesskingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names drop the underscores of imagecode_1 and textview_1, so lookups use the R.id
   * names shown in bind, not these field names.
   */
  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView imagecode1;

  @NonNull
  public final TextView textview1;

  private ChesskingLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon2,
      @NonNull ImageView imagecode1, @NonNull TextView textview1) {
    this.rootView = rootView;
    this.icon2 = icon2;
    this.imagecode1 = imagecode1;
    this.textview1 = textview1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChesskingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChesskingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the LinearLayout root that bind casts. When attachToParent is
    // true, the root is added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.chessking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChesskingLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      // If icon2 is present but imagecode_1 and textview_1 are both absent, the exception names
      // imagecode_1, since the checks stop at the first null.
      id = R.id.imagecode_1;
      ImageView imagecode1 = ViewBindings.findChildViewById(rootView, id);
      if (imagecode1 == null) {
        break missingId;
      }

      id = R.id.textview_1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is handed a root other than a LinearLayout.
      return new ChesskingLayoutBinding((LinearLayout) rootView, icon2, imagecode1, textview1);
    }
    // The message is built from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
