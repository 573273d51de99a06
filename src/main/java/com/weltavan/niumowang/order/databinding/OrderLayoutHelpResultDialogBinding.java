/*
 * Gathers the five result views of the order_layout_help_result_dialog layout: ImageViews closeBtn
 * and resultIconIv, and TextViews confirmBtn, resultDescTv and resultTitleTv, all under a
 * LinearLayout root. inflate creates the hierarchy, optionally adds it to a parent and hands the
 * root to bind, which is the only caller of the private constructor and calls it only after all
 * five lookups succeed.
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
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderLayoutHelpResultDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView resultDescTv;

  @NonNull
  public final ImageView resultIconIv;

  @NonNull
  public final TextView resultTitleTv;

  private OrderLayoutHelpResultDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView confirmBtn, @NonNull TextView resultDescTv,
      @NonNull ImageView resultIconIv, @NonNull TextView resultTitleTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.resultDescTv = resultDescTv;
    this.resultIconIv = resultIconIv;
    this.resultTitleTv = resultTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderLayoutHelpResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderLayoutHelpResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true a null parent makes addView throw NullPointerException; with false,
    // parent may be null and only shapes the root's layout params.
    View root = inflater.inflate(R.layout.order_layout_help_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderLayoutHelpResultDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow the alphabetical order of the field names, which decides which id a
    // failure reports: e.g. missing both result_desc_tv and result_title_tv yields a message
    // naming result_desc_tv.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.result_desc_tv;
      TextView resultDescTv = rootView.findViewById(id);
      if (resultDescTv == null) {
        break missingId;
      }

      id = R.id.result_icon_iv;
      // A view of the wrong type under an id, such as a TextView at result_icon_iv, throws
      // ClassCastException on this assignment instead of taking the missing-id path.
      ImageView resultIconIv = rootView.findViewById(id);
      if (resultIconIv == null) {
        break missingId;
      }

      id = R.id.result_title_tv;
      TextView resultTitleTv = rootView.findViewById(id);
      if (resultTitleTv == null) {
        break missingId;
      }

      return new OrderLayoutHelpResultDialogBinding((LinearLayout) rootView, closeBtn, confirmBtn,
          resultDescTv, resultIconIv, resultTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
