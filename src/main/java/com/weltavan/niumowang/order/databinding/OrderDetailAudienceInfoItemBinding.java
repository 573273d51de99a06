/*
 * Wraps one inflated audience info row: a LinearLayout root holding a name TextView and a value
 * TextView, so callers reach both without their own lookups. Callers get an instance from inflate,
 * which inflates the row layout and passes its root to bind, or they call bind directly on a view
 * they already hold. bind resolves both children before building the object, and the fields do not
 * change afterwards.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderDetailAudienceInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audienceInfoNameTv;

  @NonNull
  public final TextView audienceInfoValueTv;

  private OrderDetailAudienceInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audienceInfoNameTv, @NonNull TextView audienceInfoValueTv) {
    this.rootView = rootView;
    this.audienceInfoNameTv = audienceInfoNameTv;
    this.audienceInfoValueTv = audienceInfoValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailAudienceInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailAudienceInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout parameters; the
    // root is added by hand afterwards, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.order_detail_audience_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailAudienceInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are looked up in order and id always holds the one just tried, so an early exit
    // lets the code below name the first missing view, e.g. the value view when only the name view
    // exists.
    missingId: {
      id = R.id.audience_info_name_tv;
      TextView audienceInfoNameTv = rootView.findViewById(id);
      if (audienceInfoNameTv == null) {
        break missingId;
      }

      id = R.id.audience_info_value_tv;
      TextView audienceInfoValueTv = rootView.findViewById(id);
      if (audienceInfoValueTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new OrderDetailAudienceInfoItemBinding((LinearLayout) rootView, audienceInfoNameTv,
          audienceInfoValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
