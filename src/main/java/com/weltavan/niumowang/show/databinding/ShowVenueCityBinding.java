/*
 * Wraps show_venue_city, whose root is itself a TextView, so there are no children to search for.
 * bind checks the root, casts it, and stores it as both rootView and titleTv.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ShowVenueCityBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleTv;

  private ShowVenueCityBinding(@NonNull TextView rootView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowVenueCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowVenueCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_venue_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowVenueCityBinding bind(@NonNull View rootView) {
    // There is no id lookup here that could fail, so the only check is on the root itself; a null
    // root throws here rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // titleTv and getRoot() are the same object. A root that is not a TextView throws
    // ClassCastException.
    TextView titleTv = (TextView) rootView;

    return new ShowVenueCityBinding((TextView) rootView, titleTv);
  }
}
