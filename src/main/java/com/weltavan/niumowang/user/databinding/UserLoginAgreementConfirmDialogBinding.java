/*
 * Binds the login agreement confirm dialog layout, a LinearLayout root with title, content, yes
 * and no TextViews. bind resolves the four children in field order and builds the holder only
 * after all of them are found. The inflate overloads are thin wrappers that create the view tree
 * first.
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

public final class UserLoginAgreementConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its name and id with the field in the cancel layout's binding; each binding searches
   * only under its own root, so the two never pick up each other's view.
   */
  @NonNull
  public final TextView lacBtnNo;

  @NonNull
  public final TextView lacBtnYes;

  @NonNull
  public final TextView lacContent;

  @NonNull
  public final TextView lacTitle;

  private UserLoginAgreementConfirmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lacBtnNo, @NonNull TextView lacBtnYes, @NonNull TextView lacContent,
      @NonNull TextView lacTitle) {
    this.rootView = rootView;
    this.lacBtnNo = lacBtnNo;
    this.lacBtnYes = lacBtnYes;
    this.lacContent = lacContent;
    this.lacTitle = lacTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginAgreementConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginAgreementConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.user_login_agreement_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginAgreementConfirmDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so after an early break it names the first absent view;
    // with lacBtnNo and lacBtnYes present but lacContent missing, the message carries the resource
    // name of R.id.lacContent.
    missingId: {
      id = R.id.lacBtnNo;
      TextView lacBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (lacBtnNo == null) {
        break missingId;
      }

      id = R.id.lacBtnYes;
      TextView lacBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (lacBtnYes == null) {
        break missingId;
      }

      id = R.id.lacContent;
      TextView lacContent = ViewBindings.findChildViewById(rootView, id);
      if (lacContent == null) {
        break missingId;
      }

      id = R.id.lacTitle;
      TextView lacTitle = ViewBindings.findChildViewById(rootView, id);
      if (lacTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new UserLoginAgreementConfirmDialogBinding((LinearLayout) rootView, lacBtnNo,
          lacBtnYes, lacContent, lacTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
