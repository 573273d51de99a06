/*
 * Binds the views of the transfer_order_show layout into final fields so callers reach them
 * without repeated lookups. The root is a RelativeLayout holding quantity, total, seat plan,
 * session, and show name and time views. Either inflate overload builds the view tree and then
 * hands its root to bind. bind resolves each child by id and constructs the binding.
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

import com.weltavan.niumowang.transfer.R;

public final class TransferOrderShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView qtyTxt;

  @NonNull
  public final TextView seatplan;

  @NonNull
  public final LinearLayout sessionLayout;

  @NonNull
  public final TextView showName;

  @NonNull
  public final TextView showTime;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalTxt;

  private TransferOrderShowBinding(@NonNull RelativeLayout rootView, @NonNull TextView qty,
      @NonNull TextView qtyTxt, @NonNull TextView seatplan, @NonNull LinearLayout sessionLayout,
      @NonNull TextView showName, @NonNull TextView showTime, @NonNull TextView total,
      @NonNull TextView totalTxt) {
    this.rootView = rootView;
    this.qty = qty;
    this.qtyTxt = qtyTxt;
    this.seatplan = seatplan;
    this.sessionLayout = sessionLayout;
    this.showName = showName;
    this.showTime = showTime;
    this.total = total;
    this.totalTxt = totalTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferOrderShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferOrderShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so a parent supplies only layout params. Adding
    // happens explicitly below, which lets bind run on the returned root in both cases.
    View root = inflater.inflate(R.layout.transfer_order_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferOrderShowBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Each lookup breaks out of this block on the first null result. Only when all eight views are
    // found does the method return from inside it.
    missingId: {
      id = R.id.qty;
      TextView qty = rootView.findViewById(id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.qtyTxt;
      TextView qtyTxt = rootView.findViewById(id);
      if (qtyTxt == null) {
        break missingId;
      }

      id = R.id.seatplan;
      TextView seatplan = rootView.findViewById(id);
      if (seatplan == null) {
        break missingId;
      }

      id = R.id.sessionLayout;
      LinearLayout sessionLayout = rootView.findViewById(id);
      if (sessionLayout == null) {
        break missingId;
      }

      id = R.id.showName;
      TextView showName = rootView.findViewById(id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.showTime;
      TextView showTime = rootView.findViewById(id);
      if (showTime == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalTxt;
      TextView totalTxt = rootView.findViewById(id);
      if (totalTxt == null) {
        break missingId;
      }

      // The cast assumes the given root is a RelativeLayout, as the layout this binding belongs to
      // declares.
      return new TransferOrderShowBinding((RelativeLayout) rootView, qty, qtyTxt, seatplan,
          sessionLayout, showName, showTime, total, totalTxt);
    }
    // Turns the numeric id into its resource name for the message. For example, if the total view
    // is absent, the message ends with the full resource name of id total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
