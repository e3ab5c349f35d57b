/*
 * Binds the views of the activity_webview_x5web layout into one object with typed fields: a
 * RelativeLayout root holding a toolbar, a title TextView, a progress bar, a FrameLayout and a
 * Tencent X5 WebView. Callers either use one of the two inflate methods, which inflate the layout
 * and end in bind, or pass an already inflated root straight to bind. bind looks up each required
 * id under the root in a fixed order. It either returns a fully populated instance or throws, so
 * every public field of a returned binding is non-null.
 */
package com.jalsalio.ochesslauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsalio.ochesslauncher.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityWebviewX5webBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the layout's top view; bind casts that
   * view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView out;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final Toolbar titleToolBar;

  @NonNull
  public final TextView tvGunTitle;

  @NonNull
  public final FrameLayout videoFullView;

  /**
   * Typed as the Tencent SDK WebView, not android.webkit.WebView, so callers use that SDK's API on
   * this field.
   */
  @NonNull
  public final WebView webviewDetail;

  private ActivityWebviewX5webBinding(@NonNull RelativeLayout rootView, @NonNull ImageView out,
      @NonNull ProgressBar pbProgress, @NonNull Toolbar titleToolBar,
      @NonNull TextView tvGunTitle, @NonNull FrameLayout videoFullView,
      @NonNull WebView webviewDetail) {
    this.rootView = rootView;
    this.out = out;
    this.pbProgress = pbProgress;
    this.titleToolBar = titleToolBar;
    this.tvGunTitle = tvGunTitle;
    this.videoFullView = videoFullView;
    this.webviewDetail = webviewDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewX5webBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewX5webBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false matters: with true, LayoutInflater would return the parent rather than the
    // layout's own root, which bind needs. Passing the parent still lets it supply layout params,
    // and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_webview_x5web, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewX5webBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view. For example, if both
      // tv_gun_title and webview_detail were absent, only tv_gun_title would be reported.
      id = R.id.out;
      ImageView out = ViewBindings.findChildViewById(rootView, id);
      if (out == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.title_tool_bar;
      Toolbar titleToolBar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolBar == null) {
        break missingId;
      }

      id = R.id.tv_gun_title;
      TextView tvGunTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGunTitle == null) {
        break missingId;
      }

      id = R.id.video_fullView;
      FrameLayout videoFullView = ViewBindings.findChildViewById(rootView, id);
      if (videoFullView == null) {
        break missingId;
      }

      id = R.id.webview_detail;
      WebView webviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (webviewDetail == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the root passed to bind is not a RelativeLayout.
      return new ActivityWebviewX5webBinding((RelativeLayout) rootView, out, pbProgress,
          titleToolBar, tvGunTitle, videoFullView, webviewDetail);
    }
    // id still holds the id that failed. getResourceName renders it as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
