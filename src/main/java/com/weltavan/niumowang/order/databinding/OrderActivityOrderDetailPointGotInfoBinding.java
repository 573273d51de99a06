/*
 * Binds the point info layout, whose root LinearLayout holds one required TextView, and exposes
 * both through typed fields. inflate creates the layout and calls bind, which does a single id
 * lookup and throws if that lookup fails.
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

public final class OrderActivityOrderDetailPointGotInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Same object as the root, because bind stores the root view both here and in rootLayout.
   */
  @NonNull
  public final LinearLayout pointGotInfoLayout;

  @NonNull
  public final TextView pointGotInfoTv;

  private OrderActivityOrderDetailPointGotInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pointGotInfoLayout, @NonNull TextView pointGotInfoTv) {
    this.rootLayout = rootView;
    this.pointGotInfoLayout = pointGotInfoLayout;
    this.pointGotInfoTv = pointGotInfoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OrderActivityOrderDetailPointGotInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityOrderDetailPointGotInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When asked for, the attach is done by the addView below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.order_activity_order_detail_point_got_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityOrderDetailPointGotInfoBinding bind(@NonNull View rootView) {
    // The root doubles as this container, so no lookup is needed; a root that is not a
    // LinearLayout fails here with ClassCastException before the text view is checked.
    LinearLayout pointGotInfoLayout = (LinearLayout) rootView;

    int id = R.id.point_got_info_tv;
    TextView pointGotInfoTv = (TextView) rootView.findViewById(id);
    // With only one required child, a plain if takes the place of the labeled block used where
    // several children are looked up.
    if (pointGotInfoTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new OrderActivityOrderDetailPointGotInfoBinding((LinearLayout) rootView, pointGotInfoLayout,
        pointGotInfoTv);
  }
}
