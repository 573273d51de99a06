/*
 * Binds the two required TextViews of the show_select_session_operation_layout, buyTv and
 * seatBuyTv, under a ConstraintLayout root. inflate builds the tree and calls bind, which resolves
 * both views by ID and builds the binding only when both exist.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.R;

public final class ShowSelectSessionOperationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyTv;

  @NonNull
  public final TextView seatBuyTv;

  private ShowSelectSessionOperationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyTv, @NonNull TextView seatBuyTv) {
    this.rootView = rootView;
    this.buyTv = buyTv;
    this.seatBuyTv = seatBuyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSelectSessionOperationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no container layout params and stays detached; the
    // three-argument form inflates against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSelectSessionOperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by addView below rather than by the inflater, so attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.show_select_session_operation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSelectSessionOperationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buyTv;
      TextView buyTv = (TextView) rootView.findViewById(id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.seatBuyTv;
      TextView seatBuyTv = (TextView) rootView.findViewById(id);
      if (seatBuyTv == null) {
        break missingId;
      }

      return new ShowSelectSessionOperationLayoutBinding((ConstraintLayout) rootView, buyTv,
          seatBuyTv);
    }
    // If both views are absent, buyTv is checked first, so the message names buyTv's resource and
    // seatBuyTv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
