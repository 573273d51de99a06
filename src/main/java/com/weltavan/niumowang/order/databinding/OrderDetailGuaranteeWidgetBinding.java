/*
 * Holds typed references to the views of the order_detail_guarantee_widget layout, a LinearLayout
 * root with guarantee, insure and supply sections. Both inflate overloads build the layout from
 * resources and pass its root to bind. bind looks up every required child by id and only then
 * calls the private constructor, so an instance exists only when all fourteen child views were
 * found. Callers then read the public final fields or getRoot to fill in texts and icons, and none
 * of these references change after construction.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderDetailGuaranteeWidgetBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the view it receives to LinearLayout, so a root of
   * another type fails with ClassCastException before this field is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout guaranteeLayout;

  @NonNull
  public final TextView guaranteeStatus;

  @NonNull
  public final TextView guaranteeText;

  /**
   * Unlike the other title fields here it is an ImageView, so it shows a drawable rather than
   * text.
   */
  @NonNull
  public final ImageView guaranteeTitle;

  @NonNull
  public final ConstraintLayout insureLayout;

  @NonNull
  public final TextView insureStatus;

  @NonNull
  public final TextView insureText;

  @NonNull
  public final TextView insureTextHint;

  @NonNull
  public final LinearLayout insureTitle;

  @NonNull
  public final ImageView insureTitleArrow;

  @NonNull
  public final ImageView insureTitleFirst;

  @NonNull
  public final ImageView insureTitleLast;

  @NonNull
  public final FrameLayout supplyLayout;

  @NonNull
  public final TextView supplyText;

  /**
   * Private, so bind is the only way to create an instance, and every argument it passes has
   * already been checked for null.
   */
  private OrderDetailGuaranteeWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout guaranteeLayout, @NonNull TextView guaranteeStatus,
      @NonNull TextView guaranteeText, @NonNull ImageView guaranteeTitle,
      @NonNull ConstraintLayout insureLayout, @NonNull TextView insureStatus,
      @NonNull TextView insureText, @NonNull TextView insureTextHint,
      @NonNull LinearLayout insureTitle, @NonNull ImageView insureTitleArrow,
      @NonNull ImageView insureTitleFirst, @NonNull ImageView insureTitleLast,
      @NonNull FrameLayout supplyLayout, @NonNull TextView supplyText) {
    this.rootView = rootView;
    this.guaranteeLayout = guaranteeLayout;
    this.guaranteeStatus = guaranteeStatus;
    this.guaranteeText = guaranteeText;
    this.guaranteeTitle = guaranteeTitle;
    this.insureLayout = insureLayout;
    this.insureStatus = insureStatus;
    this.insureText = insureText;
    this.insureTextHint = insureTextHint;
    this.insureTitle = insureTitle;
    this.insureTitleArrow = insureTitleArrow;
    this.insureTitleFirst = insureTitleFirst;
    this.insureTitleLast = insureTitleLast;
    this.supplyLayout = supplyLayout;
    this.supplyText = supplyText;
  }

  /**
   * Returns the same view that bind received, not a new inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater builds no LayoutParams from the root's layout attributes until
   * the view is added to some container.
   */
  @NonNull
  public static OrderDetailGuaranteeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies LayoutParams for the root even when attachToParent is false;
   * attachToParent true requires a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static OrderDetailGuaranteeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps root pointing at the inflated layout; with
    // true, LayoutInflater would return the parent, and bind would receive the parent instead of
    // the layout's own root.
    View root = inflater.inflate(R.layout.order_detail_guarantee_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, since findViewById searches rootView and all
   * of its descendants.
   */
  @NonNull
  public static OrderDetailGuaranteeWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so only one missing view is
      // reported: with guaranteeLayout and guaranteeStatus present but guaranteeText absent, id
      // still holds R.id.guaranteeText when the block is left.
      id = R.id.guaranteeLayout;
      ConstraintLayout guaranteeLayout = rootView.findViewById(id);
      if (guaranteeLayout == null) {
        break missingId;
      }

      id = R.id.guaranteeStatus;
      TextView guaranteeStatus = rootView.findViewById(id);
      if (guaranteeStatus == null) {
        break missingId;
      }

      id = R.id.guaranteeText;
      TextView guaranteeText = rootView.findViewById(id);
      if (guaranteeText == null) {
        break missingId;
      }

      id = R.id.guaranteeTitle;
      ImageView guaranteeTitle = rootView.findViewById(id);
      if (guaranteeTitle == null) {
        break missingId;
      }

      id = R.id.insureLayout;
      ConstraintLayout insureLayout = rootView.findViewById(id);
      if (insureLayout == null) {
        break missingId;
      }

      id = R.id.insureStatus;
      TextView insureStatus = rootView.findViewById(id);
      if (insureStatus == null) {
        break missingId;
      }

      id = R.id.insureText;
      TextView insureText = rootView.findViewById(id);
      if (insureText == null) {
        break missingId;
      }

      id = R.id.insureTextHint;
      TextView insureTextHint = rootView.findViewById(id);
      if (insureTextHint == null) {
        break missingId;
      }

      id = R.id.insureTitle;
      LinearLayout insureTitle = rootView.findViewById(id);
      if (insureTitle == null) {
        break missingId;
      }

      id = R.id.insureTitleArrow;
      ImageView insureTitleArrow = rootView.findViewById(id);
      if (insureTitleArrow == null) {
        break missingId;
      }

      id = R.id.insureTitleFirst;
      ImageView insureTitleFirst = rootView.findViewById(id);
      if (insureTitleFirst == null) {
        break missingId;
      }

      id = R.id.insureTitleLast;
      ImageView insureTitleLast = rootView.findViewById(id);
      if (insureTitleLast == null) {
        break missingId;
      }

      id = R.id.supplyLayout;
      FrameLayout supplyLayout = rootView.findViewById(id);
      if (supplyLayout == null) {
        break missingId;
      }

      id = R.id.supplyText;
      TextView supplyText = rootView.findViewById(id);
      if (supplyText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views.
      return new OrderDetailGuaranteeWidgetBinding((LinearLayout) rootView, guaranteeLayout,
          guaranteeStatus, guaranteeText, guaranteeTitle, insureLayout, insureStatus, insureText,
          insureTextHint, insureTitle, insureTitleArrow, insureTitleFirst, insureTitleLast,
          supplyLayout, supplyText);
    }
    // getResourceName gives the package:type/entry form, so the message ends with something like
    // package:id/guaranteeText rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
