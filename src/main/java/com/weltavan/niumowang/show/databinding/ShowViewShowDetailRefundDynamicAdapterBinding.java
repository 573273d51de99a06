/*
 * Binds the show_view_show_detail_refund_dynamic_adapter layout, whose root is a LinearLayout, to
 * two TextViews and a plain View. inflate creates the tree and passes it to bind, which resolves
 * each child by id and returns the binding only when all three are present.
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

public final class ShowViewShowDetailRefundDynamicAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rdaDateText;

  /**
   * Typed as View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View rdaLine;

  @NonNull
  public final TextView rdaWeekText;

  private ShowViewShowDetailRefundDynamicAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rdaDateText, @NonNull View rdaLine, @NonNull TextView rdaWeekText) {
    this.rootView = rootView;
    this.rdaDateText = rdaDateText;
    this.rdaLine = rdaLine;
    this.rdaWeekText = rdaWeekText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowViewShowDetailRefundDynamicAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowViewShowDetailRefundDynamicAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false yields layout params suited to parent while keeping the
    // inflated root as the returned view. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.show_view_show_detail_refund_dynamic_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowViewShowDetailRefundDynamicAdapterBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id when leaving the block.
    int id;
    // For a tree holding rdaDateText and rdaLine but not rdaWeekText, the third lookup breaks out
    // with id set to R.id.rdaWeekText, and the exception message names that resource.
    missingId: {
      id = R.id.rdaDateText;
      TextView rdaDateText = ViewBindings.findChildViewById(rootView, id);
      if (rdaDateText == null) {
        break missingId;
      }

      id = R.id.rdaLine;
      View rdaLine = ViewBindings.findChildViewById(rootView, id);
      if (rdaLine == null) {
        break missingId;
      }

      id = R.id.rdaWeekText;
      TextView rdaWeekText = ViewBindings.findChildViewById(rootView, id);
      if (rdaWeekText == null) {
        break missingId;
      }

      return new ShowViewShowDetailRefundDynamicAdapterBinding((LinearLayout) rootView, rdaDateText,
          rdaLine, rdaWeekText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
