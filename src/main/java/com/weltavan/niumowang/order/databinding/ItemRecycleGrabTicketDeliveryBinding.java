/*
 * Binds one delivery-option row layout to typed fields: guides, a check mark, name, description
 * and method texts, and a divider view. Callers get a binding from inflate or bind. bind checks
 * that all seven child views exist before constructing, and fails with the first missing id, so
 * every public field is non-null once a binding exists.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class ItemRecycleGrabTicketDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvDeliveryDesc;

  @NonNull
  public final TextView tvDeliveryName;

  @NonNull
  public final TextView tvMethodType;

  /**
   * Typed as plain View, so any view type with this id passes the lookup.
   */
  @NonNull
  public final View vDeliveryLine;

  private ItemRecycleGrabTicketDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight, @NonNull ImageView ivCheck,
      @NonNull TextView tvDeliveryDesc, @NonNull TextView tvDeliveryName,
      @NonNull TextView tvMethodType, @NonNull View vDeliveryLine) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.ivCheck = ivCheck;
    this.tvDeliveryDesc = tvDeliveryDesc;
    this.tvDeliveryName = tvDeliveryName;
    this.tvMethodType = tvMethodType;
    this.vDeliveryLine = vDeliveryLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleGrabTicketDeliveryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes that depend on a parent are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleGrabTicketDeliveryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the row itself. When attaching is asked for,
    // addView does it, and a null parent would throw.
    View root = inflater.inflate(R.layout.item_recycle_grab_ticket_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleGrabTicketDeliveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id. When all seven
    // are found, the return inside the block is reached instead.
    missingId: {
      id = R.id.guideLeft;
      Guideline guideLeft = rootView.findViewById(id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guideRight;
      Guideline guideRight = rootView.findViewById(id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDesc;
      TextView tvDeliveryDesc = rootView.findViewById(id);
      if (tvDeliveryDesc == null) {
        break missingId;
      }

      id = R.id.tvDeliveryName;
      TextView tvDeliveryName = rootView.findViewById(id);
      if (tvDeliveryName == null) {
        break missingId;
      }

      id = R.id.tvMethodType;
      TextView tvMethodType = rootView.findViewById(id);
      if (tvMethodType == null) {
        break missingId;
      }

      id = R.id.vDeliveryLine;
      View vDeliveryLine = rootView.findViewById(id);
      if (vDeliveryLine == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the row layout's root is not a ConstraintLayout.
      return new ItemRecycleGrabTicketDeliveryBinding((ConstraintLayout) rootView, guideLeft,
          guideRight, ivCheck, tvDeliveryDesc, tvDeliveryName, tvMethodType, vDeliveryLine);
    }
    // getResourceName turns the int id into a readable name for the message. This is reached only
    // by a break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
