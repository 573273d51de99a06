/*
 * Inflates or wraps one layout whose root is a ScrollView and exposes five required child views,
 * one of them an AdjuestViewGroup, as final fields. Both inflate overloads end in bind, which
 * checks each id in field order and builds the binding only when all five are found. A missing id
 * ends with a NullPointerException naming that resource.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.android.libview.AdjuestViewGroup;
import com.weltavan.niumowang.transfer.R;

public final class TransferFragmentSearchBaseBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the given root to that class; getRoot returns it with
   * that narrower type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AdjuestViewGroup historyAdjuestVG;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final TextView historySearchTv;

  @NonNull
  public final LinearLayout historyTitleLayout;

  @NonNull
  public final ImageView removeHistoryBtn;

  /**
   * Reached only through bind, after all five views are known to be non-null.
   */
  private TransferFragmentSearchBaseBinding(@NonNull ScrollView rootView,
      @NonNull AdjuestViewGroup historyAdjuestVG, @NonNull LinearLayout historyLayout,
      @NonNull TextView historySearchTv, @NonNull LinearLayout historyTitleLayout,
      @NonNull ImageView removeHistoryBtn) {
    this.rootView = rootView;
    this.historyAdjuestVG = historyAdjuestVG;
    this.historyLayout = historyLayout;
    this.historySearchTv = historySearchTv;
    this.historyTitleLayout = historyTitleLayout;
    this.removeHistoryBtn = removeHistoryBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferFragmentSearchBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent makes LayoutInflater drop the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferFragmentSearchBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the ScrollView root that bind expects; attaching
    // afterwards with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.transfer_fragment_search_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferFragmentSearchBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first absent id in field order is the one reported; later ids are not looked up.
    missingId: {
      id = R.id.historyAdjuestVG;
      // The found view is cast to AdjuestViewGroup, so a view with this id of another class throws
      // ClassCastException here.
      AdjuestViewGroup historyAdjuestVG = ViewBindings.findChildViewById(rootView, id);
      if (historyAdjuestVG == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.historySearchTv;
      TextView historySearchTv = ViewBindings.findChildViewById(rootView, id);
      if (historySearchTv == null) {
        break missingId;
      }

      id = R.id.historyTitleLayout;
      LinearLayout historyTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleLayout == null) {
        break missingId;
      }

      id = R.id.removeHistoryBtn;
      ImageView removeHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeHistoryBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView, otherwise ClassCastException.
      return new TransferFragmentSearchBaseBinding((ScrollView) rootView, historyAdjuestVG,
          historyLayout, historySearchTv, historyTitleLayout, removeHistoryBtn);
    }
    // id still holds the id of the failed lookup, which getResourceName expands to its full
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
