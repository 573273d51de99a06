/*
 * Gives typed access to two text views inside a FrameLayout-rooted layout. Each inflate method
 * produces the root and hands it to bind, which resolves notifyBtn and then notifyText beneath it
 * and throws NullPointerException naming the first one not found.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.home.R;

public final class HomeSiteSelectLocationProviderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView notifyBtn;

  @NonNull
  public final TextView notifyText;

  private HomeSiteSelectLocationProviderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView notifyBtn, @NonNull TextView notifyText) {
    this.rootView = rootView;
    this.notifyBtn = notifyBtn;
    this.notifyText = notifyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSiteSelectLocationProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSiteSelectLocationProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_site_select_location_provider, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSiteSelectLocationProviderBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.notifyBtn;
      // If both children are absent, the error names notifyBtn, since it is checked first.
      TextView notifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (notifyBtn == null) {
        break missingId;
      }

      id = R.id.notifyText;
      TextView notifyText = ViewBindings.findChildViewById(rootView, id);
      if (notifyText == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the root must be a FrameLayout or the cast throws.
      return new HomeSiteSelectLocationProviderBinding((FrameLayout) rootView, notifyBtn,
          notifyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
