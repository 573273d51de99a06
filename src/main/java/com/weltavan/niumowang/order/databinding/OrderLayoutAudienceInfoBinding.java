/*
 * Holds the audienceIndexTv TextView and the audienceInfoGroupLayout LinearLayout of the
 * order_layout_audience_info layout, whose root is a RelativeLayout. getRoot narrows the
 * ViewBinding return type to RelativeLayout so callers can use it without a cast. Construction
 * goes only through bind, reached directly or via inflate.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderLayoutAudienceInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audienceIndexTv;

  @NonNull
  public final LinearLayout audienceInfoGroupLayout;

  private OrderLayoutAudienceInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView audienceIndexTv, @NonNull LinearLayout audienceInfoGroupLayout) {
    this.rootView = rootView;
    this.audienceIndexTv = audienceIndexTv;
    this.audienceInfoGroupLayout = audienceInfoGroupLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderLayoutAudienceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderLayoutAudienceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned detached unless attachToParent is set, in which case it is added as the
    // last child of parent.
    View root = inflater.inflate(R.layout.order_layout_audience_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderLayoutAudienceInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audience_index_tv;
      TextView audienceIndexTv = rootView.findViewById(id);
      if (audienceIndexTv == null) {
        break missingId;
      }

      id = R.id.audience_info_group_layout;
      // The assignment casts whatever view carries this id to LinearLayout, so a view of another
      // type there throws ClassCastException rather than reaching the missing-id path.
      LinearLayout audienceInfoGroupLayout = rootView.findViewById(id);
      if (audienceInfoGroupLayout == null) {
        break missingId;
      }

      // Casting to RelativeLayout matches the field type; any other root type fails here after
      // both children were found.
      return new OrderLayoutAudienceInfoBinding((RelativeLayout) rootView, audienceIndexTv,
          audienceInfoGroupLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
