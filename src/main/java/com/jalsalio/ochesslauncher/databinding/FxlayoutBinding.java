/*
 * Binds the fxlayout layout: its root LinearLayout plus one required child, bu, a CircleImageView.
 * The inflate overloads inflate the layout, optionally attach it, then pass the root to bind,
 * which finds bu and builds the binding or throws when bu is absent.
 */
package com.jalsalio.ochesslauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.view.CircleImageView;

public final class FxlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only from the lookup in bind, so it is never null in a built binding.
   */
  @NonNull
  public final CircleImageView bu;

  private FxlayoutBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView bu) {
    this.rootView = rootView;
    this.bu = bu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FxlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FxlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fxlayout, parent, false);
    // With attachToParent true and a null parent, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FxlayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block; id then still holds the id that was not
    // found, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.bu;
      CircleImageView bu = ViewBindings.findChildViewById(rootView, id);
      if (bu == null) {
        break missingId;
      }

      return new FxlayoutBinding((LinearLayout) rootView, bu);
    }
    // getResourceName returns a package:type/entry string, so a missing bu gives a message ending
    // in id/bu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
