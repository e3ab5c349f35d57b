/*
 * Binds the downloaddialog layout, a LinearLayout with one ProgressBar, into an object with a
 * typed field. inflate inflates the layout and passes the root to bind. bind returns a binding
 * only when updateProgress is found under that root, and otherwise throws.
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

public final class DownloaddialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only bound view. A returned binding always holds it, since bind throws when it is absent.
   */
  @NonNull
  public final ProgressBar updateProgress;

  private DownloaddialogBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar updateProgress) {
    this.rootView = rootView;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloaddialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloaddialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root rather than the parent. Attaching, if requested, is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.downloaddialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloaddialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // With a single lookup, the error can only ever name updateProgress.
      id = R.id.updateProgress;
      ProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout, or the cast throws ClassCastException.
      return new DownloaddialogBinding((LinearLayout) rootView, updateProgress);
    }
    // Reached only when updateProgress was not found; getResourceName turns its id into the text
    // of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
