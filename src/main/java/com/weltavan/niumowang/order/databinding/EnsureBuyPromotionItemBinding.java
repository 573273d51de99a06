/*
 * Typed view holder for ensure_buy_promotion_item. Its FrameLayout root contains a promotion
 * container, flag, info and unusable-reason texts, a divider view and a selection image. inflate
 * builds the tree and passes it to bind. bind resolves the six children in a fixed order and
 * returns the binding only when all of them exist.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class EnsureBuyPromotionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout promotionContainer;

  @NonNull
  public final TextView promotionFlagTv;

  @NonNull
  public final TextView promotionInfoTv;

  @NonNull
  public final View promotionLine;

  @NonNull
  public final TextView promotionUselessReasonTv;

  @NonNull
  public final ImageView selectIv;

  private EnsureBuyPromotionItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout promotionContainer, @NonNull TextView promotionFlagTv,
      @NonNull TextView promotionInfoTv, @NonNull View promotionLine,
      @NonNull TextView promotionUselessReasonTv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.promotionContainer = promotionContainer;
    this.promotionFlagTv = promotionFlagTv;
    this.promotionInfoTv = promotionInfoTv;
    this.promotionLine = promotionLine;
    this.promotionUselessReasonTv = promotionUselessReasonTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnsureBuyPromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnsureBuyPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.ensure_buy_promotion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnsureBuyPromotionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the statements below. The first null result breaks out with id
    // set to that view's id, so later ids are never checked.
    missingId: {
      id = R.id.promotion_container;
      LinearLayout promotionContainer = rootView.findViewById(id);
      if (promotionContainer == null) {
        break missingId;
      }

      id = R.id.promotion_flag_tv;
      TextView promotionFlagTv = rootView.findViewById(id);
      if (promotionFlagTv == null) {
        break missingId;
      }

      id = R.id.promotion_info_tv;
      TextView promotionInfoTv = rootView.findViewById(id);
      if (promotionInfoTv == null) {
        break missingId;
      }

      id = R.id.promotion_line;
      View promotionLine = rootView.findViewById(id);
      if (promotionLine == null) {
        break missingId;
      }

      id = R.id.promotion_useless_reason_tv;
      TextView promotionUselessReasonTv = rootView.findViewById(id);
      if (promotionUselessReasonTv == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a root of another type throws ClassCastException
      // rather than the missing-id error.
      return new EnsureBuyPromotionItemBinding((FrameLayout) rootView, promotionContainer,
          promotionFlagTv, promotionInfoTv, promotionLine, promotionUselessReasonTv, selectIv);
    }
    // getResourceName returns the full "package:id/name" form, for example ending in id/select_iv
    // when only the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
