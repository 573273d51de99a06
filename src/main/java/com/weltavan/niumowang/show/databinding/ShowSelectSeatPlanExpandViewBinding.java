/*
 * Gives typed access to the views of the expanded plan layout: a RelativeLayout root holding two
 * plain Views, a FrameLayout and a RecyclerView. The inflate overloads produce the root from the
 * layout resource and pass it on to bind, and callers holding an existing view can call bind
 * directly. bind looks up the four children in a fixed order and builds the holder only when all
 * of them are found. Otherwise it throws a NullPointerException carrying the resource name of the
 * first id that did not resolve.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowSelectSeatPlanExpandViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View expandMaskView;

  @NonNull
  public final View expandPaddingTopView;

  @NonNull
  public final FrameLayout expandPlanClose;

  /**
   * The RecyclerView is only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView expandPlanRv;

  private ShowSelectSeatPlanExpandViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View expandMaskView, @NonNull View expandPaddingTopView,
      @NonNull FrameLayout expandPlanClose, @NonNull RecyclerView expandPlanRv) {
    this.rootView = rootView;
    this.expandMaskView = expandMaskView;
    this.expandPaddingTopView = expandPaddingTopView;
    this.expandPlanClose = expandPlanClose;
    this.expandPlanRv = expandPlanRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSelectSeatPlanExpandViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSelectSeatPlanExpandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.show_select_seat_plan_expand_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSelectSeatPlanExpandViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that the message after a break names the exact child that
    // failed, checked in field order.
    missingId: {
      id = R.id.expandMaskView;
      View expandMaskView = ViewBindings.findChildViewById(rootView, id);
      if (expandMaskView == null) {
        break missingId;
      }

      id = R.id.expandPaddingTopView;
      View expandPaddingTopView = ViewBindings.findChildViewById(rootView, id);
      if (expandPaddingTopView == null) {
        break missingId;
      }

      id = R.id.expandPlanClose;
      FrameLayout expandPlanClose = ViewBindings.findChildViewById(rootView, id);
      if (expandPlanClose == null) {
        break missingId;
      }

      id = R.id.expandPlanRv;
      RecyclerView expandPlanRv = ViewBindings.findChildViewById(rootView, id);
      if (expandPlanRv == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; another type fails here with
      // ClassCastException after all lookups succeed.
      return new ShowSelectSeatPlanExpandViewBinding((RelativeLayout) rootView, expandMaskView,
          expandPaddingTopView, expandPlanClose, expandPlanRv);
    }
    // Runs only when a break left the block, with id naming the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
