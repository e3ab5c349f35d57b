/*
 * Binds the activity_ying_yong layout, a RelativeLayout with an ImageButton and a ViewPager, into
 * an object with typed fields. inflate inflates the layout and delegates to bind. bind returns an
 * instance only when both views are found, and otherwise throws a NullPointerException naming the
 * missing id.
 */
package com.jalsalio.ochesslauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jalsalio.ochesslauncher.R;

public final class ActivityYingYongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton out;

  /**
   * The androidx ViewPager, not ViewPager2; the layout's view under viewPager must be that class.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityYingYongBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton out,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.out = out;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYingYongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYingYongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view. A true attachToParent then adds it to
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_ying_yong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYingYongBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // out is checked first, so a layout lacking both views reports out.
      id = R.id.out;
      ImageButton out = ViewBindings.findChildViewById(rootView, id);
      if (out == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if bind receives a root of another
      // type.
      return new ActivityYingYongBinding((RelativeLayout) rootView, out, viewPager);
    }
    // The message uses the resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
