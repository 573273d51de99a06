/*
 * Gives typed access to the views of the account security layout. Both inflate methods build the
 * view tree and pass its root to bind. bind looks up each required child by ID and calls the
 * private constructor only when every child is found. getRoot returns the same top LinearLayout
 * that bind was given.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.user.R;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAccountSecurity;

  @NonNull
  public final MFTitleView titleBar;

  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAccountSecurity, @NonNull MFTitleView titleBar) {
    this.rootView = rootView;
    this.llAccountSecurity = llAccountSecurity;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater so the root gets layout params that match the parent's
    // type, but attaching is left to the next step. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found.
    // For example, if llAccountSecurity is found but titleBar is absent, the error names titleBar.
    missingId: {
      id = R.id.llAccountSecurity;
      LinearLayout llAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (llAccountSecurity == null) {
        break missingId;
      }

      id = R.id.titleBar;
      MFTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAccountSecurityBinding((LinearLayout) rootView, llAccountSecurity,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
