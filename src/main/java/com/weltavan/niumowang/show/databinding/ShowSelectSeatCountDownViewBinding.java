/*
 * Gives typed access to the views of the count-down layout: a LinearLayout root, an
 * AppCompatImageView and a TextView. Both inflate overloads turn the layout resource into a root
 * view and hand it to bind, and bind can also be called directly on a view that was inflated
 * elsewhere. bind finds each child by id and builds the holder only when both are present, so the
 * public fields are never null once an instance exists. If a child is missing, bind throws a
 * NullPointerException naming that id's resource.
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

public final class ShowSelectSeatCountDownViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView tailTicketClose;

  @NonNull
  public final TextView tailTicketTitle;

  private ShowSelectSeatCountDownViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView tailTicketClose, @NonNull TextView tailTicketTitle) {
    this.rootView = rootView;
    this.tailTicketClose = tailTicketClose;
    this.tailTicketTitle = tailTicketTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSelectSeatCountDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no layout params sized for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSelectSeatCountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is always false, and the root is added with addView below
    // instead, so one path serves both flag values; a true flag with a null parent fails at that
    // addView call.
    View root = inflater.inflate(R.layout.show_select_seat_count_down_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSelectSeatCountDownViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup, so after a break, id holds the first child not
    // found in this order.
    missingId: {
      id = R.id.tailTicketClose;
      AppCompatImageView tailTicketClose = ViewBindings.findChildViewById(rootView, id);
      if (tailTicketClose == null) {
        break missingId;
      }

      id = R.id.tailTicketTitle;
      TextView tailTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tailTicketTitle == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ShowSelectSeatCountDownViewBinding((LinearLayout) rootView, tailTicketClose,
          tailTicketTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
