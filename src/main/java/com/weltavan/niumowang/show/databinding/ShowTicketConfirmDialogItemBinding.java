/*
 * Binds the show_ticket_confirm_dialog_item layout, a LinearLayout root with a description
 * TextView, an MFImageView icon and a title TextView. inflate builds and optionally attaches the
 * tree, then bind resolves tciDesc, tciIcon and tciTitle in that order. It returns the holder only
 * if all three exist; otherwise it throws with the first missing id's resource name.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.show.R;

public final class ShowTicketConfirmDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tciDesc;

  /**
   * MFImageView comes from the com.weltavan.module.third.glide package, so the layout at this id
   * must use that class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final MFImageView tciIcon;

  @NonNull
  public final TextView tciTitle;

  private ShowTicketConfirmDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tciDesc, @NonNull MFImageView tciIcon, @NonNull TextView tciTitle) {
    this.rootView = rootView;
    this.tciDesc = tciDesc;
    this.tciIcon = tciIcon;
    this.tciTitle = tciTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowTicketConfirmDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowTicketConfirmDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_ticket_confirm_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowTicketConfirmDialogItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child that is missing.
    int id;
    missingId: {
      id = R.id.tciDesc;
      TextView tciDesc = ViewBindings.findChildViewById(rootView, id);
      if (tciDesc == null) {
        break missingId;
      }

      id = R.id.tciIcon;
      // If the view at tciIcon exists but is not an MFImageView, this assignment throws a
      // ClassCastException instead of taking the missing-id path.
      MFImageView tciIcon = ViewBindings.findChildViewById(rootView, id);
      if (tciIcon == null) {
        break missingId;
      }

      id = R.id.tciTitle;
      TextView tciTitle = ViewBindings.findChildViewById(rootView, id);
      if (tciTitle == null) {
        break missingId;
      }

      return new ShowTicketConfirmDialogItemBinding((LinearLayout) rootView, tciDesc, tciIcon,
          tciTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
