/*
 * Binds the show_detail_label_flow_adapter layout: a ConstraintLayout root holding three
 * TextViews, two LinearLayouts and one plain View. Each inflate overload builds the root from the
 * layout resource and passes it to bind. bind fetches the six children by id one after another. It
 * returns the holder only if all exist, and otherwise throws with the name of the first id not
 * found.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowDetailLabelFlowAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView flowDesc;

  @NonNull
  public final TextView flowIndex;

  /**
   * Typed as plain View, so a child of any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View flowIndexLine;

  @NonNull
  public final LinearLayout flowLeftLayout;

  @NonNull
  public final LinearLayout flowRightLayout;

  @NonNull
  public final TextView flowTitle;

  private ShowDetailLabelFlowAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView flowDesc, @NonNull TextView flowIndex, @NonNull View flowIndexLine,
      @NonNull LinearLayout flowLeftLayout, @NonNull LinearLayout flowRightLayout,
      @NonNull TextView flowTitle) {
    this.rootView = rootView;
    this.flowDesc = flowDesc;
    this.flowIndex = flowIndex;
    this.flowIndexLine = flowIndexLine;
    this.flowLeftLayout = flowLeftLayout;
    this.flowRightLayout = flowRightLayout;
    this.flowTitle = flowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailLabelFlowAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailLabelFlowAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the returned view as the layout root while still
    // letting the inflater derive LayoutParams from parent.
    View root = inflater.inflate(R.layout.show_detail_label_flow_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailLabelFlowAdapterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The id is set before each lookup so the throw below can name the view that was missing.
      // With flowDesc present and flowIndex absent, the message names R.id.flowIndex.
      id = R.id.flowDesc;
      // The lookup is generic, so if a child with this id exists but is not a TextView, the
      // assignment throws ClassCastException instead of taking the missing-view path.
      TextView flowDesc = ViewBindings.findChildViewById(rootView, id);
      if (flowDesc == null) {
        break missingId;
      }

      id = R.id.flowIndex;
      TextView flowIndex = ViewBindings.findChildViewById(rootView, id);
      if (flowIndex == null) {
        break missingId;
      }

      id = R.id.flowIndexLine;
      View flowIndexLine = ViewBindings.findChildViewById(rootView, id);
      if (flowIndexLine == null) {
        break missingId;
      }

      id = R.id.flowLeftLayout;
      LinearLayout flowLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLeftLayout == null) {
        break missingId;
      }

      id = R.id.flowRightLayout;
      LinearLayout flowRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowRightLayout == null) {
        break missingId;
      }

      id = R.id.flowTitle;
      TextView flowTitle = ViewBindings.findChildViewById(rootView, id);
      if (flowTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ShowDetailLabelFlowAdapterBinding((ConstraintLayout) rootView, flowDesc, flowIndex,
          flowIndexLine, flowLeftLayout, flowRightLayout, flowTitle);
    }
    // Only a break reaches this line, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
