/*
 * Wraps the transfer_activity_session layout, a LinearLayout root, with typed references to its
 * fifteen required views: a poster image, scroll and refresh containers, three RecyclerViews, a
 * title bar and several text views. inflate builds the tree and passes the root to bind. bind
 * finds every child by id in field order and constructs the object only if all of them were found.
 * An absent id stops the lookups and throws a NullPointerException carrying that id's resource
 * name, and later ids are not checked. After construction nothing is looked up again, so each
 * field keeps referring to the same view for the life of the binding.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.transfer.R;

public final class TransferActivitySessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Fresco SimpleDraweeView, which loads an image from a URI set on it rather than from a bitmap
   * handed to it.
   */
  @NonNull
  public final SimpleDraweeView ivPoster;

  @NonNull
  public final View line;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A SwipeRefreshLayout reports the pull gesture through an OnRefreshListener that the caller
   * sets. Its spinner stays visible until setRefreshing(false) is called.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * rvSeatPlan, rvSession and rvTicketType are separate RecyclerViews, and each needs its own
   * adapter and layout manager before it shows any rows.
   */
  @NonNull
  public final RecyclerView rvSeatPlan;

  @NonNull
  public final RecyclerView rvSession;

  @NonNull
  public final RecyclerView rvTicketType;

  /**
   * Typed as MFTitleView. If the element with this id in the layout has another class, the generic
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final MFTitleView titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSeatPlan;

  @NonNull
  public final TextView tvSession;

  @NonNull
  public final TextView tvSessionValue;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvTicketType;

  /**
   * Private; bind is the only caller, and it passes views that have already been checked for null.
   */
  private TransferActivitySessionBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivPoster, @NonNull View line,
      @NonNull NestedScrollView nestedScrollView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvSeatPlan, @NonNull RecyclerView rvSession,
      @NonNull RecyclerView rvTicketType, @NonNull MFTitleView titleBar, @NonNull TextView tvName,
      @NonNull TextView tvNext, @NonNull TextView tvSeatPlan, @NonNull TextView tvSession,
      @NonNull TextView tvSessionValue, @NonNull TextView tvShowName,
      @NonNull TextView tvTicketType) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.line = line;
    this.nestedScrollView = nestedScrollView;
    this.refreshLayout = refreshLayout;
    this.rvSeatPlan = rvSeatPlan;
    this.rvSession = rvSession;
    this.rvTicketType = rvTicketType;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvSeatPlan = tvSeatPlan;
    this.tvSession = tvSession;
    this.tvSessionValue = tvSessionValue;
    this.tvShowName = tvShowName;
    this.tvTicketType = tvTicketType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferActivitySessionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are dropped. This form suits views set as
    // an activity's content rather than placed into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferActivitySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the LinearLayout root rather than the parent. The root
    // is added below only when attachToParent is true, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.transfer_activity_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferActivitySessionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and each one first writes id, so after a break id names the
    // first missing view. For example, if both rvSession and tvNext are absent, the message names
    // rvSession and tvNext is never searched for.
    missingId: {
      id = R.id.ivPoster;
      SimpleDraweeView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvSeatPlan;
      RecyclerView rvSeatPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvSeatPlan == null) {
        break missingId;
      }

      id = R.id.rvSession;
      RecyclerView rvSession = ViewBindings.findChildViewById(rootView, id);
      if (rvSession == null) {
        break missingId;
      }

      id = R.id.rvTicketType;
      RecyclerView rvTicketType = ViewBindings.findChildViewById(rootView, id);
      if (rvTicketType == null) {
        break missingId;
      }

      id = R.id.titleBar;
      MFTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSeatPlan;
      TextView tvSeatPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatPlan == null) {
        break missingId;
      }

      id = R.id.tvSession;
      TextView tvSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSession == null) {
        break missingId;
      }

      id = R.id.tvSessionValue;
      TextView tvSessionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionValue == null) {
        break missingId;
      }

      id = R.id.tvShowName;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tvTicketType;
      TextView tvTicketType = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketType == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast of rootView throws
      // ClassCastException if the root is not a LinearLayout.
      return new TransferActivitySessionBinding((LinearLayout) rootView, ivPoster, line,
          nestedScrollView, refreshLayout, rvSeatPlan, rvSession, rvTicketType, titleBar, tvName,
          tvNext, tvSeatPlan, tvSession, tvSessionValue, tvShowName, tvTicketType);
    }
    // getResourceName gives the full resource name for id, so the exception text identifies the
    // missing view by its layout id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
