/*
 * Gives typed access to the activity_dianzishu layout, whose chess1 to chess8 are ImageViews and
 * whose out is an ImageButton. Callers get an instance either from inflate, which builds the tree
 * from the layout, or from bind on a tree they already hold; both routes end in the same checks.
 * Every field is final and set once in the private constructor, which bind calls only after all
 * nine lookups succeed.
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

import com.jalsalio.ochesslauncher.R;

public final class ActivityDianzishuBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chess1;

  @NonNull
  public final ImageView chess2;

  @NonNull
  public final ImageView chess3;

  @NonNull
  public final ImageView chess4;

  @NonNull
  public final ImageView chess5;

  @NonNull
  public final ImageView chess6;

  @NonNull
  public final ImageView chess7;

  @NonNull
  public final ImageView chess8;

  @NonNull
  public final ImageButton out;

  private ActivityDianzishuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chess1,
      @NonNull ImageView chess2, @NonNull ImageView chess3, @NonNull ImageView chess4,
      @NonNull ImageView chess5, @NonNull ImageView chess6, @NonNull ImageView chess7,
      @NonNull ImageView chess8, @NonNull ImageButton out) {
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
  public static ActivityDianzishuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDianzishuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, so the tree is always built unattached. It
    // is then added to parent by hand only when requested, which means a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_dianzishu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDianzishuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the key it failed on. For example, an absent chess8 leaves id equal to R.id.chess8,
    // and the lookup of out is never tried.
    missingId: {
      id = R.id.chess1;
      ImageView chess1 = ViewBindings.findChildViewById(rootView, id);
      if (chess1 == null) {
        break missingId;
      }

      id = R.id.chess2;
      ImageView chess2 = ViewBindings.findChildViewById(rootView, id);
      if (chess2 == null) {
        break missingId;
      }

      id = R.id.chess3;
      ImageView chess3 = ViewBindings.findChildViewById(rootView, id);
      if (chess3 == null) {
        break missingId;
      }

      id = R.id.chess4;
      ImageView chess4 = ViewBindings.findChildViewById(rootView, id);
      if (chess4 == null) {
        break missingId;
      }

      id = R.id.chess5;
      ImageView chess5 = ViewBindings.findChildViewById(rootView, id);
      if (chess5 == null) {
        break missingId;
      }

      id = R.id.chess6;
      ImageView chess6 = ViewBindings.findChildViewById(rootView, id);
      if (chess6 == null) {
        break missingId;
      }

      id = R.id.chess7;
      ImageView chess7 = ViewBindings.findChildViewById(rootView, id);
      if (chess7 == null) {
        break missingId;
      }

      id = R.id.chess8;
      ImageView chess8 = ViewBindings.findChildViewById(rootView, id);
      if (chess8 == null) {
        break missingId;
      }

      id = R.id.out;
      ImageButton out = ViewBindings.findChildViewById(rootView, id);
      if (out == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast throw.
      return new ActivityDianzishuBinding((RelativeLayout) rootView, chess1, chess2, chess3, chess4,
          chess5, chess6, chess7, chess8, out);
    }
    // A NullPointerException is thrown rather than null being returned, so callers never receive a
    // partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
