/*
 * Binds the views of the order_dialog_price_detail layout to typed fields under a LinearLayout
 * root: a close ImageView, a RecyclerView, a nested pointLayout LinearLayout and ten TextViews for
 * titles, totals and buttons. The inflate overloads load the layout and pass its root to bind.
 * bind resolves all twelve ids in a fixed order and builds the object only if each is found, so
 * every public field is non-null once an instance exists. If any view is absent, no instance is
 * made and a NullPointerException names the first missing id.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderDialogPriceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView pointCountTv;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final TextView pointTitleTv;

  @NonNull
  public final RecyclerView priceDetailRv;

  @NonNull
  public final TextView priceTotalTv;

  @NonNull
  public final TextView totalPay;

  @NonNull
  public final TextView totalPayTitle;

  @NonNull
  public final TextView totalPriceTitle;

  @NonNull
  public final TextView tvClose;

  /**
   * Private; bind calls this only after all twelve views have been found, and the argument order
   * must match the field order used there.
   */
  private OrderDialogPriceDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView confirm, @NonNull TextView dialogTitle, @NonNull TextView pointCountTv,
      @NonNull LinearLayout pointLayout, @NonNull TextView pointTitleTv,
      @NonNull RecyclerView priceDetailRv, @NonNull TextView priceTotalTv,
      @NonNull TextView totalPay, @NonNull TextView totalPayTitle,
      @NonNull TextView totalPriceTitle, @NonNull TextView tvClose) {
    this.root = rootView;
    this.closeBtn = closeBtn;
    this.confirm = confirm;
    this.dialogTitle = dialogTitle;
    this.pointCountTv = pointCountTv;
    this.pointLayout = pointLayout;
    this.pointTitleTv = pointTitleTv;
    this.priceDetailRv = priceDetailRv;
    this.priceTotalTv = priceTotalTv;
    this.totalPay = totalPay;
    this.totalPayTitle = totalPayTitle;
    this.totalPriceTitle = totalPriceTitle;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderDialogPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a supplied parent only provides layout params, and the branch
    // below adds the view when asked. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.order_dialog_price_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogPriceDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // Each failed lookup leaves its own id in id before breaking out. For example, if confirm and
    // dialog_title resolve but pointCountTv does not, the error names pointCountTv and the later
    // nine ids are never checked.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.pointCountTv;
      TextView pointCountTv = rootView.findViewById(id);
      if (pointCountTv == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so pointLayout may sit at any
      // depth. A view with this id that is not a LinearLayout fails with a ClassCastException at
      // this assignment.
      id = R.id.pointLayout;
      LinearLayout pointLayout = rootView.findViewById(id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.pointTitleTv;
      TextView pointTitleTv = rootView.findViewById(id);
      if (pointTitleTv == null) {
        break missingId;
      }

      id = R.id.price_detail_rv;
      RecyclerView priceDetailRv = rootView.findViewById(id);
      if (priceDetailRv == null) {
        break missingId;
      }

      id = R.id.price_total_tv;
      TextView priceTotalTv = rootView.findViewById(id);
      if (priceTotalTv == null) {
        break missingId;
      }

      id = R.id.totalPay;
      TextView totalPay = rootView.findViewById(id);
      if (totalPay == null) {
        break missingId;
      }

      id = R.id.totalPayTitle;
      TextView totalPayTitle = rootView.findViewById(id);
      if (totalPayTitle == null) {
        break missingId;
      }

      id = R.id.totalPriceTitle;
      TextView totalPriceTitle = rootView.findViewById(id);
      if (totalPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new OrderDialogPriceDetailBinding((LinearLayout) rootView, closeBtn, confirm,
          dialogTitle, pointCountTv, pointLayout, pointTitleTv, priceDetailRv, priceTotalTv,
          totalPay, totalPayTitle, totalPriceTitle, tvClose);
    }
    // Reached only through a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
