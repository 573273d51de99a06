/*
 * Wraps the inflated show_select_session_operate_bottom_layout in an object holding direct
 * references to its LinearLayout root and seven child views. Callers can use either inflate
 * overload or pass an existing view to bind. Both routes end in bind, which looks up each view by
 * id and calls the private constructor only when all are found, so every field of a built instance
 * is non-null.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ShowSelectSessionOperateBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addCountBtn;

  @NonNull
  public final LinearLayout chooseLayout;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView countNotifyTv;

  @NonNull
  public final TextView leftBuyTv;

  @NonNull
  public final ImageButton minusCountBtn;

  @NonNull
  public final TextView rightBuyTv;

  private ShowSelectSessionOperateBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addCountBtn, @NonNull LinearLayout chooseLayout, @NonNull TextView count,
      @NonNull TextView countNotifyTv, @NonNull TextView leftBuyTv,
      @NonNull ImageButton minusCountBtn, @NonNull TextView rightBuyTv) {
    this.rootView = rootView;
    this.addCountBtn = addCountBtn;
    this.chooseLayout = chooseLayout;
    this.count = count;
    this.countNotifyTv = countNotifyTv;
    this.leftBuyTv = leftBuyTv;
    this.minusCountBtn = minusCountBtn;
    this.rightBuyTv = rightBuyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSelectSessionOperateBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSelectSessionOperateBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent
    // still supplies layout params for the root, and attaching is done separately so that bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.show_select_session_operate_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSelectSessionOperateBottomLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first one is
    // reported.
    missingId: {
      id = R.id.addCountBtn;
      ImageButton addCountBtn = rootView.findViewById(id);
      if (addCountBtn == null) {
        break missingId;
      }

      id = R.id.chooseLayout;
      LinearLayout chooseLayout = rootView.findViewById(id);
      if (chooseLayout == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.countNotifyTv;
      TextView countNotifyTv = rootView.findViewById(id);
      if (countNotifyTv == null) {
        break missingId;
      }

      id = R.id.leftBuyTv;
      TextView leftBuyTv = rootView.findViewById(id);
      if (leftBuyTv == null) {
        break missingId;
      }

      id = R.id.minusCountBtn;
      ImageButton minusCountBtn = rootView.findViewById(id);
      if (minusCountBtn == null) {
        break missingId;
      }

      id = R.id.rightBuyTv;
      TextView rightBuyTv = rootView.findViewById(id);
      if (rightBuyTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails here with a
      // ClassCastException even when every child was found.
      return new ShowSelectSessionOperateBottomLayoutBinding((LinearLayout) rootView, addCountBtn,
          chooseLayout, count, countNotifyTv, leftBuyTv, minusCountBtn, rightBuyTv);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the
    // exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
