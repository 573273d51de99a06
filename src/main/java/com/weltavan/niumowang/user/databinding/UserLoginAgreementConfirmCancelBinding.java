/*
 * Binds the login agreement cancel layout, a RelativeLayout root with a single TextView, to a
 * final field. Both inflate overloads end in bind, which finds that view or throws with its
 * resource name.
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

public final class UserLoginAgreementConfirmCancelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lacBtnNo;

  private UserLoginAgreementConfirmCancelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lacBtnNo) {
    this.rootView = rootView;
    this.lacBtnNo = lacBtnNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginAgreementConfirmCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginAgreementConfirmCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here and is handled by addView below; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_login_agreement_confirm_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginAgreementConfirmCancelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Only one lookup runs, so any failure message names this id.
      id = R.id.lacBtnNo;
      TextView lacBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (lacBtnNo == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root other than a RelativeLayout throws
      // ClassCastException here.
      return new UserLoginAgreementConfirmCancelBinding((RelativeLayout) rootView, lacBtnNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
