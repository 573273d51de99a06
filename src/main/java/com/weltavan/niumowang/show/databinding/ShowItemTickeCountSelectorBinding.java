/*
 * Binds the show_item_ticke_count_selector layout. Its root LinearLayout is itself exposed as
 * llShowSellerSelector, alongside the tv_ticket_count text view. bind takes the root directly and
 * looks up only the text view, throwing a NullPointerException with its resource name if it is
 * absent.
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

import com.weltavan.niumowang.show.R;

public final class ShowItemTickeCountSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: it is the root cast, not a child found by id.
   */
  @NonNull
  public final LinearLayout llShowSellerSelector;

  @NonNull
  public final TextView tvTicketCount;

  private ShowItemTickeCountSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShowSellerSelector, @NonNull TextView tvTicketCount) {
    this.rootView = rootView;
    this.llShowSellerSelector = llShowSellerSelector;
    this.tvTicketCount = tvTicketCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowItemTickeCountSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowItemTickeCountSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked, happens by addView
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.show_item_ticke_count_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowItemTickeCountSelectorBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a tree with a different root type fails with
    // ClassCastException even if tv_ticket_count exists.
    LinearLayout llShowSellerSelector = (LinearLayout) rootView;

    int id;
    // tv_ticket_count is the only id checked, so it is the only name the error below can carry.
    missingId: {
      id = R.id.tv_ticket_count;
      TextView tvTicketCount = (TextView) rootView.findViewById(id);
      if (tvTicketCount == null) {
        break missingId;
      }

      return new ShowItemTickeCountSelectorBinding((LinearLayout) rootView, llShowSellerSelector,
          tvTicketCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
