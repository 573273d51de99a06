/*
 * Inflates the order info view layout, whose root is a FrameLayout, and binds seven of its
 * descendants to final fields, among them a LinearLayout group and an MFImageView. Callers inflate
 * through either overload or call bind on an existing root. bind resolves the ids in a fixed order
 * and returns a binding only when every one is found. The binding keeps its references for its
 * lifetime and does no further lookups.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.transfer.R;

public final class TransferOrderInfoViewBinding implements ViewBinding {
  /**
   * Root FrameLayout returned by getRoot; the seven fields all refer to views below it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView showName;

  @NonNull
  public final TextView showNameSite;

  @NonNull
  public final TextView tcoOrderNumber;

  @NonNull
  public final TextView tcoPrice;

  @NonNull
  public final TextView tcoSeatPlan;

  @NonNull
  public final LinearLayout tcoShowInfo;

  /**
   * Typed as MFImageView, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final MFImageView tcoShowPoster;

  private TransferOrderInfoViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView showName, @NonNull TextView showNameSite, @NonNull TextView tcoOrderNumber,
      @NonNull TextView tcoPrice, @NonNull TextView tcoSeatPlan,
      @NonNull LinearLayout tcoShowInfo, @NonNull MFImageView tcoShowPoster) {
    this.rootView = rootView;
    this.showName = showName;
    this.showNameSite = showNameSite;
    this.tcoOrderNumber = tcoOrderNumber;
    this.tcoPrice = tcoPrice;
    this.tcoSeatPlan = tcoSeatPlan;
    this.tcoShowInfo = tcoShowInfo;
    this.tcoShowPoster = tcoShowPoster;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferOrderInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferOrderInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false; when a parent is passed it only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.transfer_order_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferOrderInfoViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // showName is looked up first, so if several ids are missing the message always names the
      // earliest one in this sequence.
      id = R.id.showName;
      TextView showName = ViewBindings.findChildViewById(rootView, id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.showNameSite;
      TextView showNameSite = ViewBindings.findChildViewById(rootView, id);
      if (showNameSite == null) {
        break missingId;
      }

      id = R.id.tcoOrderNumber;
      TextView tcoOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tcoOrderNumber == null) {
        break missingId;
      }

      id = R.id.tcoPrice;
      TextView tcoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tcoPrice == null) {
        break missingId;
      }

      id = R.id.tcoSeatPlan;
      TextView tcoSeatPlan = ViewBindings.findChildViewById(rootView, id);
      if (tcoSeatPlan == null) {
        break missingId;
      }

      id = R.id.tcoShowInfo;
      LinearLayout tcoShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (tcoShowInfo == null) {
        break missingId;
      }

      id = R.id.tcoShowPoster;
      MFImageView tcoShowPoster = ViewBindings.findChildViewById(rootView, id);
      if (tcoShowPoster == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all seven children are found, so a root of another
      // type then fails with a ClassCastException.
      return new TransferOrderInfoViewBinding((FrameLayout) rootView, showName, showNameSite,
          tcoOrderNumber, tcoPrice, tcoSeatPlan, tcoShowInfo, tcoShowPoster);
    }
    // Example: with tcoShowPoster alone missing, the six views already found are dropped and the
    // message ends in id/tcoShowPoster.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
