/*
 * Binds the show_list_item layout, whose root is a RelativeLayout, to seventeen typed child
 * references covering the picture, name, time, price, discount, venue, comments, rating and status
 * views. bind resolves them in a fixed order and constructs the binding only when every one is
 * present, so code holding an instance can use any field without null checks. The two inflate
 * overloads create the tree from R.layout.show_list_item and pass it to bind. Because the
 * constructor is private, instances are built no other way.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.weltavan.android.libview.AdjuestViewGroup;
import com.weltavan.niumowang.app.R;

public final class ShowListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so only View members are reachable through this field.
   */
  @NonNull
  public final View commentsDividerLine;

  @NonNull
  public final RelativeLayout commentsLayout;

  @NonNull
  public final AppCompatTextView discount;

  @NonNull
  public final LinearLayout discountLayout;

  /**
   * A Fresco SimpleDraweeView, so the picture for this row is set through Fresco's drawee API.
   */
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
   * Takes each reference already verified non-null by bind, in the same order bind looks them up.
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
    // Inflates detached and without a parent, leaving the caller to add the root to a container if
    // needed.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so it can produce matching LayoutParams.
   * Attachment happens through addView when attachToParent is true, which requires a non-null
   * parent.
   */
  @NonNull
  public static ShowListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById is generic, so each result is implicitly cast to the local variable's declared
   * type. A view of an incompatible class that carries a matching id therefore throws
   * ClassCastException at that lookup rather than being reported as missing.
   */
  @NonNull
  public static ShowListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Resource ids in this layout mix snake_case, such as comments_divider_line, and camelCase,
      // such as showName. Each field uses the camelCase form regardless.
      id = R.id.comments_divider_line;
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
      AppCompatTextView discount = rootView.findViewById(id);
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

      // Lookups continue in this order. For example, if the views up to image exist but
      // ivSupportVip does not, the break fires with id set to R.id.ivSupportVip, and price and
      // every later view are never searched.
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

      // The root must be a RelativeLayout for this cast to succeed; otherwise ClassCastException
      // follows even though every child was found.
      return new ShowListItemBinding((RelativeLayout) rootView, commentsDividerLine, commentsLayout,
          discount, discountLayout, image, ivSupportVip, price, priceLayout, showName, showRbRate,
          showStatusContainer, showTime, tvComments, venueDistance, venueLayout, venueLine,
          venueName);
    }
    // Only reached through a break, with id naming the first absent view, which getResourceName
    // turns into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
