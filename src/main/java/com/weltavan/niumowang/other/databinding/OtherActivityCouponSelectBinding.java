/*
 * Binds the other_activity_coupon_select layout, whose LinearLayout root must hold eleven children
 * of mixed widget types, including two RecyclerViews and a SwipeRefreshLayout. The inflate
 * overloads hand the new view to bind, which checks each child in a fixed order and only then
 * calls the private constructor. The first absent child ends the search with an exception carrying
 * its resource name.
 */
package com.weltavan.niumowang.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.other.R;

public final class OtherActivityCouponSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCoupon;

  @NonNull
  public final LinearLayout addCouponLayout;

  @NonNull
  public final EditText couponEdit;

  /**
   * Declared as plain View, so any widget type carrying coupon_type_split_line satisfies the
   * lookup.
   */
  @NonNull
  public final View couponTypeSplitLine;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final SwipeRefreshLayout pullrefreshLayout;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final TextView resultMessage;

  @NonNull
  public final RecyclerView unusableRecyclerView;

  @NonNull
  public final RecyclerView usableRecyclerView;

  @NonNull
  public final TextView useNoCouponTv;

  /**
   * Called only from bind; since several parameters share a type, swapping two TextView or
   * RecyclerView arguments would still compile yet point fields at the wrong views.
   */
  private OtherActivityCouponSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCoupon, @NonNull LinearLayout addCouponLayout,
      @NonNull EditText couponEdit, @NonNull View couponTypeSplitLine,
      @NonNull LinearLayout emptyLayout, @NonNull SwipeRefreshLayout pullrefreshLayout,
      @NonNull ImageView resultImage, @NonNull TextView resultMessage,
      @NonNull RecyclerView unusableRecyclerView, @NonNull RecyclerView usableRecyclerView,
      @NonNull TextView useNoCouponTv) {
    this.rootView = rootView;
    this.addCoupon = addCoupon;
    this.addCouponLayout = addCouponLayout;
    this.couponEdit = couponEdit;
    this.couponTypeSplitLine = couponTypeSplitLine;
    this.emptyLayout = emptyLayout;
    this.pullrefreshLayout = pullrefreshLayout;
    this.resultImage = resultImage;
    this.resultMessage = resultMessage;
    this.unusableRecyclerView = unusableRecyclerView;
    this.usableRecyclerView = usableRecyclerView;
    this.useNoCouponTv = useNoCouponTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherActivityCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherActivityCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent separately instead of through attachToRoot, so root stays the
    // layout's top view that bind casts to LinearLayout; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.other_activity_coupon_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherActivityCouponSelectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Search order decides the report: if both result_image and use_no_coupon_tv were missing,
      // the break after result_image fires first, so only result_image is named.
      id = R.id.add_coupon;
      TextView addCoupon = ViewBindings.findChildViewById(rootView, id);
      if (addCoupon == null) {
        break missingId;
      }

      id = R.id.add_coupon_layout;
      LinearLayout addCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCouponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_edit;
      EditText couponEdit = ViewBindings.findChildViewById(rootView, id);
      if (couponEdit == null) {
        break missingId;
      }

      id = R.id.coupon_type_split_line;
      View couponTypeSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (couponTypeSplitLine == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.pullrefreshLayout;
      SwipeRefreshLayout pullrefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullrefreshLayout == null) {
        break missingId;
      }

      id = R.id.result_image;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.result_message;
      TextView resultMessage = ViewBindings.findChildViewById(rootView, id);
      if (resultMessage == null) {
        break missingId;
      }

      id = R.id.unusable_recyclerView;
      RecyclerView unusableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (unusableRecyclerView == null) {
        break missingId;
      }

      id = R.id.usable_recyclerView;
      // Searched after unusable_recyclerView; either one being absent blocks construction even
      // when the other exists.
      RecyclerView usableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (usableRecyclerView == null) {
        break missingId;
      }

      id = R.id.use_no_coupon_tv;
      TextView useNoCouponTv = ViewBindings.findChildViewById(rootView, id);
      if (useNoCouponTv == null) {
        break missingId;
      }

      // All eleven lookups succeeded here; the LinearLayout cast is the remaining check and throws
      // ClassCastException for any other root type.
      return new OtherActivityCouponSelectBinding((LinearLayout) rootView, addCoupon,
          addCouponLayout, couponEdit, couponTypeSplitLine, emptyLayout, pullrefreshLayout,
          resultImage, resultMessage, unusableRecyclerView, usableRecyclerView, useNoCouponTv);
    }
    // id still holds the failed lookup, which getResourceName turns into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
