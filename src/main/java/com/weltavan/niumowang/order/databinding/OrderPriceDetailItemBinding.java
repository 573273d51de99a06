/*
 * Binds the five child views of the order_price_detail_item layout, whose root is a
 * ConstraintLayout, to typed fields: a tag ImageView and four TextViews for name, description,
 * price and a second price. inflate loads the layout and hands the root to bind, which creates the
 * instance only when every view resolves, so every public field is non-null.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderPriceDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStrikePrice;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private OrderPriceDetailItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTag,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvStrikePrice) {
    this.root = rootView;
    this.ivTag = ivTag;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvStrikePrice = tvStrikePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderPriceDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPriceDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below; passing a parent without attaching still lets the
    // inflater set the root's layout params from it. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.order_price_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPriceDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // The ids are checked in order; if tvName were missing after ivTag and tvDesc were found, id
    // would hold R.id.tvName and the error would name it.
    missingId: {
      id = R.id.ivTag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStrikePrice;
      TextView tvStrikePrice = rootView.findViewById(id);
      if (tvStrikePrice == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type throws a
      // ClassCastException.
      return new OrderPriceDetailItemBinding((ConstraintLayout) rootView, ivTag, tvDesc, tvName,
          tvPrice, tvStrikePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
