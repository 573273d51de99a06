/*
 * Binds the three child views of the order_price_grap_detail_item layout, a LinearLayout root with
 * an ImageView and two TextViews, to typed fields. inflate loads the layout and passes its root to
 * bind. bind looks each view up by id, builds the instance only when all three are found, and
 * otherwise throws with the first missing id.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderPriceGrapDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView priceDetailCommentsIv;

  @NonNull
  public final TextView priceDetailNameTv;

  @NonNull
  public final TextView priceDetailValueTv;

  /**
   * Private; bind calls it only after all three lookups have returned non-null views.
   */
  private OrderPriceGrapDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView priceDetailCommentsIv, @NonNull TextView priceDetailNameTv,
      @NonNull TextView priceDetailValueTv) {
    this.root = rootView;
    this.priceDetailCommentsIv = priceDetailCommentsIv;
    this.priceDetailNameTv = priceDetailNameTv;
    this.priceDetailValueTv = priceDetailValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderPriceGrapDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPriceGrapDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the view is added only by the branch below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_price_grap_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPriceGrapDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // A null at any step breaks out with id set to that step's id. For example, a missing
    // price_detail_name_tv is reported even though price_detail_value_tv is never looked up.
    missingId: {
      id = R.id.price_detail_comments_iv;
      ImageView priceDetailCommentsIv = rootView.findViewById(id);
      if (priceDetailCommentsIv == null) {
        break missingId;
      }

      id = R.id.price_detail_name_tv;
      TextView priceDetailNameTv = rootView.findViewById(id);
      if (priceDetailNameTv == null) {
        break missingId;
      }

      id = R.id.price_detail_value_tv;
      TextView priceDetailValueTv = rootView.findViewById(id);
      if (priceDetailValueTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new OrderPriceGrapDetailItemBinding((LinearLayout) rootView, priceDetailCommentsIv,
          priceDetailNameTv, priceDetailValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
