/*
 * Gives typed access to the views of one list-row layout whose root is a ConstraintLayout. The
 * inflate overloads build the view tree and hand its root to bind. bind looks up each required
 * child by ID and either returns a binding that holds all five views or throws, naming the ID that
 * was not found. Fields are set only in the private constructor, so any instance always has every
 * view present.
 */
package com.weltavan.niumowang.other.databinding;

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

import com.weltavan.niumowang.other.R;

public final class OtherItemDialogIdTypeChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvIdType;

  @NonNull
  public final View vDeliveryLine;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private OtherItemDialogIdTypeChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight, @NonNull ImageView ivCheck,
      @NonNull TextView tvIdType, @NonNull View vDeliveryLine) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.ivCheck = ivCheck;
    this.tvIdType = tvIdType;
    this.vDeliveryLine = vDeliveryLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherItemDialogIdTypeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherItemDialogIdTypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit that container. Attaching is
    // still false so that inflate returns the layout's own root instead of the parent, and bind
    // needs that root. When attachToParent is true, parent must be non-null because it is used
    // directly below.
    View root = inflater.inflate(R.layout.other_item_dialog_id_type_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherItemDialogIdTypeChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before the search, so a break leaves id holding the first ID
    // that was not found. The order of the lookups decides which ID is reported when several are
    // missing.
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

      id = R.id.tvIdType;
      TextView tvIdType = rootView.findViewById(id);
      if (tvIdType == null) {
        break missingId;
      }

      id = R.id.vDeliveryLine;
      View vDeliveryLine = rootView.findViewById(id);
      if (vDeliveryLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new OtherItemDialogIdTypeChooseBinding((ConstraintLayout) rootView, guideLeft,
          guideRight, ivCheck, tvIdType, vDeliveryLine);
    }
    // getResourceName gives the full resource name, in the form package:type/entry, which makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
