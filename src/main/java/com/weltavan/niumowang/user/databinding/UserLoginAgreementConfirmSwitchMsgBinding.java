/*
 * Binds the user_login_agreement_confirm_switch_msg layout to a holder with one child,
 * loginSwitch, under a RelativeLayout root. Both inflate overloads build the view tree and pass
 * its root to bind, which looks the child up and either returns a holder with final fields or
 * throws if the child is absent.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.user.R;

public final class UserLoginAgreementConfirmSwitchMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loginSwitch;

  private UserLoginAgreementConfirmSwitchMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView loginSwitch) {
    this.rootView = rootView;
    this.loginSwitch = loginSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginAgreementConfirmSwitchMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginAgreementConfirmSwitchMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so the parent only supplies
    // layout parameters and attaching happens below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.user_login_agreement_confirm_switch_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginAgreementConfirmSwitchMsgBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.loginSwitch;
      TextView loginSwitch = ViewBindings.findChildViewById(rootView, id);
      if (loginSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new UserLoginAgreementConfirmSwitchMsgBinding((RelativeLayout) rootView, loginSwitch);
    }
    // id holds the id whose lookup returned null, so the message ends with its resource name, of
    // the form package:id/loginSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
