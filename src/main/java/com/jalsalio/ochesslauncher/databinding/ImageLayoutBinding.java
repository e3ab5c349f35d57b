/*
 * Binds the image_layout layout: a root LinearLayout holding one required ImageView, mImageView.
 * Either inflate overload inflates the layout, attaches it to the parent when asked, and passes
 * the root to bind, which finds the image view and wraps both or throws NullPointerException
 * naming the absent id.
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

public final class ImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled only by the R.id.mImageView lookup in bind, so it is non-null once the binding exists.
   */
  @NonNull
  public final ImageView mImageView;

  private ImageLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImageView) {
    this.rootView = rootView;
    this.mImageView = mImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes layout params; attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips the return, leaving id set to the view that was missing.
    missingId: {
      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      return new ImageLayoutBinding((LinearLayout) rootView, mImageView);
    }
    // The message carries the resource name, for example one ending in id/mImageView, so the
    // layout mismatch can be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
