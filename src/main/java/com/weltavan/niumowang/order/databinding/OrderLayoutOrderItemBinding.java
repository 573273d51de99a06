/*
 * Binds the order_item layout, whose root is a LinearLayout, to seventeen typed final child fields
 * so an item's views are resolved once and then used directly. Either inflate overload creates the
 * tree and ends in bind. bind resolves every field's view by id in a fixed order and constructs
 * the binding only if all seventeen are found. The first absent id ends the search and is reported
 * through a NullPointerException. Nothing here sets text, images or listeners; the binding only
 * holds references.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.order.R;

public final class OrderLayoutOrderItemBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout orderContentLayout;

  /**
   * bind only locates this RecyclerView and sets nothing on it, so any adapter or layout manager
   * it needs must be supplied outside this class.
   */
  @NonNull
  public final RecyclerView orderOperateRecycler;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final ConstraintLayout showLocation;

  @NonNull
  public final AppCompatImageView showLocationArrow;

  @NonNull
  public final AppCompatImageView showLocationIcon;

  @NonNull
  public final TextView showLocationText;

  @NonNull
  public final TextView showMoney;

  @NonNull
  public final TextView showName;

  @NonNull
  public final TextView showNameCity;

  @NonNull
  public final ConstraintLayout showNameLayout;

  @NonNull
  public final TextView showNameUI;

  /**
   * Typed as MFImageView rather than a platform view, so the view at this id must be that class or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final MFImageView showPoster;

  @NonNull
  public final TextView showTime;

  @NonNull
  public final LinearLayout showTimeSession;

  @NonNull
  public final TextView showTimeSessionTag;

  @NonNull
  public final TextView showTimeSessionText;

  /**
   * Only bind calls this private constructor, and bind reaches it only after every lookup returned
   * a non-null view, which is what makes the NonNull annotations hold.
   */
  private OrderLayoutOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout orderContentLayout, @NonNull RecyclerView orderOperateRecycler,
      @NonNull TextView orderStatus, @NonNull ConstraintLayout showLocation,
      @NonNull AppCompatImageView showLocationArrow, @NonNull AppCompatImageView showLocationIcon,
      @NonNull TextView showLocationText, @NonNull TextView showMoney, @NonNull TextView showName,
      @NonNull TextView showNameCity, @NonNull ConstraintLayout showNameLayout,
      @NonNull TextView showNameUI, @NonNull MFImageView showPoster, @NonNull TextView showTime,
      @NonNull LinearLayout showTimeSession, @NonNull TextView showTimeSessionTag,
      @NonNull TextView showTimeSessionText) {
    this.rootView = rootView;
    this.orderContentLayout = orderContentLayout;
    this.orderOperateRecycler = orderOperateRecycler;
    this.orderStatus = orderStatus;
    this.showLocation = showLocation;
    this.showLocationArrow = showLocationArrow;
    this.showLocationIcon = showLocationIcon;
    this.showLocationText = showLocationText;
    this.showMoney = showMoney;
    this.showName = showName;
    this.showNameCity = showNameCity;
    this.showNameLayout = showNameLayout;
    this.showNameUI = showNameUI;
    this.showPoster = showPoster;
    this.showTime = showTime;
    this.showTimeSession = showTimeSession;
    this.showTimeSessionTag = showTimeSessionTag;
    this.showTimeSessionText = showTimeSessionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderLayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling with attachToParent true and a null parent throws NullPointerException from addView.
   */
  @NonNull
  public static OrderLayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root. With true, the inflater would
    // return parent instead, and bind would then search and cast the wrong tree.
    View root = inflater.inflate(R.layout.order_layout_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderLayoutOrderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order and the first null ends the block. For example, for a layout
      // lacking both showName and showTime, only showName is reported, because it is checked
      // earlier.
      id = R.id.orderContentLayout;
      RelativeLayout orderContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderContentLayout == null) {
        break missingId;
      }

      id = R.id.orderOperateRecycler;
      RecyclerView orderOperateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (orderOperateRecycler == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.showLocation;
      ConstraintLayout showLocation = ViewBindings.findChildViewById(rootView, id);
      if (showLocation == null) {
        break missingId;
      }

      id = R.id.showLocationArrow;
      AppCompatImageView showLocationArrow = ViewBindings.findChildViewById(rootView, id);
      if (showLocationArrow == null) {
        break missingId;
      }

      id = R.id.showLocationIcon;
      AppCompatImageView showLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (showLocationIcon == null) {
        break missingId;
      }

      id = R.id.showLocationText;
      TextView showLocationText = ViewBindings.findChildViewById(rootView, id);
      if (showLocationText == null) {
        break missingId;
      }

      id = R.id.showMoney;
      TextView showMoney = ViewBindings.findChildViewById(rootView, id);
      if (showMoney == null) {
        break missingId;
      }

      id = R.id.showName;
      TextView showName = ViewBindings.findChildViewById(rootView, id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.showNameCity;
      TextView showNameCity = ViewBindings.findChildViewById(rootView, id);
      if (showNameCity == null) {
        break missingId;
      }

      id = R.id.showNameLayout;
      ConstraintLayout showNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (showNameLayout == null) {
        break missingId;
      }

      id = R.id.showNameUI;
      TextView showNameUI = ViewBindings.findChildViewById(rootView, id);
      if (showNameUI == null) {
        break missingId;
      }

      id = R.id.showPoster;
      // The generic lookup result is cast to MFImageView on assignment, so a view of another class
      // at this id throws ClassCastException here rather than yielding null.
      MFImageView showPoster = ViewBindings.findChildViewById(rootView, id);
      if (showPoster == null) {
        break missingId;
      }

      id = R.id.showTime;
      TextView showTime = ViewBindings.findChildViewById(rootView, id);
      if (showTime == null) {
        break missingId;
      }

      id = R.id.showTimeSession;
      LinearLayout showTimeSession = ViewBindings.findChildViewById(rootView, id);
      if (showTimeSession == null) {
        break missingId;
      }

      id = R.id.showTimeSessionTag;
      TextView showTimeSessionTag = ViewBindings.findChildViewById(rootView, id);
      if (showTimeSessionTag == null) {
        break missingId;
      }

      id = R.id.showTimeSessionText;
      TextView showTimeSessionText = ViewBindings.findChildViewById(rootView, id);
      if (showTimeSessionText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed. A root of another
      // ViewGroup type can therefore pass every lookup and still fail with ClassCastException at
      // this point.
      return new OrderLayoutOrderItemBinding((LinearLayout) rootView, orderContentLayout,
          orderOperateRecycler, orderStatus, showLocation, showLocationArrow, showLocationIcon,
          showLocationText, showMoney, showName, showNameCity, showNameLayout, showNameUI,
          showPoster, showTime, showTimeSession, showTimeSessionTag, showTimeSessionText);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
