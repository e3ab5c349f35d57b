/*
 * Binds the views of the activity_setting layout to typed, non-null fields, all under one
 * RelativeLayout root. inflate builds the layout and passes its root to bind. bind takes the root
 * itself as bk, then resolves ten child IDs in order, and either builds the binding or throws for
 * the first one it cannot find. getRoot and bk return the same object.
 */
package com.jalsalio.ochesslauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsalio.ochesslauncher.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root view, not a looked-up child; bind assigns the same reference as rootView.
   */
  @NonNull
  public final RelativeLayout bk;

  @NonNull
  public final ImageButton guanwang;

  @NonNull
  public final ImageButton guanyu;

  @NonNull
  public final ImageButton kjsj;

  @NonNull
  public final ImageButton language;

  @NonNull
  public final ImageButton out;

  @NonNull
  public final ImageButton sz;

  @NonNull
  public final ImageButton szqz;

  @NonNull
  public final TextView tvVs;

  @NonNull
  public final ImageButton upLauncher;

  @NonNull
  public final ImageButton wl;

  /**
   * Nine of the eleven child parameters are ImageButton, so argument order is the only thing
   * keeping each button in its own field.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bk,
      @NonNull ImageButton guanwang, @NonNull ImageButton guanyu, @NonNull ImageButton kjsj,
      @NonNull ImageButton language, @NonNull ImageButton out, @NonNull ImageButton sz,
      @NonNull ImageButton szqz, @NonNull TextView tvVs, @NonNull ImageButton upLauncher,
      @NonNull ImageButton wl) {
    this.rootView = rootView;
    this.bk = bk;
    this.guanwang = guanwang;
    this.guanyu = guanyu;
    this.kjsj = kjsj;
    this.language = language;
    this.out = out;
    this.sz = sz;
    this.szqz = szqz;
    this.tvVs = tvVs;
    this.upLauncher = upLauncher;
    this.wl = wl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root, not the parent that bind
    // could not use.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at once.
      RelativeLayout bk = (RelativeLayout) rootView;

      // Each ID below is searched among the root's descendants. A null result ends the block and
      // triggers the exception.
      id = R.id.guanwang;
      ImageButton guanwang = ViewBindings.findChildViewById(rootView, id);
      if (guanwang == null) {
        break missingId;
      }

      id = R.id.guanyu;
      ImageButton guanyu = ViewBindings.findChildViewById(rootView, id);
      if (guanyu == null) {
        break missingId;
      }

      id = R.id.kjsj;
      ImageButton kjsj = ViewBindings.findChildViewById(rootView, id);
      if (kjsj == null) {
        break missingId;
      }

      id = R.id.language;
      ImageButton language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.out;
      ImageButton out = ViewBindings.findChildViewById(rootView, id);
      if (out == null) {
        break missingId;
      }

      id = R.id.sz;
      ImageButton sz = ViewBindings.findChildViewById(rootView, id);
      if (sz == null) {
        break missingId;
      }

      id = R.id.szqz;
      ImageButton szqz = ViewBindings.findChildViewById(rootView, id);
      if (szqz == null) {
        break missingId;
      }

      // The resource ID is tv_vs but the field is tvVs. upLauncher below keeps its camel-case ID
      // unchanged.
      id = R.id.tv_vs;
      TextView tvVs = ViewBindings.findChildViewById(rootView, id);
      if (tvVs == null) {
        break missingId;
      }

      id = R.id.upLauncher;
      ImageButton upLauncher = ViewBindings.findChildViewById(rootView, id);
      if (upLauncher == null) {
        break missingId;
      }

      id = R.id.wl;
      ImageButton wl = ViewBindings.findChildViewById(rootView, id);
      if (wl == null) {
        break missingId;
      }

      // The root is passed both as the root and as bk, so both fields refer to one view.
      return new ActivitySettingBinding((RelativeLayout) rootView, bk, guanwang, guanyu, kjsj,
          language, out, sz, szqz, tvVs, upLauncher, wl);
    }
    // id still holds the last ID attempted, which is the first missing one in the listed order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
