/*
 * Binds the fm_eg_layout1 layout, a RelativeLayout holding one GridView, into an object with a
 * typed field. inflate inflates the layout and delegates to bind. bind either returns a binding
 * with the grid set or throws naming mgridview.
 */
package com.jalsalio.ochesslauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsalio.ochesslauncher.R;

public final class FmEgLayout1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same id name as in FmLayout1Binding, but this layout's root is a RelativeLayout, so the two
   * bindings are not interchangeable.
   */
  @NonNull
  public final GridView mgridview;

  private FmEgLayout1Binding(@NonNull RelativeLayout rootView, @NonNull GridView mgridview) {
    this.rootView = rootView;
    this.mgridview = mgridview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmEgLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmEgLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the RelativeLayout root that bind casts. The addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_eg_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmEgLayout1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The only lookup, so mgridview is the only id the error can name.
      id = R.id.mgridview;
      GridView mgridview = ViewBindings.findChildViewById(rootView, id);
      if (mgridview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is a LinearLayout, as fm_layout1's is.
      return new FmEgLayout1Binding((RelativeLayout) rootView, mgridview);
    }
    // id still holds mgridview's id when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
