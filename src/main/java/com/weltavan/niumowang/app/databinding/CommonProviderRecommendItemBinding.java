/*
 * Binds the provider recommendation item layout, a LinearLayout root with eleven required
 * children: eight TextViews, an MFImageView, a ShowStateTagView and an inner LinearLayout. Each
 * inflate overload inflates the layout and passes its root to bind. bind resolves the children one
 * by one. It either returns a holder with every field set or throws on the first absent id. The
 * holder never changes, so one lookup serves every later update of the item's views.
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
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.module.view.custom.ShowStateTagView;
import com.weltavan.niumowang.app.R;

/**
 * All child fields are public and final. Only the root is kept private, and it is reached through
 * getRoot as a LinearLayout.
 */
public final class CommonProviderRecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView riDiscount;

  @NonNull
  public final MFImageView riImage;

  @NonNull
  public final TextView riPrice;

  @NonNull
  public final LinearLayout riPriceLayout;

  @NonNull
  public final TextView riRecommendDesc;

  @NonNull
  public final TextView riShowName;

  @NonNull
  public final ShowStateTagView riShowStatus;

  @NonNull
  public final TextView riShowTime;

  @NonNull
  public final TextView riSiteName;

  @NonNull
  public final TextView riSupply;

  @NonNull
  public final TextView riTypeName;

  /**
   * Argument order here must match bind's final call. All eleven children are passed by position,
   * and several share the TextView type, so swapping two of them would still compile.
   */
  private CommonProviderRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView riDiscount, @NonNull MFImageView riImage, @NonNull TextView riPrice,
      @NonNull LinearLayout riPriceLayout, @NonNull TextView riRecommendDesc,
      @NonNull TextView riShowName, @NonNull ShowStateTagView riShowStatus,
      @NonNull TextView riShowTime, @NonNull TextView riSiteName, @NonNull TextView riSupply,
      @NonNull TextView riTypeName) {
    this.rootView = rootView;
    this.riDiscount = riDiscount;
    this.riImage = riImage;
    this.riPrice = riPrice;
    this.riPriceLayout = riPriceLayout;
    this.riRecommendDesc = riRecommendDesc;
    this.riShowName = riShowName;
    this.riShowStatus = riShowStatus;
    this.riShowTime = riShowTime;
    this.riSiteName = riSiteName;
    this.riSupply = riSupply;
    this.riTypeName = riTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonProviderRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonProviderRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root. The inflater is told not to attach, so the root
    // itself comes back.
    View root = inflater.inflate(R.layout.common_provider_recommend_item, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonProviderRecommendItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the block exits at the first null. For example, if
      // riPrice and riSupply are both absent, only riPrice is reported.
      id = R.id.riDiscount;
      TextView riDiscount = ViewBindings.findChildViewById(rootView, id);
      if (riDiscount == null) {
        break missingId;
      }

      id = R.id.riImage;
      // findChildViewById is generic, so its result is cast to the declared type. A view with this
      // id but of another class fails with ClassCastException rather than returning null.
      MFImageView riImage = ViewBindings.findChildViewById(rootView, id);
      if (riImage == null) {
        break missingId;
      }

      id = R.id.riPrice;
      TextView riPrice = ViewBindings.findChildViewById(rootView, id);
      if (riPrice == null) {
        break missingId;
      }

      id = R.id.riPriceLayout;
      // riPriceLayout is a LinearLayout found under the root, and it is a separate view from the
      // root itself.
      LinearLayout riPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (riPriceLayout == null) {
        break missingId;
      }

      id = R.id.riRecommendDesc;
      TextView riRecommendDesc = ViewBindings.findChildViewById(rootView, id);
      if (riRecommendDesc == null) {
        break missingId;
      }

      id = R.id.riShowName;
      TextView riShowName = ViewBindings.findChildViewById(rootView, id);
      if (riShowName == null) {
        break missingId;
      }

      id = R.id.riShowStatus;
      // The same checked cast applies here: the view with this id must be a ShowStateTagView.
      ShowStateTagView riShowStatus = ViewBindings.findChildViewById(rootView, id);
      if (riShowStatus == null) {
        break missingId;
      }

      id = R.id.riShowTime;
      TextView riShowTime = ViewBindings.findChildViewById(rootView, id);
      if (riShowTime == null) {
        break missingId;
      }

      id = R.id.riSiteName;
      TextView riSiteName = ViewBindings.findChildViewById(rootView, id);
      if (riSiteName == null) {
        break missingId;
      }

      id = R.id.riSupply;
      TextView riSupply = ViewBindings.findChildViewById(rootView, id);
      if (riSupply == null) {
        break missingId;
      }

      id = R.id.riTypeName;
      TextView riTypeName = ViewBindings.findChildViewById(rootView, id);
      if (riTypeName == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top view is a LinearLayout, and it runs only
      // after all eleven lookups pass.
      return new CommonProviderRecommendItemBinding((LinearLayout) rootView, riDiscount, riImage,
          riPrice, riPriceLayout, riRecommendDesc, riShowName, riShowStatus, riShowTime, riSiteName, riSupply,
          riTypeName);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies exactly
    // which id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
