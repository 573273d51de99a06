/*
 * Inflates the transfer list item layout and wraps it with direct references to eight of its child
 * views, so callers read fields instead of searching by id. Both inflate overloads end in bind.
 * bind looks up each child once, in a fixed order, and passes them all to the private constructor,
 * and it can also be called on a view inflated elsewhere. The root must be a RelativeLayout and
 * every listed id must exist below it, otherwise an exception is thrown and no binding is
 * returned.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.transfer.R;

public final class TransferListItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MFImageView image;

  @NonNull
  public final TextView showName;

  @NonNull
  public final TextView showTime;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView transferBtn;

  @NonNull
  public final TextView transferNum;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView venueName;

  /**
   * Reached only from bind after every lookup has succeeded, so no stored reference is null.
   */
  private TransferListItemBinding(@NonNull RelativeLayout rootView, @NonNull MFImageView image,
      @NonNull TextView showName, @NonNull TextView showTime, @NonNull LinearLayout timeLayout,
      @NonNull TextView transferBtn, @NonNull TextView transferNum, @NonNull TextView tvComments,
      @NonNull TextView venueName) {
    this.rootView = rootView;
    this.image = image;
    this.showName = showName;
    this.showTime = showTime;
    this.timeLayout = timeLayout;
    this.transferBtn = transferBtn;
    this.transferNum = transferNum;
    this.tvComments = tvComments;
    this.venueName = venueName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: a given parent only supplies layout parameters
    // for the root, and adding it is done separately below.
    View root = inflater.inflate(R.layout.transfer_list_item, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferListItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image;
      MFImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.showName;
      TextView showName = ViewBindings.findChildViewById(rootView, id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.showTime;
      TextView showTime = ViewBindings.findChildViewById(rootView, id);
      if (showTime == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.transferBtn;
      TextView transferBtn = ViewBindings.findChildViewById(rootView, id);
      if (transferBtn == null) {
        break missingId;
      }

      id = R.id.transferNum;
      TextView transferNum = ViewBindings.findChildViewById(rootView, id);
      if (transferNum == null) {
        break missingId;
      }

      id = R.id.tvComments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.venueName;
      TextView venueName = ViewBindings.findChildViewById(rootView, id);
      if (venueName == null) {
        break missingId;
      }

      // The cast runs only after all eight children are found, so a root of another type fails
      // here with a ClassCastException rather than a missing-view message.
      return new TransferListItemBinding((RelativeLayout) rootView, image, showName, showTime,
          timeLayout, transferBtn, transferNum, tvComments, venueName);
    }
    // Example: if image and showName are found but showTime is not, id still holds R.id.showTime,
    // so the message ends with that entry's name in package:id/showTime form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
