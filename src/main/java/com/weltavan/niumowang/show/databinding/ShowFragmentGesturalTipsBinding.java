/*
 * Binds the show_fragment_gestural_tips layout, a LinearLayout root holding an image view and a
 * text view. inflate builds the tree and passes it to bind, which finds both children by id and
 * either returns the binding or throws a NullPointerException naming the first id it could not
 * find.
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
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ShowFragmentGesturalTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowGestural;

  @NonNull
  public final TextView tvGotIt;

  /**
   * Private, so instances come only from bind after both lookups succeeded.
   */
  private ShowFragmentGesturalTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShowGestural, @NonNull TextView tvGotIt) {
    this.rootView = rootView;
    this.ivShowGestural = ivShowGestural;
    this.tvGotIt = tvGotIt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowFragmentGesturalTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowFragmentGesturalTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.show_fragment_gestural_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowFragmentGesturalTipsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id still set to that view's id, so iv_show_gestural is
    // reported before tv_got_it when both are missing.
    missingId: {
      id = R.id.iv_show_gestural;
      ImageView ivShowGestural = (ImageView) rootView.findViewById(id);
      if (ivShowGestural == null) {
        break missingId;
      }

      id = R.id.tv_got_it;
      TextView tvGotIt = (TextView) rootView.findViewById(id);
      if (tvGotIt == null) {
        break missingId;
      }

      // Casting the root means a layout whose top view is not a LinearLayout fails here with
      // ClassCastException.
      return new ShowFragmentGesturalTipsBinding((LinearLayout) rootView, ivShowGestural, tvGotIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
