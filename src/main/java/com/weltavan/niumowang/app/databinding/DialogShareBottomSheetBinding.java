/*
 * Gives typed access to the share bottom sheet layout: a cancel container and six text views that
 * act as share or save options. It can be inflated on its own, or applied to an existing view
 * through bind, which is how ActivityShowCommentBinding binds the sheet included in its screen.
 * bind checks every child before building the instance and throws a NullPointerException that
 * names the first missing id.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.app.R;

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
   * Private, so bind is the only way to get an instance, and it is called only after all seven
   * children are found.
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
    // The parent only supplies layout params here; the view is added below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break out of the labeled block can report exactly which
    // child was absent.
    int id;
    missingId: {
      id = R.id.rl_cancel;
      RelativeLayout rlCancel = (RelativeLayout) rootView.findViewById(id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = (TextView) rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_qq_zone;
      TextView tvQqZone = (TextView) rootView.findViewById(id);
      if (tvQqZone == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sina;
      TextView tvSina = (TextView) rootView.findViewById(id);
      if (tvSina == null) {
        break missingId;
      }

      id = R.id.tv_weixin;
      TextView tvWeixin = (TextView) rootView.findViewById(id);
      if (tvWeixin == null) {
        break missingId;
      }

      id = R.id.tv_wenxin_cicle;
      TextView tvWenxinCicle = (TextView) rootView.findViewById(id);
      if (tvWenxinCicle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. When bind is called on the included view inside the
      // show-comment screen, that view must therefore also be a LinearLayout.
      return new DialogShareBottomSheetBinding((LinearLayout) rootView, rlCancel, tvQq, tvQqZone,
          tvSave, tvSina, tvWeixin, tvWenxinCicle);
    }
    // Gives the full resource name of the missing id, for example ending in id/tv_save when that
    // lookup is the first to return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
