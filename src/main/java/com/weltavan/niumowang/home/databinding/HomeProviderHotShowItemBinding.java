/*
 * Binds a hot-show item layout with a ConstraintLayout root and four required children: a
 * DisposableLinearLayout, a ViewSwitcher, an MFImageView and a TextView. Both inflate overloads
 * end in bind, which checks the four IDs in declaration order and builds the binding only when all
 * are present. The first missing ID is reported in a NullPointerException.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.module.third.rxjava.DisposableLinearLayout;
import com.weltavan.niumowang.home.R;

public final class HomeProviderHotShowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DisposableLinearLayout hotShowStateLayout;

  /**
   * The ViewSwitcher is held as the container itself; this binding does not track which of its
   * children is showing.
   */
  @NonNull
  public final ViewSwitcher hotShowViewSwitcher;

  @NonNull
  public final MFImageView hphsiImage;

  @NonNull
  public final TextView hphsiTitle;

  private HomeProviderHotShowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DisposableLinearLayout hotShowStateLayout,
      @NonNull ViewSwitcher hotShowViewSwitcher, @NonNull MFImageView hphsiImage,
      @NonNull TextView hphsiTitle) {
    this.rootView = rootView;
    this.hotShowStateLayout = hotShowStateLayout;
    this.hotShowViewSwitcher = hotShowViewSwitcher;
    this.hphsiImage = hphsiImage;
    this.hphsiTitle = hphsiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProviderHotShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root element are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProviderHotShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_provider_hot_show_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProviderHotShowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.hotShowStateLayout;
      // The lookup result is cast to DisposableLinearLayout at assignment. A view with this ID but
      // of a different class throws ClassCastException here rather than reaching the null check.
      DisposableLinearLayout hotShowStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotShowStateLayout == null) {
        break missingId;
      }

      id = R.id.hotShowViewSwitcher;
      ViewSwitcher hotShowViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (hotShowViewSwitcher == null) {
        break missingId;
      }

      id = R.id.hphsiImage;
      MFImageView hphsiImage = ViewBindings.findChildViewById(rootView, id);
      if (hphsiImage == null) {
        break missingId;
      }

      id = R.id.hphsiTitle;
      TextView hphsiTitle = ViewBindings.findChildViewById(rootView, id);
      if (hphsiTitle == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed, and the cast requires the inflated
      // root to be a ConstraintLayout.
      return new HomeProviderHotShowItemBinding((ConstraintLayout) rootView, hotShowStateLayout,
          hotShowViewSwitcher, hphsiImage, hphsiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
