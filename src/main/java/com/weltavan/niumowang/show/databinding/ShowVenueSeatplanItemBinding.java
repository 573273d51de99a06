/*
 * Binds show_venue_seatplan_item, a LinearLayout root holding three TextViews, to typed final
 * fields. inflate creates the view tree and hands it to bind. bind looks up each child by ID in a
 * fixed order and builds the binding only if all three are found. The first missing ID stops the
 * lookup and is reported by its resource name in a NullPointerException.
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

import com.weltavan.niumowang.show.R;

public final class ShowVenueSeatplanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView subTv;

  private ShowVenueSeatplanItemBinding(@NonNull LinearLayout rootView, @NonNull TextView icon,
      @NonNull TextView originalPrice, @NonNull TextView subTv) {
    this.rootView = rootView;
    this.icon = icon;
    this.originalPrice = originalPrice;
    this.subTv = subTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowVenueSeatplanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowVenueSeatplanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. It must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.show_venue_seatplan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowVenueSeatplanItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    // For example, if icon is found but originalPrice is not, the message carries the resource
    // name of R.id.originalPrice and sub_tv is never searched.
    missingId: {
      id = R.id.icon;
      TextView icon = (TextView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      TextView originalPrice = (TextView) rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.sub_tv;
      TextView subTv = (TextView) rootView.findViewById(id);
      if (subTv == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind gets a root of another type.
      return new ShowVenueSeatplanItemBinding((LinearLayout) rootView, icon, originalPrice, subTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
