/*
 * Binds the show_search_associate_show_item layout, a LinearLayout row with seven child views.
 * There are five TextViews for city, description, price, time and venue, a LinearLayout around the
 * price, and a ShowStateTagView. inflate builds the row from the resource and passes it to bind.
 * bind looks up each child under the root in a fixed order and builds the instance only when all
 * seven are present. Any absent child ends binding with a NullPointerException carrying that
 * child's resource name, so a layout edit that drops or renames an id fails the first time a row
 * is bound.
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

import com.weltavan.module.view.custom.ShowStateTagView;
import com.weltavan.niumowang.show.R;

/**
 * Each field is final and set once from bind's results. The references therefore stay fixed for as
 * long as the instance is kept with its row view.
 */
public final class ShowSearchAssociateShowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView showItemCity;

  @NonNull
  public final TextView showItemDesc;

  @NonNull
  public final TextView showItemPrice;

  @NonNull
  public final LinearLayout showItemPriceLayout;

  @NonNull
  public final ShowStateTagView showItemStatus;

  @NonNull
  public final TextView showItemTime;

  @NonNull
  public final TextView showItemVenue;

  /**
   * Parameter order follows bind's lookup order. Six of the seven children are TextView or
   * LinearLayout, so a reordered call could still compile while mismatching fields.
   */
  private ShowSearchAssociateShowItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView showItemCity, @NonNull TextView showItemDesc,
      @NonNull TextView showItemPrice, @NonNull LinearLayout showItemPriceLayout,
      @NonNull ShowStateTagView showItemStatus, @NonNull TextView showItemTime,
      @NonNull TextView showItemVenue) {
    this.rootView = rootView;
    this.showItemCity = showItemCity;
    this.showItemDesc = showItemDesc;
    this.showItemPrice = showItemPrice;
    this.showItemPriceLayout = showItemPriceLayout;
    this.showItemStatus = showItemStatus;
    this.showItemTime = showItemTime;
    this.showItemVenue = showItemVenue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSearchAssociateShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root. The layout_width and
    // layout_height on the root element are not applied until the row is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSearchAssociateShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when attaching, so the returned view is the row and
    // not the parent. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.show_search_associate_show_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSearchAssociateShowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.showItemCity;
      TextView showItemCity = ViewBindings.findChildViewById(rootView, id);
      if (showItemCity == null) {
        break missingId;
      }

      id = R.id.showItemDesc;
      TextView showItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (showItemDesc == null) {
        break missingId;
      }

      id = R.id.showItemPrice;
      TextView showItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (showItemPrice == null) {
        break missingId;
      }

      id = R.id.showItemPriceLayout;
      LinearLayout showItemPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (showItemPriceLayout == null) {
        break missingId;
      }

      id = R.id.showItemStatus;
      // ShowStateTagView is assigned through the generic lookup. A different view class at this id
      // throws ClassCastException here instead of the missing-view exception.
      ShowStateTagView showItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (showItemStatus == null) {
        break missingId;
      }

      id = R.id.showItemTime;
      TextView showItemTime = ViewBindings.findChildViewById(rootView, id);
      if (showItemTime == null) {
        break missingId;
      }

      id = R.id.showItemVenue;
      TextView showItemVenue = ViewBindings.findChildViewById(rootView, id);
      if (showItemVenue == null) {
        break missingId;
      }

      return new ShowSearchAssociateShowItemBinding((LinearLayout) rootView, showItemCity,
          showItemDesc, showItemPrice, showItemPriceLayout, showItemStatus, showItemTime,
          showItemVenue);
    }
    // This runs only after a break, with id holding the failed lookup. For example, if
    // showItemTime is absent, the city through status lookups all succeeded and the message ends
    // with id/showItemTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
