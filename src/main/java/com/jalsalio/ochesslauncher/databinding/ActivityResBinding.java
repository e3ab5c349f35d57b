/*
 * Binds the thirteen child views of the activity_res layout to typed, non-null fields, each held
 * under one rootView of type RelativeLayout. inflate builds the tree and passes its root to bind.
 * bind resolves every child ID in a fixed order and then either constructs the binding or throws
 * for the first ID it could not find. Unlike the bindings that expose their root as bk, this one
 * keeps the root only in rootView, and the cast to RelativeLayout happens only after all lookups
 * succeed.
 */
package com.jalsalio.ochesslauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.view.NoScrollGridView;
import com.stx.xhb.xbanner.XBanner;

public final class ActivityResBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final NoScrollGridView gv;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final NumberProgressBar numberProgressBar;

  @NonNull
  public final ImageButton out;

  @NonNull
  public final ProgressBar pbProgress1;

  @NonNull
  public final ProgressBar pbProgress2;

  @NonNull
  public final ProgressBar pbProgress3;

  @NonNull
  public final TextView tvProgress1;

  @NonNull
  public final TextView tvProgress2;

  @NonNull
  public final TextView tvProgress3;

  /**
   * Every argument must be non-null and in this order. Several share a type (three ProgressBar,
   * three TextView, three LinearLayout), so a swap would compile unnoticed.
   */
  private ActivityResBinding(@NonNull RelativeLayout rootView, @NonNull XBanner banner,
      @NonNull NoScrollGridView gv, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull NumberProgressBar numberProgressBar,
      @NonNull ImageButton out, @NonNull ProgressBar pbProgress1, @NonNull ProgressBar pbProgress2,
      @NonNull ProgressBar pbProgress3, @NonNull TextView tvProgress1,
      @NonNull TextView tvProgress2, @NonNull TextView tvProgress3) {
    this.rootView = rootView;
    this.banner = banner;
    this.gv = gv;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.numberProgressBar = numberProgressBar;
    this.out = out;
    this.pbProgress1 = pbProgress1;
    this.pbProgress2 = pbProgress2;
    this.pbProgress3 = pbProgress3;
    this.tvProgress1 = tvProgress1;
    this.tvProgress2 = tvProgress2;
    this.tvProgress3 = tvProgress3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the inflated root itself. Attaching is done by
    // hand below only when asked.
    View root = inflater.inflate(R.layout.activity_res, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-built view tree. Nothing checks the root's type until the final cast, so
   * a root that is not a RelativeLayout but has every child throws ClassCastException at the
   * return.
   */
  @NonNull
  public static ActivityResBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so the error message can name it after a break.
    int id;
    // Each null result breaks to the code after this block. The return inside is the only way to
    // skip the throw.
    missingId: {
      id = R.id.banner;
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.gv;
      NoScrollGridView gv = ViewBindings.findChildViewById(rootView, id);
      if (gv == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      // The resource ID is number_progress_bar while the field is numberProgressBar. A rename in
      // the layout must change this constant, not the field.
      id = R.id.number_progress_bar;
      NumberProgressBar numberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressBar == null) {
        break missingId;
      }

      id = R.id.out;
      ImageButton out = ViewBindings.findChildViewById(rootView, id);
      if (out == null) {
        break missingId;
      }

      id = R.id.pb_progress1;
      ProgressBar pbProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress1 == null) {
        break missingId;
      }

      id = R.id.pb_progress2;
      ProgressBar pbProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress2 == null) {
        break missingId;
      }

      id = R.id.pb_progress3;
      ProgressBar pbProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress3 == null) {
        break missingId;
      }

      id = R.id.tv_progress1;
      TextView tvProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress1 == null) {
        break missingId;
      }

      id = R.id.tv_progress2;
      TextView tvProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress2 == null) {
        break missingId;
      }

      id = R.id.tv_progress3;
      TextView tvProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress3 == null) {
        break missingId;
      }

      // The unchecked cast of rootView is why bind requires a RelativeLayout root.
      return new ActivityResBinding((RelativeLayout) rootView, banner, gv, ll1, ll2, ll3,
          numberProgressBar, out, pbProgress1, pbProgress2, pbProgress3, tvProgress1, tvProgress2,
          tvProgress3);
    }
    // With lookups run top to bottom, a layout missing both banner and gv reports only banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
