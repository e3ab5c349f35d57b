/*
 * Gives typed access to the activity_apps layout: the eight LinearLayouts chess1 to chess8 and the
 * ImageButton out. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up every required child in a fixed order and only then calls the private constructor, so
 * no instance exists with a null field. The fields hold references to the live views, so whatever
 * a caller changes through them shows on screen.
 */
package com.jalsalio.ochesslauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsalio.ochesslauncher.R;

public final class ActivityAppsBinding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout; getRoot hands back this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chess1;

  @NonNull
  public final LinearLayout chess2;

  @NonNull
  public final LinearLayout chess3;

  @NonNull
  public final LinearLayout chess4;

  @NonNull
  public final LinearLayout chess5;

  @NonNull
  public final LinearLayout chess6;

  @NonNull
  public final LinearLayout chess7;

  @NonNull
  public final LinearLayout chess8;

  @NonNull
  public final ImageButton out;

  private ActivityAppsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout chess1,
      @NonNull LinearLayout chess2, @NonNull LinearLayout chess3, @NonNull LinearLayout chess4,
      @NonNull LinearLayout chess5, @NonNull LinearLayout chess6, @NonNull LinearLayout chess7,
      @NonNull LinearLayout chess8, @NonNull ImageButton out) {
    this.rootView = rootView;
    this.chess1 = chess1;
    this.chess2 = chess2;
    this.chess3 = chess3;
    this.chess4 = chess4;
    this.chess5 = chess5;
    this.chess6 = chess6;
    this.chess7 = chess7;
    this.chess8 = chess8;
    this.out = out;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller still has to place getRoot somewhere, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while attach is false lets it build layout params suited to
    // that parent without adding the view. The add below happens only on request, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Each lookup ends the block at the first absent child. If chess3 and chess7 were both absent,
    // id would hold R.id.chess3 at the break and only chess3 would be named.
    missingId: {
      id = R.id.chess1;
      LinearLayout chess1 = ViewBindings.findChildViewById(rootView, id);
      if (chess1 == null) {
        break missingId;
      }

      id = R.id.chess2;
      LinearLayout chess2 = ViewBindings.findChildViewById(rootView, id);
      if (chess2 == null) {
        break missingId;
      }

      id = R.id.chess3;
      LinearLayout chess3 = ViewBindings.findChildViewById(rootView, id);
      if (chess3 == null) {
        break missingId;
      }

      id = R.id.chess4;
      LinearLayout chess4 = ViewBindings.findChildViewById(rootView, id);
      if (chess4 == null) {
        break missingId;
      }

      id = R.id.chess5;
      LinearLayout chess5 = ViewBindings.findChildViewById(rootView, id);
      if (chess5 == null) {
        break missingId;
      }

      id = R.id.chess6;
      LinearLayout chess6 = ViewBindings.findChildViewById(rootView, id);
      if (chess6 == null) {
        break missingId;
      }

      id = R.id.chess7;
      LinearLayout chess7 = ViewBindings.findChildViewById(rootView, id);
      if (chess7 == null) {
        break missingId;
      }

      id = R.id.chess8;
      LinearLayout chess8 = ViewBindings.findChildViewById(rootView, id);
      if (chess8 == null) {
        break missingId;
      }

      id = R.id.out;
      ImageButton out = ViewBindings.findChildViewById(rootView, id);
      if (out == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityAppsBinding((RelativeLayout) rootView, chess1, chess2, chess3, chess4,
          chess5, chess6, chess7, chess8, out);
    }
    // getResourceName expands the integer id to its package:type/entry form, so the message ends
    // in something like id/out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
