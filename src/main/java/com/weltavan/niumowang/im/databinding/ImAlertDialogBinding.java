/*
 * Wraps the alert dialog layout so callers get its root and three text views as typed fields
 * instead of repeated lookups. Both inflate methods end in bind, which checks every required child
 * before the constructor runs, so a built instance never holds a null field.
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

public final class ImAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imAlertCancel;

  @NonNull
  public final TextView imAlertConfirm;

  @NonNull
  public final LinearLayout imAlertLayout;

  @NonNull
  public final TextView imAlertTitle;

  private ImAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView imAlertCancel,
      @NonNull TextView imAlertConfirm, @NonNull LinearLayout imAlertLayout,
      @NonNull TextView imAlertTitle) {
    this.rootView = rootView;
    this.imAlertCancel = imAlertCancel;
    this.imAlertConfirm = imAlertConfirm;
    this.imAlertLayout = imAlertLayout;
    this.imAlertTitle = imAlertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets a non-null parent supply layout params
    // without adding the view; it is added by hand only when asked, so attachToParent true needs a
    // non-null parent or addView fails.
    View root = inflater.inflate(R.layout.im_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so breaking out reports the first missing view, e.g.
    // imAlertConfirm when cancel was found but confirm was not.
    missingId: {
      id = R.id.imAlertCancel;
      TextView imAlertCancel = ViewBindings.findChildViewById(rootView, id);
      if (imAlertCancel == null) {
        break missingId;
      }

      id = R.id.imAlertConfirm;
      TextView imAlertConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imAlertConfirm == null) {
        break missingId;
      }

      // The root itself serves as imAlertLayout, so this field and getRoot return the same view; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout imAlertLayout = (LinearLayout) rootView;

      id = R.id.imAlertTitle;
      TextView imAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (imAlertTitle == null) {
        break missingId;
      }

      return new ImAlertDialogBinding((LinearLayout) rootView, imAlertCancel, imAlertConfirm,
          imAlertLayout, imAlertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
