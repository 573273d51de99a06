/*
 * Gives typed, non-null access to the children of the common_dialog_lux_alert layout: four
 * TextViews, one AppCompatImageView and one LinearLayout under a FrameLayout root. Both inflate
 * overloads read the layout and pass its root to bind. bind can also wrap a root that was inflated
 * elsewhere. It finds each child by ID and hands them all to the private constructor, so bind is
 * the only way an instance is made. Every field is final and set once, so an instance never
 * changes which views it points to.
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

public final class CommonDialogLuxAlertBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as FrameLayout because bind casts the root to
   * that class before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public view field here, this comes from a lookup that bind has already checked for
   * null, so callers can use it without a null check.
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

  private CommonDialogLuxAlertBinding(@NonNull FrameLayout rootView,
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
  public static CommonDialogLuxAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout parameters are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogLuxAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters shape the root, but attachment is left to the
    // addView call below, so the same root always reaches bind.
    View root = inflater.inflate(R.layout.common_dialog_lux_alert, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogLuxAlertBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the last ID tried, so after a break it names the missing view. For example,
    // if luxAlertClose is absent, id equals R.id.luxAlertClose, and luxAlertConfirm onward are
    // never searched.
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

      // Reached only when all six lookups succeed. The cast throws ClassCastException if rootView
      // is not a FrameLayout.
      return new CommonDialogLuxAlertBinding((FrameLayout) rootView, luxAlertCancel, luxAlertClose,
          luxAlertConfirm, luxAlertLayout, luxAlertMessage, luxAlertTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
