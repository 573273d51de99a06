/*
 * Wraps the item_recycle_delivery layout: inflate creates the view tree and hands its root to
 * bind. bind looks up seven child views by ID and stores them with the root in one immutable
 * object. Callers fill the item through the public final fields. A layout that lacks any of these
 * IDs fails when bind runs, not later when a field is used.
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

/**
 * Objects are created only through bind, so once one is returned every field is set and none is
 * null.
 */
public final class ItemRecycleDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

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

  @NonNull
  public final View vDeliveryLine;

  private ItemRecycleDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight, @NonNull ImageView ivCheck,
      @NonNull TextView tvDeliveryDesc, @NonNull TextView tvDeliveryName,
      @NonNull TextView tvMethodType, @NonNull View vDeliveryLine) {
    this.root = rootView;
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
    return root;
  }

  @NonNull
  public static ItemRecycleDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's own layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching always
    // waits for the addView below, and when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_recycle_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleDeliveryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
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

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemRecycleDeliveryBinding((ConstraintLayout) rootView, guideLeft, guideRight,
          ivCheck, tvDeliveryDesc, tvDeliveryName, tvMethodType, vDeliveryLine);
    }
    // Only a break reaches here, so id holds the first ID that was not found. For example, if
    // ivCheck is absent, the message names ivCheck even when later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
