/*
 * Holds the views of a list item layout whose root is a LinearLayout. It exposes nine found
 * children: a ConstraintLayout, three LinearLayouts and five TextViews covering package name,
 * recommendation, fee and success rate. Both inflate overloads end in bind, which looks up all
 * nine children in a fixed order and throws a NullPointerException naming the first missing ID.
 * The root is exposed only through getRoot, and instances come only from bind because the
 * constructor is private.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class RecycleItemEnsureGrapSpeedPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout normalSpeedPackageLayout;

  @NonNull
  public final TextView packageNameTv;

  @NonNull
  public final TextView packageRecommendTv;

  @NonNull
  public final TextView servicePackFeeTv;

  @NonNull
  public final LinearLayout speedPackageLl;

  @NonNull
  public final LinearLayout speedPackageSelectedLl;

  @NonNull
  public final LinearLayout successRateLayout;

  @NonNull
  public final TextView successRateTitleTv;

  @NonNull
  public final TextView successRateTv;

  /**
   * Called only from bind after every lookup has succeeded, so each field is non-null by the time
   * a binding exists.
   */
  private RecycleItemEnsureGrapSpeedPackageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout normalSpeedPackageLayout, @NonNull TextView packageNameTv,
      @NonNull TextView packageRecommendTv, @NonNull TextView servicePackFeeTv,
      @NonNull LinearLayout speedPackageLl, @NonNull LinearLayout speedPackageSelectedLl,
      @NonNull LinearLayout successRateLayout, @NonNull TextView successRateTitleTv,
      @NonNull TextView successRateTv) {
    this.rootView = rootView;
    this.normalSpeedPackageLayout = normalSpeedPackageLayout;
    this.packageNameTv = packageNameTv;
    this.packageRecommendTv = packageRecommendTv;
    this.servicePackFeeTv = servicePackFeeTv;
    this.speedPackageLl = speedPackageLl;
    this.speedPackageSelectedLl = speedPackageSelectedLl;
    this.successRateLayout = successRateLayout;
    this.successRateTitleTv = successRateTitleTv;
    this.successRateTv = successRateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemEnsureGrapSpeedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemEnsureGrapSpeedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. Passing parent still lets layout params be built from it, which
    // matters for list items laid out by a parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.recycle_item_ensure_grap_speed_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemEnsureGrapSpeedPackageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in this order: normal_speed_package_layout, packageNameTv, packageRecommendTv,
    // servicePackFeeTv, speedPackageLl, speedPackageSelectedLl, successRateLayout,
    // successRateTitleTv, successRateTv. id always holds the ID currently being searched, so if
    // packageRecommendTv is missing, the exception names it and the six later lookups are skipped.
    missingId: {
      id = R.id.normal_speed_package_layout;
      // Each found view is cast to the declared type on assignment; a view with the right ID but a
      // different type throws ClassCastException instead of reaching the missing-ID message.
      ConstraintLayout normalSpeedPackageLayout = rootView.findViewById(id);
      if (normalSpeedPackageLayout == null) {
        break missingId;
      }

      id = R.id.packageNameTv;
      TextView packageNameTv = rootView.findViewById(id);
      if (packageNameTv == null) {
        break missingId;
      }

      id = R.id.packageRecommendTv;
      TextView packageRecommendTv = rootView.findViewById(id);
      if (packageRecommendTv == null) {
        break missingId;
      }

      id = R.id.servicePackFeeTv;
      TextView servicePackFeeTv = rootView.findViewById(id);
      if (servicePackFeeTv == null) {
        break missingId;
      }

      id = R.id.speedPackageLl;
      LinearLayout speedPackageLl = rootView.findViewById(id);
      if (speedPackageLl == null) {
        break missingId;
      }

      id = R.id.speedPackageSelectedLl;
      LinearLayout speedPackageSelectedLl = rootView.findViewById(id);
      if (speedPackageSelectedLl == null) {
        break missingId;
      }

      id = R.id.successRateLayout;
      LinearLayout successRateLayout = rootView.findViewById(id);
      if (successRateLayout == null) {
        break missingId;
      }

      id = R.id.successRateTitleTv;
      TextView successRateTitleTv = rootView.findViewById(id);
      if (successRateTitleTv == null) {
        break missingId;
      }

      id = R.id.successRateTv;
      TextView successRateTv = rootView.findViewById(id);
      if (successRateTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed, so a root of another
      // type fails here with ClassCastException rather than with the missing-ID message.
      return new RecycleItemEnsureGrapSpeedPackageBinding((LinearLayout) rootView,
          normalSpeedPackageLayout, packageNameTv, packageRecommendTv, servicePackFeeTv,
          speedPackageLl, speedPackageSelectedLl, successRateLayout, successRateTitleTv,
          successRateTv);
    }
    // Converts the numeric ID left by the failed lookup into its resource name, so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
