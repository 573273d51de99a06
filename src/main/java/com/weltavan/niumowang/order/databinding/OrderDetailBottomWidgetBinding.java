package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.checkin.view.ui.wrapper.AdjustFlexViewGroup;

public final class OrderDetailBottomWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomOperationLayout;

  @NonNull
  public final ImageView ivBottomMoreOperation;

  @NonNull
  public final RecyclerView rvBottomOperation;

  @NonNull
  public final AdjustFlexViewGroup vgBottomOperation;

  private OrderDetailBottomWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomOperationLayout, @NonNull ImageView ivBottomMoreOperation,
      @NonNull RecyclerView rvBottomOperation, @NonNull AdjustFlexViewGroup vgBottomOperation) {
    this.rootView = rootView;
    this.bottomOperationLayout = bottomOperationLayout;
    this.ivBottomMoreOperation = ivBottomMoreOperation;
    this.rvBottomOperation = rvBottomOperation;
    this.vgBottomOperation = vgBottomOperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailBottomWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailBottomWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because parent.addView is called on it
    // directly; the inflate overload without a parent passes false, so it never reaches that call.
    View root = inflater.inflate(R.layout.order_detail_bottom_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailBottomWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // Worked case: if rvBottomOperation is absent, id was set to R.id.rvBottomOperation before its
    // lookup, the break skips the last lookup, and the message names that resource; the two views
    // found earlier are discarded.
    missingId: {
      id = R.id.bottomOperationLayout;
      LinearLayout bottomOperationLayout = rootView.findViewById(id);
      if (bottomOperationLayout == null) {
        break missingId;
      }

      id = R.id.ivBottomMoreOperation;
      ImageView ivBottomMoreOperation = rootView.findViewById(id);
      if (ivBottomMoreOperation == null) {
        break missingId;
      }

      id = R.id.rvBottomOperation;
      RecyclerView rvBottomOperation = rootView.findViewById(id);
      if (rvBottomOperation == null) {
        break missingId;
      }

      id = R.id.vgBottomOperation;
      AdjustFlexViewGroup vgBottomOperation = rootView.findViewById(id);
      if (vgBottomOperation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout, even when all four ids were found.
      return new OrderDetailBottomWidgetBinding((ConstraintLayout) rootView, bottomOperationLayout,
          ivBottomMoreOperation, rvBottomOperation, vgBottomOperation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
