/*
 * Wraps an inflated order_express_detail_activity layout, whose root is a FrameLayout, and exposes
 * a back view, a close ImageView, a RecyclerView and a title text as typed fields. Unlike the
 * other fields, activityLookExpress is the root itself rather than a child, so the binding holds
 * that FrameLayout twice: once as rootView and once as a public field. Both inflate overloads go
 * through bind, which builds the binding only when all four child IDs are found.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderExpressDetailActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityLookExpress;

  @NonNull
  public final View expressBack;

  @NonNull
  public final ImageView expressClose;

  @NonNull
  public final RecyclerView expressRecycler;

  @NonNull
  public final TextView expressTitle;

  private OrderExpressDetailActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityLookExpress, @NonNull View expressBack,
      @NonNull ImageView expressClose, @NonNull RecyclerView expressRecycler,
      @NonNull TextView expressTitle) {
    this.rootView = rootView;
    this.activityLookExpress = activityLookExpress;
    this.expressBack = expressBack;
    this.expressClose = expressClose;
    this.expressRecycler = expressRecycler;
    this.expressTitle = expressTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderExpressDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches the root by hand when attachToParent is true,
   * which then needs a non-null parent.
   */
  @NonNull
  public static OrderExpressDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_express_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderExpressDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below the root, so this field takes the root directly. A
      // root that is not a FrameLayout throws a ClassCastException here, before any child lookup.
      FrameLayout activityLookExpress = (FrameLayout) rootView;

      // id is set before each search, so after a break it names the first missing child; for
      // example, expressClose if expressBack was found.
      id = R.id.expressBack;
      View expressBack = ViewBindings.findChildViewById(rootView, id);
      if (expressBack == null) {
        break missingId;
      }

      id = R.id.expressClose;
      ImageView expressClose = ViewBindings.findChildViewById(rootView, id);
      if (expressClose == null) {
        break missingId;
      }

      id = R.id.expressRecycler;
      RecyclerView expressRecycler = ViewBindings.findChildViewById(rootView, id);
      if (expressRecycler == null) {
        break missingId;
      }

      id = R.id.expressTitle;
      TextView expressTitle = ViewBindings.findChildViewById(rootView, id);
      if (expressTitle == null) {
        break missingId;
      }

      return new OrderExpressDetailActivityBinding((FrameLayout) rootView, activityLookExpress,
          expressBack, expressClose, expressRecycler, expressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
