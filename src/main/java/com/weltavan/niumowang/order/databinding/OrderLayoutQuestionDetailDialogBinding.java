/*
 * Binds a dialog layout rooted in a LinearLayout to six required views. These are two image
 * buttons, three text views and a SimpleDraweeView icon. inflate creates the tree and delegates to
 * bind. bind looks each view up in a fixed order and fails on the first one that is absent, so a
 * holder never has an unset field.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.order.R;

public final class OrderLayoutQuestionDetailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView backBtn;
  @NonNull
  public final TextView callCustomerServiceTv;
  @NonNull
  public final ImageView closeBtn;
  @NonNull
  public final TextView questionDescTv;
  @NonNull
  public final SimpleDraweeView questionIconSdv;
  @NonNull
  public final TextView questionNameTv;

  private OrderLayoutQuestionDetailDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView callCustomerServiceTv, @NonNull ImageView closeBtn, @NonNull TextView questionDescTv,
      @NonNull SimpleDraweeView questionIconSdv, @NonNull TextView questionNameTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.callCustomerServiceTv = callCustomerServiceTv;
    this.closeBtn = closeBtn;
    this.questionDescTv = questionDescTv;
    this.questionIconSdv = questionIconSdv;
    this.questionNameTv = questionNameTv;
  }

  @NonNull
  public static OrderLayoutQuestionDetailDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static OrderLayoutQuestionDetailDialogBinding inflate(
     @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // Inflating without attaching returns the dialog root itself rather than viewGroup, while
    // still taking layout params from viewGroup when one is given.
    View root = layoutInflater.inflate(R.layout.order_layout_question_detail_dialog, viewGroup, false);
    // If attachToParent is true and viewGroup is null, addView throws.
    if (attachToParent) {
      viewGroup.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderLayoutQuestionDetailDialogBinding bind(@NonNull View view) {
    String resourceName;
    // Each step overwrites id before its lookup. If back_btn and call_customer_service_tv are
    // found but close_btn is not, the failure path reports close_btn.
    int id = R.id.back_btn;
    ImageView backBtn = view.findViewById(id);
    if (backBtn != null) {
      id = R.id.call_customer_service_tv;
      TextView callCustomerServiceTv = view.findViewById(id);
      if (callCustomerServiceTv != null) {
        id = R.id.close_btn;
        ImageView closeBtn = view.findViewById(id);
        if (closeBtn != null) {
          id = R.id.question_desc_tv;
          TextView questionDescTv = view.findViewById(id);
          if (questionDescTv != null) {
            id = R.id.question_icon_sdv;
            // findViewById casts its result to the declared type, so a view with this ID that is
            // not a SimpleDraweeView throws ClassCastException instead of being treated as
            // missing.
            SimpleDraweeView questionIconSdv = view.findViewById(id);
            if (questionIconSdv != null) {
              id = R.id.question_name_tv;
              TextView questionNameTv = view.findViewById(id);
              if (questionNameTv != null) {
                // Reached only when all six lookups succeed. The root must be a LinearLayout, or
                // the cast throws.
                return new OrderLayoutQuestionDetailDialogBinding((LinearLayout) view,
                  backBtn, callCustomerServiceTv, closeBtn, questionDescTv, questionIconSdv, questionNameTv);
              }
            }
          }
        }
      }
    }
    // The thrown message carries the full package:type/name form of the first missing ID.
    resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
