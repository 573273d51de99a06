/*
 * Binds the open-notification dialog layout to typed fields. The inflate overloads create the view
 * tree from its resource. bind resolves closeBtn, an ImageView, and openNotificationBtn, a
 * TextView, by id before building the holder. The lookups run in that order, and the first one
 * that fails aborts with a NullPointerException naming its id, so both fields are non-null once a
 * holder exists.
 */
package com.weltavan.niumowang.app.databinding;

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

import com.weltavan.niumowang.app.R;

public final class MtlDialogOpenNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView openNotificationBtn;

  private MtlDialogOpenNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView openNotificationBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.openNotificationBtn = openNotificationBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtlDialogOpenNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtlDialogOpenNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mtl_dialog_open_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtlDialogOpenNotificationBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break reports close_btn if the close icon is absent,
    // and open_notification_btn only when the icon was found.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.open_notification_btn;
      TextView openNotificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationBtn == null) {
        break missingId;
      }

      return new MtlDialogOpenNotificationBinding((LinearLayout) rootView, closeBtn,
          openNotificationBtn);
    }
    // The numeric id is resolved to its resource name so the exception text reads as the layout
    // entry, not an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
