/*
 * Binds the views of the order_view_eticket_v3_voucher_title layout. These are a first title group
 * (a frame with one text) and a second group split into left and right halves, each half a
 * LinearLayout holding a line view and a text. inflate creates the view tree and hands it to bind,
 * which resolves all nine children by id before constructing the binding. Callers therefore get
 * either a complete set of non-null references or an exception naming the first missing id.
 * getRoot returns the FrameLayout that bind received as the root.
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
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderViewEticketV3VoucherTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout voucherTitleOne;

  @NonNull
  public final TextView voucherTitleOneText;

  @NonNull
  public final LinearLayout voucherTitleTwo;

  @NonNull
  public final LinearLayout voucherTitleTwoLeft;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View voucherTitleTwoLeftLine;

  @NonNull
  public final TextView voucherTitleTwoLeftText;

  @NonNull
  public final LinearLayout voucherTitleTwoRight;

  @NonNull
  public final View voucherTitleTwoRightLine;

  @NonNull
  public final TextView voucherTitleTwoRightText;

  private OrderViewEticketV3VoucherTitleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout voucherTitleOne, @NonNull TextView voucherTitleOneText,
      @NonNull LinearLayout voucherTitleTwo, @NonNull LinearLayout voucherTitleTwoLeft,
      @NonNull View voucherTitleTwoLeftLine, @NonNull TextView voucherTitleTwoLeftText,
      @NonNull LinearLayout voucherTitleTwoRight, @NonNull View voucherTitleTwoRightLine,
      @NonNull TextView voucherTitleTwoRightText) {
    this.rootView = rootView;
    this.voucherTitleOne = voucherTitleOne;
    this.voucherTitleOneText = voucherTitleOneText;
    this.voucherTitleTwo = voucherTitleTwo;
    this.voucherTitleTwoLeft = voucherTitleTwoLeft;
    this.voucherTitleTwoLeftLine = voucherTitleTwoLeftLine;
    this.voucherTitleTwoLeftText = voucherTitleTwoLeftText;
    this.voucherTitleTwoRight = voucherTitleTwoRight;
    this.voucherTitleTwoRightLine = voucherTitleTwoRightLine;
    this.voucherTitleTwoRightText = voucherTitleTwoRightText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderViewEticketV3VoucherTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has none to build layout params from, so the root's layout_
    // attributes from the XML are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderViewEticketV3VoucherTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from the
    // parent without adding the view. addView below does the attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.order_view_eticket_v3_voucher_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderViewEticketV3VoucherTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Lookups run in declaration order and stop at the first null. id is reassigned before each
    // findViewById, so after a break it holds exactly the missing view's id. findViewById searches
    // the whole subtree, so nested children such as the line and text views inside the left and
    // right halves are found from the root.
    missingId: {
      id = R.id.voucherTitleOne;
      FrameLayout voucherTitleOne = rootView.findViewById(id);
      if (voucherTitleOne == null) {
        break missingId;
      }

      id = R.id.voucherTitleOneText;
      TextView voucherTitleOneText = rootView.findViewById(id);
      if (voucherTitleOneText == null) {
        break missingId;
      }

      id = R.id.voucherTitleTwo;
      LinearLayout voucherTitleTwo = rootView.findViewById(id);
      if (voucherTitleTwo == null) {
        break missingId;
      }

      id = R.id.voucherTitleTwoLeft;
      LinearLayout voucherTitleTwoLeft = rootView.findViewById(id);
      if (voucherTitleTwoLeft == null) {
        break missingId;
      }

      id = R.id.voucherTitleTwoLeftLine;
      View voucherTitleTwoLeftLine = rootView.findViewById(id);
      if (voucherTitleTwoLeftLine == null) {
        break missingId;
      }

      id = R.id.voucherTitleTwoLeftText;
      TextView voucherTitleTwoLeftText = rootView.findViewById(id);
      if (voucherTitleTwoLeftText == null) {
        break missingId;
      }

      id = R.id.voucherTitleTwoRight;
      LinearLayout voucherTitleTwoRight = rootView.findViewById(id);
      if (voucherTitleTwoRight == null) {
        break missingId;
      }

      id = R.id.voucherTitleTwoRightLine;
      View voucherTitleTwoRightLine = rootView.findViewById(id);
      if (voucherTitleTwoRightLine == null) {
        break missingId;
      }

      id = R.id.voucherTitleTwoRightText;
      TextView voucherTitleTwoRightText = rootView.findViewById(id);
      if (voucherTitleTwoRightText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the root view to be a
      // FrameLayout.
      return new OrderViewEticketV3VoucherTitleBinding((FrameLayout) rootView, voucherTitleOne,
          voucherTitleOneText, voucherTitleTwo, voucherTitleTwoLeft, voucherTitleTwoLeftLine,
          voucherTitleTwoLeftText, voucherTitleTwoRight, voucherTitleTwoRightLine,
          voucherTitleTwoRightText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
