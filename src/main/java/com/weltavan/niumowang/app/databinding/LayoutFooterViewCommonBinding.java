/*
 * Wraps the common footer layout in a typed holder. The inflate overloads build the view tree from
 * the layout resource and pass its root to bind. bind looks up the loading text and the no-data
 * panel by id and stores them with the root. The root itself doubles as footerResult, so callers
 * get three handles from only two child lookups. A missing child makes bind throw, so no holder is
 * ever built with an absent view.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.app.R;

public final class LayoutFooterViewCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child with this id.
   */
  @NonNull
  public final FrameLayout footerResult;

  @NonNull
  public final TextView footerResultLoading;

  @NonNull
  public final RelativeLayout footerResultNoData;

  private LayoutFooterViewCommonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout footerResult, @NonNull TextView footerResultLoading,
      @NonNull RelativeLayout footerResultNoData) {
    this.rootView = rootView;
    this.footerResult = footerResult;
    this.footerResultLoading = footerResultLoading;
    this.footerResultNoData = footerResultNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterViewCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterViewCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params and does not
    // attach the view. Attaching is left to the next step, which throws a NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_footer_view_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterViewCommonBinding bind(@NonNull View rootView) {
    FrameLayout footerResult = (FrameLayout) rootView;

    int id;
    // id is set before each lookup, so breaking out leaves it naming the first absent view. For
    // example, if the loading text is found but the no-data panel is not, id is
    // footer_result_no_data.
    missingId: {
      id = R.id.footer_result_loading;
      TextView footerResultLoading = ViewBindings.findChildViewById(rootView, id);
      if (footerResultLoading == null) {
        break missingId;
      }

      id = R.id.footer_result_no_data;
      RelativeLayout footerResultNoData = ViewBindings.findChildViewById(rootView, id);
      if (footerResultNoData == null) {
        break missingId;
      }

      return new LayoutFooterViewCommonBinding((FrameLayout) rootView, footerResult,
          footerResultLoading, footerResultNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
