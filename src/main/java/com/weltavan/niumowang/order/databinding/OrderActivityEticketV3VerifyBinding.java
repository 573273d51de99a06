/*
 * Gives typed access to the six child views of the order_activity_eticket_v3_verify layout, whose
 * root is a RelativeLayout. The inflate overloads inflate that layout and hand the tree to bind,
 * which looks up each child by id and either builds the holder or throws naming the first id it
 * could not find.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.module.view.custom.VerifyCodeView;
import com.weltavan.niumowang.order.R;

/**
 * Fields are final and filled only by the private constructor, so every reference stays fixed for
 * the life of the binding.
 */
public final class OrderActivityEticketV3VerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VerifyCodeView verifyCodeView;

  @NonNull
  public final TextView verifyDesc;

  @NonNull
  public final TextView verifyInfo;

  @NonNull
  public final TextView verifySubTitle;

  @NonNull
  public final TextView verifySure;

  @NonNull
  public final MFTitleView verifyTitle;

  /**
   * Only bind calls this, and only once all six lookups returned non-null views.
   */
  private OrderActivityEticketV3VerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull VerifyCodeView verifyCodeView, @NonNull TextView verifyDesc,
      @NonNull TextView verifyInfo, @NonNull TextView verifySubTitle, @NonNull TextView verifySure,
      @NonNull MFTitleView verifyTitle) {
    this.rootView = rootView;
    this.verifyCodeView = verifyCodeView;
    this.verifyDesc = verifyDesc;
    this.verifyInfo = verifyInfo;
    this.verifySubTitle = verifySubTitle;
    this.verifySure = verifySure;
    this.verifyTitle = verifyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityEticketV3VerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityEticketV3VerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only supplies LayoutParams; when attachToParent is
    // true the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.order_activity_eticket_v3_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityEticketV3VerifyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // A break leaves id holding the failed lookup, so with verifyInfo and verifySure both absent,
    // verifyInfo is reported because it is checked first.
    missingId: {
      id = R.id.verifyCodeView;
      VerifyCodeView verifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeView == null) {
        break missingId;
      }

      id = R.id.verifyDesc;
      TextView verifyDesc = ViewBindings.findChildViewById(rootView, id);
      if (verifyDesc == null) {
        break missingId;
      }

      id = R.id.verifyInfo;
      TextView verifyInfo = ViewBindings.findChildViewById(rootView, id);
      if (verifyInfo == null) {
        break missingId;
      }

      id = R.id.verifySubTitle;
      TextView verifySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifySubTitle == null) {
        break missingId;
      }

      id = R.id.verifySure;
      TextView verifySure = ViewBindings.findChildViewById(rootView, id);
      if (verifySure == null) {
        break missingId;
      }

      id = R.id.verifyTitle;
      MFTitleView verifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after the
      // lookups pass.
      return new OrderActivityEticketV3VerifyBinding((RelativeLayout) rootView, verifyCodeView,
          verifyDesc, verifyInfo, verifySubTitle, verifySure, verifyTitle);
    }
    // Converts the numeric id to a readable package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
