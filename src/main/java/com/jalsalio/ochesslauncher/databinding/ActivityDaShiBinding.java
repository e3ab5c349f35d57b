/*
 * Gives typed access to the activity_da_shi layout: the ImageViews lift and rijht, the ImageButton
 * out, the YaHeiTextView title and the ViewPager viewPager. inflate builds the tree and bind
 * collects the five children. bind builds no holder until all five are present, and after that the
 * fields stay fixed to those view objects.
 */
package com.jalsalio.ochesslauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.view.YaHeiTextView;

public final class ActivityDaShiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lift;

  @NonNull
  public final ImageButton out;

  @NonNull
  public final ImageView rijht;

  @NonNull
  public final YaHeiTextView title;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDaShiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView lift,
      @NonNull ImageButton out, @NonNull ImageView rijht, @NonNull YaHeiTextView title,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.lift = lift;
    this.out = out;
    this.rijht = rijht;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaShiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaShiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching, when asked for, is done by the
    // addView below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_da_shi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaShiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in the order lift, out, rijht, title, viewPager, and the first null one decides
    // which name the exception reports. With both out and title absent, the message names out.
    missingId: {
      id = R.id.lift;
      ImageView lift = ViewBindings.findChildViewById(rootView, id);
      if (lift == null) {
        break missingId;
      }

      id = R.id.out;
      ImageButton out = ViewBindings.findChildViewById(rootView, id);
      if (out == null) {
        break missingId;
      }

      id = R.id.rijht;
      ImageView rijht = ViewBindings.findChildViewById(rootView, id);
      if (rijht == null) {
        break missingId;
      }

      id = R.id.title;
      YaHeiTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityDaShiBinding((RelativeLayout) rootView, lift, out, rijht, title,
          viewPager);
    }
    // The id is turned back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
