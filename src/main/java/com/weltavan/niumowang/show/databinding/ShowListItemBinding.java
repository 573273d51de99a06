/*
 * Holds typed references to the views of the show_list_item layout so callers can fill a row
 * without repeated id lookups. There are two ways to get an instance. The inflate methods build
 * the layout from R.layout.show_list_item and hand the new root to bind. Callers with an already
 * built root can call bind directly. bind finds all seventeen child views below the root and
 * passes them, with the root, to the private constructor. After that the instance exposes them
 * only through final fields and getRoot.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.weltavan.android.libview.AdjuestViewGroup;
import com.weltavan.niumowang.show.R;

/**
 * The class is final and the constructor private, so instances come only from bind, called
 * directly or through inflate. Every view field is assigned once, and bind has already checked it
 * is not null.
 */
public final class ShowListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View commentsDividerLine;

  @NonNull
  public final RelativeLayout commentsLayout;

  @NonNull
  public final AppCompatTextView discount;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final ImageView ivSupportVip;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView showName;

  @NonNull
  public final RatingBar showRbRate;

  @NonNull
  public final AdjuestViewGroup showStatusContainer;

  @NonNull
  public final TextView showTime;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView venueDistance;

  @NonNull
  public final FlexboxLayout venueLayout;

  @NonNull
  public final TextView venueLine;

  @NonNull
  public final TextView venueName;

  /**
   * Takes the root, then the seventeen children in the order bind finds them. If the parameter
   * order changes, the call at the end of bind must change too. Many parameters share a type, so a
   * reordered call can still compile while putting views in the wrong fields.
   */
  private ShowListItemBinding(@NonNull RelativeLayout rootView, @NonNull View commentsDividerLine,
      @NonNull RelativeLayout commentsLayout, @NonNull AppCompatTextView discount,
      @NonNull LinearLayout discountLayout, @NonNull SimpleDraweeView image,
      @NonNull ImageView ivSupportVip, @NonNull TextView price, @NonNull LinearLayout priceLayout,
      @NonNull TextView showName, @NonNull RatingBar showRbRate,
      @NonNull AdjuestViewGroup showStatusContainer, @NonNull TextView showTime,
      @NonNull TextView tvComments, @NonNull TextView venueDistance,
      @NonNull FlexboxLayout venueLayout, @NonNull TextView venueLine,
      @NonNull TextView venueName) {
    this.rootView = rootView;
    this.commentsDividerLine = commentsDividerLine;
    this.commentsLayout = commentsLayout;
    this.discount = discount;
    this.discountLayout = discountLayout;
    this.image = image;
    this.ivSupportVip = ivSupportVip;
    this.price = price;
    this.priceLayout = priceLayout;
    this.showName = showName;
    this.showRbRate = showRbRate;
    this.showStatusContainer = showStatusContainer;
    this.showTime = showTime;
    this.tvComments = tvComments;
    this.venueDistance = venueDistance;
    this.venueLayout = venueLayout;
    this.venueLine = venueLine;
    this.venueName = venueName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot create layout params for the root. The
    // layout_width and layout_height set on the root element are then not applied until the row is
    // added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build matching layout params, but attachToRoot is
    // false so the inflater returns the row rather than the parent. If attachToParent is true and
    // parent is null, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.show_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path. Reaching the return
    // inside the block means all seventeen views were found.
    missingId: {
      id = R.id.comments_divider_line;
      // findChildViewById searches the root's descendants, so a view only counts if it sits under
      // the root. Lookups run in field order, and the first absent id is the one reported.
      View commentsDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (commentsDividerLine == null) {
        break missingId;
      }

      id = R.id.comments_layout;
      RelativeLayout commentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsLayout == null) {
        break missingId;
      }

      id = R.id.discount;
      AppCompatTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivSupportVip;
      ImageView ivSupportVip = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportVip == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.showName;
      TextView showName = ViewBindings.findChildViewById(rootView, id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.show_rb_rate;
      RatingBar showRbRate = ViewBindings.findChildViewById(rootView, id);
      if (showRbRate == null) {
        break missingId;
      }

      id = R.id.showStatusContainer;
      AdjuestViewGroup showStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (showStatusContainer == null) {
        break missingId;
      }

      id = R.id.showTime;
      TextView showTime = ViewBindings.findChildViewById(rootView, id);
      if (showTime == null) {
        break missingId;
      }

      id = R.id.tvComments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.venueDistance;
      TextView venueDistance = ViewBindings.findChildViewById(rootView, id);
      if (venueDistance == null) {
        break missingId;
      }

      id = R.id.venueLayout;
      FlexboxLayout venueLayout = ViewBindings.findChildViewById(rootView, id);
      if (venueLayout == null) {
        break missingId;
      }

      id = R.id.venueLine;
      TextView venueLine = ViewBindings.findChildViewById(rootView, id);
      if (venueLine == null) {
        break missingId;
      }

      id = R.id.venueName;
      TextView venueName = ViewBindings.findChildViewById(rootView, id);
      if (venueName == null) {
        break missingId;
      }

      // The root is cast without a check. Binding a root that is not a RelativeLayout therefore
      // throws ClassCastException, but only after every lookup has succeeded.
      return new ShowListItemBinding((RelativeLayout) rootView, commentsDividerLine,
          commentsLayout, discount, discountLayout, image, ivSupportVip, price, priceLayout,
          showName, showRbRate, showStatusContainer, showTime, tvComments, venueDistance,
          venueLayout, venueLine, venueName);
    }
    // This line is reached only through a break, and id still holds the lookup that failed.
    // getResourceName gives the full resource name; for example, an absent venue name view yields
    // a message ending in id/venueName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
