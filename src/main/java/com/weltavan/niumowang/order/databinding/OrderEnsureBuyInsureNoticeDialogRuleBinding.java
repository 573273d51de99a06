/*
 * Binds the rule item layout, a FrameLayout root holding one required TextView, ruleTitle. inflate
 * always ends in bind, which throws a NullPointerException naming ruleTitle's resource if that
 * view is absent.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderEnsureBuyInsureNoticeDialogRuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ruleTitle;

  private OrderEnsureBuyInsureNoticeDialogRuleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ruleTitle) {
    this.rootView = rootView;
    this.ruleTitle = ruleTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureBuyInsureNoticeDialogRuleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureBuyInsureNoticeDialogRuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; when attachToParent is true it must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.order_ensure_buy_insure_notice_dialog_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyInsureNoticeDialogRuleBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block, and a failed check throws directly.
    int id = R.id.ruleTitle;
    TextView ruleTitle = ViewBindings.findChildViewById(rootView, id);
    if (ruleTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The cast needs the root to be a FrameLayout, otherwise it throws ClassCastException.
    return new OrderEnsureBuyInsureNoticeDialogRuleBinding((FrameLayout) rootView, ruleTitle);
  }
}
