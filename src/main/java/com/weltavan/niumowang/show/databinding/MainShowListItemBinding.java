/*
 * Binds one list-item layout to a FrameLayout root and fifteen child views, including two
 * MFImageView and one ShowStateTagView fields. Callers get a holder from inflate, which inflates
 * the layout, or from bind, for a view they already have. bind looks up all fifteen ids in
 * declaration order and builds the holder only when every one is found. The first id that is
 * missing makes it throw a NullPointerException naming that id, so no holder is ever returned with
 * a null field.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.module.view.custom.ShowStateTagView;
import com.weltavan.niumowang.show.R;

public final class MainShowListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final MFImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final FrameLayout showMask;

  @NonNull
  public final MFImageView showMaskImage;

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
   * Private, and reached only from bind after all fifteen lookups succeed. The order of the
   * arguments must match the order of the fields being assigned.
   */
  private MainShowListItemBinding(@NonNull FrameLayout rootView, @NonNull TextView discountTv,
      @NonNull MFImageView image, @NonNull TextView price, @NonNull LinearLayout priceLayout,
      @NonNull FrameLayout showMask, @NonNull MFImageView showMaskImage,
      @NonNull TextView showName, @NonNull TextView showNameSite,
      @NonNull TextView showRecommendDesc, @NonNull ShowStateTagView showStatus,
      @NonNull TextView showSupply, @NonNull LinearLayout showTag, @NonNull TextView showTime,
      @NonNull TextView showType, @NonNull TextView venueName) {
    this.rootView = rootView;
    this.discountTv = discountTv;
    this.image = image;
    this.price = price;
    this.priceLayout = priceLayout;
    this.showMask = showMask;
    this.showMaskImage = showMaskImage;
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainShowListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainShowListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to size the root's layout params. The real attach is the addView below,
    // so a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.main_show_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainShowListItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every null check breaks out of this labelled block. Control then skips the constructor and
    // reaches the throw, with id naming the failed lookup.
    missingId: {
      // Lookups go in a fixed order and stop at the first null. If both showName and venueName
      // were absent, six lookups succeed, the seventh breaks, and only showName is reported.
      id = R.id.discountTv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.image;
      // The generic lookup is cast to the declared type on assignment. A view with this id that is
      // not an MFImageView throws ClassCastException, not the missing-view error.
      MFImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.showMask;
      FrameLayout showMask = ViewBindings.findChildViewById(rootView, id);
      if (showMask == null) {
        break missingId;
      }

      id = R.id.showMaskImage;
      MFImageView showMaskImage = ViewBindings.findChildViewById(rootView, id);
      if (showMaskImage == null) {
        break missingId;
      }

      id = R.id.showName;
      TextView showName = ViewBindings.findChildViewById(rootView, id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.showNameSite;
      TextView showNameSite = ViewBindings.findChildViewById(rootView, id);
      if (showNameSite == null) {
        break missingId;
      }

      id = R.id.showRecommendDesc;
      TextView showRecommendDesc = ViewBindings.findChildViewById(rootView, id);
      if (showRecommendDesc == null) {
        break missingId;
      }

      id = R.id.showStatus;
      // Same rule for the custom ShowStateTagView: the id must exist and the view must be of that
      // class.
      ShowStateTagView showStatus = ViewBindings.findChildViewById(rootView, id);
      if (showStatus == null) {
        break missingId;
      }

      id = R.id.showSupply;
      TextView showSupply = ViewBindings.findChildViewById(rootView, id);
      if (showSupply == null) {
        break missingId;
      }

      id = R.id.showTag;
      LinearLayout showTag = ViewBindings.findChildViewById(rootView, id);
      if (showTag == null) {
        break missingId;
      }

      id = R.id.showTime;
      TextView showTime = ViewBindings.findChildViewById(rootView, id);
      if (showTime == null) {
        break missingId;
      }

      id = R.id.showType;
      TextView showType = ViewBindings.findChildViewById(rootView, id);
      if (showType == null) {
        break missingId;
      }

      id = R.id.venueName;
      TextView venueName = ViewBindings.findChildViewById(rootView, id);
      if (venueName == null) {
        break missingId;
      }

      // The root cast requires the layout to start with a FrameLayout. Any other root type throws
      // ClassCastException after all the child lookups have passed.
      return new MainShowListItemBinding((FrameLayout) rootView, discountTv, image, price,
          priceLayout, showMask, showMaskImage, showName, showNameSite, showRecommendDesc,
          showStatus, showSupply, showTag, showTime, showType, venueName);
    }
    // Reached only through a break. getResourceName turns the int id into the package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
