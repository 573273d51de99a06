/*
 * Binds the loading_fragment_ad layout, a LinearLayout root with seven children, to typed fields.
 * The children are image views, a RelativeLayout, two TextViews and a FullScreenVideoView declared
 * inside LoadingAdFragment. As in the other bindings, inflate creates the tree and optionally
 * attaches it to a parent, then hands it to bind. bind looks the seven children up one by one and
 * fails with the first missing ID.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.home.view.ui.LoadingAdFragment.FullScreenVideoView;
import com.weltavan.niumowang.home.R;

public final class LoadingFragmentAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adBottomLogoIv;

  /**
   * Declared as AppCompatImageView rather than ImageView, so the element with this ID must inflate
   * to that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView adImg;

  @NonNull
  public final RelativeLayout adInfoRl;

  /**
   * The element with this ID must inflate to LoadingAdFragment's FullScreenVideoView. A different
   * class fails with ClassCastException when findChildViewById's result is assigned.
   */
  @NonNull
  public final FullScreenVideoView adVideoVv;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView nextTv;

  private LoadingFragmentAdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adBottomLogoIv, @NonNull AppCompatImageView adImg,
      @NonNull RelativeLayout adInfoRl, @NonNull FullScreenVideoView adVideoVv,
      @NonNull TextView closeTv, @NonNull ImageView logoIv, @NonNull TextView nextTv) {
    this.rootView = rootView;
    this.adBottomLogoIv = adBottomLogoIv;
    this.adImg = adImg;
    this.adInfoRl = adInfoRl;
    this.adVideoVv = adVideoVv;
    this.closeTv = closeTv;
    this.logoIv = logoIv;
    this.nextTv = nextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingFragmentAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingFragmentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching happens only through the explicit
    // addView, after inflation has finished.
    View root = inflater.inflate(R.layout.loading_fragment_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingFragmentAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one sets id first. A break therefore reports exactly
    // the first missing child, and later children are never searched.
    missingId: {
      id = R.id.adBottomLogoIv;
      ImageView adBottomLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (adBottomLogoIv == null) {
        break missingId;
      }

      id = R.id.adImg;
      AppCompatImageView adImg = ViewBindings.findChildViewById(rootView, id);
      if (adImg == null) {
        break missingId;
      }

      id = R.id.adInfoRl;
      RelativeLayout adInfoRl = ViewBindings.findChildViewById(rootView, id);
      if (adInfoRl == null) {
        break missingId;
      }

      id = R.id.adVideoVv;
      // findChildViewById searches below the root, so the root itself cannot satisfy this or any
      // other lookup.
      FullScreenVideoView adVideoVv = ViewBindings.findChildViewById(rootView, id);
      if (adVideoVv == null) {
        break missingId;
      }

      id = R.id.closeTv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nextTv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      // All seven children were found, so every field of the returned binding is non-null. The
      // root still has to be a LinearLayout for the cast.
      return new LoadingFragmentAdBinding((LinearLayout) rootView, adBottomLogoIv, adImg, adInfoRl,
          adVideoVv, closeTv, logoIv, nextTv);
    }
    // Resolving the name can itself fail if id is not a known resource, but on this path id always
    // comes from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
