/*
 * Binds the activity_xly layout, a RelativeLayout holding an EditText, an ImageButton, an
 * ImageView, a progress bar, a toolbar, a title TextView, a FrameLayout and a Tencent X5 WebView.
 * inflate builds the view tree and passes its root to bind. bind resolves all eight ids in a fixed
 * order and builds the binding only once every view is found. A returned instance therefore never
 * has a null field. Any absent id ends in a NullPointerException naming that id, and a root of the
 * wrong type ends in a ClassCastException.
 */
package com.jalsalio.ochesslauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

public final class ActivityXlyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etNum;

  /**
   * Typed ImageButton here, while ActivityWebviewX5webBinding binds the same id out as ImageView.
   * Each binding follows its own layout, so the two classes cannot share code that expects one
   * exact type.
   */
  @NonNull
  public final ImageButton out;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final ImageView sou;

  @NonNull
  public final Toolbar titleToolBar;

  @NonNull
  public final TextView tvGunTitle;

  @NonNull
  public final FrameLayout videoFullView;

  /**
   * The Tencent SDK WebView type; the view declared in the layout under webview_detail must be
   * that class or a subclass.
   */
  @NonNull
  public final WebView webviewDetail;

  private ActivityXlyBinding(@NonNull RelativeLayout rootView, @NonNull EditText etNum,
      @NonNull ImageButton out, @NonNull ProgressBar pbProgress, @NonNull ImageView sou,
      @NonNull Toolbar titleToolBar, @NonNull TextView tvGunTitle,
      @NonNull FrameLayout videoFullView, @NonNull WebView webviewDetail) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.out = out;
    this.pbProgress = pbProgress;
    this.sou = sou;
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
  public static ActivityXlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which the cast in bind
    // relies on. Attaching, when requested, happens through addView and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_xly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXlyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The order here sets which id is reported. If et_num is present but both sou and
      // video_fullView are absent, the exception names sou, because the lookups stop at the first
      // null.
      id = R.id.et_num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.out;
      // findChildViewById is generic, so a view of another class under out fails at this
      // assignment with a ClassCastException, not with the missing-view error.
      ImageButton out = ViewBindings.findChildViewById(rootView, id);
      if (out == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.sou;
      ImageView sou = ViewBindings.findChildViewById(rootView, id);
      if (sou == null) {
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

      // Built only after all eight lookups succeed; the cast requires a RelativeLayout root.
      return new ActivityXlyBinding((RelativeLayout) rootView, etNum, out, pbProgress, sou,
          titleToolBar, tvGunTitle, videoFullView, webviewDetail);
    }
    // id is the last value assigned before the break. getResourceName gives the package:type/entry
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
