/*
 * Holds direct references to the thirteen child views of the main_show_list_item layout, rooted at
 * a LinearLayout, so a list row can be filled without repeated lookups. Both inflate overloads
 * create the view tree and hand it to bind. bind resolves every child by id and builds the
 * instance only when all of them are found; otherwise it throws, naming the first id it could not
 * find. The private constructor sets each field once, so a binding points at one view tree for its
 * whole life.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.module.view.custom.ShowStateTagView;
import com.weltavan.niumowang.app.R;

public final class MainShowListItemBinding implements ViewBinding {
  /**
   * Root of the inflated row, kept private and returned by getRoot with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final MFImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView showName;

  @NonNull
  public final TextView showNameSite;

  @NonNull
  public final TextView showRecommendDesc;

  @NonNull
  public final ShowStateTagView showStatus;

  @NonNull
  public final TextView showSupply;

  @NonNull
  public final LinearLayout showTag;

  @NonNull
  public final TextView showTime;

  @NonNull
  public final TextView showType;

  @NonNull
  public final TextView venueName;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private MainShowListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView discountTv,
      @NonNull MFImageView image, @NonNull TextView price, @NonNull LinearLayout priceLayout,
      @NonNull TextView showName, @NonNull TextView showNameSite,
      @NonNull TextView showRecommendDesc, @NonNull ShowStateTagView showStatus,
      @NonNull TextView showSupply, @NonNull LinearLayout showTag, @NonNull TextView showTime,
      @NonNull TextView showType, @NonNull TextView venueName) {
    this.rootView = rootView;
    this.discountTv = discountTv;
    this.image = image;
    this.price = price;
    this.priceLayout = priceLayout;
    this.showName = showName;
    this.showNameSite = showNameSite;
    this.showRecommendDesc = showRecommendDesc;
    this.showStatus = showStatus;
    this.showSupply = showSupply;
    this.showTag = showTag;
    this.showTime = showTime;
    this.showType = showType;
    this.venueName = venueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters come from the layout file alone and
   * the view is not attached anywhere.
   */
  @NonNull
  public static MainShowListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach, but it still receives the parent so it can build
   * LayoutParams of the parent's type; attaching is then done by hand. When attachToParent is
   * true, the parent must be non-null because addView is called on it.
   */
  @NonNull
  public static MainShowListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_show_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the root
    // may already sit inside the parent.
    return bind(root);
  }

  /**
   * Looks up each child with findViewById, which searches rootView and its descendants, in a fixed
   * order. Each step stores the id before its lookup, so when a lookup returns null the labelled
   * break leaves id holding exactly that view's id. For example, if discountTv is found but image
   * is not, id is R.id.image and the message names that resource.
   */
  @NonNull
  public static MainShowListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.discountTv;
      TextView discountTv = rootView.findViewById(id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.image;
      MFImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.showName;
      TextView showName = rootView.findViewById(id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.showNameSite;
      TextView showNameSite = rootView.findViewById(id);
      if (showNameSite == null) {
        break missingId;
      }

      id = R.id.showRecommendDesc;
      TextView showRecommendDesc = rootView.findViewById(id);
      if (showRecommendDesc == null) {
        break missingId;
      }

      id = R.id.showStatus;
      ShowStateTagView showStatus = rootView.findViewById(id);
      if (showStatus == null) {
        break missingId;
      }

      id = R.id.showSupply;
      TextView showSupply = rootView.findViewById(id);
      if (showSupply == null) {
        break missingId;
      }

      id = R.id.showTag;
      LinearLayout showTag = rootView.findViewById(id);
      if (showTag == null) {
        break missingId;
      }

      id = R.id.showTime;
      TextView showTime = rootView.findViewById(id);
      if (showTime == null) {
        break missingId;
      }

      id = R.id.showType;
      TextView showType = rootView.findViewById(id);
      if (showType == null) {
        break missingId;
      }

      id = R.id.venueName;
      TextView venueName = rootView.findViewById(id);
      if (venueName == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root class raises
      // ClassCastException here, even after every child was found.
      return new MainShowListItemBinding((LinearLayout) rootView, discountTv, image, price,
          priceLayout, showName, showNameSite, showRecommendDesc, showStatus, showSupply, showTag,
          showTime, showType, venueName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
