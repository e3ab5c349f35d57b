/*
 * Binds the fm_layout1 layout, a LinearLayout holding one GridView, into an object with a typed
 * field. inflate inflates the layout and passes the root to bind. bind returns a binding only when
 * mgridview is found, and otherwise throws a NullPointerException naming it.
 */
package com.jalsalio.ochesslauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsalio.ochesslauncher.R;

public final class FmLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its id with FmEgLayout1Binding, but here the root is a LinearLayout.
   */
  @NonNull
  public final GridView mgridview;

  private FmLayout1Binding(@NonNull LinearLayout rootView, @NonNull GridView mgridview) {
    this.rootView = rootView;
    this.mgridview = mgridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the LinearLayout as the returned view. When attachToParent is true, it is added
    // to parent, which must not be null.
    View root = inflater.inflate(R.layout.fm_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmLayout1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // A view under mgridview that is not a GridView throws ClassCastException at this
      // assignment.
      id = R.id.mgridview;
      GridView mgridview = ViewBindings.findChildViewById(rootView, id);
      if (mgridview == null) {
        break missingId;
      }

      // A RelativeLayout root, as in fm_eg_layout1, would make this cast throw.
      return new FmLayout1Binding((LinearLayout) rootView, mgridview);
    }
    // Only mgridview's lookup can reach here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
