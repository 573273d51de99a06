/*
 * Holds typed references to the order_dialog_grap_dp_detail_dialog layout: a ConstraintLayout root
 * with the odgddClose image and the odgddContent and odgddTitle text views. inflate creates the
 * tree without attaching it through the inflater and passes it to bind. bind resolves the three
 * children in order and builds the holder only when all exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderDialogGrapDpDetailDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView odgddClose;

  @NonNull
  public final TextView odgddContent;

  @NonNull
  public final TextView odgddTitle;

  private OrderDialogGrapDpDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView odgddClose, @NonNull TextView odgddContent,
      @NonNull TextView odgddTitle) {
    this.rootView = rootView;
    this.odgddClose = odgddClose;
    this.odgddContent = odgddContent;
    this.odgddTitle = odgddTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogGrapDpDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogGrapDpDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflation: the inflater always gets false, and addView runs
    // afterwards only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.order_dialog_grap_dp_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogGrapDpDetailDialogBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing view can be named in the exception.
    int id;
    // A break from any failed check skips the constructor call. For example, odgddClose found but
    // odgddContent absent leaves id at R.id.odgddContent, so odgddTitle is never looked up.
    missingId: {
      id = R.id.odgddClose;
      AppCompatImageView odgddClose = ViewBindings.findChildViewById(rootView, id);
      if (odgddClose == null) {
        break missingId;
      }

      id = R.id.odgddContent;
      TextView odgddContent = ViewBindings.findChildViewById(rootView, id);
      if (odgddContent == null) {
        break missingId;
      }

      id = R.id.odgddTitle;
      TextView odgddTitle = ViewBindings.findChildViewById(rootView, id);
      if (odgddTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching getRoot's return type; any other root throws
      // ClassCastException.
      return new OrderDialogGrapDpDetailDialogBinding((ConstraintLayout) rootView, odgddClose,
          odgddContent, odgddTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
