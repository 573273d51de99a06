/*
 * Binds the layout order_payment_method_item to typed public fields. Its LinearLayout root carries
 * an MFImageView, a nested RecyclerView, an ImageView and three TextViews. inflate builds the row
 * with the parent's layout params and passes it to bind. bind looks up all six children in a fixed
 * order and either returns a fully populated binding or throws naming the first missing ID. A
 * caller that already holds a row view can call bind on it directly.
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
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.order.R;

public final class OrderPaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MFImageView iconIv;

  @NonNull
  public final RecyclerView methodRv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvOperateTips;

  @NonNull
  public final TextView tvPaymentName;

  private OrderPaymentMethodItemBinding(@NonNull LinearLayout rootView, @NonNull MFImageView iconIv,
      @NonNull RecyclerView methodRv, @NonNull ImageView selectIv, @NonNull TextView tvComment,
      @NonNull TextView tvOperateTips, @NonNull TextView tvPaymentName) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.methodRv = methodRv;
    this.selectIv = selectIv;
    this.tvComment = tvComment;
    this.tvOperateTips = tvOperateTips;
    this.tvPaymentName = tvPaymentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attaching is deferred to addView below. This way
    // bind always receives the layout's own root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.order_payment_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPaymentMethodItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures, and each null lookup breaks out with id
    // still set to the ID just searched. For example, if tvComment is absent, id equals
    // R.id.tvComment, and tvOperateTips and tvPaymentName are never looked up.
    missingId: {
      id = R.id.iconIv;
      // findChildViewById searches beneath the root, not the root view itself. It returns null
      // rather than throwing when nothing matches.
      MFImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.methodRv;
      RecyclerView methodRv = ViewBindings.findChildViewById(rootView, id);
      if (methodRv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvOperateTips;
      TextView tvOperateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateTips == null) {
        break missingId;
      }

      id = R.id.tvPaymentName;
      TextView tvPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentName == null) {
        break missingId;
      }

      return new OrderPaymentMethodItemBinding((LinearLayout) rootView, iconIv, methodRv, selectIv,
          tvComment, tvOperateTips, tvPaymentName);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception text says
    // which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
