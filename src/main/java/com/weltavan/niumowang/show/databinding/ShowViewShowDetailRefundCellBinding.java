/*
 * Holds typed references to the views of the refund cell layout: a LinearLayout root with two text
 * views and a RecyclerView. Either inflate overload creates the view tree and hands it to bind.
 * bind also works on a tree inflated elsewhere, and it resolves each child once so callers use the
 * public fields without repeated lookups. An instance exists only when all three children were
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowViewShowDetailRefundCellBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sdrConditionDesc;

  @NonNull
  public final RecyclerView sdrConditionRecycler;

  @NonNull
  public final TextView sdrConditionTitle;

  private ShowViewShowDetailRefundCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sdrConditionDesc, @NonNull RecyclerView sdrConditionRecycler,
      @NonNull TextView sdrConditionTitle) {
    this.rootView = rootView;
    this.sdrConditionDesc = sdrConditionDesc;
    this.sdrConditionRecycler = sdrConditionRecycler;
    this.sdrConditionTitle = sdrConditionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowViewShowDetailRefundCellBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the view detached, with no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowViewShowDetailRefundCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind needs, while
    // parent still supplies layout params. Attaching is done manually below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.show_view_show_detail_refund_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowViewShowDetailRefundCellBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.sdrConditionDesc;
      TextView sdrConditionDesc = ViewBindings.findChildViewById(rootView, id);
      if (sdrConditionDesc == null) {
        break missingId;
      }

      id = R.id.sdrConditionRecycler;
      RecyclerView sdrConditionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sdrConditionRecycler == null) {
        break missingId;
      }

      id = R.id.sdrConditionTitle;
      TextView sdrConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sdrConditionTitle == null) {
        break missingId;
      }

      // The root given to bind must be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      return new ShowViewShowDetailRefundCellBinding((LinearLayout) rootView, sdrConditionDesc,
          sdrConditionRecycler, sdrConditionTitle);
    }
    // Reached only through a break, so id holds the failed lookup. For example, with no recycler
    // child the message ends with a package:id/sdrConditionRecycler resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
