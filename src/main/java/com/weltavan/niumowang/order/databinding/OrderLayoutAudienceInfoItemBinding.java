/*
 * Binds one row of the order_layout_audience_info_item layout: a TextView audienceInfoNameTv, an
 * ImageView audienceInfoNoEditNotifyIv and an EditText audienceInfoValueEt under a LinearLayout
 * root. inflate builds the row and passes its root to bind, which checks all three children in
 * that order; a binding exists only when all are found, so its public fields are never null.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderLayoutAudienceInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audienceInfoNameTv;

  @NonNull
  public final ImageView audienceInfoNoEditNotifyIv;

  @NonNull
  public final EditText audienceInfoValueEt;

  private OrderLayoutAudienceInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audienceInfoNameTv, @NonNull ImageView audienceInfoNoEditNotifyIv,
      @NonNull EditText audienceInfoValueEt) {
    this.rootView = rootView;
    this.audienceInfoNameTv = audienceInfoNameTv;
    this.audienceInfoNoEditNotifyIv = audienceInfoNoEditNotifyIv;
    this.audienceInfoValueEt = audienceInfoValueEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderLayoutAudienceInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderLayoutAudienceInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching nothing lets parent's LayoutParams type apply to the row's
    // layout_ attributes, so the row keeps them even when the caller adds it to a parent later
    // itself.
    View root = inflater.inflate(R.layout.order_layout_audience_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderLayoutAudienceInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audience_info_name_tv;
      TextView audienceInfoNameTv = rootView.findViewById(id);
      if (audienceInfoNameTv == null) {
        break missingId;
      }

      id = R.id.audience_info_no_edit_notify_iv;
      ImageView audienceInfoNoEditNotifyIv = rootView.findViewById(id);
      if (audienceInfoNoEditNotifyIv == null) {
        break missingId;
      }

      id = R.id.audience_info_value_et;
      // Because findViewById is generic, the EditText type is checked by the cast on assignment,
      // not by the null test.
      EditText audienceInfoValueEt = rootView.findViewById(id);
      if (audienceInfoValueEt == null) {
        break missingId;
      }

      return new OrderLayoutAudienceInfoItemBinding((LinearLayout) rootView, audienceInfoNameTv,
          audienceInfoNoEditNotifyIv, audienceInfoValueEt);
    }
    // Reached only by a break, with id naming the view not found; the NullPointerException carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
