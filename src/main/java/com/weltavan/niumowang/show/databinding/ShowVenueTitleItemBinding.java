/*
 * Binds show_venue_title_item, a layout whose root is itself the TextView it exposes. bind does no
 * child lookup. It casts the root view and stores it both as the root and as titleTv, so getRoot()
 * and titleTv always refer to the same view.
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

public final class ShowVenueTitleItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleTv;

  private ShowVenueTitleItemBinding(@NonNull TextView rootView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowVenueTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowVenueTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.show_venue_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowVenueTitleItemBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because the casts below would pass a null root through
    // unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // A root that is not a TextView throws ClassCastException here rather than producing a
    // binding.
    TextView titleTv = (TextView) rootView;

    return new ShowVenueTitleItemBinding((TextView) rootView, titleTv);
  }
}
