/*
 * Binds the im_tencent_custommsg_location layout, whose root LinearLayout holds a locationTips
 * TextView. inflate creates the view tree and hands it to bind, and bind alone decides whether a
 * holder can be built, so a tree passed straight to bind gets the same check as an inflated one.
 */
package com.weltavan.niumowang.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.im.R;

public final class ImTencentCustommsgLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customMsgLocation;

  @NonNull
  public final TextView locationTips;

  private ImTencentCustommsgLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customMsgLocation, @NonNull TextView locationTips) {
    this.rootView = rootView;
    this.customMsgLocation = customMsgLocation;
    this.locationTips = locationTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImTencentCustommsgLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTencentCustommsgLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_tencent_custommsg_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImTencentCustommsgLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root itself is exposed as customMsgLocation, so that field and getRoot() return the
      // same LinearLayout; the cast throws ClassCastException if the root is of another type.
      LinearLayout customMsgLocation = (LinearLayout) rootView;

      id = R.id.locationTips;
      TextView locationTips = ViewBindings.findChildViewById(rootView, id);
      if (locationTips == null) {
        break missingId;
      }

      return new ImTencentCustommsgLocationBinding((LinearLayout) rootView, customMsgLocation,
          locationTips);
    }
    // Reached only after a break, when id still holds R.id.locationTips; getResourceName turns it
    // into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
