/*
 * Maps the category dialog layout to typed references for its LinearLayout root and five required
 * child views. Both inflate overloads end in bind, which looks up each child by ID in a fixed
 * order and builds the holder only when all are present; otherwise it throws. The fields then
 * point at the same views for the life of the holder.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ActivityShowCategoryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final View finishView;

  @NonNull
  public final RelativeLayout showCategoryContainer;

  @NonNull
  public final FrameLayout showCategoryTopLayout;

  private ActivityShowCategoryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryRv, @NonNull ImageView closeIv, @NonNull View finishView,
      @NonNull RelativeLayout showCategoryContainer, @NonNull FrameLayout showCategoryTopLayout) {
    this.rootView = rootView;
    this.categoryRv = categoryRv;
    this.closeIv = closeIv;
    this.finishView = finishView;
    this.showCategoryContainer = showCategoryContainer;
    this.showCategoryTopLayout = showCategoryTopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowCategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching happens later, so the inflater can derive the
    // root's layout params from it. attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_show_category_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowCategoryDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each failed lookup leaves this labelled block with id still set to the ID just tried. If
    // categoryRv is found but closeIv is not, id equals R.id.closeIv at the throw.
    missingId: {
      id = R.id.categoryRv;
      RecyclerView categoryRv = rootView.findViewById(id);
      if (categoryRv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.finishView;
      View finishView = rootView.findViewById(id);
      if (finishView == null) {
        break missingId;
      }

      id = R.id.showCategoryContainer;
      RelativeLayout showCategoryContainer = rootView.findViewById(id);
      if (showCategoryContainer == null) {
        break missingId;
      }

      id = R.id.showCategoryTopLayout;
      FrameLayout showCategoryTopLayout = rootView.findViewById(id);
      if (showCategoryTopLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; another root type throws
      // ClassCastException here even after every child was found.
      return new ActivityShowCategoryDialogBinding((LinearLayout) rootView, categoryRv, closeIv,
          finishView, showCategoryContainer, showCategoryTopLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
