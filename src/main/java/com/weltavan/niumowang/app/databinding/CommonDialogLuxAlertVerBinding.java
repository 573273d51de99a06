/*
 * Binds the common_dialog_lux_alert_ver layout through the same six IDs and view types that
 * CommonDialogLuxAlertBinding uses, under a FrameLayout root. The only difference is the layout
 * resource being inflated. Inflation always goes through bind, which resolves each child by ID in
 * a fixed order and then calls the private constructor. All fields are final, so a binding is
 * fixed to the views it was built with.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.app.R;

public final class CommonDialogLuxAlertVerBinding implements ViewBinding {
  /**
   * The root is held privately, and getRoot returns it with the FrameLayout type that bind's cast
   * guarantees.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view reference is non-null once bind returns, because any failed lookup throws
   * before the constructor runs.
   */
  @NonNull
  public final TextView luxAlertCancel;

  @NonNull
  public final AppCompatImageView luxAlertClose;

  @NonNull
  public final TextView luxAlertConfirm;

  @NonNull
  public final LinearLayout luxAlertLayout;

  @NonNull
  public final TextView luxAlertMessage;

  @NonNull
  public final TextView luxAlertTitle;

  private CommonDialogLuxAlertVerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView luxAlertCancel, @NonNull AppCompatImageView luxAlertClose,
      @NonNull TextView luxAlertConfirm, @NonNull LinearLayout luxAlertLayout,
      @NonNull TextView luxAlertMessage, @NonNull TextView luxAlertTitle) {
    this.rootView = rootView;
    this.luxAlertCancel = luxAlertCancel;
    this.luxAlertClose = luxAlertClose;
    this.luxAlertConfirm = luxAlertConfirm;
    this.luxAlertLayout = luxAlertLayout;
    this.luxAlertMessage = luxAlertMessage;
    this.luxAlertTitle = luxAlertTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogLuxAlertVerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root keeps default layout parameters and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogLuxAlertVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The attachToParent flag is honoured by the
    // explicit addView step rather than by the inflater.
    View root = inflater.inflate(R.layout.common_dialog_lux_alert_ver, parent, false);
    // When the flag is true, parent must be non-null, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogLuxAlertVerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any null lookup jump straight to the error path with id still set. If
    // luxAlertLayout is missing, for instance, the message reports R.id.luxAlertLayout's name.
    missingId: {
      id = R.id.luxAlertCancel;
      TextView luxAlertCancel = ViewBindings.findChildViewById(rootView, id);
      if (luxAlertCancel == null) {
        break missingId;
      }

      id = R.id.luxAlertClose;
      AppCompatImageView luxAlertClose = ViewBindings.findChildViewById(rootView, id);
      if (luxAlertClose == null) {
        break missingId;
      }

      id = R.id.luxAlertConfirm;
      TextView luxAlertConfirm = ViewBindings.findChildViewById(rootView, id);
      if (luxAlertConfirm == null) {
        break missingId;
      }

      id = R.id.luxAlertLayout;
      LinearLayout luxAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (luxAlertLayout == null) {
        break missingId;
      }

      id = R.id.luxAlertMessage;
      TextView luxAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (luxAlertMessage == null) {
        break missingId;
      }

      id = R.id.luxAlertTitle;
      TextView luxAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (luxAlertTitle == null) {
        break missingId;
      }

      // Reached only after all six children are found. A root that is not a FrameLayout fails here
      // with ClassCastException.
      return new CommonDialogLuxAlertVerBinding((FrameLayout) rootView, luxAlertCancel,
          luxAlertClose, luxAlertConfirm, luxAlertLayout, luxAlertMessage, luxAlertTitle);
    }
    // The resource name, not the raw integer, goes into the message, so the missing ID can be read
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
