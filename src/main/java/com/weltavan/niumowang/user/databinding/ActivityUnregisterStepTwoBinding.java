/*
 * Binds the second unregister step layout, which holds two text inputs, an image, two
 * RelativeLayout groups, a title bar and three text views under a LinearLayout root. Both inflate
 * overloads end in bind. bind walks nine IDs in a fixed order and throws as soon as one is
 * missing. Otherwise it builds the binding through the private constructor. Every field is final
 * and @NonNull, so code using the binding can read any view without a null check.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.user.R;

public final class ActivityUnregisterStepTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etImgCode;

  @NonNull
  public final EditText etSmsCode;

  /**
   * Its layout ID is img_code_layout in snake case, unlike the field name, so searching layouts
   * for imgCodeLayout will not find it.
   */
  @NonNull
  public final RelativeLayout imgCodeLayout;

  @NonNull
  public final ImageView ivImgCode;

  /**
   * Its layout ID is login_cellphone_layout, not the camel-case field name.
   */
  @NonNull
  public final RelativeLayout loginCellphoneLayout;

  @NonNull
  public final MFTitleView titleBar;

  @NonNull
  public final TextView tvCellPhone;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSendSmsCode;

  private ActivityUnregisterStepTwoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etImgCode, @NonNull EditText etSmsCode,
      @NonNull RelativeLayout imgCodeLayout, @NonNull ImageView ivImgCode,
      @NonNull RelativeLayout loginCellphoneLayout, @NonNull MFTitleView titleBar,
      @NonNull TextView tvCellPhone, @NonNull TextView tvNext, @NonNull TextView tvSendSmsCode) {
    this.rootView = rootView;
    this.etImgCode = etImgCode;
    this.etSmsCode = etSmsCode;
    this.imgCodeLayout = imgCodeLayout;
    this.ivImgCode = ivImgCode;
    this.loginCellphoneLayout = loginCellphoneLayout;
    this.titleBar = titleBar;
    this.tvCellPhone = tvCellPhone;
    this.tvNext = tvNext;
    this.tvSendSmsCode = tvSendSmsCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnregisterStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflate with no parent and no attaching. The root is returned free and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregisterStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens only through the addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_unregister_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnregisterStepTwoBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value of the last lookup tried, so breaking out of this block tells the code
    // after it which view was missing.
    missingId: {
      id = R.id.etImgCode;
      EditText etImgCode = ViewBindings.findChildViewById(rootView, id);
      if (etImgCode == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      // The field and the ID differ in form: this lookup uses R.id.img_code_layout while the field
      // is imgCodeLayout.
      id = R.id.img_code_layout;
      RelativeLayout imgCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeLayout == null) {
        break missingId;
      }

      id = R.id.ivImgCode;
      ImageView ivImgCode = ViewBindings.findChildViewById(rootView, id);
      if (ivImgCode == null) {
        break missingId;
      }

      // Also snake case in the layout. Renaming the XML ID means changing this lookup, while the
      // field can keep its name.
      id = R.id.login_cellphone_layout;
      RelativeLayout loginCellphoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginCellphoneLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      MFTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCellPhone;
      TextView tvCellPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCellPhone == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSendSmsCode;
      TextView tvSendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSmsCode == null) {
        break missingId;
      }

      // All nine children and the root are handed over at once. No partly filled binding is ever
      // returned.
      return new ActivityUnregisterStepTwoBinding((LinearLayout) rootView, etImgCode, etSmsCode,
          imgCodeLayout, ivImgCode, loginCellphoneLayout, titleBar, tvCellPhone, tvNext,
          tvSendSmsCode);
    }
    // For example, if the first eight views resolve but tvSendSmsCode does not, id is
    // R.id.tvSendSmsCode, and the exception message ends in id/tvSendSmsCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
