/*
 * Binds the user_login_wh_bind_dialog layout: the inflate overloads build the view tree from that
 * layout and hand its root to bind, which resolves twelve views in a fixed order and stores them
 * in final fields. Eleven come from child lookups by id; loginRootView is the LinearLayout root
 * itself. The holder is built only when every lookup succeeds, so callers can use any field
 * without null checks, and a missing view surfaces at bind time as an exception naming its id.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.user.R;

public final class UserLoginWhBindDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bind;

  @NonNull
  public final EditText cellphone;

  @NonNull
  public final TextView cellphoneError;

  @NonNull
  public final EditText code;

  @NonNull
  public final EditText imgCodeEdit;

  @NonNull
  public final ImageView imgCodeIv;

  @NonNull
  public final RelativeLayout imgCodeLayout;

  @NonNull
  public final LinearLayout loginMainLayout;

  /**
   * Same object as rootView: bind casts the root for it instead of searching for a child.
   */
  @NonNull
  public final LinearLayout loginRootView;

  @NonNull
  public final Button sendCode;

  @NonNull
  public final ImageView whClose;

  @NonNull
  public final TextView whTitle;

  private UserLoginWhBindDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView bind,
      @NonNull EditText cellphone, @NonNull TextView cellphoneError, @NonNull EditText code,
      @NonNull EditText imgCodeEdit, @NonNull ImageView imgCodeIv,
      @NonNull RelativeLayout imgCodeLayout, @NonNull LinearLayout loginMainLayout,
      @NonNull LinearLayout loginRootView, @NonNull Button sendCode, @NonNull ImageView whClose,
      @NonNull TextView whTitle) {
    this.rootView = rootView;
    this.bind = bind;
    this.cellphone = cellphone;
    this.cellphoneError = cellphoneError;
    this.code = code;
    this.imgCodeEdit = imgCodeEdit;
    this.imgCodeIv = imgCodeIv;
    this.imgCodeLayout = imgCodeLayout;
    this.loginMainLayout = loginMainLayout;
    this.loginRootView = loginRootView;
    this.sendCode = sendCode;
    this.whClose = whClose;
    this.whTitle = whTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginWhBindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginWhBindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately still lets the parent supply layout
    // parameters for the root; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.user_login_wh_bind_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginWhBindDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null, so only the earliest missing view is
      // reported; reordering them changes which id the exception names.
      id = R.id.bind;
      TextView bind = ViewBindings.findChildViewById(rootView, id);
      if (bind == null) {
        break missingId;
      }

      id = R.id.cellphone;
      EditText cellphone = ViewBindings.findChildViewById(rootView, id);
      if (cellphone == null) {
        break missingId;
      }

      id = R.id.cellphoneError;
      TextView cellphoneError = ViewBindings.findChildViewById(rootView, id);
      if (cellphoneError == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.imgCodeEdit;
      EditText imgCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeEdit == null) {
        break missingId;
      }

      id = R.id.imgCodeIv;
      ImageView imgCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeIv == null) {
        break missingId;
      }

      id = R.id.imgCodeLayout;
      RelativeLayout imgCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeLayout == null) {
        break missingId;
      }

      id = R.id.loginMainLayout;
      LinearLayout loginMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginMainLayout == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so there is no null check and no id update; the cast
      // throws ClassCastException if the layout root is not a LinearLayout. The id left from the
      // previous step is overwritten by the sendCode step before it could be read.
      LinearLayout loginRootView = (LinearLayout) rootView;

      id = R.id.sendCode;
      Button sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.whClose;
      ImageView whClose = ViewBindings.findChildViewById(rootView, id);
      if (whClose == null) {
        break missingId;
      }

      id = R.id.whTitle;
      TextView whTitle = ViewBindings.findChildViewById(rootView, id);
      if (whTitle == null) {
        break missingId;
      }

      // rootView and loginRootView receive the same object, so getRoot() and the loginRootView
      // field return the same view.
      return new UserLoginWhBindDialogBinding((LinearLayout) rootView, bind, cellphone,
          cellphoneError, code, imgCodeEdit, imgCodeIv, imgCodeLayout, loginMainLayout,
          loginRootView, sendCode, whClose, whTitle);
    }
    // Example: if bind, cellphone and cellphoneError are found but code is not, the break leaves
    // id equal to R.id.code and the message ends with code's resource name, of the form
    // package:id/code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
