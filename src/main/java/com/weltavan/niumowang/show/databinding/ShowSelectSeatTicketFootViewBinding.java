/*
 * Binds the show_select_seat_ticket_foot_view layout, a LinearLayout root with one footClearBtn
 * text view. inflate builds the tree and bind locates that view. bind either returns the binding
 * or throws a NullPointerException that names footClearBtn's resource when the view is missing.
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

public final class ShowSelectSeatTicketFootViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footClearBtn;

  /**
   * Private; bind calls it only after footClearBtn was found, so the field is never null.
   */
  private ShowSelectSeatTicketFootViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView footClearBtn) {
    this.rootView = rootView;
    this.footClearBtn = footClearBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSelectSeatTicketFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSelectSeatTicketFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, since attaching is done by addView below and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.show_select_seat_ticket_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSelectSeatTicketFootViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footClearBtn;
      TextView footClearBtn = (TextView) rootView.findViewById(id);
      if (footClearBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ShowSelectSeatTicketFootViewBinding((LinearLayout) rootView, footClearBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
