/*
 * Binds the show_view_show_detail_warm layout to a LinearLayout root, the TextView sdwTitle and
 * the NestedScrollWebView sdwWebView. inflate builds the tree and hands it to bind, which resolves
 * both children by id and throws if either is absent.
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
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.widget.NestedScrollWebView;

public final class ShowViewShowDetailWarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sdwTitle;

  @NonNull
  public final NestedScrollWebView sdwWebView;

  private ShowViewShowDetailWarmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sdwTitle, @NonNull NestedScrollWebView sdwWebView) {
    this.rootView = rootView;
    this.sdwTitle = sdwTitle;
    this.sdwWebView = sdwWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowViewShowDetailWarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowViewShowDetailWarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent while returning the root
    // itself for bind. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.show_view_show_detail_warm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowViewShowDetailWarmBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      id = R.id.sdwTitle;
      TextView sdwTitle = ViewBindings.findChildViewById(rootView, id);
      if (sdwTitle == null) {
        break missingId;
      }

      id = R.id.sdwWebView;
      // The lookup result is cast to NestedScrollWebView on assignment, so a different view class
      // under this id throws ClassCastException.
      NestedScrollWebView sdwWebView = ViewBindings.findChildViewById(rootView, id);
      if (sdwWebView == null) {
        break missingId;
      }

      return new ShowViewShowDetailWarmBinding((LinearLayout) rootView, sdwTitle, sdwWebView);
    }
    // When sdwTitle is present but sdwWebView is not, id is R.id.sdwWebView here, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
