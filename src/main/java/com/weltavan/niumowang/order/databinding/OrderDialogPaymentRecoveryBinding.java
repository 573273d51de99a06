/*
 * Binds the order_dialog_payment_recovery layout: a LinearLayout root with four TextViews, an
 * MFImageView, an ImageView, a nested LinearLayout and a RecyclerView. Inflating goes through the
 * three-argument inflate, which feeds the root to bind. bind resolves all eight children by id,
 * stopping at the first absent one. Only a complete set reaches the private constructor, so every
 * public field is non-null once an instance exists.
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

public final class OrderDialogPaymentRecoveryBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recCancel;

  @NonNull
  public final MFImageView recChangeIcon;

  @NonNull
  public final LinearLayout recChangeLayout;

  @NonNull
  public final TextView recChangeName;

  @NonNull
  public final ImageView recClose;

  @NonNull
  public final TextView recConfirm;

  @NonNull
  public final RecyclerView recRv;

  @NonNull
  public final TextView recTitle;

  /**
   * Only bind calls this, and only with views it has already found.
   */
  private OrderDialogPaymentRecoveryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recCancel, @NonNull MFImageView recChangeIcon,
      @NonNull LinearLayout recChangeLayout, @NonNull TextView recChangeName,
      @NonNull ImageView recClose, @NonNull TextView recConfirm, @NonNull RecyclerView recRv,
      @NonNull TextView recTitle) {
    this.rootView = rootView;
    this.recCancel = recCancel;
    this.recChangeIcon = recChangeIcon;
    this.recChangeLayout = recChangeLayout;
    this.recChangeName = recChangeName;
    this.recClose = recClose;
    this.recConfirm = recConfirm;
    this.recRv = recRv;
    this.recTitle = recTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogPaymentRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params; the caller adds getRoot to a container
    // or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogPaymentRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that inflate returns the layout root; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.order_dialog_payment_recovery, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogPaymentRecoveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before every lookup, so after a break it holds the id of the first child
    // not found, in field order from recCancel to recTitle.
    missingId: {
      id = R.id.recCancel;
      TextView recCancel = ViewBindings.findChildViewById(rootView, id);
      if (recCancel == null) {
        break missingId;
      }

      id = R.id.recChangeIcon;
      // The lookup is generic, so the result is typed as MFImageView here; a view with this id but
      // a different class would fail the implicit cast.
      MFImageView recChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (recChangeIcon == null) {
        break missingId;
      }

      id = R.id.recChangeLayout;
      LinearLayout recChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (recChangeLayout == null) {
        break missingId;
      }

      id = R.id.recChangeName;
      TextView recChangeName = ViewBindings.findChildViewById(rootView, id);
      if (recChangeName == null) {
        break missingId;
      }

      id = R.id.recClose;
      ImageView recClose = ViewBindings.findChildViewById(rootView, id);
      if (recClose == null) {
        break missingId;
      }

      id = R.id.recConfirm;
      TextView recConfirm = ViewBindings.findChildViewById(rootView, id);
      if (recConfirm == null) {
        break missingId;
      }

      id = R.id.recRv;
      RecyclerView recRv = ViewBindings.findChildViewById(rootView, id);
      if (recRv == null) {
        break missingId;
      }

      id = R.id.recTitle;
      TextView recTitle = ViewBindings.findChildViewById(rootView, id);
      if (recTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException even though
      // every child was found.
      return new OrderDialogPaymentRecoveryBinding((LinearLayout) rootView, recCancel, recChangeIcon,
          recChangeLayout, recChangeName, recClose, recConfirm, recRv, recTitle);
    }
    // getResourceName produces the readable id name that is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
