/*
 * Binds the show_detail_dialog_promotion_info layout to typed fields: a confirm TextView and two
 * LinearLayout and TextView pairs, promotionInfo and immidiatelyPromotionInfo. Every inflate call
 * funnels into bind, which finds the five children by ID in the order they are declared. It builds
 * the binding only if none is missing, so the public fields are non-null for the life of the
 * instance. getRoot returns the layout's LinearLayout root.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowDetailDialogPromotionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout immidiatelyPromotionInfoLayout;

  @NonNull
  public final TextView immidiatelyPromotionInfoTv;

  @NonNull
  public final LinearLayout promotionInfoLayout;

  @NonNull
  public final TextView promotionInfoTv;

  private ShowDetailDialogPromotionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirm, @NonNull LinearLayout immidiatelyPromotionInfoLayout,
      @NonNull TextView immidiatelyPromotionInfoTv,
      @NonNull LinearLayout promotionInfoLayout, @NonNull TextView promotionInfoTv) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.immidiatelyPromotionInfoLayout = immidiatelyPromotionInfoLayout;
    this.immidiatelyPromotionInfoTv = immidiatelyPromotionInfoTv;
    this.promotionInfoLayout = promotionInfoLayout;
    this.promotionInfoTv = promotionInfoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailDialogPromotionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailDialogPromotionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the inflater returns the
    // layout's own root rather than parent. That root is what bind needs.
    View root = inflater.inflate(R.layout.show_detail_dialog_promotion_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailDialogPromotionInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.immidiately_promotion_info_layout;
      // The declared type comes from the assignment target. A view with this ID that is not a
      // LinearLayout therefore fails with ClassCastException at this line rather than at the null
      // check.
      LinearLayout immidiatelyPromotionInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (immidiatelyPromotionInfoLayout == null) {
        break missingId;
      }

      id = R.id.immidiately_promotion_info_tv;
      TextView immidiatelyPromotionInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (immidiatelyPromotionInfoTv == null) {
        break missingId;
      }

      id = R.id.promotion_info_layout;
      LinearLayout promotionInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionInfoLayout == null) {
        break missingId;
      }

      id = R.id.promotion_info_tv;
      TextView promotionInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (promotionInfoTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. A root of another type
      // passed to bind throws ClassCastException.
      return new ShowDetailDialogPromotionInfoBinding((LinearLayout) rootView, confirm,
          immidiatelyPromotionInfoLayout, immidiatelyPromotionInfoTv, promotionInfoLayout,
          promotionInfoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
