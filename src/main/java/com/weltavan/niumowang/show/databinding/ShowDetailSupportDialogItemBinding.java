/*
 * Binds the show_detail_support_dialog_item layout, rooted at a RelativeLayout, to two TextViews
 * and one ImageView found by id. Callers get instances only through inflate or bind; bind either
 * returns a binding with every field non-null or throws a NullPointerException naming the first
 * missing view.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ShowDetailSupportDialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView supportDescTv;

  @NonNull
  public final ImageView supportImgIv;

  @NonNull
  public final TextView supportTitleTv;

  /**
   * Private so every instance passes through the null checks in bind.
   */
  private ShowDetailSupportDialogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView supportDescTv, @NonNull ImageView supportImgIv,
      @NonNull TextView supportTitleTv) {
    this.rootView = rootView;
    this.supportDescTv = supportDescTv;
    this.supportImgIv = supportImgIv;
    this.supportTitleTv = supportTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailSupportDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not applied; the three-argument form
    // lets a parent supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailSupportDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters, and a true
    // attachToParent adds the root below, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.show_detail_support_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailSupportDialogItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run desc, img, title; if support_img_iv is missing, the block exits with id on
    // R.id.support_img_iv and support_title_tv is not searched.
    missingId: {
      id = R.id.support_desc_tv;
      TextView supportDescTv = (TextView) rootView.findViewById(id);
      if (supportDescTv == null) {
        break missingId;
      }

      id = R.id.support_img_iv;
      ImageView supportImgIv = (ImageView) rootView.findViewById(id);
      if (supportImgIv == null) {
        break missingId;
      }

      id = R.id.support_title_tv;
      TextView supportTitleTv = (TextView) rootView.findViewById(id);
      if (supportTitleTv == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, the type getRoot hands back; otherwise this cast throws
      // ClassCastException.
      return new ShowDetailSupportDialogItemBinding((RelativeLayout) rootView, supportDescTv,
          supportImgIv, supportTitleTv);
    }
    // Converts the failing id to its resource name, so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
