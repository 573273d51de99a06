/*
 * Binds the online-service dialog layout, a LinearLayout root with three TextViews, and exposes
 * each view as a final field. The inflate overloads create the view tree and hand it to bind,
 * which resolves all three children in a fixed order and builds the holder only when every lookup
 * succeeds.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.user.R;

public final class UserDialogOnlineServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callOnlineServiceTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView onlineServiceTv;

  private UserDialogOnlineServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callOnlineServiceTv, @NonNull TextView cancelTv,
      @NonNull TextView onlineServiceTv) {
    this.rootView = rootView;
    this.callOnlineServiceTv = callOnlineServiceTv;
    this.cancelTv = cancelTv;
    this.onlineServiceTv = onlineServiceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogOnlineServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogOnlineServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than through the inflater keeps one path for both cases; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.user_dialog_online_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogOnlineServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run call, cancel, then online service; id always holds the current target, so the
    // exception names the first missing view even if later ones are also absent, for example
    // R.id.cancel_tv when both it and R.id.onlineService_tv are gone.
    missingId: {
      id = R.id.call_onlineService_tv;
      TextView callOnlineServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (callOnlineServiceTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.onlineService_tv;
      TextView onlineServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineServiceTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new UserDialogOnlineServiceBinding((LinearLayout) rootView, callOnlineServiceTv,
          cancelTv, onlineServiceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
