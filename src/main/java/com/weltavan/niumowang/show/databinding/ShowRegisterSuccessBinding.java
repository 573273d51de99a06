/*
 * Binds the show_register_success layout, whose LinearLayout root must contain two TextViews with
 * the register_notice and register_title ids. inflate creates the view tree and passes it to bind,
 * which finds both views once and keeps them in final fields alongside the root.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ShowRegisterSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView registerNotice;

  @NonNull
  public final TextView registerTitle;

  private ShowRegisterSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView registerNotice, @NonNull TextView registerTitle) {
    this.rootView = rootView;
    this.registerNotice = registerNotice;
    this.registerTitle = registerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; the view is added by hand when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.show_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowRegisterSuccessBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.register_notice;
      TextView registerNotice = (TextView) rootView.findViewById(id);
      if (registerNotice == null) {
        break missingId;
      }

      id = R.id.register_title;
      TextView registerTitle = (TextView) rootView.findViewById(id);
      if (registerTitle == null) {
        break missingId;
      }

      // The cast means bind accepts only a LinearLayout root; any other root type throws
      // ClassCastException even when both children exist.
      return new ShowRegisterSuccessBinding((LinearLayout) rootView, registerNotice,
          registerTitle);
    }
    // Reached only through a break; id then names the first missing view, with register_notice
    // checked before register_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
