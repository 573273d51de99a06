/*
 * Binds the order_ensure_platform_service_fee_layout layout, which exposes one RecyclerView and
 * the root LinearLayout. inflate creates the tree and passes its root to bind. bind looks up the
 * RecyclerView by id and reuses the root as the second field.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.R;

public final class OrderEnsurePlatformServiceFeeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView serviceFeeRv;

  @NonNull
  public final LinearLayout serviceLL;

  private OrderEnsurePlatformServiceFeeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView serviceFeeRv, @NonNull LinearLayout serviceLL) {
    this.rootView = rootView;
    this.serviceFeeRv = serviceFeeRv;
    this.serviceLL = serviceLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsurePlatformServiceFeeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsurePlatformServiceFeeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params. Adding to the parent
    // happens through addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.order_ensure_platform_service_fee_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsurePlatformServiceFeeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // serviceFeeRv is the only child looked up, so it is the only id the exception below can
      // ever name.
      id = R.id.serviceFeeRv;
      RecyclerView serviceFeeRv = (RecyclerView) rootView.findViewById(id);
      if (serviceFeeRv == null) {
        break missingId;
      }

      // The root layout itself is the serviceLL view.
      LinearLayout serviceLL = (LinearLayout) rootView;

      // The same object is passed as the root and as serviceLL, so getRoot() and serviceLL always
      // refer to one LinearLayout. The cast throws ClassCastException if the root is another type.
      return new OrderEnsurePlatformServiceFeeLayoutBinding((LinearLayout) rootView, serviceFeeRv,
          serviceLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
