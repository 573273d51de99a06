/*
 * Binds the show_detail_dislog_tip_info_item layout, a LinearLayout holding a SimpleDraweeView
 * icon and two TextViews, to typed fields. Callers reach bind through either inflate overload or
 * by handing it an already inflated root. bind returns a binding only when all three children are
 * found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.show.R;

public final class ShowDetailDislogTipInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipInfoContentTv;

  /**
   * A Fresco image view, looked up like the TextViews with no extra setup here.
   */
  @NonNull
  public final SimpleDraweeView tipInfoIconSdv;

  @NonNull
  public final TextView tipInfoTitleTv;

  private ShowDetailDislogTipInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tipInfoContentTv, @NonNull SimpleDraweeView tipInfoIconSdv,
      @NonNull TextView tipInfoTitleTv) {
    this.rootView = rootView;
    this.tipInfoContentTv = tipInfoContentTv;
    this.tipInfoIconSdv = tipInfoIconSdv;
    this.tipInfoTitleTv = tipInfoTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailDislogTipInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailDislogTipInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added with parent.addView after inflation. A null
    // parent with that flag therefore throws NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.show_detail_dislog_tip_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailDislogTipInfoItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.tip_info_content_tv;
      TextView tipInfoContentTv = ViewBindings.findChildViewById(rootView, id);
      if (tipInfoContentTv == null) {
        break missingId;
      }

      id = R.id.tip_info_icon_sdv;
      SimpleDraweeView tipInfoIconSdv = ViewBindings.findChildViewById(rootView, id);
      if (tipInfoIconSdv == null) {
        break missingId;
      }

      id = R.id.tip_info_title_tv;
      TextView tipInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tipInfoTitleTv == null) {
        break missingId;
      }

      return new ShowDetailDislogTipInfoItemBinding((LinearLayout) rootView, tipInfoContentTv,
          tipInfoIconSdv, tipInfoTitleTv);
    }
    // Reached only through a break, when id holds the ID of the child that was not found.
    // getResourceName turns it into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
