/*
 * Binds the views of the activity_scrawl layout to typed fields: the ScrawlBoardView, a
 * RadioGroup, six RadioButtons, three ImageViews and a SeekBar. Callers get an instance from
 * inflate, which inflates the layout and then calls bind, or from bind on a tree they already
 * hold. bind resolves the thirteen IDs one after another and builds the binding only if all are
 * present; otherwise it throws naming the first missing ID. getRoot returns the RelativeLayout at
 * the top.
 */
package com.jalsalio.ochesslauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.view.ScrawlBoardView;

public final class ActivityScrawlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton blueRadio;

  @NonNull
  public final ScrawlBoardView boardView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RadioGroup colorGroup;

  @NonNull
  public final RadioButton eraserRadio;

  @NonNull
  public final ImageView finishBtn;

  @NonNull
  public final RadioButton greenRadio;

  @NonNull
  public final RadioButton orangeRadio;

  @NonNull
  public final RadioButton purpleRadio;

  @NonNull
  public final RadioButton redRadio;

  @NonNull
  public final ImageView rubbish;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RadioButton yellowRadio;

  /**
   * Arguments follow alphabetical field order after rootView. Six are RadioButton and three are
   * ImageView, so callers must match positions exactly; the types alone won't catch a swap.
   */
  private ActivityScrawlBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton blueRadio,
      @NonNull ScrawlBoardView boardView, @NonNull ImageView cancel,
      @NonNull RadioGroup colorGroup, @NonNull RadioButton eraserRadio,
      @NonNull ImageView finishBtn, @NonNull RadioButton greenRadio,
      @NonNull RadioButton orangeRadio, @NonNull RadioButton purpleRadio,
      @NonNull RadioButton redRadio, @NonNull ImageView rubbish, @NonNull SeekBar seekBar,
      @NonNull RadioButton yellowRadio) {
    this.rootView = rootView;
    this.blueRadio = blueRadio;
    this.boardView = boardView;
    this.cancel = cancel;
    this.colorGroup = colorGroup;
    this.eraserRadio = eraserRadio;
    this.finishBtn = finishBtn;
    this.greenRadio = greenRadio;
    this.orangeRadio = orangeRadio;
    this.purpleRadio = purpleRadio;
    this.redRadio = redRadio;
    this.rubbish = rubbish;
    this.seekBar = seekBar;
    this.yellowRadio = yellowRadio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrawlBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The returned root is unattached, and its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrawlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root, which bind needs. A non-null parent
    // still yields matching layout parameters before the optional addView.
    View root = inflater.inflate(R.layout.activity_scrawl, parent, false);
    // When true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup may return null. The first null jumps to the throw, so later IDs are not checked
   * at all.
   */
  @NonNull
  public static ActivityScrawlBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always names the view whose absence caused the break.
    int id;
    // Labeled block used as a forward jump: breaking out skips the return and reaches the
    // exception code.
    missingId: {
      id = R.id.blue_radio;
      RadioButton blueRadio = ViewBindings.findChildViewById(rootView, id);
      if (blueRadio == null) {
        break missingId;
      }

      id = R.id.board_view;
      // The view is cast to ScrawlBoardView through the generic return type; a view of another
      // class under this ID would throw ClassCastException here instead of returning null.
      ScrawlBoardView boardView = ViewBindings.findChildViewById(rootView, id);
      if (boardView == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.color_group;
      RadioGroup colorGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorGroup == null) {
        break missingId;
      }

      id = R.id.eraser_radio;
      RadioButton eraserRadio = ViewBindings.findChildViewById(rootView, id);
      if (eraserRadio == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      ImageView finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.green_radio;
      RadioButton greenRadio = ViewBindings.findChildViewById(rootView, id);
      if (greenRadio == null) {
        break missingId;
      }

      id = R.id.orange_radio;
      RadioButton orangeRadio = ViewBindings.findChildViewById(rootView, id);
      if (orangeRadio == null) {
        break missingId;
      }

      id = R.id.purple_radio;
      RadioButton purpleRadio = ViewBindings.findChildViewById(rootView, id);
      if (purpleRadio == null) {
        break missingId;
      }

      id = R.id.red_radio;
      RadioButton redRadio = ViewBindings.findChildViewById(rootView, id);
      if (redRadio == null) {
        break missingId;
      }

      id = R.id.rubbish;
      ImageView rubbish = ViewBindings.findChildViewById(rootView, id);
      if (rubbish == null) {
        break missingId;
      }

      // This resource ID is seekBar in camel case, unlike the snake_case IDs around it, so the
      // field keeps the same spelling.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.yellow_radio;
      RadioButton yellowRadio = ViewBindings.findChildViewById(rootView, id);
      if (yellowRadio == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups. A root of another type with every child
      // present fails at this line.
      return new ActivityScrawlBinding((RelativeLayout) rootView, blueRadio, boardView, cancel,
          colorGroup, eraserRadio, finishBtn, greenRadio, orangeRadio, purpleRadio, redRadio,
          rubbish, seekBar, yellowRadio);
    }
    // The message carries the resource name rather than the raw integer, so a missing board_view
    // is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
