/*
 * Binds the video_loading_progressweb layout: a root LinearLayout holding one required
 * ProgressBar. Either inflate overload inflates the layout, attaches it to the parent when asked,
 * and passes the root to bind, which finds the ProgressBar under the platform's progress id and
 * either wraps both views or throws NullPointerException naming that id.
 */
package com.jalsalio.ochesslauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsalio.ochesslauncher.R;

public final class VideoLoadingProgresswebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned only from the lookup in bind, so it is never null once a binding exists.
   */
  @NonNull
  public final ProgressBar progress;

  private VideoLoadingProgresswebBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLoadingProgresswebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLoadingProgresswebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the add below runs when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.video_loading_progressweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLoadingProgresswebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from the platform android.R, not the app's R, so the layout must give its
      // ProgressBar the framework progress id.
      id = android.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new VideoLoadingProgresswebBinding((LinearLayout) rootView, progress);
    }
    // Because the id is a framework one, the resource name reads android:id/progress, so the
    // message names that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
