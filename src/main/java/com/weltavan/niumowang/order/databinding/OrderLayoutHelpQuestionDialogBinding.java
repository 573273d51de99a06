/*
 * Keeps the closeBtn ImageView, the customerServiceNumTv TextView and the questionRv RecyclerView
 * of the order_layout_help_question_dialog layout behind a LinearLayout root. bind is the single
 * place they are resolved: it looks each up in turn, constructs the binding once all three exist
 * and otherwise throws with the name of the first gap. The RecyclerView is only referenced here;
 * no adapter is set.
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

public final class OrderLayoutHelpQuestionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView customerServiceNumTv;

  @NonNull
  public final RecyclerView questionRv;

  private OrderLayoutHelpQuestionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView customerServiceNumTv,
      @NonNull RecyclerView questionRv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.customerServiceNumTv = customerServiceNumTv;
    this.questionRv = questionRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderLayoutHelpQuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderLayoutHelpQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment, when requested, precedes bind, so an exception from bind leaves the root already
    // added to parent.
    View root = inflater.inflate(R.layout.order_layout_help_question_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderLayoutHelpQuestionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.customer_service_num_tv;
      TextView customerServiceNumTv = rootView.findViewById(id);
      if (customerServiceNumTv == null) {
        break missingId;
      }

      id = R.id.question_rv;
      // questionRv is the last lookup, so a layout lacking both close_btn and question_rv reports
      // only close_btn.
      RecyclerView questionRv = rootView.findViewById(id);
      if (questionRv == null) {
        break missingId;
      }

      // The root cast is the only check on the root's type; a root that is not a LinearLayout
      // throws ClassCastException.
      return new OrderLayoutHelpQuestionDialogBinding((LinearLayout) rootView, closeBtn,
          customerServiceNumTv, questionRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
