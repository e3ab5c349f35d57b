/*
 * Gives typed access to the activity_main layout and its fifteen required children: the
 * LinearLayouts bk, ke, qi, she, ying and yun, an AdapterViewFlipper, five ImageViews, the
 * RelativeLayout screen, the YaHeiTextView title and the TextView vPullClick. inflate builds the
 * tree from the layout and passes the root to bind, which looks up each child in a fixed order.
 * bind builds the holder only when all fifteen are found. The holder keeps references to the live
 * views and sets no listeners, adapters or text of its own, so callers wire every behavior through
 * the fields.
 */
package com.jalsalio.ochesslauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.view.YaHeiTextView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The tree's root, distinct from the nested RelativeLayout screen; getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bk;

  /**
   * Exposed as found; nothing here gives it an adapter, so it shows no items until a caller sets
   * one.
   */
  @NonNull
  public final AdapterViewFlipper flipper;

  @NonNull
  public final ImageView ivBlackBoard;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivUsb;

  @NonNull
  public final ImageView ivcast;

  @NonNull
  public final ImageView ivscreenrecorder;

  @NonNull
  public final LinearLayout ke;

  @NonNull
  public final LinearLayout qi;

  @NonNull
  public final RelativeLayout screen;

  @NonNull
  public final LinearLayout she;

  @NonNull
  public final YaHeiTextView title;

  @NonNull
  public final TextView vPullClick;

  @NonNull
  public final LinearLayout ying;

  @NonNull
  public final LinearLayout yun;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bk,
      @NonNull AdapterViewFlipper flipper, @NonNull ImageView ivBlackBoard,
      @NonNull ImageView ivLive, @NonNull ImageView ivUsb,
      @NonNull ImageView ivcast, @NonNull ImageView ivscreenrecorder,
      @NonNull LinearLayout ke, @NonNull LinearLayout qi, @NonNull RelativeLayout screen,
      @NonNull LinearLayout she, @NonNull YaHeiTextView title, @NonNull TextView vPullClick,
      @NonNull LinearLayout ying, @NonNull LinearLayout yun) {
    this.rootView = rootView;
    this.bk = bk;
    this.flipper = flipper;
    this.ivBlackBoard = ivBlackBoard;
    this.ivLive = ivLive;
    this.ivUsb = ivUsb;
    this.ivcast = ivcast;
    this.ivscreenrecorder = ivscreenrecorder;
    this.ke = ke;
    this.qi = qi;
    this.screen = screen;
    this.she = she;
    this.title = title;
    this.vPullClick = vPullClick;
    this.ying = ying;
    this.yun = yun;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params at this point. attachToParent
    // is honored by the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Fifteen lookups run in declaration order, bk first and yun last, and stop at the first
    // absent view. With qi and vPullClick both absent, id holds R.id.qi at the break and only qi
    // is reported.
    missingId: {
      id = R.id.bk;
      LinearLayout bk = ViewBindings.findChildViewById(rootView, id);
      if (bk == null) {
        break missingId;
      }

      id = R.id.flipper;
      AdapterViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.ivBlackBoard;
      ImageView ivBlackBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackBoard == null) {
        break missingId;
      }

      id = R.id.ivLive;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.ivUsb;
      ImageView ivUsb = ViewBindings.findChildViewById(rootView, id);
      if (ivUsb == null) {
        break missingId;
      }

      id = R.id.ivcast;
      ImageView ivcast = ViewBindings.findChildViewById(rootView, id);
      if (ivcast == null) {
        break missingId;
      }

      id = R.id.ivscreenrecorder;
      ImageView ivscreenrecorder = ViewBindings.findChildViewById(rootView, id);
      if (ivscreenrecorder == null) {
        break missingId;
      }

      id = R.id.ke;
      LinearLayout ke = ViewBindings.findChildViewById(rootView, id);
      if (ke == null) {
        break missingId;
      }

      id = R.id.qi;
      LinearLayout qi = ViewBindings.findChildViewById(rootView, id);
      if (qi == null) {
        break missingId;
      }

      // screen is looked up by id like the other children, so a layout without it fails here too.
      id = R.id.screen;
      RelativeLayout screen = ViewBindings.findChildViewById(rootView, id);
      if (screen == null) {
        break missingId;
      }

      id = R.id.she;
      LinearLayout she = ViewBindings.findChildViewById(rootView, id);
      if (she == null) {
        break missingId;
      }

      id = R.id.title;
      YaHeiTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vPullClick;
      TextView vPullClick = ViewBindings.findChildViewById(rootView, id);
      if (vPullClick == null) {
        break missingId;
      }

      id = R.id.ying;
      LinearLayout ying = ViewBindings.findChildViewById(rootView, id);
      if (ying == null) {
        break missingId;
      }

      id = R.id.yun;
      LinearLayout yun = ViewBindings.findChildViewById(rootView, id);
      if (yun == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, bk, flipper, ivBlackBoard, ivLive,
          ivUsb, ivcast, ivscreenrecorder, ke, qi, screen, she, title, vPullClick, ying, yun);
    }
    // The numeric id becomes its package:type/entry resource name, so the NullPointerException
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
