/*
 * Wraps a layout whose ConstraintLayout root holds a single ImageView, iv_empty_seller, in a typed
 * binding; inflate creates the tree and bind finds the image or throws naming the missing id.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowItemEmptySellerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmptySeller;

  private ShowItemEmptySellerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmptySeller) {
    this.rootView = rootView;
    this.ivEmptySeller = ivEmptySeller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowItemEmptySellerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have nothing to resolve against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowItemEmptySellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate returning the layout root; when attachToParent is true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.show_item_empty_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowItemEmptySellerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_empty_seller;
      // The generic lookup casts to ImageView on assignment, so a different view class under this
      // id throws ClassCastException.
      ImageView ivEmptySeller = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptySeller == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ShowItemEmptySellerBinding((ConstraintLayout) rootView, ivEmptySeller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
