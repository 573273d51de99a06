/*
 * Binds order_payment_tips_stand, a LinearLayout root with one TextView, standText, so callers can
 * set its text without findViewById. inflate and bind share one path: build or receive the root,
 * find standText beneath it, and throw naming its ID if it is absent.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderPaymentTipsStandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView standText;

  private OrderPaymentTipsStandBinding(@NonNull LinearLayout rootView, @NonNull TextView standText) {
    this.rootView = rootView;
    this.standText = standText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPaymentTipsStandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPaymentTipsStandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.order_payment_tips_stand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPaymentTipsStandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required child, standText's ID is the only one that can reach the error path.
      id = R.id.standText;
      TextView standText = ViewBindings.findChildViewById(rootView, id);
      if (standText == null) {
        break missingId;
      }

      return new OrderPaymentTipsStandBinding((LinearLayout) rootView, standText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
