/*
 * Binds the show_detail_oversea_auth_dialog layout to typed fields. These are a LinearLayout root
 * holding TextViews for cancel, confirm and description, an ImageView and a LinearLayout for the
 * check, a NestedScrollView, and a plain View named bottomGradientMask. Both inflate overloads end
 * in bind, which finds the seven children by ID in declaration order. It builds the binding only
 * if every one is present; the first absent ID ends the search and is reported in a
 * NullPointerException.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowDetailOverseaAuthDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authCancel;

  @NonNull
  public final ImageView authCheckImg;

  @NonNull
  public final LinearLayout authCheckLayout;

  @NonNull
  public final TextView authConfirm;

  @NonNull
  public final TextView authDesc;

  @NonNull
  public final NestedScrollView authScrollView;

  /**
   * Typed only as View, so any widget with this ID satisfies the lookup, and callers get no
   * subclass API from this field.
   */
  @NonNull
  public final View bottomGradientMask;

  private ShowDetailOverseaAuthDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authCancel, @NonNull ImageView authCheckImg,
      @NonNull LinearLayout authCheckLayout, @NonNull TextView authConfirm,
      @NonNull TextView authDesc, @NonNull NestedScrollView authScrollView,
      @NonNull View bottomGradientMask) {
    this.rootView = rootView;
    this.authCancel = authCancel;
    this.authCheckImg = authCheckImg;
    this.authCheckLayout = authCheckLayout;
    this.authConfirm = authConfirm;
    this.authDesc = authDesc;
    this.authScrollView = authScrollView;
    this.bottomGradientMask = bottomGradientMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailOverseaAuthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailOverseaAuthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation reads the layout with the parent's params even when the view is left unattached,
    // matching what a later addView to that parent expects.
    View root = inflater.inflate(R.layout.show_detail_oversea_auth_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailOverseaAuthDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.authCancel;
      TextView authCancel = ViewBindings.findChildViewById(rootView, id);
      if (authCancel == null) {
        break missingId;
      }

      id = R.id.authCheckImg;
      ImageView authCheckImg = ViewBindings.findChildViewById(rootView, id);
      if (authCheckImg == null) {
        break missingId;
      }

      id = R.id.authCheckLayout;
      LinearLayout authCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (authCheckLayout == null) {
        break missingId;
      }

      id = R.id.authConfirm;
      TextView authConfirm = ViewBindings.findChildViewById(rootView, id);
      if (authConfirm == null) {
        break missingId;
      }

      id = R.id.authDesc;
      TextView authDesc = ViewBindings.findChildViewById(rootView, id);
      if (authDesc == null) {
        break missingId;
      }

      id = R.id.authScrollView;
      NestedScrollView authScrollView = ViewBindings.findChildViewById(rootView, id);
      if (authScrollView == null) {
        break missingId;
      }

      id = R.id.bottomGradientMask;
      // Looked up as View, so no cast can fail here; only a missing ID breaks out.
      View bottomGradientMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradientMask == null) {
        break missingId;
      }

      // The three TextView arguments share a type, so their order against the constructor must be
      // kept by hand.
      return new ShowDetailOverseaAuthDialogBinding((LinearLayout) rootView, authCancel,
          authCheckImg, authCheckLayout, authConfirm, authDesc, authScrollView, bottomGradientMask);
    }
    // For example, a layout lacking only bottomGradientMask passes the first six lookups and
    // reaches here with id equal to R.id.bottomGradientMask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
