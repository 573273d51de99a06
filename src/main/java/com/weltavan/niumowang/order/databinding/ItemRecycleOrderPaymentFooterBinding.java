/*
 * Binds the footer row of the payment list to an icon, a name text and a divider view. inflate
 * creates the row and passes it to bind, which checks the three children in order and throws,
 * naming the first missing id. So a returned binding always holds non-null views under a
 * ConstraintLayout root.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class ItemRecycleOrderPaymentFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView tvPaymentName;

  @NonNull
  public final View viewLine;

  private ItemRecycleOrderPaymentFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconIv, @NonNull TextView tvPaymentName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.tvPaymentName = tvPaymentName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleOrderPaymentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout attributes that need one are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleOrderPaymentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means bind gets the row root itself. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_recycle_order_payment_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleOrderPaymentFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Setting id before each lookup lets the code after the block report exactly which view was
    // missing.
    missingId: {
      id = R.id.iconIv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.tvPaymentName;
      TextView tvPaymentName = rootView.findViewById(id);
      if (tvPaymentName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the footer layout's root is not a ConstraintLayout.
      return new ItemRecycleOrderPaymentFooterBinding((ConstraintLayout) rootView, iconIv,
          tvPaymentName, viewLine);
    }
    // Converts the numeric id of the missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
