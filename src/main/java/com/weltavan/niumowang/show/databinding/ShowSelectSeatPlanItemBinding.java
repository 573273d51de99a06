/*
 * Gives typed access to the views of a plan item: a FrameLayout root with seven children, among
 * them a ConstraintLayout, a LinearLayout, an MFImageView and three TextViews. Callers either
 * inflate the layout through one of the inflate overloads, which both end in bind, or pass an
 * already inflated view to bind themselves. bind resolves every child by id in one fixed order and
 * calls the constructor only when all seven lookups succeed. The caller therefore gets either a
 * holder whose fields are all non-null or a NullPointerException naming the first missing id.
 */
package com.weltavan.niumowang.show.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.show.R;

public final class ShowSelectSeatPlanItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView planDiscount;

  @NonNull
  public final FrameLayout planDiscountLayout;

  /**
   * Declared as MFImageView, so the view behind this id must be of that class; otherwise the
   * assignment in bind fails with ClassCastException, not the null check.
   */
  @NonNull
  public final MFImageView planDot;

  @NonNull
  public final ConstraintLayout planLayout;

  @NonNull
  public final TextView planSubText;

  @NonNull
  public final TextView planText;

  @NonNull
  public final LinearLayout planTopLayout;

  /**
   * Only bind calls this constructor, and it passes only views it has already checked for null.
   */
  private ShowSelectSeatPlanItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView planDiscount, @NonNull FrameLayout planDiscountLayout,
      @NonNull MFImageView planDot, @NonNull ConstraintLayout planLayout,
      @NonNull TextView planSubText, @NonNull TextView planText,
      @NonNull LinearLayout planTopLayout) {
    this.rootView = rootView;
    this.planDiscount = planDiscount;
    this.planDiscountLayout = planDiscountLayout;
    this.planDot = planDot;
    this.planLayout = planLayout;
    this.planSubText = planSubText;
    this.planText = planText;
    this.planTopLayout = planTopLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSelectSeatPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSelectSeatPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the same inflate call serves both flag values; a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.show_select_seat_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSelectSeatPlanItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. For example, if planDot and planText are both absent, the block
    // exits at planDot, and only that id is reported.
    missingId: {
      id = R.id.planDiscount;
      TextView planDiscount = ViewBindings.findChildViewById(rootView, id);
      if (planDiscount == null) {
        break missingId;
      }

      id = R.id.planDiscountLayout;
      FrameLayout planDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (planDiscountLayout == null) {
        break missingId;
      }

      id = R.id.planDot;
      MFImageView planDot = ViewBindings.findChildViewById(rootView, id);
      if (planDot == null) {
        break missingId;
      }

      id = R.id.planLayout;
      ConstraintLayout planLayout = ViewBindings.findChildViewById(rootView, id);
      if (planLayout == null) {
        break missingId;
      }

      id = R.id.planSubText;
      TextView planSubText = ViewBindings.findChildViewById(rootView, id);
      if (planSubText == null) {
        break missingId;
      }

      id = R.id.planText;
      TextView planText = ViewBindings.findChildViewById(rootView, id);
      if (planText == null) {
        break missingId;
      }

      id = R.id.planTopLayout;
      LinearLayout planTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (planTopLayout == null) {
        break missingId;
      }

      // Reached only when all seven children resolved; the root must be a FrameLayout or the cast
      // throws.
      return new ShowSelectSeatPlanItemBinding((FrameLayout) rootView, planDiscount,
          planDiscountLayout, planDot, planLayout, planSubText, planText, planTopLayout);
    }
    // id is the last value set before the break, which is the id of the child that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
