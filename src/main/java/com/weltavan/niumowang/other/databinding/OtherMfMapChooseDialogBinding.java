/*
 * Binds the map-choice dialog layout, a LinearLayout root holding three TextViews and one plain
 * divider View, so dialog code can reach each option directly. The inflate overloads load the
 * layout and pass it to bind, which resolves the four children in a fixed order, casts the root
 * and builds the holder. The first child that is not found stops bind with an exception naming its
 * ID.
 */
package com.weltavan.niumowang.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.other.R;

public final class OtherMfMapChooseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mapChooseBaidu;

  @NonNull
  public final TextView mapChooseCancel;

  /**
   * Typed as a plain View, so only generic View calls such as visibility changes are available on
   * it.
   */
  @NonNull
  public final View mapChooseDivider;

  @NonNull
  public final TextView mapChooseGD;

  private OtherMfMapChooseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mapChooseBaidu, @NonNull TextView mapChooseCancel,
      @NonNull View mapChooseDivider, @NonNull TextView mapChooseGD) {
    this.rootView = rootView;
    this.mapChooseBaidu = mapChooseBaidu;
    this.mapChooseCancel = mapChooseCancel;
    this.mapChooseDivider = mapChooseDivider;
    this.mapChooseGD = mapChooseGD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherMfMapChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherMfMapChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attachToRoot is false, and any attachment happens
    // through addView below.
    View root = inflater.inflate(R.layout.other_mf_map_choose_dialog, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherMfMapChooseDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Lookup order is mapChooseBaidu, mapChooseCancel, mapChooseDivider, then mapChooseGD; when
    // several are absent, the earliest in this order is the one reported.
    missingId: {
      id = R.id.mapChooseBaidu;
      TextView mapChooseBaidu = ViewBindings.findChildViewById(rootView, id);
      if (mapChooseBaidu == null) {
        break missingId;
      }

      id = R.id.mapChooseCancel;
      TextView mapChooseCancel = ViewBindings.findChildViewById(rootView, id);
      if (mapChooseCancel == null) {
        break missingId;
      }

      id = R.id.mapChooseDivider;
      View mapChooseDivider = ViewBindings.findChildViewById(rootView, id);
      if (mapChooseDivider == null) {
        break missingId;
      }

      id = R.id.mapChooseGD;
      TextView mapChooseGD = ViewBindings.findChildViewById(rootView, id);
      if (mapChooseGD == null) {
        break missingId;
      }

      // This cast is the only check on the root's type; a root that is not a LinearLayout throws
      // ClassCastException.
      return new OtherMfMapChooseDialogBinding((LinearLayout) rootView, mapChooseBaidu,
          mapChooseCancel, mapChooseDivider, mapChooseGD);
    }
    // A missing mapChooseGD, for example, yields a message ending in id/mapChooseGD.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
