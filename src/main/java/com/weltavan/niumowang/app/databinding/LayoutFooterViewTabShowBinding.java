/*
 * Binds a footer layout whose FrameLayout root holds a single required text view, exposed as
 * footerResult. Both inflate methods end in bind, which throws a NullPointerException naming
 * footer_result if that view is absent.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.app.R;

public final class LayoutFooterViewTabShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView footerResult;

  private LayoutFooterViewTabShowBinding(@NonNull FrameLayout rootView,
      @NonNull TextView footerResult) {
    this.rootView = rootView;
    this.footerResult = footerResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterViewTabShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterViewTabShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent below, only when attachToParent is true; a null parent is
    // then an error.
    View root = inflater.inflate(R.layout.layout_footer_view_tab_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterViewTabShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footer_result;
      TextView footerResult = (TextView) rootView.findViewById(id);
      if (footerResult == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type gives a ClassCastException here, after the
      // child lookup has succeeded.
      return new LayoutFooterViewTabShowBinding((FrameLayout) rootView, footerResult);
    }
    // Only one lookup exists, so reaching this line always means footer_result was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
