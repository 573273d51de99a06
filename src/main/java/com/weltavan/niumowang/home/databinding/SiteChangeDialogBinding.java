/*
 * Binds the site change dialog layout to its button row, its two divider views, its left and right
 * text buttons and a dialogRootView reference. bind looks up five children by id, throws on the
 * first one that is missing, and reuses the root view itself for dialogRootView. As a result,
 * getRoot and dialogRootView return the same LinearLayout.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.home.R;

public final class SiteChangeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnsLayout;

  /**
   * Held as a plain View, so the divider only has to exist under its id; no subclass cast is
   * applied.
   */
  @NonNull
  public final View centerBtnSplitLine;

  @NonNull
  public final View contentBtnsSplitLine;

  /**
   * Always the same object as rootView, because bind assigns it from the root rather than from an
   * id lookup.
   */
  @NonNull
  public final LinearLayout dialogRootView;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightBtn;

  private SiteChangeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnsLayout, @NonNull View centerBtnSplitLine,
      @NonNull View contentBtnsSplitLine, @NonNull LinearLayout dialogRootView,
      @NonNull TextView leftBtn, @NonNull TextView rightBtn) {
    this.rootView = rootView;
    this.btnsLayout = btnsLayout;
    this.centerBtnSplitLine = centerBtnSplitLine;
    this.contentBtnsSplitLine = contentBtnsSplitLine;
    this.dialogRootView = dialogRootView;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiteChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout params; the root is
    // attached solely by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.site_change_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteChangeDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btns_layout;
      LinearLayout btnsLayout = rootView.findViewById(id);
      if (btnsLayout == null) {
        break missingId;
      }

      id = R.id.center_btn_split_line;
      View centerBtnSplitLine = rootView.findViewById(id);
      if (centerBtnSplitLine == null) {
        break missingId;
      }

      id = R.id.content_btns_split_line;
      View contentBtnsSplitLine = rootView.findViewById(id);
      if (contentBtnsSplitLine == null) {
        break missingId;
      }

      // There is no lookup or null check here, so this step can never take the missing-view
      // branch. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout dialogRootView = (LinearLayout) rootView;

      id = R.id.left_btn;
      TextView leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      // right_btn is the last lookup, so reaching the constructor means all five ids resolved.
      id = R.id.right_btn;
      TextView rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      return new SiteChangeDialogBinding((LinearLayout) rootView, btnsLayout, centerBtnSplitLine,
          contentBtnsSplitLine, dialogRootView, leftBtn, rightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
