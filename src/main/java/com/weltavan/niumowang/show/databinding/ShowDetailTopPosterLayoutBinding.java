/*
 * Binds the views of the show_detail_top_poster_layout resource to typed final fields, so callers
 * can reach them without doing their own lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds each required child by ID and passes them, together with the
 * root, to the private constructor. A binding exists only when all ten child lookups succeed;
 * otherwise bind throws before any instance is created.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.R;

public final class ShowDetailTopPosterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final SimpleDraweeView poster;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout showDetailAnchorIndicate;

  @NonNull
  public final TextView showDetailStatusTv;

  @NonNull
  public final TextView showName;

  @NonNull
  public final TextView showRecommendDesc;

  @NonNull
  public final FrameLayout showStatusLayout;

  @NonNull
  public final LinearLayout showTag;

  @NonNull
  public final TextView showTime;

  /**
   * This view is not looked up by ID: bind casts the root view itself into this field, so it is
   * the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout topContainer;

  private ShowDetailTopPosterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView discountTv, @NonNull SimpleDraweeView poster, @NonNull TextView price,
      @NonNull LinearLayout showDetailAnchorIndicate, @NonNull TextView showDetailStatusTv,
      @NonNull TextView showName, @NonNull TextView showRecommendDesc,
      @NonNull FrameLayout showStatusLayout, @NonNull LinearLayout showTag,
      @NonNull TextView showTime, @NonNull RelativeLayout topContainer) {
    this.rootView = rootView;
    this.discountTv = discountTv;
    this.poster = poster;
    this.price = price;
    this.showDetailAnchorIndicate = showDetailAnchorIndicate;
    this.showDetailStatusTv = showDetailStatusTv;
    this.showName = showName;
    this.showRecommendDesc = showRecommendDesc;
    this.showStatusLayout = showStatusLayout;
    this.showTag = showTag;
    this.showTime = showTime;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailTopPosterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailTopPosterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and is done by the explicit addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.show_detail_top_poster_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailTopPosterLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // still holds the resource ID of the first child that was not found.
    int id;
    missingId: {
      id = R.id.discountTv;
      TextView discountTv = (TextView) rootView.findViewById(id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.poster;
      SimpleDraweeView poster = (SimpleDraweeView) rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.showDetailAnchorIndicate;
      LinearLayout showDetailAnchorIndicate = (LinearLayout) rootView.findViewById(id);
      if (showDetailAnchorIndicate == null) {
        break missingId;
      }

      id = R.id.showDetailStatusTv;
      TextView showDetailStatusTv = (TextView) rootView.findViewById(id);
      if (showDetailStatusTv == null) {
        break missingId;
      }

      id = R.id.showName;
      TextView showName = (TextView) rootView.findViewById(id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.show_recommend_desc;
      TextView showRecommendDesc = (TextView) rootView.findViewById(id);
      if (showRecommendDesc == null) {
        break missingId;
      }

      id = R.id.show_status_layout;
      FrameLayout showStatusLayout = (FrameLayout) rootView.findViewById(id);
      if (showStatusLayout == null) {
        break missingId;
      }

      id = R.id.showTag;
      LinearLayout showTag = (LinearLayout) rootView.findViewById(id);
      if (showTag == null) {
        break missingId;
      }

      id = R.id.showTime;
      TextView showTime = (TextView) rootView.findViewById(id);
      if (showTime == null) {
        break missingId;
      }

      // This cast runs before the constructor call, so a root that is not a RelativeLayout throws
      // ClassCastException here, after all child lookups have passed.
      RelativeLayout topContainer = (RelativeLayout) rootView;

      return new ShowDetailTopPosterLayoutBinding((RelativeLayout) rootView, discountTv, poster,
          price, showDetailAnchorIndicate, showDetailStatusTv, showName, showRecommendDesc,
          showStatusLayout, showTag, showTime, topContainer);
    }
    // Turns the numeric ID into its full resource name so the exception message names the missing
    // view. Lookups run in a fixed order, so a layout lacking both price and showTime reports
    // price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
