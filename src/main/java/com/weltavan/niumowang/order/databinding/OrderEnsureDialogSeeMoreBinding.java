/*
 * Wraps an inflated order_ensure_dialog_see_more layout, whose root is a LinearLayout holding nine
 * TextViews, and exposes them as final typed fields. Either inflate overload inflates the layout
 * and hands its root to bind. Bind finds each text by ID beneath the root and throws at the first
 * one missing; otherwise it builds the binding through the private constructor.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderEnsureDialogSeeMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeName;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeName;

  @NonNull
  public final TextView tvTitle;

  private OrderEnsureDialogSeeMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirm, @NonNull TextView tvAddress, @NonNull TextView tvAddressName,
      @NonNull TextView tvNotice, @NonNull TextView tvNoticeName, @NonNull TextView tvTel,
      @NonNull TextView tvTime, @NonNull TextView tvTimeName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.tvAddress = tvAddress;
    this.tvAddressName = tvAddressName;
    this.tvNotice = tvNotice;
    this.tvNoticeName = tvNoticeName;
    this.tvTel = tvTel;
    this.tvTime = tvTime;
    this.tvTimeName = tvTimeName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes yield no layout parameters and the
   * view stays unattached.
   */
  @NonNull
  public static OrderEnsureDialogSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand when asked, so the result is always
   * the new root. Parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static OrderEnsureDialogSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_ensure_dialog_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureDialogSeeMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are checked in field order, and id is set before each search so a break reports the
      // first gap. If confirm is found but tvAddress and tvTel are not, the message names
      // tvAddress.
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressName;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvNoticeName;
      TextView tvNoticeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeName == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeName;
      TextView tvTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws a ClassCastException if the
      // root is not a LinearLayout.
      return new OrderEnsureDialogSeeMoreBinding((LinearLayout) rootView, confirm, tvAddress,
          tvAddressName, tvNotice, tvNoticeName, tvTel, tvTime, tvTimeName, tvTitle);
    }
    // Converts the int ID into its full resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
