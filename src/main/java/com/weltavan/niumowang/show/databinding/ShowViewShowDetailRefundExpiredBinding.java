/*
 * Holds typed references to the expired-refund layout: a LinearLayout root containing an
 * AppCompatImageView and a TextView. Both inflate overloads build the view tree and pass it to
 * bind. bind resolves the two children once and throws NullPointerException if either is absent,
 * so every constructed instance has non-null fields.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowViewShowDetailRefundExpiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView expiredIcon;

  @NonNull
  public final TextView expiredTitle;

  private ShowViewShowDetailRefundExpiredBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView expiredIcon, @NonNull TextView expiredTitle) {
    this.rootView = rootView;
    this.expiredIcon = expiredIcon;
    this.expiredTitle = expiredTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowViewShowDetailRefundExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowViewShowDetailRefundExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root for bind. When
    // attachToParent is true, the view is added to parent manually, and parent must not be null.
    View root = inflater.inflate(R.layout.show_view_show_detail_refund_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowViewShowDetailRefundExpiredBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The icon is checked before the title, so when both are missing the message names
    // expiredIcon.
    missingId: {
      id = R.id.expiredIcon;
      AppCompatImageView expiredIcon = ViewBindings.findChildViewById(rootView, id);
      if (expiredIcon == null) {
        break missingId;
      }

      id = R.id.expiredTitle;
      TextView expiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (expiredTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ShowViewShowDetailRefundExpiredBinding((LinearLayout) rootView, expiredIcon,
          expiredTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
