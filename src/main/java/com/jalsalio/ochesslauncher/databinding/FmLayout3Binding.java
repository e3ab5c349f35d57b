/*
 * Inflates the fm_layout3 layout, or adopts an existing copy, and keeps only its root LinearLayout
 * for getRoot; no children are bound. Both inflate overloads hand the new root to bind, the one
 * place an instance is made.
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

public final class FmLayout3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FmLayout3Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from it; the view is
    // added only below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_layout3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmLayout3Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a LinearLayout.
    return new FmLayout3Binding((LinearLayout) rootView);
  }
}
