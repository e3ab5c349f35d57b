/*
 * Gives typed access to the activity_ke layout: the root RelativeLayout, which is also exposed as
 * bk, the LinearLayouts ke, langlang, she, ying and yun, and the ImageButton out. inflate builds
 * the tree, and bind fills the fields once the five child containers and out are all found.
 */
package com.jalsalio.ochesslauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsalio.ochesslauncher.R;

public final class ActivityKeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot and bk are interchangeable.
   */
  @NonNull
  public final RelativeLayout bk;

  @NonNull
  public final LinearLayout ke;

  @NonNull
  public final LinearLayout langlang;

  @NonNull
  public final ImageButton out;

  @NonNull
  public final LinearLayout she;

  @NonNull
  public final LinearLayout ying;

  @NonNull
  public final LinearLayout yun;

  private ActivityKeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bk,
      @NonNull LinearLayout ke, @NonNull LinearLayout langlang, @NonNull ImageButton out,
      @NonNull LinearLayout she, @NonNull LinearLayout ying, @NonNull LinearLayout yun) {
    this.rootView = rootView;
    this.bk = bk;
    this.ke = ke;
    this.langlang = langlang;
    this.out = out;
    this.she = she;
    this.ying = ying;
    this.yun = yun;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached. A true attachToParent then adds it with addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // bk is the root itself, so it needs no lookup and can never end in the missing-view path.
      // The cast throws ClassCastException if the root is not a RelativeLayout. id is first
      // assigned below, and every break comes after an assignment, which is why the error path may
      // read it.
      RelativeLayout bk = (RelativeLayout) rootView;

      // The first absent child in the order ke, langlang, out, she, ying, yun is the one named.
      // With she and yun both absent, only she is reported.
      id = R.id.ke;
      LinearLayout ke = ViewBindings.findChildViewById(rootView, id);
      if (ke == null) {
        break missingId;
      }

      id = R.id.langlang;
      LinearLayout langlang = ViewBindings.findChildViewById(rootView, id);
      if (langlang == null) {
        break missingId;
      }

      id = R.id.out;
      ImageButton out = ViewBindings.findChildViewById(rootView, id);
      if (out == null) {
        break missingId;
      }

      id = R.id.she;
      LinearLayout she = ViewBindings.findChildViewById(rootView, id);
      if (she == null) {
        break missingId;
      }

      id = R.id.ying;
      LinearLayout ying = ViewBindings.findChildViewById(rootView, id);
      if (ying == null) {
        break missingId;
      }

      id = R.id.yun;
      LinearLayout yun = ViewBindings.findChildViewById(rootView, id);
      if (yun == null) {
        break missingId;
      }

      return new ActivityKeBinding((RelativeLayout) rootView, bk, ke, langlang, out, she, ying,
          yun);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
