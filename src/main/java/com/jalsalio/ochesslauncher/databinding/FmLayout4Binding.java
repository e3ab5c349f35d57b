/*
 * Inflates the fm_layout4 layout, or adopts an existing copy, and exposes just its root
 * LinearLayout via getRoot; no child views are fetched. Both inflate overloads route through bind,
 * where the binding is created.
 */
package com.jalsalio.ochesslauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalsalio.ochesslauncher.R;

public final class FmLayout4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FmLayout4Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmLayout4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmLayout4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params but is not attached to here; the add below runs only when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_layout4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmLayout4Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a LinearLayout makes this cast throw ClassCastException.
    return new FmLayout4Binding((LinearLayout) rootView);
  }
}
