/*
 * Wraps the provider banner image layout, exposing its ConstraintLayout root and one FrameLayout
 * container as typed fields. inflate builds the layout and passes the root to bind. bind checks
 * that the container exists before it constructs the binding.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.home.R;

public final class HomeProviderBannerImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout homeServiceGuaranteeContainer;

  private HomeProviderBannerImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout homeServiceGuaranteeContainer) {
    this.rootView = rootView;
    this.homeServiceGuaranteeContainer = homeServiceGuaranteeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProviderBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProviderBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When attachToParent is true, the root is added here by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_provider_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProviderBannerImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homeServiceGuaranteeContainer;
      FrameLayout homeServiceGuaranteeContainer =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeServiceGuaranteeContainer == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails with a
      // ClassCastException instead of the missing-view error.
      return new HomeProviderBannerImageBinding((ConstraintLayout) rootView,
          homeServiceGuaranteeContainer);
    }
    // Reached only through the break above; the message uses the resource name of the ID that was
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
