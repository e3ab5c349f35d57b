/*
 * Binds the views of the activity_qi layout to typed, non-null fields so callers can reach them
 * without repeated lookups. An instance is only obtainable through inflate or bind. inflate builds
 * the view tree from the layout and hands its root to bind. bind looks up each required child by
 * ID, stops at the first one that is absent, and otherwise passes them all to the private
 * constructor. The root is exposed twice, as getRoot and as bk.
 */
package com.jalsalio.ochesslauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsalio.ochesslauncher.R;

public final class ActivityQiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton braincup;

  @NonNull
  public final ImageButton cube;

  @NonNull
  public final ImageButton handwriting;

  @NonNull
  public final RelativeLayout ke1;

  @NonNull
  public final RelativeLayout ke2;

  @NonNull
  public final RelativeLayout ke3;

  @NonNull
  public final RelativeLayout ke4;

  @NonNull
  public final RelativeLayout ke5;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so bk and getRoot() are the same
   * object for every instance.
   */
  @NonNull
  public final RelativeLayout bk;

  @NonNull
  public final TextView ok;

  @NonNull
  public final ImageButton out;

  @NonNull
  public final TextView reset;

  @NonNull
  public final ImageButton suduko;

  @NonNull
  public final TextView up;

  @NonNull
  public final TextView yc1;

  @NonNull
  public final TextView yc2;

  @NonNull
  public final TextView yc3;

  @NonNull
  public final TextView yc4;

  @NonNull
  public final TextView yc5;

  /**
   * The parameter order differs from the assignment order below, with bk second. Many parameters
   * share a type, so swapping two of them still compiles; callers must keep this exact order.
   */
  private ActivityQiBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bk,
      @NonNull ImageButton braincup, @NonNull ImageButton cube, @NonNull ImageButton handwriting,
      @NonNull RelativeLayout ke1, @NonNull RelativeLayout ke2, @NonNull RelativeLayout ke3,
      @NonNull RelativeLayout ke4, @NonNull RelativeLayout ke5, @NonNull TextView ok,
      @NonNull ImageButton out, @NonNull TextView reset, @NonNull ImageButton suduko,
      @NonNull TextView up, @NonNull TextView yc1, @NonNull TextView yc2, @NonNull TextView yc3,
      @NonNull TextView yc4, @NonNull TextView yc5) {
    this.rootView = rootView;
    this.braincup = braincup;
    this.cube = cube;
    this.handwriting = handwriting;
    this.ke1 = ke1;
    this.ke2 = ke2;
    this.ke3 = ke3;
    this.ke4 = ke4;
    this.ke5 = ke5;
    this.bk = bk;
    this.ok = ok;
    this.out = out;
    this.reset = reset;
    this.suduko = suduko;
    this.up = up;
    this.yc1 = yc1;
    this.yc2 = yc2;
    this.yc3 = yc3;
    this.yc4 = yc4;
    this.yc5 = yc5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. With no parent, the root's layout_ attributes are not turned into
   * layout parameters.
   */
  @NonNull
  public static ActivityQiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, so the inflater returns the new root
    // rather than the parent. A non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_qi, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; otherwise the cast just below throws ClassCastException
   * before any child is checked.
   */
  @NonNull
  public static ActivityQiBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw. Checks
    // run in the listed order, so only the first absent ID is reported.
    missingId: {
      RelativeLayout bk = (RelativeLayout) rootView;

      id = R.id.braincup;
      // findChildViewById searches below the root, not the root itself. It returns null when the
      // ID is absent.
      ImageButton braincup = ViewBindings.findChildViewById(rootView, id);
      if (braincup == null) {
        break missingId;
      }

      id = R.id.cube;
      ImageButton cube = ViewBindings.findChildViewById(rootView, id);
      if (cube == null) {
        break missingId;
      }

      id = R.id.handwriting;
      ImageButton handwriting = ViewBindings.findChildViewById(rootView, id);
      if (handwriting == null) {
        break missingId;
      }

      id = R.id.ke1;
      RelativeLayout ke1 = ViewBindings.findChildViewById(rootView, id);
      if (ke1 == null) {
        break missingId;
      }

      id = R.id.ke2;
      RelativeLayout ke2 = ViewBindings.findChildViewById(rootView, id);
      if (ke2 == null) {
        break missingId;
      }

      id = R.id.ke3;
      RelativeLayout ke3 = ViewBindings.findChildViewById(rootView, id);
      if (ke3 == null) {
        break missingId;
      }

      id = R.id.ke4;
      RelativeLayout ke4 = ViewBindings.findChildViewById(rootView, id);
      if (ke4 == null) {
        break missingId;
      }

      id = R.id.ke5;
      RelativeLayout ke5 = ViewBindings.findChildViewById(rootView, id);
      if (ke5 == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.out;
      ImageButton out = ViewBindings.findChildViewById(rootView, id);
      if (out == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.suduko;
      ImageButton suduko = ViewBindings.findChildViewById(rootView, id);
      if (suduko == null) {
        break missingId;
      }

      id = R.id.up;
      TextView up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      id = R.id.yc1;
      TextView yc1 = ViewBindings.findChildViewById(rootView, id);
      if (yc1 == null) {
        break missingId;
      }

      id = R.id.yc2;
      TextView yc2 = ViewBindings.findChildViewById(rootView, id);
      if (yc2 == null) {
        break missingId;
      }

      id = R.id.yc3;
      TextView yc3 = ViewBindings.findChildViewById(rootView, id);
      if (yc3 == null) {
        break missingId;
      }

      id = R.id.yc4;
      TextView yc4 = ViewBindings.findChildViewById(rootView, id);
      if (yc4 == null) {
        break missingId;
      }

      id = R.id.yc5;
      TextView yc5 = ViewBindings.findChildViewById(rootView, id);
      if (yc5 == null) {
        break missingId;
      }

      // rootView goes in twice, once as the root and once as bk, so both fields hold one view.
      return new ActivityQiBinding((RelativeLayout) rootView, bk, braincup, cube, handwriting, ke1,
          ke2, ke3, ke4, ke5, ok, out, reset, suduko, up, yc1, yc2, yc3, yc4, yc5);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
