/*
 * View binding for the show_grab_ticket_item_view layout. bind looks up each required child by ID
 * under the root and returns an object exposing them as final fields, and the inflate overloads
 * create the layout and then call bind. Lookups run in a fixed order inside a labeled block; the
 * first null result leaves the block with its ID still in id, and that ID's resource name goes
 * into a NullPointerException. The root must be a FrameLayout, and it serves both as getRoot() and
 * as showTimeFl.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.view.widget.TriangleLabelView;

public final class ShowGrabTicketItemViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(), which returns the same object as showTimeFl.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView iconCv;

  @NonNull
  public final TriangleLabelView iconIv;

  @NonNull
  public final TextView lowRateTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView saleOutIv;

  @NonNull
  public final TextView sessionTv;

  @NonNull
  public final FrameLayout showTimeFl;

  @NonNull
  public final TextView statusTv;

  private ShowGrabTicketItemViewBinding(@NonNull FrameLayout rootView, @NonNull CardView iconCv,
      @NonNull TriangleLabelView iconIv, @NonNull TextView lowRateTv, @NonNull TextView priceTv,
      @NonNull ImageView saleOutIv, @NonNull TextView sessionTv, @NonNull FrameLayout showTimeFl,
      @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.iconCv = iconCv;
    this.iconIv = iconIv;
    this.lowRateTv = lowRateTv;
    this.priceTv = priceTv;
    this.saleOutIv = saleOutIv;
    this.sessionTv = sessionTv;
    this.showTimeFl = showTimeFl;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowGrabTicketItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowGrabTicketItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item's own root rather than
    // the parent, while the parent can still supply layout params.
    View root = inflater.inflate(R.layout.show_grab_ticket_item_view, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowGrabTicketItemViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the code after the block can name the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.iconCv;
      CardView iconCv = (CardView) rootView.findViewById(id);
      if (iconCv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      TriangleLabelView iconIv = (TriangleLabelView) rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.low_rate_tv;
      TextView lowRateTv = (TextView) rootView.findViewById(id);
      if (lowRateTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = (TextView) rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.saleOutIv;
      ImageView saleOutIv = (ImageView) rootView.findViewById(id);
      if (saleOutIv == null) {
        break missingId;
      }

      id = R.id.session_tv;
      TextView sessionTv = (TextView) rootView.findViewById(id);
      if (sessionTv == null) {
        break missingId;
      }

      // No lookup is made because the root itself is this view; the cast throws ClassCastException
      // if the layout's root is not a FrameLayout.
      FrameLayout showTimeFl = (FrameLayout) rootView;

      id = R.id.statusTv;
      TextView statusTv = (TextView) rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      return new ShowGrabTicketItemViewBinding((FrameLayout) rootView, iconCv, iconIv, lowRateTv,
          priceTv, saleOutIv, sessionTv, showTimeFl, statusTv);
    }
    // Reached only through a break; for example, if low_rate_tv is absent, id still holds
    // R.id.low_rate_tv and the message ends with its full resource name in the
    // package:id/low_rate_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
