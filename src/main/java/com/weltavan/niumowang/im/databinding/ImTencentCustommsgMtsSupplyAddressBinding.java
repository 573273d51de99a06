/*
 * Holds typed references into the supply-address message layout: its LinearLayout root and three
 * TextViews, saBtn, saMessage and saTips. inflate creates the view tree and always finishes in
 * bind, which resolves the three children in a fixed order and throws on the first absent one. A
 * returned binding therefore has all four references set.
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

public final class ImTencentCustommsgMtsSupplyAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed publicly; bind takes it from a cast of the root rather than
   * from an id lookup, so it can never be missing.
   */
  @NonNull
  public final LinearLayout customMsgMtsSupplyAddress;

  @NonNull
  public final TextView saBtn;

  @NonNull
  public final TextView saMessage;

  @NonNull
  public final TextView saTips;

  private ImTencentCustommsgMtsSupplyAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customMsgMtsSupplyAddress, @NonNull TextView saBtn,
      @NonNull TextView saMessage, @NonNull TextView saTips) {
    this.rootView = rootView;
    this.customMsgMtsSupplyAddress = customMsgMtsSupplyAddress;
    this.saBtn = saBtn;
    this.saMessage = saMessage;
    this.saTips = saTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImTencentCustommsgMtsSupplyAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root comes back detached and without layout params for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTencentCustommsgMtsSupplyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_tencent_custommsg_mts_supply_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImTencentCustommsgMtsSupplyAddressBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's id.
    int id;
    missingId: {
      // Because this is a cast and not a search, a root that is not a LinearLayout fails here with
      // ClassCastException before any child is looked up.
      LinearLayout customMsgMtsSupplyAddress = (LinearLayout) rootView;

      id = R.id.saBtn;
      TextView saBtn = ViewBindings.findChildViewById(rootView, id);
      if (saBtn == null) {
        break missingId;
      }

      // Example: if saBtn was found but saMessage is absent, the break leaves id at
      // R.id.saMessage, and the thrown message names saMessage, not saBtn.
      id = R.id.saMessage;
      TextView saMessage = ViewBindings.findChildViewById(rootView, id);
      if (saMessage == null) {
        break missingId;
      }

      id = R.id.saTips;
      TextView saTips = ViewBindings.findChildViewById(rootView, id);
      if (saTips == null) {
        break missingId;
      }

      // rootView and customMsgMtsSupplyAddress are passed as the same view under two names.
      return new ImTencentCustommsgMtsSupplyAddressBinding((LinearLayout) rootView,
          customMsgMtsSupplyAddress, saBtn, saMessage, saTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
