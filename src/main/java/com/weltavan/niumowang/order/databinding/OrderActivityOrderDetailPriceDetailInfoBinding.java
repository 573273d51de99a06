/*
 * Holds typed references to the price detail layout: price text rows, a RecyclerView for detail
 * lines, a split line and a group of zhima-prefixed views. inflate creates the layout and passes
 * it to bind. bind looks up fourteen children by id in a fixed order and stops at the first
 * missing one, throwing a NullPointerException that names it. The view at zhimaLineV is wrapped in
 * a HorizontallineBinding, so that field holds a binding, not a view.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.app.databinding.HorizontallineBinding;
import com.weltavan.niumowang.order.R;

public final class OrderActivityOrderDetailPriceDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView cutPriceTv;

  @NonNull
  public final RelativeLayout payedPriceLayout;

  @NonNull
  public final TextView payedPriceTitleTv;

  @NonNull
  public final TextView payedPriceTv;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView priceDetailRv;

  /**
   * Typed as a plain View, so any view class at this id is accepted.
   */
  @NonNull
  public final View priceSplitLine;

  @NonNull
  public final LinearLayout subPriceLayout;

  @NonNull
  public final TextView subPriceTitleTv;

  @NonNull
  public final TextView subPriceTv;

  /**
   * A HorizontallineBinding built over the view at zhimaLineV, not the view itself.
   */
  @NonNull
  public final HorizontallineBinding zhimaLineV;

  @NonNull
  public final TextView zhimaPayTv;

  @NonNull
  public final TextView zhimaPriceTv;

  /**
   * Cast to the androidx ConstraintLayout, so the layout must use that class at this id.
   */
  @NonNull
  public final ConstraintLayout zhimaTipCl;

  @NonNull
  public final TextView zhimaTipTv;

  /**
   * Private, so every instance comes from bind with all fourteen children already found and
   * non-null.
   */
  private OrderActivityOrderDetailPriceDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cutPriceTv, @NonNull RelativeLayout payedPriceLayout,
      @NonNull TextView payedPriceTitleTv, @NonNull TextView payedPriceTv,
      @NonNull RecyclerView priceDetailRv, @NonNull View priceSplitLine,
      @NonNull LinearLayout subPriceLayout, @NonNull TextView subPriceTitleTv,
      @NonNull TextView subPriceTv, @NonNull HorizontallineBinding zhimaLineV,
      @NonNull TextView zhimaPayTv, @NonNull TextView zhimaPriceTv,
      @NonNull ConstraintLayout zhimaTipCl, @NonNull TextView zhimaTipTv) {
    this.rootLayout = rootView;
    this.cutPriceTv = cutPriceTv;
    this.payedPriceLayout = payedPriceLayout;
    this.payedPriceTitleTv = payedPriceTitleTv;
    this.payedPriceTv = payedPriceTv;
    this.priceDetailRv = priceDetailRv;
    this.priceSplitLine = priceSplitLine;
    this.subPriceLayout = subPriceLayout;
    this.subPriceTitleTv = subPriceTitleTv;
    this.subPriceTv = subPriceTv;
    this.zhimaLineV = zhimaLineV;
    this.zhimaPayTv = zhimaPayTv;
    this.zhimaPriceTv = zhimaPriceTv;
    this.zhimaTipCl = zhimaTipCl;
    this.zhimaTipTv = zhimaTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OrderActivityOrderDetailPriceDetailInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityOrderDetailPriceDetailInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout parameters; the attach, if asked for, is the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_activity_order_detail_price_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityOrderDetailPriceDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the throw below, with id naming the view
    // that was not found.
    missingId: {
      id = R.id.cut_price_tv;
      TextView cutPriceTv = (TextView) rootView.findViewById(id);
      if (cutPriceTv == null) {
        break missingId;
      }

      id = R.id.payed_price_layout;
      RelativeLayout payedPriceLayout = (RelativeLayout) rootView.findViewById(id);
      if (payedPriceLayout == null) {
        break missingId;
      }

      id = R.id.payed_price_title_tv;
      TextView payedPriceTitleTv = (TextView) rootView.findViewById(id);
      if (payedPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.payed_price_tv;
      TextView payedPriceTv = (TextView) rootView.findViewById(id);
      if (payedPriceTv == null) {
        break missingId;
      }

      id = R.id.price_detail_rv;
      // A view at this id that is not a RecyclerView makes this cast throw ClassCastException
      // instead of reaching the null check.
      RecyclerView priceDetailRv = (RecyclerView) rootView.findViewById(id);
      if (priceDetailRv == null) {
        break missingId;
      }

      id = R.id.price_split_line;
      // No cast is made, so the line is accepted as whatever View class the layout declares.
      View priceSplitLine = rootView.findViewById(id);
      if (priceSplitLine == null) {
        break missingId;
      }

      id = R.id.sub_price_layout;
      LinearLayout subPriceLayout = (LinearLayout) rootView.findViewById(id);
      if (subPriceLayout == null) {
        break missingId;
      }

      id = R.id.sub_price_title_tv;
      TextView subPriceTitleTv = (TextView) rootView.findViewById(id);
      if (subPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.sub_price_tv;
      TextView subPriceTv = (TextView) rootView.findViewById(id);
      if (subPriceTv == null) {
        break missingId;
      }

      id = R.id.zhimaLineV;
      // Found as a plain View and then bound below; a null here still reports zhimaLineV as the
      // missing id.
      View zhimaLineV = rootView.findViewById(id);
      if (zhimaLineV == null) {
        break missingId;
      }
      // Bound before the remaining zhima lookups, so an exception from this nested bind comes out
      // ahead of any later missing-view error and bypasses the message below.
      HorizontallineBinding binding_zhimaLineV = HorizontallineBinding.bind(zhimaLineV);

      id = R.id.zhimaPayTv;
      TextView zhimaPayTv = (TextView) rootView.findViewById(id);
      if (zhimaPayTv == null) {
        break missingId;
      }

      id = R.id.zhimaPriceTv;
      TextView zhimaPriceTv = (TextView) rootView.findViewById(id);
      if (zhimaPriceTv == null) {
        break missingId;
      }

      id = R.id.zhimaTipCl;
      ConstraintLayout zhimaTipCl = (ConstraintLayout) rootView.findViewById(id);
      if (zhimaTipCl == null) {
        break missingId;
      }

      id = R.id.zhimaTipTv;
      TextView zhimaTipTv = (TextView) rootView.findViewById(id);
      if (zhimaTipTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all fourteen lookups have succeeded.
      return new OrderActivityOrderDetailPriceDetailInfoBinding((LinearLayout) rootView, cutPriceTv,
          payedPriceLayout, payedPriceTitleTv, payedPriceTv, priceDetailRv, priceSplitLine,
          subPriceLayout, subPriceTitleTv, subPriceTv, binding_zhimaLineV, zhimaPayTv,
          zhimaPriceTv, zhimaTipCl, zhimaTipTv);
    }
    // For example, if zhimaTipCl and zhimaTipTv are both missing, the lookups stop at zhimaTipCl,
    // so the message ends with id/zhimaTipCl and never mentions zhimaTipTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
