/*
 * View binding for the app_commen_alert_dialog layout: inflate builds the view tree, and bind
 * looks up each required child by id and wraps them with the root in one object whose final fields
 * give typed access. Lookups run in a fixed order inside a labelled block. The first one that
 * returns null leaves the block, and the id recorded at that moment becomes a resource name in the
 * thrown NullPointerException.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.app.R;

public final class AppCommenAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnsLayout;

  @NonNull
  public final TextView centerBtn;

  @NonNull
  public final View centerBtnSplitLine;

  @NonNull
  public final View contentBtnsSplitLine;

  @NonNull
  public final LinearLayout dialogRootView;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final View leftBtnSplitLine;

  @NonNull
  public final TextView rightBtn;

  private AppCommenAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnsLayout, @NonNull TextView centerBtn,
      @NonNull View centerBtnSplitLine, @NonNull View contentBtnsSplitLine,
      @NonNull LinearLayout dialogRootView, @NonNull TextView leftBtn,
      @NonNull View leftBtnSplitLine, @NonNull TextView rightBtn) {
    this.rootView = rootView;
    this.btnsLayout = btnsLayout;
    this.centerBtn = centerBtn;
    this.centerBtnSplitLine = centerBtnSplitLine;
    this.contentBtnsSplitLine = contentBtnsSplitLine;
    this.dialogRootView = dialogRootView;
    this.leftBtn = leftBtn;
    this.leftBtnSplitLine = leftBtnSplitLine;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommenAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommenAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; passing parent still lets it supply layout params, and
    // attachment is done by hand below so the returned root is the inflated layout rather than the
    // parent.
    View root = inflater.inflate(R.layout.app_commen_alert_dialog, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommenAlertDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that the code after the block can name whichever
    // view was missing.
    int id;
    missingId: {
      id = R.id.btns_layout;
      LinearLayout btnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnsLayout == null) {
        break missingId;
      }

      id = R.id.center_btn;
      TextView centerBtn = ViewBindings.findChildViewById(rootView, id);
      if (centerBtn == null) {
        break missingId;
      }

      id = R.id.center_btn_split_line;
      View centerBtnSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (centerBtnSplitLine == null) {
        break missingId;
      }

      id = R.id.content_btns_split_line;
      View contentBtnsSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (contentBtnsSplitLine == null) {
        break missingId;
      }

      // The root itself serves as dialogRootView, so that field and getRoot refer to the same
      // object, and the root must be a LinearLayout or this cast throws ClassCastException.
      LinearLayout dialogRootView = (LinearLayout) rootView;

      id = R.id.left_btn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.left_btn_split_line;
      View leftBtnSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (leftBtnSplitLine == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      return new AppCommenAlertDialogBinding((LinearLayout) rootView, btnsLayout, centerBtn,
          centerBtnSplitLine, contentBtnsSplitLine, dialogRootView, leftBtn, leftBtnSplitLine,
          rightBtn);
    }
    // Reached only through a break; for example, if left_btn is absent the first four lookups
    // pass, id still holds R.id.left_btn, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
