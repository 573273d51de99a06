/*
 * Gives code typed, final references to the views of transfer_create_submit_view instead of
 * repeated id lookups. Both inflate overloads inflate the layout without attaching it, optionally
 * add it to the supplied parent, and then call bind. bind also accepts a root inflated elsewhere.
 * It insists that all five children exist under that root and that the root is a LinearLayout, and
 * returns a binding only when both hold. The failure path turns the first missing id into its
 * resource name for the NullPointerException message.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.transfer.R;

/**
 * Binds transfer_create_submit_view: a protocol row holding a check image and a text, the
 * expected total and the submit button.
 */
public final class TransferCreateSubmitViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tcoProtocolCheck;

  @NonNull
  public final LinearLayout tcoProtocolLayout;

  @NonNull
  public final TextView tcoProtocolText;

  @NonNull
  public final TextView tcoSubmit;

  @NonNull
  public final TextView tcoTotalPrice;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so none of the stored
   * references can be null.
   */
  private TransferCreateSubmitViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tcoProtocolCheck, @NonNull LinearLayout tcoProtocolLayout,
      @NonNull TextView tcoProtocolText, @NonNull TextView tcoSubmit,
      @NonNull TextView tcoTotalPrice) {
    this.rootView = rootView;
    this.tcoProtocolCheck = tcoProtocolCheck;
    this.tcoProtocolLayout = tcoProtocolLayout;
    this.tcoProtocolText = tcoProtocolText;
    this.tcoSubmit = tcoSubmit;
    this.tcoTotalPrice = tcoTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferCreateSubmitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferCreateSubmitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here. It is only read for layout parameters, and it is dereferenced only
    // by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.transfer_create_submit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferCreateSubmitViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The views are required and checked in order. The first one missing decides the id reported
    // below.
    missingId: {
      // For example, if tcoProtocolCheck and tcoProtocolLayout exist but tcoProtocolText does not,
      // id is left at R.id.tcoProtocolText. The lookups for tcoSubmit and tcoTotalPrice never run.
      id = R.id.tcoProtocolCheck;
      ImageView tcoProtocolCheck = ViewBindings.findChildViewById(rootView, id);
      if (tcoProtocolCheck == null) {
        break missingId;
      }

      id = R.id.tcoProtocolLayout;
      LinearLayout tcoProtocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (tcoProtocolLayout == null) {
        break missingId;
      }

      id = R.id.tcoProtocolText;
      TextView tcoProtocolText = ViewBindings.findChildViewById(rootView, id);
      if (tcoProtocolText == null) {
        break missingId;
      }

      id = R.id.tcoSubmit;
      TextView tcoSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tcoSubmit == null) {
        break missingId;
      }

      id = R.id.tcoTotalPrice;
      TextView tcoTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tcoTotalPrice == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the root to be a
      // LinearLayout, matching the type getRoot returns.
      return new TransferCreateSubmitViewBinding((LinearLayout) rootView, tcoProtocolCheck,
          tcoProtocolLayout, tcoProtocolText, tcoSubmit, tcoTotalPrice);
    }
    // Runs only after a break, turning the first missing numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
