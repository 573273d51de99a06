/*
 * Binds the order_detail_audience_widget_item layout to a typed holder of two TextViews under a
 * LinearLayout root. inflate builds the view tree and hands its root to bind, which resolves both
 * ids and constructs the holder only when both are found. A missing view or a root that is not a
 * LinearLayout stops construction with an exception, so any instance returned has every field
 * non-null.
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

import com.weltavan.niumowang.order.R;

public final class OrderDetailAudienceWidgetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audienceItemName;

  @NonNull
  public final TextView audienceItemText;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views that have
   * already passed their null checks.
   */
  private OrderDetailAudienceWidgetItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audienceItemName, @NonNull TextView audienceItemText) {
    this.rootView = rootView;
    this.audienceItemName = audienceItemName;
    this.audienceItemText = audienceItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailAudienceWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailAudienceWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, and it makes the call
    // return the layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.order_detail_audience_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailAudienceWidgetItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.audienceItemName;
      TextView audienceItemName = rootView.findViewById(id);
      if (audienceItemName == null) {
        break missingId;
      }

      id = R.id.audienceItemText;
      TextView audienceItemText = rootView.findViewById(id);
      if (audienceItemText == null) {
        break missingId;
      }

      return new OrderDetailAudienceWidgetItemBinding((LinearLayout) rootView, audienceItemName,
          audienceItemText);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
