/*
 * View binding for a list item layout whose root is itself a SimpleDraweeView, so the root and the
 * banner field are the same view. inflate always inflates without attaching, adds the view to the
 * parent itself if asked, and then passes it to bind, which only casts.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.app.R;

public final class AppBannerInListItemBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView appListItemBannerView;

  private AppBannerInListItemBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView appListItemBannerView) {
    this.rootView = rootView;
    this.appListItemBannerView = appListItemBannerView;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBannerInListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBannerInListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item's own root rather than the parent, while still
    // using the parent's layout params.
    View root = inflater.inflate(R.layout.app_banner_in_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBannerInListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup by id because the root is the banner; a root of any other type fails this
    // cast with ClassCastException.
    SimpleDraweeView appListItemBannerView = (SimpleDraweeView) rootView;

    return new AppBannerInListItemBinding((SimpleDraweeView) rootView, appListItemBannerView);
  }
}
