/*
 * Binds a layout whose FrameLayout root contains one BubbleTextView, tvBubbleTip, and exposes it
 * as a typed field. inflate builds the view from R.layout.order_popup_vip_buy, and bind finds the
 * bubble by id, throwing NullPointerException with its resource name if it is absent.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.app.widgets.Bubble.BubbleTextView;
import com.weltavan.niumowang.order.R;

public final class OrderPopupVipBuyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BubbleTextView tvBubbleTip;

  private OrderPopupVipBuyBinding(@NonNull FrameLayout rootView,
      @NonNull BubbleTextView tvBubbleTip) {
    this.rootView = rootView;
    this.tvBubbleTip = tvBubbleTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPopupVipBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPopupVipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added by hand when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.order_popup_vip_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPopupVipBuyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvBubbleTip;
      BubbleTextView tvBubbleTip = rootView.findViewById(id);
      if (tvBubbleTip == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, so it must itself be a FrameLayout or a
      // ClassCastException is thrown.
      return new OrderPopupVipBuyBinding((FrameLayout) rootView, tvBubbleTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
