/*
 * Binds the order_activity_grap_ticket_order layout, whose root LinearLayout is exposed both as
 * rootView and as mainContent, plus a ViewPager looked up by id. Both inflate overloads end in
 * bind, which fails with a NullPointerException naming the viewpager id when that view is absent.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.weltavan.niumowang.order.R;

public final class OrderActivityGrapTicketOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot(); bind assigns it from the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ViewPager viewpager;

  private OrderActivityGrapTicketOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainContent, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityGrapTicketOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityGrapTicketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_activity_grap_ticket_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityGrapTicketOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is taken as mainContent directly, so this step cannot break out. A root that is
      // not a LinearLayout throws ClassCastException here, before the viewpager lookup.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new OrderActivityGrapTicketOrderBinding((LinearLayout) rootView, mainContent,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
