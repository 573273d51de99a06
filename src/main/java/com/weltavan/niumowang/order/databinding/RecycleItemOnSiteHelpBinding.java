/*
 * Binds recycle_item_on_site_help, a FrameLayout root with a TextView, helpTv, and a plain View,
 * viewLine. Both inflate overloads end in bind. bind resolves the two children and throws, naming
 * the first one missing, if either is absent.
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

public final class RecycleItemOnSiteHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView helpTv;

  @NonNull
  public final View viewLine;

  private RecycleItemOnSiteHelpBinding(@NonNull FrameLayout rootView, @NonNull TextView helpTv,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.helpTv = helpTv;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemOnSiteHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemOnSiteHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value this item's root. The optional
    // addView then attaches it to parent.
    View root = inflater.inflate(R.layout.recycle_item_on_site_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemOnSiteHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.helpTv;
      TextView helpTv = ViewBindings.findChildViewById(rootView, id);
      if (helpTv == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // viewLine is typed as plain View, so a view of any class under this ID is accepted without
      // a type check.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The FrameLayout cast matches getRoot's declared type; any other root class throws
      // ClassCastException.
      return new RecycleItemOnSiteHelpBinding((FrameLayout) rootView, helpTv, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
