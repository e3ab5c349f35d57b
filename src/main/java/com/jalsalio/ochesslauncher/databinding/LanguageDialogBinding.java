/*
 * Binds the language_dialog layout: a root LinearLayout with eleven required views, five
 * ImageViews and five RelativeLayouts that pair up by language or follow-system option, plus one
 * XiTextView, tv1. The inflate overloads inflate the layout, optionally attach it to the parent,
 * and pass the root to bind. bind looks the views up in a fixed order, images first, then the row
 * layouts, then tv1, and stops at the first one missing, throwing NullPointerException with that
 * id's resource name instead of returning a partial binding.
 */
package com.jalsalio.ochesslauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.view.XiTextView;

public final class LanguageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is assigned once in the constructor from a successful lookup, so none
   * is null in a built binding.
   */
  @NonNull
  public final ImageView ivEnglish;

  @NonNull
  public final ImageView ivFollowsystem;

  @NonNull
  public final ImageView ivMongolian;

  @NonNull
  public final ImageView ivSimplifiedChinese;

  @NonNull
  public final ImageView ivTraditionalChinese;

  @NonNull
  public final RelativeLayout rlEnglish;

  /**
   * Its id is rl_followsytem while the matching image uses iv_followsystem; each lookup in bind
   * uses its own spelling, so renaming one id does not affect the other.
   */
  @NonNull
  public final RelativeLayout rlFollowsytem;

  @NonNull
  public final RelativeLayout rlMongolian;

  @NonNull
  public final RelativeLayout rlSimplifiedChinese;

  @NonNull
  public final RelativeLayout rlTraditionalChinese;

  /**
   * Looked up by R.id.tv1, the same id constant other dialog bindings use; each lookup searches
   * under its own root, so layouts sharing the id do not clash.
   */
  @NonNull
  public final XiTextView tv1;

  private LanguageDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEnglish,
      @NonNull ImageView ivFollowsystem, @NonNull ImageView ivMongolian,
      @NonNull ImageView ivSimplifiedChinese, @NonNull ImageView ivTraditionalChinese,
      @NonNull RelativeLayout rlEnglish, @NonNull RelativeLayout rlFollowsytem,
      @NonNull RelativeLayout rlMongolian, @NonNull RelativeLayout rlSimplifiedChinese,
      @NonNull RelativeLayout rlTraditionalChinese, @NonNull XiTextView tv1) {
    this.rootView = rootView;
    this.ivEnglish = ivEnglish;
    this.ivFollowsystem = ivFollowsystem;
    this.ivMongolian = ivMongolian;
    this.ivSimplifiedChinese = ivSimplifiedChinese;
    this.ivTraditionalChinese = ivTraditionalChinese;
    this.rlEnglish = rlEnglish;
    this.rlFollowsytem = rlFollowsytem;
    this.rlMongolian = rlMongolian;
    this.rlSimplifiedChinese = rlSimplifiedChinese;
    this.rlTraditionalChinese = rlTraditionalChinese;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the add below runs when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.language_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and reaches the throw, with id holding the id
    // of the view that was not found.
    missingId: {
      // Lookup order decides the error: if both iv_english and tv1 are absent, the message names
      // iv_english, since the search stops there.
      id = R.id.iv_english;
      ImageView ivEnglish = ViewBindings.findChildViewById(rootView, id);
      if (ivEnglish == null) {
        break missingId;
      }

      id = R.id.iv_followsystem;
      ImageView ivFollowsystem = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowsystem == null) {
        break missingId;
      }

      id = R.id.iv_mongolian;
      ImageView ivMongolian = ViewBindings.findChildViewById(rootView, id);
      if (ivMongolian == null) {
        break missingId;
      }

      id = R.id.iv_simplified_chinese;
      ImageView ivSimplifiedChinese = ViewBindings.findChildViewById(rootView, id);
      if (ivSimplifiedChinese == null) {
        break missingId;
      }

      id = R.id.iv_traditional_chinese;
      ImageView ivTraditionalChinese = ViewBindings.findChildViewById(rootView, id);
      if (ivTraditionalChinese == null) {
        break missingId;
      }

      id = R.id.rl_english;
      RelativeLayout rlEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rlEnglish == null) {
        break missingId;
      }

      // The row lookups follow the same break pattern as the images; a missing row is reported
      // only when all five images were found.
      id = R.id.rl_followsytem;
      RelativeLayout rlFollowsytem = ViewBindings.findChildViewById(rootView, id);
      if (rlFollowsytem == null) {
        break missingId;
      }

      id = R.id.rl_mongolian;
      RelativeLayout rlMongolian = ViewBindings.findChildViewById(rootView, id);
      if (rlMongolian == null) {
        break missingId;
      }

      id = R.id.rl_simplified_chinese;
      RelativeLayout rlSimplifiedChinese = ViewBindings.findChildViewById(rootView, id);
      if (rlSimplifiedChinese == null) {
        break missingId;
      }

      id = R.id.rl_traditional_chinese;
      RelativeLayout rlTraditionalChinese = ViewBindings.findChildViewById(rootView, id);
      if (rlTraditionalChinese == null) {
        break missingId;
      }

      // Last check; if it fails, the ten views already found are discarded and the message names
      // tv1.
      id = R.id.tv1;
      XiTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast throws ClassCastException
      // when the root is not a LinearLayout.
      return new LanguageDialogBinding((LinearLayout) rootView, ivEnglish, ivFollowsystem,
          ivMongolian, ivSimplifiedChinese, ivTraditionalChinese, rlEnglish, rlFollowsytem,
          rlMongolian, rlSimplifiedChinese, rlTraditionalChinese, tv1);
    }
    // getResourceName yields a package:type/entry string, so the message ends with something like
    // id/rl_mongolian.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
