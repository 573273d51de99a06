/*
 * Binds the popup window layout, a RelativeLayout root with one required text view exposed as a
 * field. Both inflate overloads inflate without attaching, add the root to the parent only when
 * asked, then call bind, which finds the text view by id and throws if it is absent.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.app.R;

public final class AppPopupWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popupWindowContentTv;

  private AppPopupWindowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView popupWindowContentTv) {
    this.rootView = rootView;
    this.popupWindowContentTv = popupWindowContentTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_popup_window_layout, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPopupWindowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labelled block early keeps id set, so the exception below can name the missing
    // resource.
    missingId: {
      id = R.id.popup_window_content_tv;
      TextView popupWindowContentTv = rootView.findViewById(id);
      if (popupWindowContentTv == null) {
        break missingId;
      }

      // The cast throws if the given root is not a RelativeLayout.
      return new AppPopupWindowLayoutBinding((RelativeLayout) rootView, popupWindowContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
