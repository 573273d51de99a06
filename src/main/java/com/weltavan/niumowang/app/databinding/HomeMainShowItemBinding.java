/*
 * Keeps direct references to the views of the home_main_show_item layout, so callers read fields
 * instead of repeating lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root to bind. bind looks up the
 * seventeen child views by id in a fixed order and builds the instance through the private
 * constructor. The first id that finds nothing aborts the whole bind with a NullPointerException
 * naming that id. All fields are final, so one binding stays tied to the views of one inflated
 * tree.
 */
package com.weltavan.niumowang.app.databinding;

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
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.weltavan.android.libview.AdjuestViewGroup;
import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.common.font.FontDINCondensedBoldTextView;

public final class HomeMainShowItemBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the passed view to RelativeLayout, so the layout's outer
   * element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View commentsDividerLine;

  @NonNull
  public final RelativeLayout commentsLayout;

  @NonNull
  public final FontDINCondensedBoldTextView discount;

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
   * Private so that instances only come from bind, which calls it only after every child lookup
   * has returned a view.
   */
  private HomeMainShowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View commentsDividerLine, @NonNull RelativeLayout commentsLayout,
      @NonNull FontDINCondensedBoldTextView discount, @NonNull LinearLayout discountLayout,
      @NonNull SimpleDraweeView image, @NonNull ImageView ivSupportVip, @NonNull TextView price,
      @NonNull LinearLayout priceLayout, @NonNull TextView showName, @NonNull RatingBar showRbRate,
      @NonNull AdjuestViewGroup showStatusContainer, @NonNull TextView showTime,
      @NonNull TextView tvComments, @NonNull TextView venueDistance,
      @NonNull FlexboxLayout venueLayout, @NonNull TextView venueLine, @NonNull TextView venueName) {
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

  /**
   * Returns the same RelativeLayout that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // the root that suit the parent's type, without adding it; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.home_main_show_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainShowItemBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // A failed lookup breaks out of this labeled block straight past the return and into the error
    // code below, with id still holding the id that failed.
    missingId: {
      // id is set before each lookup, so a break leaves it on the view that was not found. Lookups
      // run in this order and stop at the first miss: if both image and price are absent, only
      // image is reported.
      id = R.id.comments_divider_line;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth of the layout.
      View commentsDividerLine = rootView.findViewById(id);
      if (commentsDividerLine == null) {
        break missingId;
      }

      id = R.id.comments_layout;
      RelativeLayout commentsLayout = rootView.findViewById(id);
      if (commentsLayout == null) {
        break missingId;
      }

      id = R.id.discount;
      FontDINCondensedBoldTextView discount = rootView.findViewById(id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      LinearLayout discountLayout = rootView.findViewById(id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivSupportVip;
      ImageView ivSupportVip = rootView.findViewById(id);
      if (ivSupportVip == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.showName;
      TextView showName = rootView.findViewById(id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.show_rb_rate;
      RatingBar showRbRate = rootView.findViewById(id);
      if (showRbRate == null) {
        break missingId;
      }

      id = R.id.showStatusContainer;
      AdjuestViewGroup showStatusContainer = rootView.findViewById(id);
      if (showStatusContainer == null) {
        break missingId;
      }

      id = R.id.showTime;
      TextView showTime = rootView.findViewById(id);
      if (showTime == null) {
        break missingId;
      }

      id = R.id.tvComments;
      TextView tvComments = rootView.findViewById(id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.venueDistance;
      TextView venueDistance = rootView.findViewById(id);
      if (venueDistance == null) {
        break missingId;
      }

      id = R.id.venueLayout;
      FlexboxLayout venueLayout = rootView.findViewById(id);
      if (venueLayout == null) {
        break missingId;
      }

      id = R.id.venueLine;
      TextView venueLine = rootView.findViewById(id);
      if (venueLine == null) {
        break missingId;
      }

      id = R.id.venueName;
      TextView venueName = rootView.findViewById(id);
      if (venueName == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new HomeMainShowItemBinding((RelativeLayout) rootView, commentsDividerLine,
          commentsLayout, discount, discountLayout, image, ivSupportVip, price, priceLayout,
          showName, showRbRate, showStatusContainer, showTime, tvComments, venueDistance,
          venueLayout, venueLine, venueName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, a
    // missing image view yields a name ending in id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
