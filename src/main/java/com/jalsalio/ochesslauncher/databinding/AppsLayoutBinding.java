/*
 * Binds the apps_layout layout, a LinearLayout with an ImageView and two TextViews, into an object
 * with typed fields. Both inflate paths end in bind, which looks up icon, name and tv_anzhuang in
 * that order. It returns a binding only if all three exist, and otherwise throws naming the first
 * that is missing.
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

public final class AppsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * A plain TextView here, unlike the YaHeiTextView that AppLayoutBinding binds under name.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvAnzhuang;

  private AppsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull TextView tvAnzhuang) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.tvAnzhuang = tvAnzhuang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the layout's own view comes back. addView below
    // attaches it only when asked, and requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.apps_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Checked last, so it is named only when icon and name were both found.
      id = R.id.tv_anzhuang;
      TextView tvAnzhuang = ViewBindings.findChildViewById(rootView, id);
      if (tvAnzhuang == null) {
        break missingId;
      }

      // All three lookups have succeeded here; the cast requires the root to be a LinearLayout.
      return new AppsLayoutBinding((LinearLayout) rootView, icon, name, tvAnzhuang);
    }
    // id holds the failed lookup's id, which is turned into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
