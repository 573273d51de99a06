/*
 * Binds the login layout, whose root is a FrameLayout. Its children include phone, SMS code and
 * image code inputs, a send code Button, a close image, an agreement image and several text and
 * layout views. inflate builds the tree and passes the root to bind. bind resolves fifteen
 * children by ID in a fixed order and reuses the root itself as loginRootView. A missing child
 * ends bind with an exception naming its ID. Otherwise it builds one object whose final fields all
 * point into that tree.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.user.R;

public final class UserActivityLoginBinding implements ViewBinding {
  /**
   * The same object as loginRootView. Both are set from the view handed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText cellphone;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText code;

  @NonNull
  public final EditText imgCodeEdit;

  @NonNull
  public final ImageView imgCodeIv;

  @NonNull
  public final RelativeLayout imgCodeLayout;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final TextView login;

  @NonNull
  public final ImageView loginLogoIv;

  @NonNull
  public final LinearLayout loginMainLayout;

  @NonNull
  public final TextView loginNotifyTv;

  @NonNull
  public final LinearLayout loginProtocolLayout;

  /**
   * Not looked up by ID: bind casts the root view into this field, so it always equals getRoot().
   */
  @NonNull
  public final FrameLayout loginRootView;

  @NonNull
  public final TextView loginTitleTv;

  @NonNull
  public final TextView loginWh;

  @NonNull
  public final Button sendCode;

  private UserActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull EditText cellphone,
      @NonNull ImageView closeBtn, @NonNull EditText code, @NonNull EditText imgCodeEdit,
      @NonNull ImageView imgCodeIv, @NonNull RelativeLayout imgCodeLayout,
      @NonNull ImageView ivAgree, @NonNull TextView login, @NonNull ImageView loginLogoIv,
      @NonNull LinearLayout loginMainLayout, @NonNull TextView loginNotifyTv,
      @NonNull LinearLayout loginProtocolLayout, @NonNull FrameLayout loginRootView,
      @NonNull TextView loginTitleTv, @NonNull TextView loginWh, @NonNull Button sendCode) {
    this.rootView = rootView;
    this.cellphone = cellphone;
    this.closeBtn = closeBtn;
    this.code = code;
    this.imgCodeEdit = imgCodeEdit;
    this.imgCodeIv = imgCodeIv;
    this.imgCodeLayout = imgCodeLayout;
    this.ivAgree = ivAgree;
    this.login = login;
    this.loginLogoIv = loginLogoIv;
    this.loginMainLayout = loginMainLayout;
    this.loginNotifyTv = loginNotifyTv;
    this.loginProtocolLayout = loginProtocolLayout;
    this.loginRootView = loginRootView;
    this.loginTitleTv = loginTitleTv;
    this.loginWh = loginWh;
    this.sendCode = sendCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params for that parent. The
    // caller's flag then decides whether to add it.
    View root = inflater.inflate(R.layout.user_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups share one exit. Each assigns id first, so the exception names the first absent view
    // in this order.
    missingId: {
      id = R.id.cellphone;
      // findChildViewById looks only under rootView's children, which is why the root's own ID is
      // handled by a cast further down instead of a lookup.
      EditText cellphone = ViewBindings.findChildViewById(rootView, id);
      if (cellphone == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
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

      id = R.id.ivAgree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginLogoIv;
      ImageView loginLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (loginLogoIv == null) {
        break missingId;
      }

      id = R.id.loginMainLayout;
      LinearLayout loginMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginMainLayout == null) {
        break missingId;
      }

      id = R.id.loginNotifyTv;
      TextView loginNotifyTv = ViewBindings.findChildViewById(rootView, id);
      if (loginNotifyTv == null) {
        break missingId;
      }

      id = R.id.loginProtocolLayout;
      LinearLayout loginProtocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginProtocolLayout == null) {
        break missingId;
      }

      // findChildViewById would not match the root itself, so the root is cast directly. This cast
      // sits between lookups: if the root is not a FrameLayout, ClassCastException is thrown here,
      // before a missing loginTitleTv, loginWh or sendCode can be reported.
      FrameLayout loginRootView = (FrameLayout) rootView;

      id = R.id.loginTitleTv;
      TextView loginTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleTv == null) {
        break missingId;
      }

      id = R.id.loginWh;
      TextView loginWh = ViewBindings.findChildViewById(rootView, id);
      if (loginWh == null) {
        break missingId;
      }

      id = R.id.sendCode;
      // The result is assigned to a Button. A view with this ID of another type throws
      // ClassCastException at this line, not the missing-view error.
      Button sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. The cast cannot fail here, because the same
      // cast already succeeded for loginRootView.
      return new UserActivityLoginBinding((FrameLayout) rootView, cellphone, closeBtn, code,
          imgCodeEdit, imgCodeIv, imgCodeLayout, ivAgree, login, loginLogoIv, loginMainLayout,
          loginNotifyTv, loginProtocolLayout, loginRootView, loginTitleTv, loginWh, sendCode);
    }
    // If cellphone through loginWh all resolve but sendCode does not, id is R.id.sendCode, and the
    // message ends in id/sendCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
