/*
 * Holds typed references to the views of the show_select_ticket_foot_view layout: a LinearLayout
 * root with four required children. Callers get an instance either from inflate, which builds the
 * layout and then hands its root to bind, or from bind directly on a view that is already
 * inflated. bind looks up each child by id in a fixed order and constructs the holder only when
 * all four are present; otherwise it throws with the name of the first missing id. The fields are
 * final, so a binding keeps the views found at bind time.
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

import com.weltavan.niumowang.show.R;

public final class ShowSelectTicketFootViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footClearBtn;

  @NonNull
  public final LinearLayout footClearLayout;

  @NonNull
  public final TextView footClearMsg;

  @NonNull
  public final TextView footHintMsg;

  private ShowSelectTicketFootViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView footClearBtn, @NonNull LinearLayout footClearLayout,
      @NonNull TextView footClearMsg, @NonNull TextView footHintMsg) {
    this.rootView = rootView;
    this.footClearBtn = footClearBtn;
    this.footClearLayout = footClearLayout;
    this.footClearMsg = footClearMsg;
    this.footHintMsg = footHintMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSelectTicketFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSelectTicketFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root rather than the
    // parent. Attaching is done by hand below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.show_select_ticket_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSelectTicketFootViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child that is missing.
    int id;
    missingId: {
      id = R.id.footClearBtn;
      TextView footClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (footClearBtn == null) {
        break missingId;
      }

      id = R.id.footClearLayout;
      LinearLayout footClearLayout = ViewBindings.findChildViewById(rootView, id);
      if (footClearLayout == null) {
        break missingId;
      }

      id = R.id.footClearMsg;
      TextView footClearMsg = ViewBindings.findChildViewById(rootView, id);
      if (footClearMsg == null) {
        break missingId;
      }

      id = R.id.footHintMsg;
      TextView footHintMsg = ViewBindings.findChildViewById(rootView, id);
      if (footHintMsg == null) {
        break missingId;
      }

      return new ShowSelectTicketFootViewBinding((LinearLayout) rootView, footClearBtn,
          footClearLayout, footClearMsg, footHintMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
