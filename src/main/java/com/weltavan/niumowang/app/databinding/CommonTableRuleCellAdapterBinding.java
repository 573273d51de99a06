/*
 * Binds the rule table cell layout, a LinearLayout root with two TextViews, ruleItemFirst and
 * ruleItemSecond. Unlike the other bindings, it exposes the root twice: through getRoot() and as
 * the public field refundItemLayout, which is the same object. inflate loads the layout and passes
 * the root to bind. bind casts the root, looks up both text views and builds the holder.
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

/**
 * refundItemLayout and rootView always reference the same view, so changes made through either one
 * affect the other.
 */
public final class CommonTableRuleCellAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout refundItemLayout;

  @NonNull
  public final TextView ruleItemFirst;

  @NonNull
  public final TextView ruleItemSecond;

  private CommonTableRuleCellAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout refundItemLayout, @NonNull TextView ruleItemFirst,
      @NonNull TextView ruleItemSecond) {
    this.rootView = rootView;
    this.refundItemLayout = refundItemLayout;
    this.ruleItemFirst = ruleItemFirst;
    this.ruleItemSecond = ruleItemSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTableRuleCellAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTableRuleCellAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. Attaching happens by hand after inflation, so the layout
    // root is returned.
    View root = inflater.inflate(R.layout.common_table_rule_cell_adapter, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTableRuleCellAdapterBinding bind(@NonNull View rootView) {
    // The root view itself is the refund item layout.
    LinearLayout refundItemLayout = (LinearLayout) rootView;

    // The first missing child view breaks out of the block and its id is reported.
    int id;
    // The cast above runs first, so a root that is not a LinearLayout throws ClassCastException
    // before any child lookup or missing-id report.
    missingId: {
      // ruleItemFirst is checked before ruleItemSecond, so when both are missing the message names
      // ruleItemFirst.
      id = R.id.ruleItemFirst;
      TextView ruleItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (ruleItemFirst == null) {
        break missingId;
      }

      id = R.id.ruleItemSecond;
      TextView ruleItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (ruleItemSecond == null) {
        break missingId;
      }

      // Passing rootView, cast again, together with refundItemLayout gives the constructor the
      // same view in both slots.
      return new CommonTableRuleCellAdapterBinding((LinearLayout) rootView, refundItemLayout,
          ruleItemFirst, ruleItemSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
