/*
 * Holds typed references to show_layout_promise_bottom: a LinearLayout root, three TextViews and
 * an inner LinearLayout found by id. inflate builds the tree and passes its root to bind. bind
 * looks the views up in field order and builds the instance only when all four are found.
 * Otherwise it throws with the resource name of the first missing one.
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

public final class ShowLayoutPromiseBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView primiseNoticketCompendateTv;

  @NonNull
  public final TextView primiseQuiklyDeliverTv;

  @NonNull
  public final TextView promiseRealTicketTv;

  @NonNull
  public final LinearLayout showPromiseLayout;

  private ShowLayoutPromiseBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView primiseNoticketCompendateTv, @NonNull TextView primiseQuiklyDeliverTv,
      @NonNull TextView promiseRealTicketTv, @NonNull LinearLayout showPromiseLayout) {
    this.rootView = rootView;
    this.primiseNoticketCompendateTv = primiseNoticketCompendateTv;
    this.primiseQuiklyDeliverTv = primiseQuiklyDeliverTv;
    this.promiseRealTicketTv = promiseRealTicketTv;
    this.showPromiseLayout = showPromiseLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowLayoutPromiseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowLayoutPromiseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that this method controls the attach step below. parent, when given,
    // is used only for layout params; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.show_layout_promise_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowLayoutPromiseBottomBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The ids here use underscore resource names while the fields are camel case, so an error
      // message shows the underscore name.
      id = R.id.primise_noticket_compendate_tv;
      TextView primiseNoticketCompendateTv = rootView.findViewById(id);
      if (primiseNoticketCompendateTv == null) {
        break missingId;
      }

      id = R.id.primise_quikly_deliver_tv;
      TextView primiseQuiklyDeliverTv = rootView.findViewById(id);
      if (primiseQuiklyDeliverTv == null) {
        break missingId;
      }

      id = R.id.promise_real_ticket_tv;
      TextView promiseRealTicketTv = rootView.findViewById(id);
      if (promiseRealTicketTv == null) {
        break missingId;
      }

      id = R.id.showPromiseLayout;
      LinearLayout showPromiseLayout = rootView.findViewById(id);
      if (showPromiseLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ShowLayoutPromiseBottomBinding((LinearLayout) rootView,
          primiseNoticketCompendateTv, primiseQuiklyDeliverTv, promiseRealTicketTv,
          showPromiseLayout);
    }
    // Example: if promise_real_ticket_tv is absent, the first two lookups succeed, id then holds
    // that id, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
