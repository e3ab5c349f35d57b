/*
 * Binds the app_layout layout, a LinearLayout holding an ImageView and a YaHeiTextView, into an
 * object with typed fields. inflate inflates the layout and passes the root to bind. bind finds
 * both views and returns a complete binding, or throws a NullPointerException naming the first
 * absent id.
 */
package com.jalsalio.ochesslauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.view.YaHeiTextView;

public final class AppLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Uses the app's own YaHeiTextView class, while AppsLayoutBinding binds the same id name as a
   * plain TextView; each layout decides the type.
   */
  @NonNull
  public final YaHeiTextView name;

  private AppLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull YaHeiTextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the LinearLayout root that bind casts. Attaching is done
    // separately, and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      // If the view under name is a different class, this assignment throws ClassCastException
      // rather than the missing-view error.
      YaHeiTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when both views exist; a root that is not a LinearLayout makes the cast
      // throw.
      return new AppLayoutBinding((LinearLayout) rootView, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
