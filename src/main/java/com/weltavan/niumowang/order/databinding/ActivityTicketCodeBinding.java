/*
 * Holds typed references to the ticket-code screen's root FrameLayout and its inner ticket
 * container. contentFl is not looked up separately, because bind passes the root itself for it, so
 * contentFl and getRoot return the same view.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class ActivityTicketCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final FrameLayout ticketContainerFl;

  private ActivityTicketCodeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFl,
      @NonNull FrameLayout ticketContainerFl) {
    this.rootView = rootView;
    this.contentFl = contentFl;
    this.ticketContainerFl = ticketContainerFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so when attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_ticket_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException instead of the missing-ID message.
      FrameLayout rootView1 = (FrameLayout) rootView;
      id = R.id.ticketContainerFl;
      FrameLayout ticketContainerFl = ViewBindings.findChildViewById(rootView, id);
      if (ticketContainerFl == null) {
        break missingId;
      }

      return new ActivityTicketCodeBinding(rootView1, rootView1, ticketContainerFl);
    }
    // This is reached only when the ticket container is absent, and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
