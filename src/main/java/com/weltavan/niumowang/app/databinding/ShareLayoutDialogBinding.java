/*
 * Wraps the share dialog layout, holding the cancel TextView and the NoScrollGridView shareGV with
 * the root LinearLayout. inflate builds the tree from its resource, and bind looks up cancel_btn,
 * then shareGV. bind throws a NullPointerException naming the first id it cannot find, so a
 * returned holder has both views.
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

import com.weltavan.niumowang.view.NoScrollGridView;
import com.weltavan.niumowang.app.R;

public final class ShareLayoutDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final NoScrollGridView shareGV;

  private ShareLayoutDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull NoScrollGridView shareGV) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.shareGV = shareGV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attachment happens only in the addView below. That call requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.share_layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set.
    // For example, a missing shareGV leaves id as R.id.shareGV.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.shareGV;
      NoScrollGridView shareGV = ViewBindings.findChildViewById(rootView, id);
      if (shareGV == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the children are found; a different root type
      // throws ClassCastException here.
      return new ShareLayoutDialogBinding((LinearLayout) rootView, cancelBtn, shareGV);
    }
    // getResourceName maps the id to its package:type/entry name, so the message ends in
    // id/cancel_btn or id/shareGV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
