/*
 * Gives typed access to the thirteen views of the show_view_show_detail_coupon layout, whose root
 * is a LinearLayout. The inflate overloads create the view tree and pass it to bind. bind finds
 * each view by id in a fixed order and either builds the binding from all of them or throws an
 * exception that names the first id it could not find. References are final, so code that holds a
 * binding can keep using the same view objects for as long as it keeps the binding.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowViewShowDetailCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activeLayout;

  @NonNull
  public final ImageView activeNext;

  @NonNull
  public final TextView activeText;

  @NonNull
  public final TextView couponEntryTv;

  @NonNull
  public final FrameLayout couponLayout;

  @NonNull
  public final FrameLayout flVip;

  @NonNull
  public final ConstraintLayout promotionLayout;

  @NonNull
  public final LinearLayout promotionLijianLayout;

  @NonNull
  public final TextView promotionLijianText;

  @NonNull
  public final LinearLayout promotionManJianLayout;

  @NonNull
  public final TextView promotionManJianText;

  /**
   * Typed as RecyclerView, so bind only checks that the view exists; adapter and layout manager
   * setup is left to the caller.
   */
  @NonNull
  public final RecyclerView showDetailCouponRv;

  @NonNull
  public final TextView tvVip;

  /**
   * Private so a binding only comes from bind, which guarantees every argument is non-null; the
   * argument order must match the call at the end of bind.
   */
  private ShowViewShowDetailCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activeLayout, @NonNull ImageView activeNext,
      @NonNull TextView activeText, @NonNull TextView couponEntryTv,
      @NonNull FrameLayout couponLayout, @NonNull FrameLayout flVip,
      @NonNull ConstraintLayout promotionLayout, @NonNull LinearLayout promotionLijianLayout,
      @NonNull TextView promotionLijianText, @NonNull LinearLayout promotionManJianLayout,
      @NonNull TextView promotionManJianText, @NonNull RecyclerView showDetailCouponRv,
      @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.activeLayout = activeLayout;
    this.activeNext = activeNext;
    this.activeText = activeText;
    this.couponEntryTv = couponEntryTv;
    this.couponLayout = couponLayout;
    this.flVip = flVip;
    this.promotionLayout = promotionLayout;
    this.promotionLijianLayout = promotionLijianLayout;
    this.promotionLijianText = promotionLijianText;
    this.promotionManJianLayout = promotionManJianLayout;
    this.promotionManJianText = promotionManJianText;
    this.showDetailCouponRv = showDetailCouponRv;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowViewShowDetailCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no parent-derived layout params
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false inside inflate so the layout's own root comes back for bind; when
   * attachToParent is true the view is added afterwards, which requires a non-null parent or
   * addView fails.
   */
  @NonNull
  public static ShowViewShowDetailCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_view_show_detail_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing view, so only one id is ever reported: if promotionLayout and tvVip
   * were both missing, the message would name promotionLayout because it is checked sixth and
   * tvVip last.
   */
  @NonNull
  public static ShowViewShowDetailCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception, with
    // id left at the failing lookup.
    missingId: {
      id = R.id.activeLayout;
      LinearLayout activeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeLayout == null) {
        break missingId;
      }

      id = R.id.activeNext;
      ImageView activeNext = ViewBindings.findChildViewById(rootView, id);
      if (activeNext == null) {
        break missingId;
      }

      id = R.id.activeText;
      TextView activeText = ViewBindings.findChildViewById(rootView, id);
      if (activeText == null) {
        break missingId;
      }

      id = R.id.couponEntryTv;
      TextView couponEntryTv = ViewBindings.findChildViewById(rootView, id);
      if (couponEntryTv == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      FrameLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.flVip;
      FrameLayout flVip = ViewBindings.findChildViewById(rootView, id);
      if (flVip == null) {
        break missingId;
      }

      id = R.id.promotionLayout;
      ConstraintLayout promotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionLayout == null) {
        break missingId;
      }

      id = R.id.promotionLijianLayout;
      LinearLayout promotionLijianLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionLijianLayout == null) {
        break missingId;
      }

      id = R.id.promotionLijianText;
      TextView promotionLijianText = ViewBindings.findChildViewById(rootView, id);
      if (promotionLijianText == null) {
        break missingId;
      }

      id = R.id.promotionManJianLayout;
      LinearLayout promotionManJianLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionManJianLayout == null) {
        break missingId;
      }

      id = R.id.promotionManJianText;
      TextView promotionManJianText = ViewBindings.findChildViewById(rootView, id);
      if (promotionManJianText == null) {
        break missingId;
      }

      id = R.id.showDetailCouponRv;
      RecyclerView showDetailCouponRv = ViewBindings.findChildViewById(rootView, id);
      if (showDetailCouponRv == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeeded; the cast requires the layout's root
      // element to be a LinearLayout, otherwise a ClassCastException is thrown.
      return new ShowViewShowDetailCouponBinding((LinearLayout) rootView, activeLayout, activeNext,
          activeText, couponEntryTv, couponLayout, flVip, promotionLayout, promotionLijianLayout,
          promotionLijianText, promotionManJianLayout, promotionManJianText, showDetailCouponRv,
          tvVip);
    }
    // getResourceName gives the full package:type/entry name, which is easier to trace in a crash
    // log than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
