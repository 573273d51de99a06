/*
 * Inflates or wraps the share bottom-sheet layout and exposes its root LinearLayout, one cancel
 * RelativeLayout and six TextViews as final fields. Both inflate overloads end in bind. bind looks
 * up every child by id and either builds the holder or throws, so an instance never exists with a
 * view missing.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class DialogShareBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQqZone;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSina;

  @NonNull
  public final TextView tvWeixin;

  @NonNull
  public final TextView tvWenxinCicle;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only lookups that came
   * back non-null.
   */
  private DialogShareBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCancel, @NonNull TextView tvQq, @NonNull TextView tvQqZone,
      @NonNull TextView tvSave, @NonNull TextView tvSina, @NonNull TextView tvWeixin,
      @NonNull TextView tvWenxinCicle) {
    this.rootView = rootView;
    this.rlCancel = rlCancel;
    this.tvQq = tvQq;
    this.tvQqZone = tvQqZone;
    this.tvSave = tvSave;
    this.tvSina = tvSina;
    this.tvWeixin = tvWeixin;
    this.tvWenxinCicle = tvWenxinCicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater uses parent only to build layout
    // params, and the attach happens below. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_share_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBottomSheetBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this block, which skips the constructor and lands
    // on the throw below.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so only the earliest missing view
      // is reported. If tv_save were absent, four lookups succeed and id still holds R.id.tv_save
      // at the break.
      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_qq_zone;
      TextView tvQqZone = ViewBindings.findChildViewById(rootView, id);
      if (tvQqZone == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sina;
      TextView tvSina = ViewBindings.findChildViewById(rootView, id);
      if (tvSina == null) {
        break missingId;
      }

      id = R.id.tv_weixin;
      TextView tvWeixin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixin == null) {
        break missingId;
      }

      id = R.id.tv_wenxin_cicle;
      TextView tvWenxinCicle = ViewBindings.findChildViewById(rootView, id);
      if (tvWenxinCicle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogShareBottomSheetBinding((LinearLayout) rootView, rlCancel, tvQq, tvQqZone,
          tvSave, tvSina, tvWeixin, tvWenxinCicle);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
