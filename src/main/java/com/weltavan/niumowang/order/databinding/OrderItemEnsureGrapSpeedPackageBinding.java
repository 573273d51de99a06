/*
 * Binds the eight child views of the order_item_ensure_grap_speed_package layout to public fields
 * under a ConstraintLayout root. Four children are TextViews, two are LinearLayouts and one is a
 * FrameLayout. inflate creates the tree and passes its root to bind, which looks up each child by
 * id in a fixed order. The binding is built only if every child exists. Otherwise a
 * NullPointerException names the first id that was not found, so an incomplete layout fails when
 * bound rather than when a field is first used.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.R;

public final class OrderItemEnsureGrapSpeedPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView packageNameTv;

  @NonNull
  public final TextView packageRecommendTv;

  @NonNull
  public final TextView servicePackFeeTv;

  @NonNull
  public final LinearLayout speedPackageLl;

  @NonNull
  public final FrameLayout speedPackageSelectedLl;

  @NonNull
  public final TextView successRateDesc;

  @NonNull
  public final LinearLayout successRateLayout;

  @NonNull
  public final TextView successRateTitleTv;

  private OrderItemEnsureGrapSpeedPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView packageNameTv, @NonNull TextView packageRecommendTv,
      @NonNull TextView servicePackFeeTv, @NonNull LinearLayout speedPackageLl,
      @NonNull FrameLayout speedPackageSelectedLl, @NonNull TextView successRateDesc,
      @NonNull LinearLayout successRateLayout, @NonNull TextView successRateTitleTv) {
    this.rootView = rootView;
    this.packageNameTv = packageNameTv;
    this.packageRecommendTv = packageRecommendTv;
    this.servicePackFeeTv = servicePackFeeTv;
    this.speedPackageLl = speedPackageLl;
    this.speedPackageSelectedLl = speedPackageSelectedLl;
    this.successRateDesc = successRateDesc;
    this.successRateLayout = successRateLayout;
    this.successRateTitleTv = successRateTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemEnsureGrapSpeedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and detached from any
    // hierarchy, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemEnsureGrapSpeedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params. The optional attach
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_item_ensure_grap_speed_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemEnsureGrapSpeedPackageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each findViewById, so a break leaves it at the first view that is absent.
    // For example, if packageNameTv and packageRecommendTv are found but servicePackFeeTv and
    // successRateDesc are missing, the message names servicePackFeeTv.
    missingId: {
      id = R.id.packageNameTv;
      TextView packageNameTv = (TextView) rootView.findViewById(id);
      if (packageNameTv == null) {
        break missingId;
      }

      id = R.id.packageRecommendTv;
      TextView packageRecommendTv = (TextView) rootView.findViewById(id);
      if (packageRecommendTv == null) {
        break missingId;
      }

      id = R.id.servicePackFeeTv;
      TextView servicePackFeeTv = (TextView) rootView.findViewById(id);
      if (servicePackFeeTv == null) {
        break missingId;
      }

      id = R.id.speedPackageLl;
      LinearLayout speedPackageLl = (LinearLayout) rootView.findViewById(id);
      if (speedPackageLl == null) {
        break missingId;
      }

      id = R.id.speedPackageSelectedLl;
      // This view is cast to FrameLayout, while speedPackageLl and successRateLayout are cast to
      // LinearLayout. A view of another type under this id throws ClassCastException rather than
      // the missing-view exception.
      FrameLayout speedPackageSelectedLl = (FrameLayout) rootView.findViewById(id);
      if (speedPackageSelectedLl == null) {
        break missingId;
      }

      id = R.id.successRateDesc;
      TextView successRateDesc = (TextView) rootView.findViewById(id);
      if (successRateDesc == null) {
        break missingId;
      }

      id = R.id.successRateLayout;
      LinearLayout successRateLayout = (LinearLayout) rootView.findViewById(id);
      if (successRateLayout == null) {
        break missingId;
      }

      id = R.id.successRateTitleTv;
      TextView successRateTitleTv = (TextView) rootView.findViewById(id);
      if (successRateTitleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type throws
      // ClassCastException even when all eight children are present.
      return new OrderItemEnsureGrapSpeedPackageBinding((ConstraintLayout) rootView, packageNameTv,
          packageRecommendTv, servicePackFeeTv, speedPackageLl, speedPackageSelectedLl,
          successRateDesc, successRateLayout, successRateTitleTv);
    }
    // Only a break reaches here, and getResourceName turns the failing numeric id into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
