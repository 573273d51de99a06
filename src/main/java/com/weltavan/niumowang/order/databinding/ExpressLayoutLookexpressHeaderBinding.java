/*
 * Binds the express header layout to typed fields: an icon, the name, number and status texts, and
 * an inner RelativeLayout. inflate creates the views from the layout resource and passes the root
 * to bind. bind looks up each child in a fixed order and stops at the first one that is absent.
 * The finished binding keeps the root as a LinearLayout, which getRoot returns.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.R;

/**
 * Every public field is final and non-null once bind returns, so callers can read the views
 * without checks.
 */
public final class ExpressLayoutLookexpressHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView expressLayoutIcon;

  @NonNull
  public final TextView lookexpressExpressName;

  @NonNull
  public final TextView lookexpressExpressNameTxt;

  @NonNull
  public final TextView lookexpressExpressNumber;

  @NonNull
  public final TextView lookexpressExpressNumberTxt;

  @NonNull
  public final TextView lookexpressExpressStatus;

  @NonNull
  public final TextView lookexpressExpressStatus1;

  @NonNull
  public final RelativeLayout orderLookExpressLayout;

  private ExpressLayoutLookexpressHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView expressLayoutIcon, @NonNull TextView lookexpressExpressName,
      @NonNull TextView lookexpressExpressNameTxt, @NonNull TextView lookexpressExpressNumber,
      @NonNull TextView lookexpressExpressNumberTxt, @NonNull TextView lookexpressExpressStatus,
      @NonNull TextView lookexpressExpressStatus1, @NonNull RelativeLayout orderLookExpressLayout) {
    this.rootView = rootView;
    this.expressLayoutIcon = expressLayoutIcon;
    this.lookexpressExpressName = lookexpressExpressName;
    this.lookexpressExpressNameTxt = lookexpressExpressNameTxt;
    this.lookexpressExpressNumber = lookexpressExpressNumber;
    this.lookexpressExpressNumberTxt = lookexpressExpressNumberTxt;
    this.lookexpressExpressStatus = lookexpressExpressStatus;
    this.lookexpressExpressStatus1 = lookexpressExpressStatus1;
    this.orderLookExpressLayout = orderLookExpressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressLayoutLookexpressHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressLayoutLookexpressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root the parent's layout parameters without attaching
    // it; attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.express_layout_lookexpress_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressLayoutLookexpressHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    // Each step assigns id before its lookup, so after a break id names exactly the view that was
    // missing.
    missingId: {
      id = R.id.express_layout_icon;
      ImageView expressLayoutIcon = rootView.findViewById(id);
      if (expressLayoutIcon == null) {
        break missingId;
      }

      id = R.id.lookexpress_express_name;
      TextView lookexpressExpressName = rootView.findViewById(id);
      if (lookexpressExpressName == null) {
        break missingId;
      }

      id = R.id.lookexpress_express_name_txt;
      TextView lookexpressExpressNameTxt = rootView.findViewById(id);
      if (lookexpressExpressNameTxt == null) {
        break missingId;
      }

      // For example, if lookexpress_express_number is absent, id ends as
      // R.id.lookexpress_express_number, the last four lookups are skipped and the message names
      // that resource.
      id = R.id.lookexpress_express_number;
      TextView lookexpressExpressNumber = rootView.findViewById(id);
      if (lookexpressExpressNumber == null) {
        break missingId;
      }

      id = R.id.lookexpress_express_number_txt;
      TextView lookexpressExpressNumberTxt = rootView.findViewById(id);
      if (lookexpressExpressNumberTxt == null) {
        break missingId;
      }

      id = R.id.lookexpress_express_status;
      TextView lookexpressExpressStatus = rootView.findViewById(id);
      if (lookexpressExpressStatus == null) {
        break missingId;
      }

      id = R.id.lookexpress_express_status1;
      TextView lookexpressExpressStatus1 = rootView.findViewById(id);
      if (lookexpressExpressStatus1 == null) {
        break missingId;
      }

      id = R.id.order_look_express_layout;
      RelativeLayout orderLookExpressLayout = rootView.findViewById(id);
      if (orderLookExpressLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight children are found; a root of
      // another type throws ClassCastException here.
      return new ExpressLayoutLookexpressHeaderBinding((LinearLayout) rootView, expressLayoutIcon,
          lookexpressExpressName, lookexpressExpressNameTxt, lookexpressExpressNumber,
          lookexpressExpressNumberTxt, lookexpressExpressStatus, lookexpressExpressStatus1,
          orderLookExpressLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
